package com.calvemex.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.calvemex.android.model.ServerMode;
import com.google.gson.Gson;
import com.veldavia.http.model.AiMode;
import com.yby.v10.mercury.tv.R;

import app.net.AppConfig;
import app.net.NetClient;
import app.net.crypto.DriveDownloader;
import app.service.GoogleConfigCallback;
import app.service.NetworkConfigCallback;
import app.service.NetworkHandler;
import app.service.ServerModeParser;

import okhttp3.Request;

/**
 * Refreshes the server configuration (the launcher's AiMode reply) while the home runs: fetched from
 * the config address (NetworkConfigCallback), from its Drive copy when that fails (GoogleConfigCallback),
 * applied to AppConfig, and fetched again every refreshInterval ms (NetworkHandler).
 */
public class NetworkRequestService extends Service {

    public static long refreshInterval = 60 * 60 * 1000;

    public NetworkHandler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new NetworkHandler(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(0);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** GET of the config address; with fallback the Drive copy is tried when it fails. */
    public void fetchServerConfig(boolean fallback) {
        AppConfig.log("step:start get config");
        try {
            NetClient.getInstance().newCall(new Request.Builder().url(getString(R.string.config_url)).get().build())
                    .enqueue(new NetworkConfigCallback(this, fallback));
        } catch (IllegalArgumentException e) {
            fetchAuthKey(fallback);
        }
    }

    /** The Drive copy of the configuration, when fallback is allowed; the copy itself has no further fallback. */
    public void fetchAuthKey(boolean fallback) {
        if (!fallback) {
            scheduleRefresh();
            return;
        }
        DriveDownloader.download(getString(R.string.google_config_url), new GoogleConfigCallback(this, false));
    }

    /** Applies a configuration reply to AppConfig; an unreadable one goes to the Drive copy when fallback is allowed. */
    public void applyServerConfig(String json, boolean fallback) {
        ServerMode mode = null;
        try {
            mode = new Gson().fromJson(json, new ServerModeParser(this).getType());
        } catch (RuntimeException e) {
            AppConfig.log("step:config unreadable " + e.getMessage());
        }
        AiMode.AiBean ai = mode == null ? null : mode.getAi();
        if (ai == null) {
            fetchAuthKey(fallback);
            return;
        }
        AppConfig.opsAuth = orKeep(ai.opsAuth, AppConfig.opsAuth);
        AppConfig.isopsauth = ai.isopsauth;
        AppConfig.cf_utc = orKeep(ai.cf_utc, AppConfig.cf_utc);
        AppConfig.cf_control = orKeep(ai.cf_control, AppConfig.cf_control);
        AppConfig.update = orKeep(ai.update, AppConfig.update);
        AppConfig.isUpdateLauncher = ai.isUpdateLauncher;
        AppConfig.ad = orKeep(ai.ad, AppConfig.ad);
        AppConfig.report = orKeep(ai.pb_content, AppConfig.report);
        AppConfig.live_list = orKeep(ai.tvlist, AppConfig.live_list);
        AppConfig.epg_list = orKeep(ai.epg_list, AppConfig.epg_list);
        AppConfig.pb_left = orKeep(ai.pb_left, AppConfig.pb_left);
        AppConfig.pb_date = orKeep(ai.pb_date, AppConfig.pb_date);
        AppConfig.dl_config = orKeep(ai.dl_config, AppConfig.dl_config);
        AppConfig.dl_track = orKeep(ai.dl_track, AppConfig.dl_track);
        AppConfig.dl_enable_http = ai.dl_enable_http;
        AppConfig.detail = orKeep(ai.detail, AppConfig.detail);
        AppConfig.search = orKeep(ai.search, AppConfig.search);
        AppConfig.ai_search = orKeep(ai.ai_search, AppConfig.ai_search);
        AppConfig.filter = orKeep(ai.filter, AppConfig.filter);
        AppConfig.second_left = orKeep(ai.second_left, AppConfig.second_left);
        AppConfig.second_right = orKeep(ai.second_right, AppConfig.second_right);
        AppConfig.home_item_content = orKeep(ai.home_item_content, AppConfig.home_item_content);
        AppConfig.home_type2 = orKeep(ai.home_type2, AppConfig.home_type2);
        AppConfig.log("step:server config applied");
        scheduleRefresh();
    }

    private void scheduleRefresh() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(0, refreshInterval);
        }
    }

    private static String orKeep(String value, String current) {
        return TextUtils.isEmpty(value) ? current : value;
    }

    public static void fetchServerConfigFor(NetworkRequestService service, boolean fallback) {
        service.fetchServerConfig(fallback);
    }

    public static void fetchAuthKeyFor(NetworkRequestService service, boolean fallback) {
        service.fetchAuthKey(fallback);
    }

    public static void applyServerConfigFor(NetworkRequestService service, String json, boolean fallback) {
        service.applyServerConfig(json, fallback);
    }
}
