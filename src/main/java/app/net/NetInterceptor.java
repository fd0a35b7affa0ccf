package app.net;

import android.text.TextUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;

import okhttp3.Dns;

/**
 * The app's own resolver for OkHttp: a host the DoH lookup (DnsResolver) has put
 * into AppConfig.hostIpCache goes to that ip, any other host to the system DNS.
 */
public class NetInterceptor implements Dns {

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        String ip = AppConfig.hostIpCache.get(hostname);
        if (!TextUtils.isEmpty(ip)) {
            try {
                return Collections.singletonList(InetAddress.getByName(ip));
            } catch (UnknownHostException e) {
                // not a usable address: fall back to the system DNS
            }
        }
        return Dns.SYSTEM.lookup(hostname);
    }
}
