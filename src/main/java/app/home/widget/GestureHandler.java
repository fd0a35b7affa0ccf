/*
 * Maps GestureDetector callbacks onto a HorizontalListView. Down and fling events go to the list's
 * own handlers. Scrolls add to its pending mNextX offset and ask for a layout pass. Taps and long
 * presses are hit-tested against the visible children, and the list's listeners fire for the first
 * child hit. A child's adapter position is mLeftViewIndex + 1 + its child index.
 */
package app.home.widget;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.calvemex.android.newhome.widget.HorizontalListView;

public class GestureHandler extends GestureDetector.SimpleOnGestureListener {
    private final HorizontalListView listView;

    public GestureHandler(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return listView.onDown(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return listView.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // The update holds the same lock on listView that HorizontalDataObserver uses for
        // mDataChanged. The new offset is applied in the layout pass that requestLayout schedules.
        synchronized (listView) {
            listView.mNextX += (int) distanceX;
        }
        listView.requestLayout();
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Positions are worked out from the view's left index. For example, with mLeftViewIndex 4,
        // the child at index 2 is adapter position 7.
        for (int index = 0; index < listView.getChildCount(); index++) {
            View child = listView.getChildAt(index);
            boolean isItemClicked = isViewHit(e, child);
            if (isItemClicked) {
                if (listView.mOnItemClicked != null) {
                    listView.mOnItemClicked.onItemClick(listView, child, listView.mLeftViewIndex + 1 + index, listView.mAdapter.getItemId(listView.mLeftViewIndex + 1 + index));
                }
                // One tap fires both the click and the selection listeners, when they are set, for
                // the same child.
                if (listView.mOnItemSelected != null) {
                    listView.mOnItemSelected.onItemSelected(listView, child, listView.mLeftViewIndex + 1 + index, listView.mAdapter.getItemId(listView.mLeftViewIndex + 1 + index));
                }
                break;
            }
        }
        // Returns true even when no child was hit, so the tap counts as handled.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        int childCount = listView.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View child = listView.getChildAt(index);
            boolean isItemClicked = isViewHit(e, child);
            if (isItemClicked) {
                if (listView.mOnItemLongClicked != null) {
                    listView.mOnItemLongClicked.onItemLongClick(listView, child, listView.mLeftViewIndex + 1 + index, listView.mAdapter.getItemId(listView.mLeftViewIndex + 1 + index));
                }
                break;
            }
        }
    }

    /**
     * Compares the event's raw screen coordinates with the child's bounds on screen, so parent
     * offsets do not matter. Rect.contains excludes the right and bottom edges: a 200x80 child at
     * (100,50) covers x 100–299 and y 50–129.
     */
    public final boolean isViewHit(MotionEvent event, View view) {
        Rect rect = new Rect();
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        rect.set(viewLocation[0], viewLocation[1], viewLocation[0] + view.getWidth(), viewLocation[1] + view.getHeight());
        return rect.contains((int) event.getRawX(), (int) event.getRawY());
    }
}
