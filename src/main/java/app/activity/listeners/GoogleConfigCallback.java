/*
 * Second stage of config loading: content fetched through DriveDownloader is parsed with the
 * activity's Google tag, and a failed download logs, falls back to the local API and reports the
 * error to Bugly.
 */
package app.activity.listeners;

import com.calvemex.android.activity.IndexActivity;
import com.tencent.bugly.crashreport.CrashReport;

import app.net.AppConfig;
import app.net.crypto.DriveDownloader;

public class GoogleConfigCallback implements DriveDownloader.DownloadCallback {
    private final IndexActivity activity;

    public GoogleConfigCallback(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String content) {
        AppConfig.log("step:Get Config Google OK.");
        IndexActivity.parseConfigStatic(activity, content, IndexActivity.getGoogleTag(activity));
    }

    @Override
    public void onFailure(Exception e) {
        // A null exception is logged as e=null instead of being dereferenced.
        AppConfig.log("step:Get Config Google onError,Load Local " + (e == null ? "e=null" : e.getMessage()));
        IndexActivity.useLocalApiStatic(activity);
        CrashReport.postCatchedException(new Throwable("ConfigGoogleErr:" + (e == null ? "e=null" : e.getMessage())));
    }

}
