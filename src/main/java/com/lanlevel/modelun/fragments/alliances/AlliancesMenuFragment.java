/*
 * Lists all alliance organizations or all alliance countries, switched by a two-tab layout, and
 * opens the detail screen for a tapped entry. Each list is read from the database on first use and
 * cached, then rendered as items grouped under header rows built from getFirstCharKey.
 * onTabSelected swaps the adapter's items and reports the toggle. onClick maps the tapped row back
 * to the cached list of the selected tab and passes its guid, its name and the tab position to
 * AlliancesDetailFragment.
 */
package com.lanlevel.modelun.fragments.alliances;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlevel.modelun.R;
import com.lanlevel.modelun.fragments.BaseRecyclerFragment;
import com.lanlevel.modelun.models.AllianceCountry;
import com.lanlevel.modelun.models.AllianceOrganization;
import com.lanlevel.modelun.services.AnalyticsService;
import com.lanlevel.modelun.services.DatabaseService;
import com.lanlevel.modelun.views.adapters.MenuRecyclerAdapter.MenuRecyclerItem;

import java.util.ArrayList;
import java.util.List;

public class AlliancesMenuFragment extends BaseRecyclerFragment implements TabLayout.OnTabSelectedListener {

    private static final int
        ORGANIZATION_VIEW = 0,
        COUNTRY_VIEW      = 1;

    private List<AllianceOrganization> mOrganizationData;
    private List<AllianceCountry>      mCountryData;

    private TabLayout mTabLayout;

    /**
     * Kept across view recreation so onCreateView can reselect the last tab; it starts on the
     * organization tab, which is also the list loadData returns.
     */
    private int listView = ORGANIZATION_VIEW;

    @Override public void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_alliances_menu, container, false);

        mTabLayout = root.findViewById(R.id.tab_layout);
        // The tab is selected before this fragment is registered as listener, so restoring the
        // selection does not fire onTabSelected or its analytics event.
        mTabLayout.getTabAt(listView).select();
        mTabLayout.addOnTabSelectedListener(this);

        RecyclerView recyclerView = root.findViewById(R.id.recycler_view);
        setupRecyclerView(recyclerView);

        setTitle();

        return root;
    }

    @Override public void onSaveInstanceState(Bundle outState) { super.onSaveInstanceState(outState); }

    @Override public void onResume() {
        super.onResume();

        AnalyticsService.shared().trackScreenView("Alliances");
    }

    @Override
    protected ArrayList<MenuRecyclerItem> loadData() { return loadOrganizationData(); }

    private ArrayList<MenuRecyclerItem> loadOrganizationData() {
        // Loaded once, so later tab switches reuse the cached list and onClick indexes the same
        // list the rows were built from.
        if (mOrganizationData == null) {
            mOrganizationData = DatabaseService.shared().listAllianceOrganizations();
        }

        String lastKey = "";

        ArrayList<MenuRecyclerItem> data = new ArrayList<>();

        for (int i = 0; i < mOrganizationData.size(); i++) {
            AllianceOrganization organization = mOrganizationData.get(i);

            String itemKey = getFirstCharKey(organization.name);

            // A header row is added only when the item's key is not a prefix of the last header's
            // key, so consecutive items with the same key share one header: keys "A", "A", "B"
            // give header A, item, item, header B, item.
            if (!lastKey.startsWith(itemKey)) { //does not start with key ("Apple".startsWith("Ap"))
                data.add(new MenuRecyclerItem(itemKey));
                lastKey = itemKey;
            }

            // The item's id is its position in mOrganizationData, not its guid; onClick relies on
            // this to look the entry up again.
            data.add(new MenuRecyclerItem(i, organization.name));
        }

        return data;
    }

    private ArrayList<MenuRecyclerItem> loadCountryData() {
        if (mCountryData == null) {
            mCountryData = DatabaseService.shared().listAllianceCountries();
        }

        String lastKey = "";

        ArrayList<MenuRecyclerItem> data = new ArrayList<>();

        for (int i = 0; i < mCountryData.size(); i++) {
            AllianceCountry country = mCountryData.get(i);

            String itemKey = getFirstCharKey(country.name);

            if (!lastKey.startsWith(itemKey)) { //does not start with key ("Apple".startsWith("Ap"))
                data.add(new MenuRecyclerItem(itemKey));
                lastKey = itemKey;
            }

            // As with organizations, the id is the position in mCountryData, which onClick uses as
            // an index.
            data.add(new MenuRecyclerItem(i, country.name));
        }

        return data;
    }

    // MARK -- onClick

    @Override
    public void onClick(View view) {
        if (view.getTag() == null) return;

        // The tag is parsed as the list position that the load methods gave as item id, and it
        // indexes the cached list of the selected tab.
        int itemIndex = Integer.valueOf(view.getTag().toString());
        // This local shadows the field, and reading the tab layout gives the tab shown now. Its
        // value, 0 or 1, becomes ARG_VIEW, matching the detail fragment's ORGANIZATION_LIST and
        // COUNTRY_LIST.
        int listView  = mTabLayout.getSelectedTabPosition();

        Bundle args = new Bundle();
        args.putInt(AlliancesDetailFragment.ARG_VIEW, listView);

        if (listView == ORGANIZATION_VIEW) {
            AllianceOrganization organization = mOrganizationData.get(itemIndex);
            args.putInt(AlliancesDetailFragment.ARG_GUID, organization.guid);
            args.putString(AlliancesDetailFragment.ARG_TITLE, organization.name);

        } else if (listView == COUNTRY_VIEW) {
            AllianceCountry country = mCountryData.get(itemIndex);
            args.putInt(AlliancesDetailFragment.ARG_GUID, country.guid);
            args.putString(AlliancesDetailFragment.ARG_TITLE, country.name);
        }

        AlliancesDetailFragment fragment = new AlliancesDetailFragment();
        fragment.setArguments(args);

        getFragmentNavigator().loadDetailFragment(fragment);
    }

    // MARK -- TabLayout

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        listView = tab.getPosition();

        switch (listView) {
            case ORGANIZATION_VIEW:
                AnalyticsService.shared().trackEvent("Toggle", "Alliances", "Organization");
                // Replacing listItems alone does not redraw; the notifyDataSetChanged call after
                // the switch does.
                mAdapter.listItems = loadOrganizationData();
                break;

            case COUNTRY_VIEW:
                AnalyticsService.shared().trackEvent("Toggle", "Alliances", "Country");
                mAdapter.listItems = loadCountryData();
                break;
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override public void onTabUnselected(TabLayout.Tab tab) { }

    @Override public void onTabReselected(TabLayout.Tab tab) { }

    @Override public String getTitle() { return "Alliances"; }
}
