/*
 * Dialog key listener for the index screen that restarts the auth flow when back is pressed.
 */
package app.activity.listeners;

import android.view.KeyEvent;

import com.calvemex.android.activity.IndexActivity;
import app.auth.flow.AuthFlow;
import app.dialog.BaseDialog;

public class IndexBackKeyListener implements BaseDialog.OnDialogKeyListener {
    public final UpgradeResultListener callback;
    public final boolean exitFlag;

    public IndexBackKeyListener(UpgradeResultListener callback,boolean flag) {
        this.callback=callback;

        this.exitFlag=flag;
    }

    @Override
    public boolean onKey(BaseDialog baseDialog, KeyEvent keyEvent) {
        boolean z = false;
        // Passes only when exitFlag is false and the event is a first, non-repeated back press
        // that is not ACTION_UP. In that case readiness is cleared, and a new AuthFlow is built on
        // the activity's handler, stored and started. Any other key, or exitFlag true, does
        // nothing.
        if (!(this.exitFlag || keyEvent.getKeyCode() != KeyEvent.KEYCODE_BACK || keyEvent.getRepeatCount() != 0 || keyEvent.getAction() == KeyEvent.ACTION_UP)) {
            IndexActivity.setReady(callback.activity,false);
            IndexActivity.setLoader(callback.activity,new AuthFlow(IndexActivity.getHandler(callback.activity),callback.activity));
            IndexActivity.getLoader(callback.activity).start();
        }
        // Always false, so the key is reported as not consumed.
        return z;
    }
}
