/*
 * Handles the OkGo reply to the upgrade check on the index screen. The JSON is parsed into
 * Model_Upgrade. When its version exceeds the fixed threshold, the activity's ready flag is set
 * and an UpgradeDialog is shown on the UI thread; otherwise the auth flow starts at once. Every
 * exit that shows no dialog, including parse and request errors, replaces the activity's loader
 * with a new AuthFlow and starts it, and the dialog's close button and, for an optional update,
 * its Back key do the same.
 */
package app.activity.listeners;

import com.veldavia.http.model.Model_Upgrade;
import com.calvemex.android.activity.IndexActivity;
import com.tencent.bugly.crashreport.CrashReport;
import com.yby.v10.mercury.tv.R;

import app.net.AppConfig;
import app.util.StringUtils;
import app.auth.flow.AuthFlow;
import app.dialog.UpgradeDialog;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import okhttp3.Response;
import okhttp3.Call;

public class IndexUpgradeCallback extends StringCallback {

    /**
     * Package-private so BackKeyListener can reach the activity through this callback.
     */
    final IndexActivity activity;

    public IndexUpgradeCallback(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result, Call call, Response response) {
        AppConfig.log("step:Update2 success " + result);
        try {
            Gson gson = new Gson();
            Model_Upgrade baseModel_upgrade = gson.fromJson(result, new UpdateTypeToken(this).getType());
            // With null data this log line throws, so the catch block starts the auth flow instead
            // of the else branch.
            AppConfig.log("step:update2" + baseModel_upgrade.getData().getVersion() + ",20251106");
            Model_Upgrade.Data data = baseModel_upgrade.getData();
            if (data != null && baseModel_upgrade.getData().getVersion() > 20251106) {
                IndexActivity.setReady(activity, true);
                // Code 1 marks a forced update: the dialog gets that flag, and the back-key
                // listener then ignores Back.
                final boolean ignoreKeys = data.getCode() == 1;
                activity.runOnUiThread(() -> {
                    final String version = data.getComment();
                    final String content = StringUtils.isEmpty(version) ? "A new version was detected and whether it needs to be updated" : version;
                    UpgradeDialog dialog = new UpgradeDialog(activity);
                    dialog.setVersionName("V" + data.getVersion());
                    dialog.setForceUpdate(ignoreKeys);
                    dialog.setContent(content);
                    dialog.setDownloadUrl(data.getUrl());
                    dialog.setMd5(data.getMd5());
                    dialog.setButtonClickListener(R.id.tv_update_close, (closeDialog, view) -> {
                        IndexActivity.setReady(activity, false);
                        IndexActivity.setLoader(activity, new AuthFlow(IndexActivity.getHandler(activity), activity));
                        IndexActivity.getLoader(activity).start();
                    });
                    // Inside the lambda, this is still the callback, which BackKeyListener reads
                    // to find its activity.
                    dialog.setOnKeyListener(new BackKeyListener(this, ignoreKeys));
                    dialog.show();
                });
            } else {
                // No update is needed here, so loading moves on directly, and the ready flag is
                // left as it was.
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
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        AppConfig.log("step:Update2 onError " + e.getMessage());
        IndexActivity.setLoader(activity, new AuthFlow(IndexActivity.getHandler(activity), activity));
        IndexActivity.getLoader(activity).start();
    }

}
