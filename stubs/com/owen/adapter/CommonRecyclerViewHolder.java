/*
 * Stand-in for CommonRecyclerViewHolder (com.owen.adapter, the adapter library of TvRecyclerView,
 * not served by any registry): the view holder of CommonRecyclerViewAdapter; getHolder() gives the
 * helper that finds and fills the item's views.
 */
package com.owen.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CommonRecyclerViewHolder extends RecyclerView.ViewHolder {

    private final CommonViewHolderHelper mHolderHelper;

    public CommonRecyclerViewHolder(View itemView) {
        super(itemView);
        mHolderHelper = new CommonViewHolderHelper(itemView);
    }

    public CommonViewHolderHelper getHolder() {
        return mHolderHelper;
    }
}
