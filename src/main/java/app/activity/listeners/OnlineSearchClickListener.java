/*
 * Forwards a click on the online search view to the activity's showInputFor, passing the clicked
 * view.
 */
package app.activity.listeners;

import android.view.View;

import com.calvemex.android.activity.Search_OnlineActivity;

public class OnlineSearchClickListener implements View.OnClickListener {

    public final Search_OnlineActivity activity;

    public OnlineSearchClickListener(Search_OnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Search_OnlineActivity.showInputFor(activity, v);
    }
}
