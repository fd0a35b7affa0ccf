/*
 * Receives the HTTP reply for a tab content request started by ContentLoadTask. On success it
 * parses the JSON into Vod1Content, updates the big-logo values in AppConfig and posts message 104
 * with the parsed object to the fragment's handler. On failure it reports the error, together with
 * the request URL, to Bugly.
 */
package app.home.content;

import android.os.Bundle;
import android.os.Message;

import com.calvemex.android.model.Vod1Content;
import com.tencent.bugly.crashreport.CrashReport;

import app.net.AppConfig;
import app.net.HttpRequester;
import app.json.JsonUtil;

public class ItemChangeCallback implements HttpRequester.StatusCallback {
    public final ContentLoadTask loadTask;
    public final String url;

    public ItemChangeCallback(ContentLoadTask loadTask, String url) {
        this.loadTask = loadTask;
        this.url = url;
    }

    @Override
    public void onSuccess(String result) {
        try {
            AppConfig.log("step:item change onSuccess " + result);
            Vod1Content tvListVod = JsonUtil.fromJson(result, Vod1Content.class);
            // Only tab "8888" updates defaultBigLogo, while bigLogo changes for every tab.
            if (ContentFragment.getTabCode(loadTask.fragment).equals("8888")) {
                AppConfig.defaultBigLogo = tvListVod.getDeflutBiglogo();
            }
            AppConfig.bigLogo = tvListVod.getDeflutBiglogo();
            Message msg = Message.obtain();
            msg.what = 104;
            Bundle bundle = new Bundle();
            // This is the same bundle key that ContentLoadTask uses for cached content, so the
            // handler reads both sources the same way.
            bundle.putParcelable("msgBundleKeyItemVod", tvListVod);
            msg.setData(bundle);
            ContentFragment.getHandler(loadTask.fragment).sendMessage(msg);
        } catch (Exception e) {
            AppConfig.log("step:item change Exception" + e.getMessage());
        }
    }

    @Override
    public void onFailure(String error) {
        AppConfig.log("step:item change onFailure " + error);
        Throwable throwable = new Throwable("item change fail:" + error + ",url=" + url);
        CrashReport.postCatchedException(throwable);
    }
}
