/*
 * Keeps the filter screen's scroll-idle flag in step with its RecyclerView, and calls the
 * superclass only after the flag has been updated.
 */
package app.home.dynaapi;

import androidx.recyclerview.widget.RecyclerView;

import com.calvemex.android.newhome.NewFilterActivity;

public class FilterScrollListener extends RecyclerView.OnScrollListener {
    public final NewFilterActivity activity;
    public FilterScrollListener(NewFilterActivity activity){
        this.activity = activity;
    }
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // Only SCROLL_STATE_IDLE sets true; any other state, such as dragging or settling, sets
        // false.
        if (i == RecyclerView.SCROLL_STATE_IDLE) {
            NewFilterActivity.setScrollIdle(activity, true);
        } else {
            NewFilterActivity.setScrollIdle(activity, false);
        }
        super.onScrollStateChanged(recyclerView, i);
    }

}
