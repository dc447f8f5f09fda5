/*
 * Shows one factbook entry, chosen by the guid in ARG_GUID, as a name, up to three image buttons
 * and an expandable list of sections. onCreate reads the Factbook from the database, and
 * onCreateView relies on it being loaded. setupExpandableList builds an ordered list of section
 * titles and a map from each title to its label rows, then hands both to the adapter. The image
 * buttons share one click handler, which picks an asset folder from the button text and opens a
 * FactbookImageFragment dialog.
 */
package com.lanlevel.modelun.fragments.factbook;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lanlevel.modelun.R;
import com.lanlevel.modelun.fragments.BaseFragment;
import com.lanlevel.modelun.models.factbook.Factbook;
import com.lanlevel.modelun.models.factbook.FactbookLabel;
import com.lanlevel.modelun.services.AnalyticsService;
import com.lanlevel.modelun.services.DatabaseService;
import com.lanlevel.modelun.views.adapters.ExpandableListViewAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class FactbookDetailFragment extends BaseFragment
  implements View.OnClickListener {

  /**
   * Key for the guid argument; FactbookMenuFragment stores the tapped guid under it.
   */
  public final static String ARG_GUID = "guid";
  private Factbook mData;
  private ExpandableListView mExpandableListView;
  private ExpandableListViewAdapter mExpandableListViewAdapter;

  @Override
  public String getTitle() {
    return mData.name;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // getArguments must be non-null; if ARG_GUID is missing, getInt returns 0 and that guid is
    // looked up.
    int guid = getArguments().getInt(ARG_GUID);
    DatabaseService db = DatabaseService.shared();
    mData = db.viewFactbook(guid);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup,
                           Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_factbook_detail,
      viewGroup, false);
    // Buttons with no image name are hidden; the others send clicks to onClick.
    setupImageButton(root.findViewById(R.id.flag), mData.flag_img);
    setupImageButton(root.findViewById(R.id.map), mData.map_img);
    setupImageButton(root.findViewById(R.id.region), mData
      .locator_img);

    TextView name = root.findViewById(R.id.name);
    name.setText(mData.name);

    ExpandableListView list = root.findViewById(R.id.expandable_list);
    setupExpandableList(list);

    setTitle();
    return root;
  }

  private void setupImageButton(Button view, String img) {
    // TextUtils.isEmpty treats null and "" the same, so either one hides the button.
    if (TextUtils.isEmpty(img)) {
      view.setVisibility(View.GONE);
    }
    else {
      view.setOnClickListener(this);
    }
  }

  private void setupExpandableList(ExpandableListView list) {
    mExpandableListView = list;

    // parents fixes the group order and listChildData holds each group's rows; each title added to
    // parents is also put into the map under the same string.
    HashMap<String,List<FactbookLabel>> listChildData = new HashMap<>();
    ArrayList<String> parents = new ArrayList<>();

    parents.add(SECTIONS.INTRODUCTION);
    // The introduction group is always present, as a single FactbookLabel built from null and the
    // introduction text.
    listChildData.put(SECTIONS.INTRODUCTION,
      Arrays.asList(new FactbookLabel(null, mData.introduction)));

    // Each later section appears only when it is non-null and has at least one label, always in
    // this order. A factbook with only economy and people data shows Introduction, Economy, People
    // and Society.
    if (mData.economy != null && mData.economy.labels.size() > 0) {
      parents.add(SECTIONS.ECONOMY);
      listChildData.put(SECTIONS.ECONOMY, mData.economy.labels);
    }
    if (mData.communication != null && mData.communication.labels.size() > 0) {
      parents.add(SECTIONS.COMMUNICATIONS);
      listChildData.put(SECTIONS.COMMUNICATIONS, mData.communication.labels);
    }
    if (mData.military != null && mData.military.labels.size() > 0) {
      parents.add(SECTIONS.MILITARY);
      listChildData.put(SECTIONS.MILITARY, mData.military.labels);
    }
    if (mData.energy != null && mData.energy.labels.size() > 0) {
      parents.add(SECTIONS.ENERGY);
      listChildData.put(SECTIONS.ENERGY, mData.energy.labels);
    }
    if (mData.government != null && mData.government.labels.size() > 0) {
      parents.add(SECTIONS.GOVERNMENT);
      listChildData.put(SECTIONS.GOVERNMENT, mData.government.labels);
    }
    if (mData.geography != null && mData.geography.labels.size() > 0) {
      parents.add(SECTIONS.GEOGRAPHY);
      listChildData.put(SECTIONS.GEOGRAPHY, mData.geography.labels);
    }
    if (mData.issues != null && mData.issues.labels.size() > 0) {
      parents.add(SECTIONS.ISSUES);
      listChildData.put(SECTIONS.ISSUES, mData.issues.labels);
    }
    if (mData.people != null && mData.people.labels.size() > 0) {
      parents.add(SECTIONS.PEOPLE);
      listChildData.put(SECTIONS.PEOPLE, mData.people.labels);
    }
    if (mData.transportation != null && mData.transportation.labels.size() > 0) {
      parents.add(SECTIONS.TRANSPORTATION);
      listChildData.put(SECTIONS.TRANSPORTATION, mData.transportation.labels);
    }

    mExpandableListViewAdapter = new ExpandableListViewAdapter(getActivity(),
        parents, listChildData);
    mExpandableListView.setAdapter(mExpandableListViewAdapter);
  }

  @Override
  public void onResume() {
    super.onResume();
    AnalyticsService.shared().trackScreenView("Factbook");
  }

  @Override
  public void onClick(View v) {
    // The cast holds because only setupImageButton registers this listener, and only on Button
    // views.
    Button btn = (Button) v;
    String name = btn.getText().toString();

    Bundle args = new Bundle();
    // The button text selects the asset folder: with a map_img of "abc.png", "Map" gives
    // "Maps/abc.png". Any other text returns without opening a dialog.
    if (name.equals("Flag")) {
      args.putString(FactbookImageFragment.ARG_IMG, "Flags/" + mData.flag_img);
    }
    else if (name.equals("Map")) {
      args.putString(FactbookImageFragment.ARG_IMG, "Maps/" + mData.map_img);
    }
    else if (name.equals("Region")) {
      args.putString(
        FactbookImageFragment.ARG_IMG, "Locators/" + mData.locator_img);
    }
    else {
      return;
    }

    FactbookImageFragment dialog = new FactbookImageFragment();
    dialog.setArguments(args);
    getFragmentNavigator().loadDialogFragment(dialog);
  }

  /**
   * Each title is both a group label and a map key, so the titles must stay distinct.
   */
  private static class SECTIONS {
    public final static String INTRODUCTION = "Introduction";
    public final static String MILITARY = "Military and Security";
    public final static String ENERGY = "Energy";
    public final static String GOVERNMENT = "Government";
    public final static String GEOGRAPHY = "Geography";
    public final static String ISSUES = "Transnational Issues";
    public final static String PEOPLE = "People and Society";
    public final static String TRANSPORTATION = "Transportation";
    public final static String ECONOMY = "Economy";
    public final static String COMMUNICATIONS = "Communications";
  }
}
