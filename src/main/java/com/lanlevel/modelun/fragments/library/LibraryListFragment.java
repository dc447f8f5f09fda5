/*
 * Lists the texts under one library entry and opens whichever one is tapped. onCreate reads the
 * parent id and title from the arguments and fetches the child Text list. loadData turns that list
 * into menu rows keyed by each text's guid, and onClick maps the tapped row's tag back to a Text
 * through getLibraryText. Image texts open LibraryImageFragment as a dialog, with lower-case file
 * names sent into the RegionalMaps folder, and other texts open LibraryDetailFragment in the
 * detail pane.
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LibraryListFragment extends BaseRecyclerFragment
{
    public static final String ARG_GUID = "guid";
    public static final String ARG_TITLE = "title";
    /**
     * Matches names whose first character is a lower-case ASCII letter; matches() needs the whole
     * name, which the trailing .* covers.
     */
    private static final Pattern REGIONAL_MAP_REGEX = Pattern.compile("^[a-z].*");

    /**
     * Child texts of the parent id, kept so onClick can look up the tapped text without another
     * query.
     */
    private ArrayList<Text> mData;

    /**
     * Parent entry's title from the arguments, returned by getTitle as this screen's title.
     */
    private String title;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        int guid = args.getInt(ARG_GUID);
        title = args.getString(ARG_TITLE);

        mData = DatabaseService.shared().listTexts(guid);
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

        AnalyticsService.shared().trackScreenView("LibraryList");
    }

    @Override
    public String getTitle()
    {
        return title;
    }

    @Override
    protected ArrayList<MenuRecyclerItem> loadData()
    {
        ArrayList<MenuRecyclerItem> items = new ArrayList<>();
        for(int i = 0; i < mData.size(); i++)
        {
            Text text = mData.get(i);
            // onClick expects the view tag to carry this guid.
            items.add(new MenuRecyclerItem(text.guid, text.title));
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
        Text text = getLibraryText(guid);
        Bundle args = new Bundle();

        if(text.isImageDocument())
        {
            LibraryImageFragment frag = new LibraryImageFragment();

            String image = text.content;
            Matcher m = REGIONAL_MAP_REGEX.matcher(image);

            // Lower-case file names live in the regional maps folder
            if(m.matches())
            {
                // For example "africa.png" becomes "RegionalMaps/africa.png", while "Charter.png"
                // is passed unchanged.
                image = "RegionalMaps/" + image;
            }

            args.putString(LibraryImageFragment.ARG_IMG, image);

            frag.setArguments(args);

            AnalyticsService.shared().trackScreenView("LibraryImage");
            getFragmentNavigator().loadDialogFragment(frag);
        }
        else
        {
            LibraryDetailFragment frag = new LibraryDetailFragment();

            // Only the guid is passed; LibraryDetailFragment loads the text from the database
            // itself.
            args.putInt(LibraryDetailFragment.ARG_GUID, guid);

            frag.setArguments(args);

            getFragmentNavigator().loadDetailFragment(frag);
        }
    }

    private Text getLibraryText(int guid)
    {
        // Linear scan over the loaded list; returns null when no text has that guid.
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
