/*
 * Processes the home content response: a non-empty body is parsed as Vod1Content, cached in
 * preferences and used to set both logo fields in AppConfig. It also resolves the domain from the
 * first data item, but only while AppConfig.domainResolved is false. Parse or lookup errors send
 * code 400 to the activity's handler, and request failures go to Bugly.
 */
package app.activity.listeners;

import android.text.TextUtils;

import com.calvemex.android.activity.IndexActivity;
import com.calvemex.android.model.Vod1Content;
import com.tencent.bugly.crashreport.CrashReport;

import app.net.AppConfig;
import app.net.HttpRequester;
import app.net.crypto.PrefsHelper;
import app.json.JsonUtil;

public class HomeVodCallback implements HttpRequester.StatusCallback {
    private final IndexActivity activity;
    private final String url;

    public HomeVodCallback(IndexActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onSuccess(String result) {
        try {
            if (!TextUtils.isEmpty(result)) {
                Vod1Content vod1Content = JsonUtil.fromJson(result, Vod1Content.class);
                // Caching happens only after parsing succeeds, so text that fails to parse is
                // never stored.
                PrefsHelper.put(activity, AppConfig.cachedContentKey, result);
                AppConfig.bigLogo = vod1Content.getDeflutBiglogo();
                AppConfig.defaultBigLogo = vod1Content.getDeflutBiglogo();
                if (!AppConfig.domainResolved) {
                    // The flag is set before the call, so later successes skip resolution even if
                    // this call throws.
                    AppConfig.domainResolved = true;
                    IndexActivity.resolveDomainStatic(activity, vod1Content.getData().get(0));
                }
            }
        } catch (Exception e) {
            IndexActivity.getHandler(activity).sendEmptyMessage(400);
        }
    }

    @Override
    public void onFailure(String error) {
        CrashReport.postCatchedException(new Throwable("首页OnError:" + error + url + ",m=" + AppConfig.Env.mode));
    }
}
