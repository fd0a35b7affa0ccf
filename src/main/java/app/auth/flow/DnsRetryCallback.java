/*
 * Receives the result of resolving the cf_utc host. Success starts the strict cf_utc retry, while
 * failure only shows a toast.
 */
package app.auth.flow;

import app.net.AppConfig;
import app.net.DnsResolver;
import app.toast.ToastUtils;

public class DnsRetryCallback implements DnsResolver.DnsLookupCallback {
        public final AuthFlow owner;
        public final String host;

        public DnsRetryCallback(AuthFlow owner, String host) {
            this.owner = owner;
            this.host = host;
        }

        @Override
        public void onResolved(String ipAddress) {
            AppConfig.log("step " + host + "->" + ipAddress);
            // The resolved address is only logged; the retry goes through NetInterceptor rather
            // than this value.
            AuthFlow.startCfUtcFrom(owner, true);
        }

        @Override
        public void onFailed() {
            // No handler message is posted here, so the handler receives neither a success nor a
            // failure code from this path.
            ToastUtils.a("google cf utc domain failure");
        }
    }
