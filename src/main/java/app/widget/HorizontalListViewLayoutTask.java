/*
 * Wraps a requestLayout call on one list view as a Runnable so it can be scheduled to run later.
 */
package app.widget;

import com.calvemex.android.newhome.widget.HorizontalListView;

public class HorizontalListViewLayoutTask implements Runnable {
	
	public final HorizontalListView listView;
	
	public HorizontalListViewLayoutTask(HorizontalListView listView) {
		this.listView = listView;
	}
	
	@Override
	public void run() {
		listView.requestLayout();
	}
}
