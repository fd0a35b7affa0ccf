/*
 * Calls the online search activity's showInputFor with the view whenever it gains focus, the same
 * call the click listener makes. Losing focus does nothing.
 */
package app.activity.listeners;

import android.view.View;

import com.calvemex.android.activity.Search_OnlineActivity;

public class OnlineSearchFocusListener implements View.OnFocusChangeListener {

    public final Search_OnlineActivity activity;

    public OnlineSearchFocusListener(Search_OnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            Search_OnlineActivity.showInputFor(activity, v);
        }
    }
}
