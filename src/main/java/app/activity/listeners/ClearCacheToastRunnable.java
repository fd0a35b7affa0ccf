/*
 * Runnable posted by the clear-cache listener; when run, it shows the str_clear string as a toast
 * on the settings activity it reaches through that listener.
 */
package app.activity.listeners;

import com.calvemex.android.activity.SettingActivity;
import app.home.widget.ToastUtil;
import com.yby.v10.mercury.tv.R;

public class ClearCacheToastRunnable implements Runnable {
    public final ClearCacheClickListener clickListener;

    public ClearCacheToastRunnable(ClearCacheClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void run() {
        ToastUtil.show(SettingActivity.getActivityContext(this.clickListener.activity), this.clickListener.activity.getResources().getString(R.string.str_clear));
    }
}
