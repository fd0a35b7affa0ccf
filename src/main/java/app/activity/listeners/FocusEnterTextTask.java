/*
 * A Runnable that gives focus to the activity's result grid and selects the entry at the
 * activity's stored selected index whenever it is run.
 */
package app.activity.listeners;

import com.calvemex.android.activity.SearchActivity;

public class FocusEnterTextTask implements Runnable {

    public final SearchActivity activity;

    public FocusEnterTextTask(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SearchActivity.getResultGrid(activity).requestFocus();
        SearchActivity.getResultGrid(activity).setSelection(SearchActivity.getSelectedIndex(activity));
    }
}
