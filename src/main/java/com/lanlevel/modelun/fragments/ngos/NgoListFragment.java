/*
 * Lists the NGOs of one country or one activity, chosen by the ARG_VIEW and ARG_NAME arguments
 * that NgoMenuFragment sets. onCreate runs the matching database query once into mData. loadData
 * turns that list into a header followed by one row per NGO, and a click on a row opens
 * NgoDetailFragment for that NGO's guid. The name argument also becomes the screen title.
 */
package com.lanlevel.modelun.fragments.ngos;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlevel.modelun.R;
import com.lanlevel.modelun.fragments.BaseRecyclerFragment;
import com.lanlevel.modelun.models.Ngo;
import com.lanlevel.modelun.services.AnalyticsService;
import com.lanlevel.modelun.services.DatabaseService;
import com.lanlevel.modelun.views.adapters.MenuRecyclerAdapter;

import java.util.ArrayList;

public class NgoListFragment extends BaseRecyclerFragment {
    /**
     * These values match NgoMenuFragment's tab positions, since that fragment passes its selected
     * tab position as ARG_VIEW.
     */
    private static final int ACTIVITY_LIST = 1;
    private static final int COUNTRY_LIST = 0;

    public static final String ARG_VIEW = "view";
    public static final String ARG_NAME = "name";
    private int listView;
    private String name;

    ArrayList<Ngo> mData;

    public NgoListFragment() {}

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Both keys are needed; if either is missing, listView, name and mData keep their
        // defaults.
        if (bundle != null && bundle.containsKey(ARG_NAME)
                && bundle.containsKey(ARG_VIEW)) {
            listView = bundle.getInt(ARG_VIEW);
            name = bundle.getString(ARG_NAME);
            if (listView == COUNTRY_LIST) {
                mData = DatabaseService.shared().listCountryNgos(name);
            }
            else if (listView == ACTIVITY_LIST) {
                mData = DatabaseService.shared().listActivityNgos(name);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.partial_recycler_view, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        setupRecyclerView(recyclerView);
        setTitle();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (listView == COUNTRY_LIST) {
            AnalyticsService.shared().trackScreenView("CountryNGOs");
        }
        else if (listView == ACTIVITY_LIST) {
            AnalyticsService.shared().trackScreenView("ActivityNGOs");
        }
    }

    @Override
    protected ArrayList<MenuRecyclerAdapter.MenuRecyclerItem> loadData() {
        ArrayList<MenuRecyclerAdapter.MenuRecyclerItem> listItems = new ArrayList<MenuRecyclerAdapter.MenuRecyclerItem>();

        listItems.add(new MenuRecyclerAdapter.MenuRecyclerItem("NGOs"));

        // Each row carries the NGO's guid as its id and its title as text, in the order the query
        // returned.
        for (int i = 0; i < mData.size(); i++) {
            Ngo ngo = mData.get(i);
            listItems.add(new MenuRecyclerAdapter.MenuRecyclerItem(ngo.guid, ngo.title));
        }

        return listItems;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() == null) {
            return;
        }

        // The tag's string form is parsed as the guid and passed to the detail fragment under
        // ARG_GUID.
        int selectedGuid = Integer.valueOf(v.getTag().toString());
        Bundle bundle = new Bundle();
        bundle.putInt(NgoDetailFragment.ARG_GUID, selectedGuid);

        NgoDetailFragment detail = new NgoDetailFragment();
        detail.setArguments(bundle);
        // Shown as a detail fragment, whereas NgoMenuFragment opens this list as a master
        // fragment.
        getFragmentNavigator().loadDetailFragment(detail);
    }
}
