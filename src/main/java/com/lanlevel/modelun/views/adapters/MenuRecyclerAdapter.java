/*
 * Binds a menu of text rows to a RecyclerView. Each MenuRecyclerItem is a header, a plain row or a
 * row with detail text, depending on which constructor built it. onBindViewHolder styles each row
 * by its kind. It tags clickable rows with the item's guid and attaches the one shared click
 * listener, and it adds the drawableRight icon to non-header rows when an icon is set. Header
 * holders are kept out of recycling, so their bold text, colour and padding never carry over to
 * other rows.
 */
package com.lanlevel.modelun.views.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlevel.modelun.R;

import java.util.ArrayList;

public class MenuRecyclerAdapter extends RecyclerView.Adapter<MenuRecyclerAdapter.ViewHolder> {
    /**
     * Public and read by position on every bind, so changes must be followed by an adapter
     * notification before the next layout.
     */
    public ArrayList<MenuRecyclerItem> listItems;
    /**
     * Drawable resource id for the right-hand icon on non-header rows. Zero or less means no icon.
     */
    public int drawableRight;
    private View.OnClickListener mOnClickListener;

    /**
     * With a null listener, non-header rows get neither a tag nor a click handler.
     */
    public MenuRecyclerAdapter(Context context, ArrayList<MenuRecyclerItem> listItems, View.OnClickListener listener) {
        this.listItems = listItems;
        this.mOnClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.partial_recycler_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MenuRecyclerItem item = listItems.get(position);

        holder.mTextView.setText(item.text);
        if (TextUtils.isEmpty(item.detailText)) {
            holder.mTextDetailView.setVisibility(View.GONE);
        } else {
            // A recycled holder may have had its detail view hidden
            holder.mTextDetailView.setVisibility(View.VISIBLE);
            holder.mTextDetailView.setText(item.detailText);
        }

        if (item.style == ListItemStyle.HEADER) {
            holder.mTextView.setTypeface(holder.mTextView.getTypeface(), Typeface.BOLD);
            holder.mTextView.setTextColor(Color.parseColor("#004ba0"));
            holder.itemView.setPadding(0, 28, 0, 0);
            // Bold, colour and padding are never reset for other rows, so a header holder must not
            // be reused for a plain row.
            holder.setIsRecyclable(false);
            // A holder that showed a row before may carry its guid tag, which would make the header
            // open that row.
            holder.itemView.setTag(null);
        } else if (mOnClickListener != null) {
            // The listener receives only the view, so the item's guid travels with it as a String
            // tag.
            holder.itemView.setTag(Integer.toString(item.guid));
            holder.itemView.setOnClickListener(mOnClickListener);
        }

        // A non-header row with a positive drawableRight shows the icon on its right. A header
        // row, or drawableRight of 0, takes the else branch, which also clears an icon that a
        // recycled holder may still show.
        if (drawableRight > 0 && item.style != ListItemStyle.HEADER) {
            holder.mTextView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    drawableRight,
                    0);
        } else {
            holder.mTextView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout mLayout;
        final TextView mTextView;
        final TextView mTextDetailView;

        ViewHolder(View itemView) {
            super(itemView);
            mLayout = itemView.findViewById(R.id.partial_recycler_item);
            mTextView = itemView.findViewById(R.id.text_view);
            mTextDetailView = itemView.findViewById(R.id.detail_text_view);
        }
    }

    /**
     * Binding checks only for HEADER, and DETAIL rows differ from BASIC ones only by having
     * detailText set.
     */
    enum ListItemStyle {BASIC, DETAIL, HEADER}

    public static class MenuRecyclerItem {
        String text;
        /**
         * -1 marks an item without an id, which is what header items keep.
         */
        int guid = -1;
        String detailText;
        ListItemStyle style;

        /**
         * Items built from text alone are always headers.
         */
        public MenuRecyclerItem(String text) {
            this.text = text;
            this.style = ListItemStyle.HEADER;
        }

        public MenuRecyclerItem(int guid, String text) {
            this.guid = guid;
            this.text = text;
            this.style = ListItemStyle.BASIC;
        }

        public MenuRecyclerItem(int guid, String text, String subtext) {
            this.guid = guid;
            this.text = text;
            this.detailText = subtext;
            this.style = ListItemStyle.DETAIL;
        }
    }
}
