package app.home.dynaapi;

import com.calvemex.android.newhome.NewFilterActivity;

/**
 * Makes the filter entry of NewFilterActivity focusable once the page has settled (as EnableFocusRunnable).
 */
public class DelayedInitTask implements Runnable {
    public final NewFilterActivity activity;

    public DelayedInitTask(NewFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        NewFilterActivity.getFilterToggle(activity).setFocusable(true);
    }
}
