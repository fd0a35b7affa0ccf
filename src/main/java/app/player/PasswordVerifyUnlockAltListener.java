/*
 * Click handler that unlocks playback with the stored password. On a match it marks the activity
 * as password-verified, closes the dialog and calls callPlayCurrentAndRecord, in that order. A
 * wrong entry only shows a message and keeps the dialog open for another try.
 */
package app.player;

import android.view.View;

import com.live.palyer.MyPlayerActivity;
import com.yby.v10.mercury.tv.R;

import app.player.dialog.MessageDialog;

public class PasswordVerifyUnlockAltListener implements View.OnClickListener {

    public final PasswordDialog dialog;
    public final PasswordDao store;
    public final MyPlayerActivity activity;

    public PasswordVerifyUnlockAltListener(MyPlayerActivity activity, PasswordDao store, PasswordDialog dialog) {
        this.activity = activity;
        this.store = store;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String pwd = dialog.getFirstPassword();

        if (store.checkPassword(pwd)) {
            MyPlayerActivity.setPasswordVerified(activity, true);
            dialog.dismiss();
            MyPlayerActivity.callPlayCurrentAndRecord(activity);
        } else {
            new MessageDialog(MyPlayerActivity.getContext(activity), activity.getString(R.string.password_wrong), 24).show();
        }
    }
}
