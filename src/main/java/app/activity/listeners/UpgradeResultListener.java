/*
 * Handles the PlaylistLoader result of the upgrade check on the index screen. The JSON is parsed
 * into Model_Upgrade. If its data says an update is available, the activity's ready flag is set
 * and an UpgradeDialog is shown on the UI thread; otherwise the auth flow starts at once. Parse
 * errors and loader errors are reported to Bugly and also start the auth flow, and the dialog's
 * close button does the same when pressed.
 */
package app.activity.listeners;

import com.veldavia.http.model.Model_Upgrade;
import com.calvemex.android.activity.IndexActivity;
import com.tencent.bugly.crashreport.CrashReport;
import com.yby.v10.mercury.tv.R;

import app.net.AppConfig;
import app.net.PlaylistLoader;
import app.util.StringUtils;
import app.auth.flow.AuthFlow;
import app.dialog.UpgradeDialog;
import com.google.gson.Gson;

public class UpgradeResultListener implements PlaylistLoader.ResultListener {
    public final IndexActivity activity;

    public UpgradeResultListener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        AppConfig.log("step:update " + result);
        try {
            Gson gson = new Gson();
            Model_Upgrade baseModel_upgrade = gson.fromJson(result, new UpgradeCheckTypeToken(this).getType());
            Model_Upgrade.Data data = baseModel_upgrade.getData();
            // Unlike IndexUpgradeCallback, which compares a version number, this path relies on
            // the data's isupdate flag; null data goes straight to the auth flow.
            if (data != null && data.isIsupdate()) {
                IndexActivity.setReady(activity, true);
                // Code 1 marks a forced update, and that value goes to both the dialog and the key
                // listener.
                final boolean ignoreKeys = data.getCode() == 1;
                activity.runOnUiThread(() -> {
                    String version = data.getComment();
                    if (StringUtils.isEmpty(version)) {
                        version = "A new version was detected and whether it needs to be updated";
                    }
                    UpgradeDialog dialog = new UpgradeDialog(activity);
                    dialog.setVersionName("V" + data.getVersion());
                    dialog.setForceUpdate(ignoreKeys);
                    dialog.setContent(version);
                    dialog.setDownloadUrl(data.getUrl());
                    dialog.setMd5(data.getMd5());
                    // Closing clears the ready flag and starts a fresh AuthFlow, the same step the
                    // no-update path takes.
                    dialog.setButtonClickListener(R.id.tv_update_close, (closeDialog, view) -> {
                        IndexActivity.setReady(activity, false);
                        IndexActivity.setLoader(activity, new AuthFlow(IndexActivity.getHandler(activity), activity));
                        IndexActivity.getLoader(activity).start();
                    });
                    // Inside the lambda, this is the listener itself, not the dialog.
                    dialog.setOnKeyListener(new IndexBackKeyListener(this, ignoreKeys));
                    dialog.show();
                });
            } else {
                IndexActivity.setLoader(activity, new AuthFlow(IndexActivity.getHandler(activity), activity));
                IndexActivity.getLoader(activity).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(new Throwable("getUpdate--异常--" + e.getMessage()));
            IndexActivity.setLoader(activity, new AuthFlow(IndexActivity.getHandler(activity), activity));
            IndexActivity.getLoader(activity).start();
        }
    }

    @Override
    public void onError(String error) {
        CrashReport.postCatchedException(new Throwable("getUpdate--失败--" + error));
        AppConfig.log("step: update failed " + error);
        IndexActivity.setLoader(activity, new AuthFlow(IndexActivity.getHandler(activity), activity));
        IndexActivity.getLoader(activity).start();
    }
}
