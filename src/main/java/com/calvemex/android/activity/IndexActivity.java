package com.calvemex.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.calvemex.android.model.Vod1Content;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.veldavia.http.model.AiMode;
import com.yby.v10.mercury.tv.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.Random;

import app.activity.listeners.AiModeTypeToken;
import app.activity.listeners.ClearDownloadTask;
import app.activity.listeners.ConfigResponseCallback;
import app.activity.listeners.GoogleConfigCallback;
import app.activity.listeners.HomeType2Callback;
import app.activity.listeners.HomeVodCallback;
import app.activity.listeners.IndexEventListener;
import app.activity.listeners.IndexMessageHandler;
import app.activity.listeners.IndexUpgradeCallback;
import app.activity.listeners.UpgradeResultListener;
import app.auth.flow.AuthFlow;
import app.net.AppConfig;
import app.net.DnsResolver;
import app.net.HttpRequester;
import app.net.PlaylistLoader;
import app.net.crypto.DriveDownloader;
import app.net.crypto.PrefsHelper;
import app.thread.ThreadUtils;
import app.util.TorrentCache;
import app.util3.AesCipher;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The launcher: network check, configuration (server, then its Drive copy, then the built-in
 * defaults), home prefetch, upgrade check and the licence check, as IndexMessageHandler drives them;
 * a granted licence opens the home with the home titles in the "list_guide" extra.
 */
public class IndexActivity extends Activity {
    public static final String HOME_ACTIVITY = "com.calvemex.android.newhome.NewHomeV10Activity";
    /** The home titles used when the server gives none: the home shows its own fixed titles. */
    public static final String DEFAULT_TITLES = "{\"code\":0,\"data\":[]}";

    public Handler handler;
    public AuthFlow loader;
    public boolean ready;
    public long startTime;
    public final String configTag = "config";
    public final String googleTag = "google";
    public RequestOptions imageOptions = new RequestOptions().placeholder(R.drawable.ic_launcher);

    public View loadContainer;
    public TextView loadText;
    public View qrcodeLayout;
    public ImageView qrcodeImage;
    public TextView showCodeView;
    public View fromTipView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        loadContainer = findViewById(R.id.load_container);
        loadText = findViewById(R.id.tv_load);
        qrcodeLayout = findViewById(R.id.qrcode_layout);
        qrcodeImage = findViewById(R.id.iv_qrcode);
        showCodeView = findViewById(R.id.tv_show_code);
        fromTipView = findViewById(R.id.tv_from_tip);
        handler = new IndexMessageHandler(this);
        ThreadUtils.execute(new ClearDownloadTask(this, null));
    }

    public void checkNetwork() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        handler.sendEmptyMessage(info != null && info.isConnected() ? 10001 : 2097921);
    }

    public void fetchRemoteConfig() {
        AppConfig.log("step:Get Config start");
        Request request = new Request.Builder().url(getString(R.string.config_url)).get().build();
        new OkHttpClient().newCall(request).enqueue(new ConfigResponseCallback(this));
    }

    /** The Drive copy of the configuration; its host is first resolved over DNS-over-HTTPS. */
    public void loadGoogleConfig() {
        String url = getString(R.string.google_config_url);
        String host = Uri.parse(url).getHost();
        if (AppConfig.hostIpCache.containsKey(host)) {
            DriveDownloader.download(url, new GoogleConfigCallback(this));
        } else {
            DnsResolver.resolveHost(host, new IndexEventListener(this));
        }
    }

    public void useLocalApi() {
        AppConfig.log("step:use local api");
        handler.sendEmptyMessage(-1);
    }

    public void parseConfig(String body, String tag) {
        try {
            AiMode aiMode = new Gson().fromJson(body, new AiModeTypeToken(this).getType());
            AiMode.AiBean ai = aiMode.getAi();
            AppConfig.opsAuth = ai.opsAuth;
            AppConfig.isopsauth = ai.isopsauth;
            AppConfig.cf_utc = ai.cf_utc;
            AppConfig.cf_control = ai.cf_control;
            AppConfig.update = ai.update;
            AppConfig.isUpdateLauncher = ai.isUpdateLauncher;
            AppConfig.start_server = ai.start_server;
            AppConfig.ad = ai.ad;
            AppConfig.report = ai.pb_content;
            AppConfig.live_list = ai.tvlist;
            AppConfig.epg_list = ai.epg_list;
            AppConfig.pb_left = ai.pb_left;
            AppConfig.pb_date = ai.pb_date;
            AppConfig.dl_config = ai.dl_config;
            AppConfig.dl_track = ai.dl_track;
            AppConfig.dl_enable_http = ai.dl_enable_http;
            AppConfig.detail = ai.detail;
            AppConfig.search = ai.search;
            AppConfig.ai_search = ai.ai_search;
            AppConfig.filter = ai.filter;
            AppConfig.second_left = ai.second_left;
            AppConfig.second_right = ai.second_right;
            AppConfig.home_item_content = ai.home_item_content;
            AppConfig.home_type2 = ai.home_type2;
            AppConfig.qrcodeImage = ai.server_qrcode;
            AppConfig.altQrcodeImage = ai.server_qrcode_hx;
            AppConfig.exitQrUrl = ai.server_qrcode_big;
            AppConfig.exitQrUrlAlt = ai.server_qrcode_big_hx;
            AppConfig.log("step:config from " + tag);
            handler.sendEmptyMessage(-1);
        } catch (Exception e) {
            AppConfig.log("step:config " + tag + " unreadable " + e.getMessage());
            if (configTag.equals(tag)) {
                loadGoogleConfig();
            } else {
                useLocalApi();
            }
        }
    }

    public void loadHome888() {
        String url = AppConfig.home_item_content + "8888_zh_CN.json";
        HttpRequester.request(url, "8888", false, new HomeVodCallback(this, url));
    }

    /** The host → ip table that the config service saved last time. */
    public void loadCachedDomains() {
        String raw = (String) PrefsHelper.get(this, "domain", "");
        if (TextUtils.isEmpty(raw)) {
            return;
        }
        try {
            JSONArray arrays = new JSONArray(AesCipher.decrypt(raw, "CONFIG_KEY_PH_16"));
            for (int j = 0; j < arrays.length(); j++) {
                JSONObject item = arrays.getJSONObject(j);
                JSONArray data = item.getJSONArray("data");
                AppConfig.hostIpCache.put(item.optString("name"), data.getJSONObject(new Random().nextInt(data.length())).optString("ip"));
            }
        } catch (Exception e) {
            AppConfig.log("step:cached domains unreadable " + e.getMessage());
        }
    }

    /** Resolves the host of the home's first poster ahead of the home. */
    public void resolveDomain(Vod1Content.DataBean data) {
        if (data.getWidgets() == null || data.getWidgets().isEmpty()) {
            return;
        }
        String host = Uri.parse(data.getWidgets().get(0).getLogo()).getHost();
        if (!TextUtils.isEmpty(host)) {
            DnsResolver.resolveHostWithLog(host, new DnsResolver.DnsLookupCallback() {
                @Override
                public void onFailed() {
                    AppConfig.log("step:resolve " + host + " failed");
                }

                @Override
                public void onResolved(String ip) {
                    AppConfig.log("step:resolve " + host + "->" + ip);
                }
            });
        }
    }

    public void downloadUpdate() {
        OkGo.get(AppConfig.update).execute(new IndexUpgradeCallback(this));
    }

    public void startBackgroundTask() {
        PlaylistLoader.checkUpdate(new UpgradeResultListener(this));
    }

    public void loadHomeList() {
        ready = true;
        OkGo.get(AppConfig.home_type2).execute(new HomeType2Callback(this, DEFAULT_TITLES));
    }

    public void startHome(String json) {
        Intent intent = new Intent().setClassName(this, HOME_ACTIVITY);
        intent.putExtra("list_guide", json);
        startActivity(intent);
        finish();
    }

    public void showAuthFailed() {
        handler.obtainMessage(22, "Code:000").sendToTarget();
    }

    public void clearDownloadCache() {
        File[] files = new File(getCacheDir() + TorrentCache.SEPARATOR).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    public static Handler getHandler(IndexActivity a) {
        return a.handler;
    }

    public static AuthFlow getLoader(IndexActivity a) {
        return a.loader;
    }

    public static void setLoader(IndexActivity a, AuthFlow loader) {
        a.loader = loader;
    }

    public static boolean isReady(IndexActivity a) {
        return a.ready;
    }

    public static void setReady(IndexActivity a, boolean ready) {
        a.ready = ready;
    }

    public static void setStartTime(IndexActivity a, long startTime) {
        a.startTime = startTime;
    }

    public static TextView getLoadText(IndexActivity a) {
        return a.loadText;
    }

    public static View getQrcodeLayout(IndexActivity a) {
        return a.qrcodeLayout;
    }

    public static ImageView getQrcodeImage(IndexActivity a) {
        return a.qrcodeImage;
    }

    public static TextView getShowCodeView(IndexActivity a) {
        return a.showCodeView;
    }

    public static View getFromTipView(IndexActivity a) {
        return a.fromTipView;
    }

    public static RequestOptions getImageOptions(IndexActivity a) {
        return a.imageOptions;
    }

    public static String getConfigTag(IndexActivity a) {
        return a.configTag;
    }

    public static String getGoogleTag(IndexActivity a) {
        return a.googleTag;
    }

    public static void parseConfigStatic(IndexActivity a, String body, String tag) {
        a.parseConfig(body, tag);
    }

    public static void fetchRemoteConfigStatic(IndexActivity a) {
        a.fetchRemoteConfig();
    }

    public static void loadGoogleConfigStatic(IndexActivity a) {
        a.loadGoogleConfig();
    }

    public static void useLocalApiStatic(IndexActivity a) {
        a.useLocalApi();
    }

    public static void loadHome888Static(IndexActivity a) {
        a.loadHome888();
    }

    public static void loadHomeListStatic(IndexActivity a) {
        a.loadHomeList();
    }

    public static void showHomeTitle(IndexActivity a, String fallback) {
        a.startHome(fallback);
    }

    public static void startHomeStatic(IndexActivity a, String json) {
        a.startHome(json);
    }

    public static void resolveDomainStatic(IndexActivity a, Vod1Content.DataBean data) {
        a.resolveDomain(data);
    }

    public static void downloadUpdateStatic(IndexActivity a) {
        a.downloadUpdate();
    }

    public static void startBackgroundTaskStatic(IndexActivity a) {
        a.startBackgroundTask();
    }

    public static void showAuthFailedStatic(IndexActivity a) {
        a.showAuthFailed();
    }

    public static void checkNetworkStatic(IndexActivity a) {
        a.checkNetwork();
    }

    public static void clearDownloadCacheStatic(IndexActivity a) {
        a.clearDownloadCache();
    }
}
