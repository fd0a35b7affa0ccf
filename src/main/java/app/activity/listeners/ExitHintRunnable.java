/*
 * Runnable that shows the press-again-to-exit toast on the settings activity, which it reaches
 * through the back-key listener that posted it and that listener's upgrade callback.
 */
package app.activity.listeners;

import com.calvemex.android.activity.SettingActivity;
import app.home.widget.ToastUtil;
import com.yby.v10.mercury.tv.R;

public class ExitHintRunnable implements Runnable {
    public final SettingBackKeyListener keyListener;

    public ExitHintRunnable(SettingBackKeyListener keyListener) {
        this.keyListener = keyListener;
    }

    public void run() {
        ToastUtil.show(SettingActivity.getActivityContext(this.keyListener.callback.activity), this.keyListener.callback.activity.getResources().getString(R.string.press_again_to_exit));
    }
}
