/*
 * Shows the articles of one RSS feed grouped by publication day and opens a tapped article in
 * another app. onCreate starts a FetchFeedTask for the URL in the arguments, while loadData gives
 * the recycler an empty list. The rows arrive later through feedRead, the FeedReaderListener
 * callback, which stores the items and fills the inherited adapter directly. onClick uses the
 * tapped row's tag as an index into the stored items and launches an ACTION_VIEW intent for that
 * item's link.
 */
package com.lanlevel.modelun.fragments.news;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lanlevel.modelun.R;
import com.lanlevel.modelun.fragments.BaseRecyclerFragment;
import com.lanlevel.modelun.interfaces.FeedReaderListener;
import com.lanlevel.modelun.models.RssItem;
import com.lanlevel.modelun.services.AnalyticsService;
import com.lanlevel.modelun.tasks.FetchFeedTask;
import com.lanlevel.modelun.views.adapters.MenuRecyclerAdapter.MenuRecyclerItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsDetailFragment extends BaseRecyclerFragment implements FeedReaderListener
{
    public static final String ARG_URL = "url";

    /**
     * Feed items from the last feedRead call; null until the fetch delivers, and indexed by the
     * row ids built there.
     */
    private List<RssItem> mData;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        String url = args.getString(ARG_URL);

        // The view does not exist yet here; results come back through feedRead rather than
        // loadData.
        new FetchFeedTask(this).execute(url);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.partial_recycler_view, container, false);
        RecyclerView recyclerView = (RecyclerView)view;

        setupRecyclerView(recyclerView);
        setTitle();
        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        AnalyticsService.shared().trackScreenView("NewsFeed");
    }

    @Override
    public String getTitle()
    {
        return "News Feed";
    }

    @Override
    protected ArrayList<MenuRecyclerItem> loadData()
    {
        // Empty because the feed is not loaded yet; feedRead supplies the real rows later.
        return new ArrayList<>();
    }

    @Override
    public void feedRead(ArrayList<RssItem> data)
    {
        mData = data;

        ArrayList<MenuRecyclerItem> items = new ArrayList<>();
        HashMap<String, ArrayList<MenuRecyclerItem>> dates = new HashMap<>();

        // Group feed items by their publication date
        for(int i = 0; i < data.size(); i++)
        {
            RssItem item = data.get(i);
            // Items with the same day label share one list under one header.
            String date = getDateLabel(item.pubDate);

            if(!dates.containsKey(date))
            {
                dates.put(date, new ArrayList<MenuRecyclerItem>());
            }

            ArrayList<MenuRecyclerItem> dateItems = dates.get(date);
            // The position in data becomes the row id, so onClick can index mData directly.
            dateItems.add(new MenuRecyclerItem(i, item.title));
        }

        Object[] entries = dates.entrySet().toArray();
        for(int i = 0; i < entries.length; i++)
        {
            Map.Entry<String, ArrayList<MenuRecyclerItem>> entry =
                (Map.Entry<String, ArrayList<MenuRecyclerItem>>)entries[i];
            String label = entry.getKey();
            ArrayList<MenuRecyclerItem> dateItems = entry.getValue();

            items.add(new MenuRecyclerItem(label));
            items.addAll(dateItems);
        }

        // Rows get a link icon on the right, and notifyDataSetChanged redraws the list with the
        // replaced items.
        this.mAdapter.drawableRight = R.drawable.ic_link_item;
        this.mAdapter.listItems = items;
        this.mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v)
    {
        if(v.getTag() == null)
        {
            return;
        }

        // When offline, a toast is shown and the link is not launched.
        if(!isNetworkAvailable())
        {
            Toast.makeText(getActivity(), "No network connection available.",
                           Toast.LENGTH_LONG).show();
            return;
        }

        int index = Integer.valueOf(v.getTag().toString());
        String url = getUrl(index);

        AnalyticsService.shared().trackEvent("View", "News", "NewsArticle");
        // ACTION_VIEW hands the link to whichever installed app handles the URL.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private String getDateLabel(String pubDate)
    {
        // Missing dates yield an empty label, so all such items share one header. For a value
        // shaped like "Day, DD Mon YYYY HH:MM:SS GMT", the split at the first space followed by
        // HH:MM keeps "Day, DD Mon YYYY", and a value with no such time keeps its whole text.
        if(TextUtils.isEmpty(pubDate))
        {
            return "";
        }

        // Keep only the part before the time of day
        return pubDate.split("\\s\\d{2}:\\d{2}")[0];
    }

    private String getUrl(int index)
    {
        // The index is the row id assigned in feedRead.
        return mData.get(index).link;
    }
}
