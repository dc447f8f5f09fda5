/*
 * Shows one NGO's details. onCreate loads the record for the guid passed under ARG_GUID, and
 * onCreateView fills the text fields, the website link and the activity list from that same
 * record. The website opens in a browser through a view intent when tapped, and is hidden when it
 * is empty. setListViewHeightBasedOnChildren sizes the activity ListView to the summed height of
 * its rows, and it works on any ListView that already has an adapter.
 */
package com.lanlevel.modelun.fragments.ngos;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlevel.modelun.R;
import com.lanlevel.modelun.fragments.BaseFragment;
import com.lanlevel.modelun.models.Ngo;
import com.lanlevel.modelun.services.AnalyticsService;
import com.lanlevel.modelun.services.DatabaseService;

import java.util.ArrayList;
import java.util.List;

public class NgoDetailFragment extends BaseFragment {
    /**
     * Loaded once in onCreate and read by onCreateView, startBrowser and activityLabels, so it
     * must be set before the view is built.
     */
    private Ngo mData;

    public static final String ARG_GUID = "guid";

    public NgoDetailFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must be set before the fragment is created; NgoListFragment puts the
        // selected guid here.
        int guid = getArguments().getInt(ARG_GUID);
        mData = DatabaseService.shared().viewNgo(guid);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ngo_detail, container, false);

        ((TextView) view.findViewById(R.id.title)).setText(mData.title);
        ((TextView) view.findViewById(R.id.mission)).setText(mData.mission);
        ((TextView) view.findViewById(R.id.country)).setText(mData.country);
        ((TextView) view.findViewById(R.id.city)).setText(mData.city);
        ((TextView) view.findViewById(R.id.region)).setText(mData.region);
        ((TextView) view.findViewById(R.id.website)).setText(mData.website);

        TextView websiteView = view.findViewById(R.id.website);
        // An empty or null website hides the field, so startBrowser is reached only with a
        // non-empty address.
        if (TextUtils.isEmpty(mData.website)) {
            websiteView.setVisibility(View.GONE);
        } else {
            websiteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { startBrowser(); }
            });
        }

        ListView activityList = view.findViewById(R.id.activities);
        activityList.setAdapter(new ArrayAdapter(getContext(), R.layout.partial_list_item, R.id.text_view, this.activityLabels()));
        // Runs after setAdapter because the sizing reads the rows through the list's adapter.
        setListViewHeightBasedOnChildren(activityList);

        setTitle();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        AnalyticsService.shared().trackScreenView("NGO");
    }

    private void startBrowser() {
        AnalyticsService.shared().trackEvent("Open", "NGO", "Website");

        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mData.website));
        startActivity(webIntent);
    }

    /**
     * Keeps the activities' order, one name per activity; an NGO with no activities gives an empty
     * list.
     */
    private List<String> activityLabels() {
        ArrayList<String> labels = new ArrayList<String>();
        int len = mData.activities.size();
        for (int i = 0; i < len; i++) {
            labels.add(mData.activities.get(i).name);
        }
        return labels;
    }

    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        // The list's current width is wrapped in an UNSPECIFIED spec, so rows are measured without
        // a width limit.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // The previous row view is passed back as the convert view, so the adapter can reuse
            // one view for each measurement.
            view = listAdapter.getView(i, view, listView);
            if (i == 0)
                view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows: three rows of 48 px with 2 px dividers give
        // 144 + 2 × 2 = 148 px.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    @Override
    public String getTitle() {
        return "NGO Details";
    }
}
