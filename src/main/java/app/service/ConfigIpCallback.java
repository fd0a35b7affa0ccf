/*
 * Waits for a DNS lookup result. On success it logs the resolved IP and asks the ConfigService to
 * fetch its config; on failure it only logs.
 */
package app.service;

import com.calvemex.android.service.ConfigService;

import app.net.AppConfig;
import app.net.DnsResolver;

public class ConfigIpCallback implements DnsResolver.DnsLookupListener {
    public final ConfigService configService;
    
    public ConfigIpCallback(ConfigService service) {
        this.configService = service;
    }
    
    @Override
    public void onResolved(String resolvedIp) {
        AppConfig.log("step:000 ip=" + resolvedIp);
        configService.getConfig();
    }
    
    @Override
    public void onFailed() {
        AppConfig.log("step:111 google parseError");
    }
}
