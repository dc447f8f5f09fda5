/*
 * Lists every factbook from the database as menu rows and adds a header row whenever the
 * first-character key changes. A tap opens FactbookDetailFragment for the tapped row's guid.
 */
package com.lanlevel.modelun.fragments.factbook;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlevel.modelun.R;
import com.lanlevel.modelun.fragments.BaseRecyclerFragment;
import com.lanlevel.modelun.models.factbook.Factbook;
import com.lanlevel.modelun.services.AnalyticsService;
import com.lanlevel.modelun.services.DatabaseService;
import com.lanlevel.modelun.views.adapters.MenuRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FactbookMenuFragment extends BaseRecyclerFragment {

  List<Factbook> mData;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.partial_recycler_view, container,
        false);
    RecyclerView recyclerView = (RecyclerView) root;
    setupRecyclerView(recyclerView);

    setTitle();
    return root;
  }

  @Override
  public void onResume() {
    super.onResume();
    AnalyticsService.shared().trackScreenView("Factbooks");
  }


  @Override
  protected ArrayList<MenuRecyclerAdapter.MenuRecyclerItem> loadData() {
    // The list is loaded once and cached, so later loadData calls reuse the same list without
    // querying again.
    if (mData == null) {
      mData = DatabaseService.shared().listFactbooks();
    }

    ArrayList<MenuRecyclerAdapter.MenuRecyclerItem> data = new ArrayList<>();

    // previousKey starts empty, and "".startsWith(k) is false for any non-empty key, so the first
    // entry always gets a header. Keys "A", "A", "B" for Albania, Algeria and Belize give headers
    // A and B; an empty key never adds a header.
    String previousKey = "";
    for (int i = 0; i < mData.size(); i++) {
      Factbook entry = mData.get(i);

      String firstKey = getFirstCharKey(entry.name);
      if (!previousKey.startsWith(firstKey)) {
        data.add(new MenuRecyclerAdapter.MenuRecyclerItem(firstKey));
        previousKey = firstKey;
      }
      data.add(new MenuRecyclerAdapter.MenuRecyclerItem(entry.guid, entry.name));

    }
    return data;
  }

  @Override
  public void onClick(View view) {
    if (view.getTag() == null) {
      return;
    }

    // Untagged views are skipped above; the tag must parse as an int, or Integer.valueOf throws
    // NumberFormatException.
    int guid = Integer.valueOf(view.getTag().toString());
    Bundle args = new Bundle();
    // The guid is passed under FactbookDetailFragment.ARG_GUID, which that fragment's onCreate
    // reads.
    args.putInt(FactbookDetailFragment.ARG_GUID, guid);
    FactbookDetailFragment detailFragment = new FactbookDetailFragment();
    detailFragment.setArguments(args);
    getFragmentNavigator().loadDetailFragment(detailFragment);
  }

  @Override
  public String getTitle() {
    return "World Factbook";
  }

}
