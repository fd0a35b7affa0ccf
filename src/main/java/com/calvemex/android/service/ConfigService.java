package com.calvemex.android.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.lzy.okgo.OkGo;
import com.yby.v10.mercury.tv.R;

import app.net.AppConfig;
import app.net.DnsResolver;
import app.service.ConfigIpCallback;
import app.service.ConfigResponseCallback;

/**
 * Fetches the encrypted host -> ip table (ConfigResponseCallback decrypts it into AppConfig.hostIpCache
 * and keeps it in the pref "domain"). A failed fetch resolves the table's host over DNS-over-HTTPS
 * (ConfigIpCallback) and fetches again, at most DnsResolver.retryLimit times.
 */
public class ConfigService extends Service {

    public static final String configTag = "config";
    public static final String dnsTag = "dns";

    public final DnsResolver dnsResolver = new DnsResolver();
    public String requestTag = configTag;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        dnsResolver.failCount = 0;
        requestTag = configTag;
        getConfig();
        return START_NOT_STICKY;
    }

    public String getDomainUrl() {
        return getString(R.string.domain_url);
    }

    public void getConfig() {
        AppConfig.log("step:domain config start " + requestTag);
        OkGo.get(getDomainUrl()).execute(new ConfigResponseCallback(this, requestTag));
    }

    /** After a failed fetch: resolves the host over DNS and fetches again, until the retry limit. */
    public void resolveHost(String tag) {
        if (dnsResolver.failCount >= dnsResolver.retryLimit) {
            AppConfig.log("step:domain config given up after " + dnsResolver.failCount + " retries (" + tag + ")");
            stopSelf();
            return;
        }
        dnsResolver.failCount++;
        requestTag = dnsTag;
        DnsResolver.resolveHost(Uri.parse(getDomainUrl()).getHost(), new ConfigIpCallback(this));
    }

    public static void resolveHostOf(ConfigService service, String tag) {
        service.resolveHost(tag);
    }
}
