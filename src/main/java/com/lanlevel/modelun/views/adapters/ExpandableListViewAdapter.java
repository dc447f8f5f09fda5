/*
 * Feeds an ExpandableListView with string group headers and, under each header, the FactbookLabel
 * entries stored in a map under that header string. Group positions index mGroupData, and child
 * lookups use the group's string as the map key, so the list and the map must agree on keys. Both
 * kinds of row reuse convertView when one is given and otherwise inflate their partial layout.
 * Child rows with an empty value collapse to nothing.
 */
package com.lanlevel.modelun.views.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.lanlevel.modelun.R;
import com.lanlevel.modelun.models.factbook.FactbookLabel;

import java.util.HashMap;
import java.util.List;

public class ExpandableListViewAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Group order comes from this list, and each entry must also be a key in mChildData because
     * child lookups use it directly.
     */
    private final List<String> mGroupData;
    private final HashMap<String, List<FactbookLabel>> mChildData;

    /**
     * Stores the passed list and map themselves rather than copies.
     */
    public ExpandableListViewAdapter(Context context, List<String> groupData, HashMap<String, List<FactbookLabel>> childData) {
        this.mContext = context;
        this.mGroupData = groupData;
        this.mChildData = childData;
    }

    @Override
    public Object getGroup(int position) {
        return this.mGroupData.get(position);
    }

    @Override
    public int getGroupCount() {
        return this.mGroupData.size();
    }

    @Override
    public long getGroupId(int position) {
        return position;
    }

    @Override
    public int getChildrenCount(int position) {
        // Resolves the group's header string, then returns the size of that key's list. For
        // example, group 1 with header "Economy" returns mChildData.get("Economy").size().
        return this.mChildData.get(this.mGroupData.get(position)).size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.mChildData.get(this.mGroupData.get(groupPosition)).get(childPosition);
    }

    @Override
    public View getGroupView(int position, boolean isExpanded, View convertView, ViewGroup parent) {
        String headerText = (String) getGroup(position);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent, the layout root is inflated without parent layout params.
            convertView = inflater.inflate(R.layout.partial_expandable_list_group, null);
        }

        TextView headerView = convertView
                .findViewById(R.id.group_text);
        headerView.setText(headerText);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        FactbookLabel childItem = (FactbookLabel) getChild(groupPosition, childPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.partial_expandable_list_child, null);
        }

        // A child with no value hides its whole row. Its label and value views keep whatever they
        // showed before, which does not matter while the row is GONE.
        if (TextUtils.isEmpty(childItem.value))
            convertView.setVisibility(View.GONE);
        else {
            // Recycled views may have been hidden for an earlier empty item
            convertView.setVisibility(View.VISIBLE);
            TextView valueText = convertView
                    .findViewById(R.id.value_text);
            valueText.setText(childItem.value);

            TextView labelText = convertView
                    .findViewById(R.id.label_text);
            // The label is optional, so a row can show only its value. The VISIBLE branch undoes a
            // hide left over from a recycled view.
            if (TextUtils.isEmpty(childItem.label))
                labelText.setVisibility(View.GONE);
            else {
                labelText.setVisibility(View.VISIBLE);
                labelText.setText(childItem.label);
            }
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions that shift whenever items move, so they are reported as
        // unstable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are display-only and cannot be selected.
        return false;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }
}
