/*
 * Hands every touch event to the list view's gesture detector; when it returns true the event is
 * consumed and the touched view's own onTouchEvent does not run.
 */
package app.widget;

import android.view.MotionEvent;
import android.view.View;

import com.calvemex.android.newhome.widget.HorizontalListView;

public class HorizontalListViewTouchListener implements View.OnTouchListener {
	
	public final HorizontalListView listView;
	
	public HorizontalListViewTouchListener(HorizontalListView listView) {
		this.listView = listView;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return listView.mGestureDetector.onTouchEvent(event);
	}
}
