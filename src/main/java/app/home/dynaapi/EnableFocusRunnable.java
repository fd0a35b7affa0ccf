/*
 * Runnable that makes the activity's shaixuan layout focusable when run; it changes a view, so it
 * must run on the UI thread.
 */
package app.home.dynaapi;

import com.calvemex.android.newhome.NewSecondStarActivity;

public class EnableFocusRunnable implements Runnable {
    public final NewSecondStarActivity activity;

    public EnableFocusRunnable(NewSecondStarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        NewSecondStarActivity.getShaixuanLayout(activity).setFocusable(true);
    }
}
