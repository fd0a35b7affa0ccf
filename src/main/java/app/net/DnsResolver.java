/*
 * Starts asynchronous host lookups against a public DNS JSON endpoint through OkGo, and registers
 * the P2P tracker with a signed query string. The lookup callbacks fill AppConfig.hostIpCache, and
 * startTracker reads it, so a finished lookup of AppConfig.dl_track lets the tracker be reached by
 * IP.
 */
package app.net;

import android.text.TextUtils;
import android.util.Pair;

import cn.tordarel.p2ptrans.P2PTrans;
import cn.tordarel.utils.common.DLString;
import cn.tordarel.utils.common.Debuger;

import com.lzy.okgo.OkGo;
import com.calvemex.android.iptv.arb.film.MyApplication;

import app.net.crypto.CryptoParams;
import app.util.NetworkInfo;

import java.util.Random;

public class DnsResolver {
    public static String googleDnsUrl = "https://dns.google.com/resolve?name=";
    public int failCount = 0;
    public int retryLimit = 5;

    /**
     * Declares the same two methods as DnsLookupListener, so any DnsLookupCallback can also be
     * passed where a listener is expected.
     */
    public interface DnsLookupCallback extends DnsLookupListener {
        void onFailed();

        void onResolved(String ip);
    }

    public interface DnsLookupListener {
        void onFailed();

        void onResolved(String ip);
    }

    /**
     * Sends the same request as resolveHost, but the reply goes to GoogleDnsParseCallback, which
     * also logs the address.
     */
    public static void resolveHostWithLog(String host, DnsLookupCallback callback) {
        // stbnum gets a new random value on each call, so the request URL differs every time.
        OkGo.get(googleDnsUrl + host + "&stbnum=" + new Random().nextDouble() * 90000.0d + "10000").execute(new GoogleDnsParseCallback(host, callback));
    }

    public static void resolveHost(String host, DnsLookupListener listener) {
        OkGo.get(googleDnsUrl + host + "&stbnum=" + new Random().nextDouble() * 90000.0d + "10000").execute(new DnsParseCallback(host, listener));
    }

    public void startTracker(String urlparams) {
        String hostName;
        try {
            // This one time string is both sent as utc and hashed into ks, and it is shifted by
            // AppConfig.timeOffset.
            String curTime = String.valueOf(AppConfig.timeOffset + System.currentTimeMillis());
            Debuger.printfError("CPUKey", NetworkInfo.getCpuKey());
            this.retryLimit = 5;
            // first is the cipherKeys index, sent as ss; second is the 16-character hash slice,
            // sent as ks.
            Pair<Integer, String> p = CryptoParams.generateKeyParams(curTime);
            StringBuffer sb = new StringBuffer();
            String packname = MyApplication.getInstance().getPackageName();
            // Three specific package names send hostmain "ten", one sends "six", and every other
            // package sends "ev".
            if (packname.equals("com.yby.v10.mercury.tv") || packname.equals("com.yby.v10.chaoneng") || packname.equals("com.yby.v10.shark")) {
                hostName = "ten";
            } else if (packname.equals("com.yby.vod.v6.venus")) {
                hostName = "six";
            } else {
                hostName = "ev";
            }
            sb.append("mac=").append(AppConfig.Device.mac).append("&").append("utc=").append(curTime).append("&").append("ss=").append(p.first).append("&").append("ks=").append(p.second).append("&").append("hostmain=").append(hostName);
            Debuger.printfError("ParseDomainUtil", sb.toString());
            // A cached IP from an earlier lookup is preferred; with none, the tracker URL uses the
            // dl_track name itself.
            String host_ip = AppConfig.hostIpCache.get(AppConfig.dl_track);
            if (!TextUtils.isEmpty(host_ip)) {
                P2PTrans.enableTracker(DLString.serverPort, "http://" + host_ip, sb.toString());
            } else {
                P2PTrans.enableTracker(DLString.serverPort, "http://" + AppConfig.dl_track, sb.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
