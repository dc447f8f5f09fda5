/*
 * Lets the user browse NGOs by country or by activity, one tab each, and opens the NGO list for
 * the chosen country or activity. The selected tab position is kept in listView. That value picks
 * the first list built by loadData, is reselected when the view is rebuilt, and survives
 * recreation through the saved state. Each list is fetched from the database on first use and then
 * cached, and a header item is inserted whenever the grouping key from getFirstCharKey changes.
 * Row ids are indexes into the cached lists, and getName turns them back into a name on click.
 */
package com.lanlevel.modelun.fragments.ngos;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlevel.modelun.R;
import com.lanlevel.modelun.fragments.BaseRecyclerFragment;
import com.lanlevel.modelun.models.Country;
import com.lanlevel.modelun.models.NgoActivity;
import com.lanlevel.modelun.services.AnalyticsService;
import com.lanlevel.modelun.services.DatabaseService;
import com.lanlevel.modelun.views.adapters.MenuRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class NgoMenuFragment extends BaseRecyclerFragment implements TabLayout.OnTabSelectedListener {
    /**
     * These equal the tab positions in the layout and the view codes NgoListFragment expects under
     * ARG_VIEW.
     */
    private static final int COUNTRY_VIEW = 0;
    private static final int ACTIVITY_VIEW = 1;
    private static final String ARG_VIEW = "view";
    private int listView;
    private TabLayout mTabLayout;

    private List<Country> mCountryData;
    private List<NgoActivity> mActivityData;

    public NgoMenuFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Without saved state, listView stays 0, the country tab.
            listView = savedInstanceState.getInt(ARG_VIEW);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ngo_menu, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        setupRecyclerView(recyclerView);

        mTabLayout = view.findViewById(R.id.tab_layout);
        // The tab is selected before the listener is added, so restoring it does not call
        // onTabSelected; the first list comes from loadData, which reads the same listView.
        mTabLayout.getTabAt(listView).select();
        mTabLayout.addOnTabSelectedListener(this);

        setTitle();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        AnalyticsService.shared().trackScreenView("NGOs");

        if (listView == ACTIVITY_VIEW) {
            mTabLayout.getTabAt(ACTIVITY_VIEW).select();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        bundle.putInt(ARG_VIEW, listView);
        super.onSaveInstanceState(bundle);
    }

    @Override
    protected ArrayList<MenuRecyclerAdapter.MenuRecyclerItem> loadData() {
        // The first load shows the list of the tab that listView names.
        return listView == ACTIVITY_VIEW ? loadActivityData() : loadCountryData();
    }

    private ArrayList<MenuRecyclerAdapter.MenuRecyclerItem> loadCountryData() {
        // Fetched once per fragment instance; later tab switches rebuild the items from this
        // cache.
        if (mCountryData == null) {
            mCountryData = DatabaseService.shared().listNgoCountries();
        }

        ArrayList<MenuRecyclerAdapter.MenuRecyclerItem> listItems = new ArrayList<MenuRecyclerAdapter.MenuRecyclerItem>();

        String previousKey = "";
        for (int i = 0; i < mCountryData.size(); i++) {
            Country country = mCountryData.get(i);
            String key = getFirstCharKey(country.name);
            // A header is added whenever the previous key does not start with the new key, so keys
            // K1, K1, K2 give header K1, row, row, header K2, row.
            if (!previousKey.startsWith(key)) {
                previousKey = key;
                listItems.add(new MenuRecyclerAdapter.MenuRecyclerItem(key));
            }
            // The id is the position in mCountryData, not a database id; getName uses it to look
            // the name up again.
            listItems.add(new MenuRecyclerAdapter.MenuRecyclerItem(i, country.name));
        }

        return listItems;
    }

    private ArrayList<MenuRecyclerAdapter.MenuRecyclerItem> loadActivityData() {
        if (mActivityData == null) {
            mActivityData = DatabaseService.shared().listNgoActivities();
        }

        ArrayList<MenuRecyclerAdapter.MenuRecyclerItem> listItems = new ArrayList<MenuRecyclerAdapter.MenuRecyclerItem>();

        String previousKey = "";
        for (int i = 0; i < mActivityData.size(); i++) {
            NgoActivity activity = mActivityData.get(i);
            String key = getFirstCharKey(activity.name);
            if (!previousKey.startsWith(key)) {
                previousKey = key;
                listItems.add(new MenuRecyclerAdapter.MenuRecyclerItem(key));
            }
            listItems.add(new MenuRecyclerAdapter.MenuRecyclerItem(i, activity.name));
        }

        return listItems;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {}

    @Override
    public void onTabReselected(TabLayout.Tab tab) {}

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch(tab.getPosition()) {
            case COUNTRY_VIEW:
                // Replaces the adapter's whole item list; a position other than the two tabs
                // leaves the list unchanged but still updates listView and refreshes.
                mAdapter.listItems = loadCountryData();
                break;
            case ACTIVITY_VIEW:
                mAdapter.listItems = loadActivityData();
                break;
        }
        // Remembered so that onCreateView reselects this tab when the view is rebuilt, and saved
        // under ARG_VIEW for a recreated fragment.
        listView = tab.getPosition();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() == null) {
            return;
        }

        int index = Integer.valueOf(v.getTag().toString());

        // Read from the tab layout rather than the field, and passed on as the list fragment's
        // view code.
        int listView = mTabLayout.getSelectedTabPosition();

        Bundle bundle = new Bundle();
        bundle.putString(NgoListFragment.ARG_NAME, getName(index));
        bundle.putInt(NgoListFragment.ARG_VIEW, listView);

        NgoListFragment detail = new NgoListFragment();
        detail.setArguments(bundle);
        getFragmentNavigator().loadMasterFragment(detail);
    }

    private String getName(int index) {
        int position = mTabLayout.getSelectedTabPosition();
        if (position == ACTIVITY_VIEW) {
            // Each lookup also records an analytics event for the tab in use.
            AnalyticsService.shared().trackEvent("Toggle", "NGOs", "Activity");
            return mActivityData.get(index).name;
        }
        else if (position == COUNTRY_VIEW) {
            AnalyticsService.shared().trackEvent("Toggle", "NGOs", "Country");
            return mCountryData.get(index).name;
        }
        // Reached when no tab is selected, in which case the tab layout reports -1.
        return null;
    }

    @Override
    public String getTitle() {
        return "NGOs";
    }
}
