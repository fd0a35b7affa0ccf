/*
 * Runs device authentication and reports the outcome through what-codes on an Android Handler.
 * start() picks one of two paths: a single OkGo GET to the ops URL, or a chain that first fetches
 * a server time from cf_utc and then POSTs it, Base64-encoded, to cf_control together with a
 * natively encrypted MAC and serial. Each network stage runs first with system DNS and is retried
 * once with the app's NetInterceptor resolver. A failed cf_utc stage may first look up the host
 * through DnsResolver. Every successful path ends in parseAuthResponse, which writes the package
 * id, category and playback preferences into shared static state.
 */
package app.auth.flow;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import app.net.AppConfig;
import app.net.DnsResolver;
import app.net.NetInterceptor;
import app.net.ParamBuilder;
import app.net.crypto.PrefsHelper;
import app.toast.ToastUtils;
import app.util.StringUtils;

import com.veldavia.http.model.StbAuthModel;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.tencent.bugly.crashreport.CrashReport;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Dns;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthFlow {
    /**
     * Receives every result: 6 on success and 22 or 23 with a code string on failure, all posted
     * via sendResult.
     */
    public Handler handler;
    /**
     * Used for preference reads and writes in parseAuthResponse.
     */
    public Context mContext;
    public boolean ready = true;

    public AuthFlow(Handler handler, Context mContext) {
        this.handler = handler;
        this.mContext = mContext;
    }

    public final void startAuth(String data) {
        String url;
        // A configured opsAuth is used only when it is non-empty and passes AppConfig.isHttpUrl;
        // otherwise the built-in URL is used.
        if (!TextUtils.isEmpty(AppConfig.opsAuth) && AppConfig.isHttpUrl(AppConfig.opsAuth)) {
            url = AppConfig.opsAuth;
        } else {
            url = "http://apd.service.example/cf/cnmfm.so";
        }

        AppConfig.log("step auth start ");
        com.lzy.okgo.OkGo.get(url).execute(new AuthCallback(this));
    }

    public final void startCfUtc(boolean strictMode) {
        String url = AppConfig.cf_utc;

        // With no usable cf_utc the method shows a toast and returns without posting any handler
        // message.
        if (TextUtils.isEmpty(url) || !AppConfig.isHttpUrl(url)) {
            ToastUtils.a("cfutc is not available");
            return;
        }

        AppConfig.log("step:cf utc start " + url);

        // strict mode resolves hosts through the app's own resolver instead of the system one
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The same strictMode flag tells the callback whether a failure may still fall back to a
        // DNS retry (false) or must be reported (true).
        if (strictMode) {
            builder.dns(new NetInterceptor());
        } else {
            builder.dns(Dns.SYSTEM);
        }

        OkHttpClient client = builder.build();

        Request.Builder reqBuilder = new Request.Builder();
        reqBuilder.url(url);
        reqBuilder.get();

        Request req = reqBuilder.build();
        okhttp3.Call call = client.newCall(req);

        // The callback keeps the URL so that a non-strict failure can hand it to startCfDnsRetry.
        call.enqueue(new CfUtcCallback(this, strictMode, url));
    }

    public final void startCfDnsRetry(String url) {
        String Domain = Uri.parse(url).getHost();
        AppConfig.log("step cf utc Enable DNS Retry ->" + Domain);
        // A non-empty cached address for this host skips the lookup and goes straight to a strict
        // retry of cf_utc.
        String ip = AppConfig.hostIpCache.get(Domain);

        if (!TextUtils.isEmpty(ip)) {
            startCfUtc(true);
        } else {
            // Otherwise the host is resolved first, and the strict retry happens only from
            // DnsRetryCallback.onResolved.
            DnsResolver.resolveHost(Domain, new DnsRetryCallback(this, Domain));
        }
    }

    public final void startCfControl(String s, boolean withProxy) {
        String url = AppConfig.cf_control;
        AppConfig.log("step:cf control start " + url);

        String reqContent = "";
        // Base64.DEFAULT ends the output with a line break, which trim removes. A non-HTTP
        // cf_control ends the flow silently.
        if (AppConfig.isHttpUrl(url)) {
            reqContent = Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT).trim();
        } else {
            return;
        }

        // Joins the MAC and CPU serial with a comma and lowercases the pair before native
        // encryption. NO_WRAP keeps the result on a single line for the JSON field.
        String mgMac = AppConfig.Device.mac + "," + AppConfig.CpuInfo.serial;
        byte[] em = MyApplication.getJniApi().encodeAESbyComm(mgMac.toLowerCase().getBytes());
        String eMsg = new String(Base64.encodeToString(em, Base64.NO_WRAP));

        // A JSONException is only printed, so the request is still sent with whatever fields were
        // put before the failure.
        JSONObject jo = new JSONObject();
        try {
            jo.put("encrypted_timestamp", reqContent);
            jo.put("mac", AppConfig.Device.mac);
            jo.put("encrypted_key", eMsg);
            jo.put("appid", AppConfig.Device.appId);
            jo.put("appver", 20251106);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jo.toString());

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // withProxy becomes the callback's strictMode, so a failed non-proxy attempt reissues this
        // same POST once through NetInterceptor.
        if (withProxy) {
            builder.dns(new NetInterceptor());
        } else {
            builder.dns(Dns.SYSTEM);
        }
        OkHttpClient client = builder.build();

        Request.Builder reqBuilder = new Request.Builder();
        reqBuilder.url(url);
        reqBuilder.post(body);

        Request req = reqBuilder.build();
        client.newCall(req).enqueue(new CfControlCallback(this, withProxy, s));
    }

    /**
     * Shared end point of all paths. It always receives decrypted JSON, and any parse or null
     * failure below is caught and posted as 23 with Code:700.
     */
    public final void parseAuthResponse(String response) {
        try {
            StbAuthModel data = new Gson().fromJson(response, StbAuthModel.class);
            // One chained assignment gives packageId, platformCode and regionId the same pkgid
            // string. A missing data section throws here and lands in the catch.
            AppConfig.packageId = AppConfig.platformCode = AppConfig.regionId = String.valueOf(data.getData().getPkgid());
            MyApplication.currentCategory = data.getData().getModel();

            // Success requires both code 0 and state 1. Any other pair goes to the rejection
            // branch, where state 1 with a non-zero code maps to Code:000.
            if (data.getCode() == 0 && data.getData().getState() == 1) {
                // Even a successful code/state pair is rejected when the message equals this exact
                // text.
                if (data.getMsg().equals("appauth noconfig")) {
                    CrashReport.postCatchedException(new Throwable(("app 鉴权不通过----" + response)));
                    sendResult(22, "Code:116");
                } else {
                    MyApplication.fromCache = true;
                    // Posts what 6 before the preferences below are written.
                    handler.sendEmptyMessage(6);

                    PrefsHelper.put(mContext, "dlpeer", data.getData().getDlpeer());
                    PrefsHelper.put(mContext, "mediatype", data.getData().getMediatype());
                    String mediaType = data.getData().getMediatype();

                    // -1 is the default when the key has never been written; any stored value
                    // stops the media-type choice below.
                    int mark = (int) PrefsHelper.get(mContext.getApplicationContext(), "is_it_setting", -1);
                    // Android 10 always gets plan 1; otherwise the plan follows the media type until one is stored
                    if (Build.VERSION.SDK_INT == 29) {
                        PrefsHelper.put(mContext, "default_plan_id", 1);
                    } else {
                        // Example: SDK 30, no stored mark, mediatype "MEDIA..." stores plan 0. An
                        // empty media type leaves the stored plan untouched.
                        if (!StringUtils.isEmpty(mediaType) && mark == -1) {
                            if (mediaType.startsWith("IJK")) {
                                PrefsHelper.put(mContext, "default_plan_id", 1);
                            } else if (mediaType.startsWith("MEDIA")) {
                                PrefsHelper.put(mContext, "default_plan_id", 0);
                            } else {
                                PrefsHelper.put(mContext, "default_plan_id", 2);
                            }
                        }
                    }

                    // Writing 1000 marks the plan as chosen, so later successful runs, which read
                    // 1000 instead of -1, keep the stored plan.
                    PrefsHelper.put(mContext, "is_it_setting", 1000);

                }
            } else {
                CrashReport.postCatchedException(new Throwable(("app 鉴权不通过----" + response)));
                // Maps the rejection state to a code string. For example state 3 gives Code:114,
                // while a null data section or an unlisted state keeps Code:000.
                StbAuthModel.DataBean bean = data.getData();
                String code = "Code:000";
                if (null != bean) {
                    switch (bean.getState()) {
                        case 0:
                            code = "Code:113";
                            break;
                        case 2:
                            code = "Code:115";
                            break;
                        case 3:
                            code = "Code:114";
                            break;
                        case 4:
                            code = "Code:116";
                            break;
                        case 5:
                            code = "Code:110";
                            break;
                        case 6:
                            code = "Code:119";
                            break;
                        case 7:
                            code = "Code:111";
                            break;
                        case 8:
                            code = "Code:112";
                            break;
                        default:
                            code = "Code:000";
                            break;
                    }
                }

                // All rejections post 22, unlike parse failures, which post 23.
                sendResult(22, code);
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendResult(23, "Code:700 ");
            CrashReport.postCatchedException(new Throwable(("getAuth异常:" + response + "," + e.getMessage())));
        }
    }

    public final void sendResult(int what, String data) {
        // obtainMessage takes a pooled Message already bound to this handler; data becomes obj,
        // the code string read by the receiver.
        Message msg = handler.obtainMessage();
        msg.what = what;
        msg.obj = data;
        handler.sendMessage(msg);
    }

    public void start() {
        String deviceInfo = ParamBuilder.buildDeviceParams();
        // The device parameter string is built in both cases but is only passed on the ops path,
        // where startAuth does not read it.
        if (AppConfig.isopsauth) {
            startAuth(deviceInfo);
        } else {
            startCfUtc(false);
        }
    }

    /**
     * These static forwarders are how the callback classes call back into the owning flow.
     */
    public static void startCfUtcFrom(AuthFlow owner, boolean proxyMode) {
        owner.startCfUtc(proxyMode);
    }

    public static void parseAuthResponseFrom(AuthFlow owner, String data) {
        owner.parseAuthResponse(data);
    }

    public static void startCfControlFrom(AuthFlow owner, String timestamp, boolean proxyMode) {
        owner.startCfControl(timestamp, proxyMode);
    }

    public static void startCfDnsRetryFrom(AuthFlow owner, String url) {
        owner.startCfDnsRetry(url);
    }

    public static void sendResultFrom(AuthFlow owner, int what, String data) {
        owner.sendResult(what, data);
    }
}
