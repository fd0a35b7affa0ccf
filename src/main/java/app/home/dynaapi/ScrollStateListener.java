/*
 * Scroll listener that mirrors the recycler's state into a flag on the activity: true only in the
 * idle state, false while dragging or settling. After the flag is set, the base class still
 * receives the change.
 */
package app.home.dynaapi;

import androidx.recyclerview.widget.RecyclerView;

import com.calvemex.android.newhome.NewSecondDynaApiActivity;

public class ScrollStateListener extends RecyclerView.OnScrollListener {

    /** Enclosing activity instance */
    public final NewSecondDynaApiActivity activity;

    public ScrollStateListener(NewSecondDynaApiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Any state other than idle, such as dragging or settling, counts as not idle.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            NewSecondDynaApiActivity.setScrollIdle(activity, true);
        } else {
            NewSecondDynaApiActivity.setScrollIdle(activity, false);
        }
        super.onScrollStateChanged(recyclerView, newState);
    }
}
