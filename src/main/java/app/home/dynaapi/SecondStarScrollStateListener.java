/*
 * Scroll listener that enables the activity's total layout only while the RecyclerView is idle. It
 * disables the layout while the list is dragging or settling, so it cannot be used mid-scroll.
 */
package app.home.dynaapi;

import androidx.recyclerview.widget.RecyclerView;

import com.calvemex.android.newhome.NewSecondStarActivity;

public class SecondStarScrollStateListener extends RecyclerView.OnScrollListener {
    public final NewSecondStarActivity activity;

    public SecondStarScrollStateListener(NewSecondStarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            NewSecondStarActivity.setTotalLayoutEnabled(activity, true);
        } else {
            NewSecondStarActivity.setTotalLayoutEnabled(activity, false);
        }
        // Every state change sets the flag, so going from dragging to settling keeps the layout
        // disabled until the list is idle again.
        super.onScrollStateChanged(recyclerView, newState);
    }
}
