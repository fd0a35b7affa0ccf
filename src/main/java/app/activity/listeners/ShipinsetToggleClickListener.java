/*
 * Click listener that only flips the activity's registered flag and redraws the code view with the
 * current code type. The saved decode type is left unchanged.
 */
package app.activity.listeners;

import android.view.View;

import com.calvemex.android.activity.ShipinsetActivity;

public class ShipinsetToggleClickListener implements View.OnClickListener {
    public final ShipinsetActivity activity;

    public ShipinsetToggleClickListener(ShipinsetActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        ShipinsetActivity.setRegistered(activity, !ShipinsetActivity.getRegistered(activity));

        ShipinsetActivity.callUpdateCodeView(this.activity, ShipinsetActivity.getCodeType(this.activity), ShipinsetActivity.getRegistered(this.activity));
    }
}
