/*
 * Stand-in for CommonViewHolderHelper (com.owen.adapter, the adapter library of TvRecyclerView,
 * not served by any registry): finds (and caches) the views of one item and fills them.
 */
package com.owen.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class CommonViewHolderHelper {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mItemView;

    public CommonViewHolderHelper(View itemView) {
        mItemView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mItemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }

    public CommonViewHolderHelper setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }
}
