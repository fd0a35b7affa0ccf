/*
 * Handles the settings screen's update check result. The JSON is parsed as Model_Upgrade; when its
 * data says an update exists, an UpgradeDialog is built and shown on the UI thread. Otherwise a
 * toast is posted 500 ms later. A data code of 1 makes the update forced. The dialog's keys go to
 * SettingBackKeyListener, which reaches the activity through this callback.
 */
package app.activity.listeners;

import android.os.Handler;

import app.net.AppConfig;
import app.net.PlaylistLoader.ResultListener;
import app.toast.ToastUtils;
import com.google.gson.Gson;
import com.veldavia.http.model.Model_Upgrade;
import com.calvemex.android.activity.SettingActivity;
import app.dialog.UpgradeDialog;
import app.util.StringUtils;
import com.yby.v10.mercury.tv.R;

public class UpgradeCallback implements ResultListener {
    public final SettingActivity activity;

    public UpgradeCallback(SettingActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onResult(final String strResult) {
        AppConfig.log("step:update OK" + strResult);
        Gson gson;
        try {
            gson = new Gson();
            // A null parse result or malformed JSON throws, and the catch only prints the trace,
            // so neither the dialog nor the toast appears.
            final Model_Upgrade.Data data = ((Model_Upgrade) gson.fromJson(strResult, new UpgradeTypeToken(this).getType())).getData();
            if (data != null && data.isIsupdate()) {
                final boolean isForce;
                isForce = data.getCode() == 1;
                // Dialog work is posted to the UI thread because views must be created there; data
                // and isForce are final so the runnable can capture them.
                this.activity.runOnUiThread(new Runnable() {
                    public void run() {
                        String str = data.getComment();
                        // A null or empty comment is replaced by a default prompt.
                        if (StringUtils.isEmpty(str)) {
                            str = "A new version was detected and whether it needs to be updated";
                        }
                        UpgradeDialog dialog = new UpgradeDialog(activity);
                        dialog.setTitle("V" + data.getVersion());
                        dialog.setForceUpdate(isForce);
                        dialog.setMessage(str);
                        dialog.setDownloadUrl(data.getUrl());
                        dialog.setMd5(data.getMd5());
                        // The close button's handler set here only shows a toast.
                        dialog.setOnClickListener(R.id.tv_update_close, (clickedDialog, view) -> ToastUtils.show("下次再说！！！"));
                        dialog.setOnKeyListener(new SettingBackKeyListener(UpgradeCallback.this));
                        dialog.show();

                    }
                });
            } else {
                // Covers both null data and an isupdate value of false.
                new Handler(SettingActivity.getActivityContext(activity).getMainLooper()).postDelayed(new ShowLatestToastRunnable(UpgradeCallback.this), 500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String strMsg) {
        // A failed check is only logged; the user sees nothing.
        AppConfig.log("step:update failed strMsg ---- " + strMsg);
    }
}
