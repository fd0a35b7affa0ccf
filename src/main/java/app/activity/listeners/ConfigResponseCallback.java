/*
 * Handles the HTTP reply for the primary config request: a readable body is parsed with the
 * activity's config tag, while a network failure or any exception during reading or parsing logs
 * the step, switches to loading the Google config and reports the error to Bugly.
 */
package app.activity.listeners;

import com.calvemex.android.activity.IndexActivity;
import com.tencent.bugly.crashreport.CrashReport;

import app.net.AppConfig;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import java.io.IOException;

public class ConfigResponseCallback implements Callback {
    private final IndexActivity activity;

    public ConfigResponseCallback(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        AppConfig.log("step:Get Config onError，Start Google " + (e == null ? "e=null" : e.getMessage()));
        IndexActivity.loadGoogleConfigStatic(activity);
        CrashReport.postCatchedException(new Throwable("ConfigErr:" + (e == null ? "e=null" : e.getMessage())));
    }

    @Override
    public void onResponse(Call call, Response response2) {
        try {
            AppConfig.log("step:Get Config OK");
            // The body can be read only once, and a non-2xx status still arrives here and is
            // parsed like a success.
            String text = response2.body().string();
            IndexActivity.parseConfigStatic(activity, text, IndexActivity.getConfigTag(activity));
        } catch (Exception e) {
            AppConfig.log("step:Get Config Fail " + e.getMessage());
            IndexActivity.loadGoogleConfigStatic(activity);
            CrashReport.postCatchedException(new Throwable("ConfigExcep:" + e.getMessage()));
        }
    }

}
