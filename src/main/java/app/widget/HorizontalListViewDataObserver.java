/*
 * Relays adapter data-set notifications to a horizontal list view by updating its fields and
 * asking it to redraw and lay out again.
 */
package app.widget;

import android.database.DataSetObserver;

import com.calvemex.android.newhome.widget.HorizontalListView;

public class HorizontalListViewDataObserver extends DataSetObserver {

    public final HorizontalListView listView;

    public HorizontalListViewDataObserver(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void onChanged() {
        // Flags changed data for the next layout pass but keeps current state, unlike
        // onInvalidated, which calls reset.
        listView.mDataChanged = true;
        listView.mHasNotifiedRunningLowOnData = false;
        listView.unpressTouchedChild();

        listView.invalidate();
        listView.requestLayout();
    }

    @Override
    public void onInvalidated() {
        listView.mHasNotifiedRunningLowOnData = false;
        listView.unpressTouchedChild();

        // Invalidated data resets the view instead of just flagging a change.
        listView.reset();
        listView.invalidate();
        listView.requestLayout();
    }

}
