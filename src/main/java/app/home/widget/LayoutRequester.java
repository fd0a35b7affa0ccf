/*
 * Runnable that asks a HorizontalListView for a new layout pass when it runs, so a relayout can be
 * handed to anything that runs Runnables.
 */
package app.home.widget;

import com.calvemex.android.newhome.widget.HorizontalListView;

public class LayoutRequester implements Runnable {
    private final HorizontalListView listView;

    public LayoutRequester(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        listView.requestLayout();
    }
}
