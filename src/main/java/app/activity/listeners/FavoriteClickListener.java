/*
 * Handles clicks in the favorites delete popup. Any click dismisses the popup and clears the
 * activity's reference to it. Only the submit button then deletes the record whose sid
 * FavoriteItemLongClickListener stored as the pending title, and reloads the list.
 */
package app.activity.listeners;

import android.view.View;

import com.calvemex.android.activity.FavoriteActivity;

import db.service.ServiceLocator;

public class FavoriteClickListener implements View.OnClickListener {

    public final FavoriteActivity activity;

    public FavoriteClickListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FavoriteActivity.getPopupWindow(activity).dismiss();
        FavoriteActivity.setPopupWindow(activity, null);

        // The view is compared by identity with the activity's submit button, so a click on any
        // other view only closes the popup.
        if (v == FavoriteActivity.getSubmitButton(activity)) {
            ServiceLocator.getVodProgramService(activity.getBaseContext()).deleteBySid(FavoriteActivity.getPendingTitle(activity));
            FavoriteActivity.reloadListFor(activity);
        }
    }
}
