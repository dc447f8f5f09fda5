/*
 * Top-level library menu that lists every text from DatabaseService under section headers and
 * routes a tap to the right screen. loadData builds the rows from mData and inserts a header row
 * each time the group value changes. onClick finds the tapped Text by guid through getDocument.
 * Primary documents open directly, as an image dialog or an HTML detail page, and any other entry
 * opens a LibraryListFragment in the master pane with the texts under that entry's guid.
 */
package com.lanlevel.modelun.fragments.library;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlevel.modelun.R;
import com.lanlevel.modelun.fragments.BaseRecyclerFragment;
import com.lanlevel.modelun.models.Text;
import com.lanlevel.modelun.services.AnalyticsService;
import com.lanlevel.modelun.services.DatabaseService;
import com.lanlevel.modelun.views.adapters.MenuRecyclerAdapter.MenuRecyclerItem;

import java.util.ArrayList;
import java.util.List;

public class LibraryMenuFragment extends BaseRecyclerFragment
{
    /**
     * All texts as returned by listTexts(), in the order that loadData groups them.
     */
    List<Text> mData;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        mData = DatabaseService.shared().listTexts();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.partial_recycler_view, container, false);
        RecyclerView recyclerView = (RecyclerView) view;

        setupRecyclerView(recyclerView);
        setTitle();
        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        AnalyticsService.shared().trackScreenView("Library");
    }

    @Override
    public String getTitle()
    {
        return "Model UN Library";
    }

    @Override
    protected ArrayList<MenuRecyclerItem> loadData()
    {
        ArrayList<MenuRecyclerItem> items = new ArrayList<>();

        // Starts empty, so the first text gets a header unless its own group is empty.
        String group = "";
        for(int i = 0; i < mData.size(); i++)
        {
            Text text = mData.get(i);

            // Insert a header whenever the group changes
            if(!group.equals(text.group))
            {
                group = text.group;
                items.add(new MenuRecyclerItem(group));
            }

            items.add(new MenuRecyclerItem(text.guid, text.title, text.subtitle));
        }

        return items;
    }

    @Override
    public void onClick(View v)
    {
        if(v.getTag() == null)
        {
            return;
        }

        int guid = Integer.valueOf(v.getTag().toString());
        Text text = getDocument(guid);
        Bundle args = new Bundle();

        if(text.isPrimaryDocument())
        {
            if(text.isImageDocument())
            {
                LibraryImageFragment frag = new LibraryImageFragment();

                // The content name is passed unchanged, without the RegionalMaps prefix that
                // LibraryListFragment adds.
                args.putString(LibraryImageFragment.ARG_IMG, text.content);

                frag.setArguments(args);

                getFragmentNavigator().loadDialogFragment(frag);
            }
            else
            {
                LibraryDetailFragment frag = new LibraryDetailFragment();

                args.putInt(LibraryDetailFragment.ARG_GUID, guid);

                frag.setArguments(args);

                getFragmentNavigator().loadDetailFragment(frag);
            }
        }
        else
        {
            LibraryListFragment frag = new LibraryListFragment();

            // The child list is loaded by this entry's guid, and this entry's title becomes the
            // list screen's title.
            args.putInt(LibraryListFragment.ARG_GUID, guid);
            args.putString(LibraryListFragment.ARG_TITLE, text.title);

            frag.setArguments(args);

            getFragmentNavigator().loadMasterFragment(frag);
        }
    }

    private Text getDocument(int guid)
    {
        // Linear scan; returns null when no text has the guid.
        for(int i = 0; i < mData.size(); i++)
        {
            if(mData.get(i).guid == guid)
            {
                return mData.get(i);
            }
        }

        return null;
    }
}
