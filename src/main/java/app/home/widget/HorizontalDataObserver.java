/*
 * Keeps a HorizontalListView in step with its adapter. A data change only sets mDataChanged, under
 * the list's lock, while invalidation calls reset() first. Both cases then redraw the list and
 * request a new layout.
 */
package app.home.widget;

import android.database.DataSetObserver;

import com.calvemex.android.newhome.widget.HorizontalListView;

public class HorizontalDataObserver extends DataSetObserver {
    private final HorizontalListView listView;

    public HorizontalDataObserver(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void onChanged() {
        synchronized (listView) {
            listView.mDataChanged = true;
        }
        listView.invalidate();
        listView.requestLayout();
    }

    @Override
    public void onInvalidated() {
        listView.reset();
        listView.invalidate();
        listView.requestLayout();
    }
}
