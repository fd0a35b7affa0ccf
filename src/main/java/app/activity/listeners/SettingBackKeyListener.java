/*
 * Back-key listener for the settings upgrade dialog. Fast repeated presses finish the activity;
 * any other counted press shows an exit hint toast.
 */
package app.activity.listeners;

import android.os.Handler;
import android.view.KeyEvent;

import com.calvemex.android.activity.SettingActivity;
import app.dialog.BaseDialog;

public class SettingBackKeyListener implements BaseDialog.OnDialogKeyListener {
    public final UpgradeCallback callback;

    public SettingBackKeyListener(UpgradeCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onKey(BaseDialog baseDialog, KeyEvent keyEvent) {
        boolean z = false;
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0 && keyEvent.getAction() != KeyEvent.ACTION_UP) {
            // Presses less than 2000 ms after the stored time raise selectedIndex; a slower press
            // resets it to 0. The time is stored in both cases. Example: a slow press gives 0, a
            // press 1.5 s later gives 1, and another within 2 s gives 2 and finishes the activity.
            if (System.currentTimeMillis() - SettingActivity.getLastClickTime(this.callback.activity) < 2000) {
                this.callback.activity.selectedIndex++;
            } else {
                this.callback.activity.selectedIndex = 0;
            }
            SettingActivity.setLastClickTime(callback.activity, System.currentTimeMillis());
            if (this.callback.activity.selectedIndex == 2) {
                this.callback.activity.finish();
            } else {
                // Other presses post the exit hint 500 ms later on the main looper.
                Handler handler = new Handler(SettingActivity.getActivityContext(this.callback.activity).getMainLooper());
                handler.postDelayed(new ExitHintRunnable(this), 500);
            }
        }
        // Always false, reporting the key as not consumed.
        return z;
    }
}
