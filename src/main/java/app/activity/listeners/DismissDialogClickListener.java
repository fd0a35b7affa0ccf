/*
 * Click listener that closes the settings screen's clear-cache popup, first checking that the
 * popup exists and is showing, so a missing or hidden popup is left alone.
 */
package app.activity.listeners;

import android.view.View;

import com.calvemex.android.activity.SettingActivity;

public class DismissDialogClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public DismissDialogClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (SettingActivity.getClearPopup(this.activity) != null && SettingActivity.getClearPopup(this.activity).isShowing()) {
            SettingActivity.getClearPopup(this.activity).dismiss();
        }
    }
}
