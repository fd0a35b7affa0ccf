/*
 * Runnable posted when the upgrade check offers no update; it shows the yingjingzuixin string as a
 * toast on the settings activity held by the upgrade callback.
 */
package app.activity.listeners;

import com.calvemex.android.activity.SettingActivity;
import app.home.widget.ToastUtil;
import com.yby.v10.mercury.tv.R;

public class ShowLatestToastRunnable implements Runnable {
    public final UpgradeCallback callback;

    public ShowLatestToastRunnable(UpgradeCallback callback) {
        this.callback = callback;
    }

    public void run() {
        ToastUtil.show(SettingActivity.getActivityContext(this.callback.activity), this.callback.activity.getResources().getString(R.string.yingjingzuixin));
    }
}
