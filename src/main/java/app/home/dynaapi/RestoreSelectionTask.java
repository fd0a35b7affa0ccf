/*
 * Runnable that moves the left list's selection to the activity's stored selection index, but only
 * when the list already has child views; run before the list is filled, it does nothing.
 */
package app.home.dynaapi;

import com.calvemex.android.newhome.NewSecondDynaApiActivity;

public class RestoreSelectionTask implements Runnable {

    /** Enclosing activity instance */
    public final NewSecondDynaApiActivity activity;

    public RestoreSelectionTask(NewSecondDynaApiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (NewSecondDynaApiActivity.getLeftList(activity).getChildCount() > 0) {
            NewSecondDynaApiActivity.getLeftList(activity).setSelection(
                    NewSecondDynaApiActivity.getSelectionIndex(activity));
        }
    }
}
