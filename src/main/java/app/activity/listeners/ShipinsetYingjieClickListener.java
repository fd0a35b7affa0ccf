/*
 * Click listener selecting the yingjie decode type. It flips the registered flag rather than
 * setting it, stores the code type on the activity and through SettingsStore, then redraws the
 * code view with the new type and flag.
 */
package app.activity.listeners;

import android.view.View;

import com.calvemex.android.activity.ShipinsetActivity;
import com.tv.app.settings.video.store.SettingsStore;

public class ShipinsetYingjieClickListener implements View.OnClickListener {
    public final ShipinsetActivity activity;

    public ShipinsetYingjieClickListener(ShipinsetActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        ShipinsetActivity.setRegistered(activity, !ShipinsetActivity.getRegistered(activity));
        ShipinsetActivity.setCodeType(activity, "yingjie");
        SettingsStore.saveDecodeType(ShipinsetActivity.getActivityContext(activity), "yingjie");
        ShipinsetActivity.callUpdateCodeView(this.activity, ShipinsetActivity.getCodeType(this.activity), ShipinsetActivity.getRegistered(this.activity));
    }
}
