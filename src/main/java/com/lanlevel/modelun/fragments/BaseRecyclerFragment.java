/*
 * Base for list screens. A subclass supplies menu items through loadData and handles row clicks in
 * onClick, and setupRecyclerView binds a MenuRecyclerAdapter built from those items to the given
 * RecyclerView with vertical dividers.
 */
package com.lanlevel.modelun.fragments;

import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlevel.modelun.views.adapters.MenuRecyclerAdapter;

import java.util.ArrayList;

public abstract class BaseRecyclerFragment extends BaseFragment implements View.OnClickListener {

    protected RecyclerView mRecyclerView;
    protected MenuRecyclerAdapter mAdapter;

    protected abstract ArrayList<MenuRecyclerAdapter.MenuRecyclerItem> loadData();

    @Override
    public abstract void onClick(View v);

    protected void setupRecyclerView(@NonNull RecyclerView recyclerView) {
        setupRecyclerView(recyclerView, this);
    }

    protected void setupRecyclerView(@NonNull RecyclerView recyclerView, View.OnClickListener onClickListener) {
        mRecyclerView = recyclerView;
        // The adapter is built once and kept when the view is recreated, so loadData runs only on
        // the first setup and later calls reuse the existing items and click listener.
        if (mAdapter == null) {
            mAdapter = new MenuRecyclerAdapter(getContext(), loadData(), onClickListener);
        }
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
    }

    /**
     * Returns the uppercased first character as an index key and maps any digit to "#": "france"
     * gives "F" and "1st Committee" gives "#". The value must be non-empty for substring to
     * succeed.
     */
    protected String getFirstCharKey(String value) {
        String s = value.substring(0, 1).toUpperCase();
        //Index numbers instead of the alphabet.
        if (s.matches("^\\d")) {
            s = "#";
        }
        return s;
    }

}
