/*
 * Lists the stored news feeds grouped by topic and opens the chosen feed. onCreate loads the feeds
 * from DatabaseService, and loadData turns them into rows with a header each time the topic
 * changes. After a network check, onClick finds the feed URL by guid with getUrl and passes it to
 * a NewsDetailFragment in the detail pane.
 */
package com.lanlevel.modelun.fragments.news;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lanlevel.modelun.R;
import com.lanlevel.modelun.fragments.BaseRecyclerFragment;
import com.lanlevel.modelun.models.Feed;
import com.lanlevel.modelun.services.AnalyticsService;
import com.lanlevel.modelun.services.DatabaseService;
import com.lanlevel.modelun.views.adapters.MenuRecyclerAdapter.MenuRecyclerItem;

import java.util.ArrayList;
import java.util.List;

public class NewsMenuFragment extends BaseRecyclerFragment
{
    /**
     * Feeds in database order; topic headers rely on feeds with the same topic being adjacent.
     */
    private List<Feed> mData;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        mData = DatabaseService.shared().listFeeds();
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
        AnalyticsService.shared().trackScreenView("News");
    }

    @Override
    public String getTitle()
    {
        return "News";
    }

    @Override
    protected ArrayList<MenuRecyclerItem> loadData()
    {
        ArrayList<MenuRecyclerItem> items = new ArrayList<>();

        // Starts empty, so the first feed gets a header unless its topic is empty; topics A, A, B
        // give header A, two rows, header B, one row.
        String topic = "";
        for(int i = 0; i < mData.size(); i++)
        {
            Feed feed = mData.get(i);

            // Insert a header whenever the topic changes
            if(!topic.equals(feed.topic))
            {
                topic = feed.topic;
                items.add(new MenuRecyclerItem(topic));
            }

            // The feed guid is the row id that onClick reads back from the view tag.
            items.add(new MenuRecyclerItem(feed.guid, feed.title));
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

        // Checked before navigating, since the detail screen fetches the feed from this URL.
        if(!isNetworkAvailable())
        {
            Toast.makeText(getActivity(), "No network connection available.",
                           Toast.LENGTH_LONG).show();
            return;
        }

        int guid = Integer.valueOf(v.getTag().toString());
        String url = getUrl(guid);
        Bundle args = new Bundle();

        args.putString(NewsDetailFragment.ARG_URL, url);

        NewsDetailFragment frag = new NewsDetailFragment();
        frag.setArguments(args);

        getFragmentNavigator().loadDetailFragment(frag);
    }

    private String getUrl(int guid)
    {
        // Linear scan over the loaded feeds; returns null if no feed has the guid.
        for(int i = 0; i < mData.size(); i++)
        {
            if(mData.get(i).guid == guid)
            {
                return mData.get(i).url;
            }
        }

        return null;
    }
}
