/*
 * Stand-in for TvRecyclerView's VLayoutManager (com.owen.tvrecyclerview, not served by any
 * registry): the vlayout VirtualLayoutManager (com.alibaba.android:vlayout, jetified in the build)
 * that a TvRecyclerView uses, so callers can hand it to a vlayout DelegateAdapter.
 */
package com.owen.tvrecyclerview.widget;

import android.content.Context;

import com.alibaba.android.vlayout.VirtualLayoutManager;

public class VLayoutManager extends VirtualLayoutManager {

    public VLayoutManager(Context context) {
        super(context);
    }
}
