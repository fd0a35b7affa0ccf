/*
 * Restarts the index auth flow when Back is pressed on an upgrade dialog, unless the listener was
 * built for a forced update; it never consumes the key, so the dialog's own key handling still
 * runs.
 */
package app.activity.listeners;

import android.view.KeyEvent;

import com.calvemex.android.activity.IndexActivity;

import app.auth.flow.AuthFlow;
import app.dialog.BaseDialog;

public class BackKeyListener implements BaseDialog.OnDialogKeyListener {
    private final IndexUpgradeCallback callback;
    private final boolean ignoreKeys;

    public BackKeyListener(IndexUpgradeCallback indexUpgradeCallback, boolean ignoreKeys) {
        this.callback = indexUpgradeCallback;
        this.ignoreKeys = ignoreKeys;
    }

    @Override
    public boolean onKey(BaseDialog dialog, KeyEvent event) {
        if (!ignoreKeys) {
            // Fires once per press: a repeat count of zero skips auto-repeats while the key is
            // held, and excluding ACTION_UP keeps the release from firing a second time.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && event.getAction() != KeyEvent.ACTION_UP) {
                IndexActivity.setReady(callback.activity, false);
                IndexActivity.setLoader(callback.activity, new AuthFlow(IndexActivity.getHandler(callback.activity), callback.activity));
                IndexActivity.getLoader(callback.activity).start();
            }
        }
        return false;
    }

}
