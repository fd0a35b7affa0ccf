/*
 * Runnable that reapplies the stored left selection to the activity's left list. It skips this
 * while the list has no children, since there is no row to select yet.
 */
package app.home.dynaapi;

import com.calvemex.android.newhome.NewSecondStarActivity;

public class RestoreSelectionRunnable implements Runnable {
    public final NewSecondStarActivity activity;

    public RestoreSelectionRunnable(NewSecondStarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (NewSecondStarActivity.getLeftList(activity).getChildCount() > 0) {
            NewSecondStarActivity.getLeftList(activity).setSelection(NewSecondStarActivity.getLeftSelection(activity));
        }
    }
}
