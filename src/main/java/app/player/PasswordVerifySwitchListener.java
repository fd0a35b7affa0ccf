/*
 * Click handler that checks the old password from the dialog's first entry against the store. On a
 * match it closes the dialog and has the activity show the change-password dialog with the same
 * store. On a miss it shows a wrong-password message and keeps the dialog open.
 */
package app.player;

import android.view.View;

import com.live.palyer.MyPlayerActivity;
import com.yby.v10.mercury.tv.R;

import app.player.dialog.MessageDialog;

public class PasswordVerifySwitchListener implements View.OnClickListener {

    public final PasswordDialog dialog;
    public final PasswordDao store;
    public final MyPlayerActivity activity;

    public PasswordVerifySwitchListener(MyPlayerActivity activity, PasswordDao store, PasswordDialog dialog) {
        this.activity = activity;
        this.store = store;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String oldPwd = dialog.getFirstPassword();
        if (store.checkPassword(oldPwd)) {
            dialog.dismiss();
            MyPlayerActivity.callShowChangePasswordDialog(activity, store);
        } else {
            new MessageDialog(MyPlayerActivity.getContext(activity), activity.getString(R.string.password_wrong), 24).show();
        }
    }
}
