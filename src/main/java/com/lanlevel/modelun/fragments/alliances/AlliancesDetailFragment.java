/*
 * Shows the members of one alliance entry chosen in the alliances menu: for an organization it
 * lists its member countries, and for a country the organizations it belongs to. onCreate reads
 * the guid, view kind and title from the arguments and loads one of the two lists from the
 * database. loadData turns whichever list is non-empty into menu items under a single "Members"
 * header, and onResume reports a screen view based on the same test.
 */
package com.lanlevel.modelun.fragments.alliances;

import android.os.Bundle;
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

public class AlliancesDetailFragment extends BaseRecyclerFragment {

    public final static String
            ARG_GUID    = "guid",
            ARG_VIEW    = "view",
            ARG_TITLE   = "title";

    /**
     * These values match the tab positions of the alliances menu, which passes its selected tab
     * position as ARG_VIEW.
     */
    private static final int
            ORGANIZATION_LIST   = 0,
            COUNTRY_LIST        = 1;

    /**
     * onCreate fills only one of the two lists and the other stays empty, which is what onResume
     * and loadData test to tell which kind of list is shown.
     */
    private ArrayList<AllianceOrganization> mOrganizationData = new ArrayList<>();
    private ArrayList<AllianceCountry>      mCountryData      = new ArrayList<>();

    private int guid;
    private int listView;
    private String title;

    @Override public String getTitle() { return title; }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        listView = getArguments().getInt(ARG_VIEW);
        guid     = getArguments().getInt(ARG_GUID);
        title    = getArguments().getString(ARG_TITLE);

        // The view kind names what was tapped, so the list loaded is the other kind: an
        // organization's guid yields countries, and a country's guid yields organizations.
        if (listView == ORGANIZATION_LIST) {
            mCountryData = DatabaseService.shared().listAllianceCountries(guid);

        } else if (listView == COUNTRY_LIST) {
            mOrganizationData = DatabaseService.shared().listAllianceOrganizations(guid);
        }
    }

    @Override public void onResume() {
        super.onResume();

        // When both lists are empty, no screen view is tracked.
        if (!mOrganizationData.isEmpty()) {
            AnalyticsService.shared().trackScreenView("AllianceOrganization");

        } else if (!mCountryData.isEmpty()) {
            AnalyticsService.shared().trackScreenView("AllianceCountry");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.partial_recycler_view, container, false);

        RecyclerView recyclerView = root.findViewById(R.id.recycler_view);
        setupRecyclerView(recyclerView, null);

        setTitle();

        return root;
    }

    @Override
    protected ArrayList<MenuRecyclerItem> loadData() {
        ArrayList<MenuRecyclerItem> data = new ArrayList<>();
        // The header is always first, so an entry with no members still shows this one row.
        data.add(new MenuRecyclerItem("Members"));

        if (!mOrganizationData.isEmpty()) {
            for (int i = 0; i < mOrganizationData.size(); i++) {
                AllianceOrganization org = mOrganizationData.get(i);
                // Items carry the member's guid as their id, unlike the menu, which uses list
                // positions.
                data.add(new MenuRecyclerItem(org.guid, org.name));
            }

        } else if (!mCountryData.isEmpty()) {
            for (int i = 0; i < mCountryData.size(); i++) {
                AllianceCountry country = mCountryData.get(i);
                data.add(new MenuRecyclerItem(country.guid,country.name));
            }
        }

        return data;
    }

    // MARK -- onClick

    @Override public void onClick(View view) { }

}
