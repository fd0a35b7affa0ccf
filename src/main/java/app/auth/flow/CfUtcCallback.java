/*
 * Handles the reply to the cf_utc GET, which supplies the server time used by the control request.
 * A 2xx reply passes its X-Server-Time header to startCfControl with a fresh non-strict attempt. A
 * non-2xx status, an exception or a transport failure in non-strict mode starts a DNS retry of
 * this URL. In strict mode these three cases post 22 with Code:705, Code:707 and Code:708.
 */
package app.auth.flow;

import app.net.AppConfig;

import com.tencent.bugly.crashreport.CrashReport;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import java.io.IOException;

public class CfUtcCallback implements Callback {
        public final AuthFlow owner;
        public final boolean strictMode;
        public final String url;

        public CfUtcCallback(AuthFlow owner, boolean strictMode, String url) {
            this.owner = owner;
            this.strictMode = strictMode;
            this.url = url;
        }

        @Override
        public void onResponse(Call call, Response response) {
            try {
                if (response.isSuccessful()) {
                    // The header value may be null if absent. It is passed on unchecked, and the
                    // control stage then fails while encoding it and reports through its own retry
                    // path.
                    String sRtt = response.header("X-Server-Time");
                    AppConfig.log("step:cf utc end=" + sRtt);
                    // Always starts control in non-strict mode, even after a strict utc attempt,
                    // so the control stage gets its own single retry.
                    AuthFlow.startCfControlFrom(owner, sRtt, false);
                } else {
                    if (!strictMode) {
                        AuthFlow.startCfDnsRetryFrom(owner, url);
                    } else {
                        AppConfig.log("step:cf utc not 200 " + response.code());
                        AuthFlow.sendResultFrom(owner, 22, "Code:705");
                    }
                }
                // Closed only when nothing above throws; the exception path skips the close.
                response.close();
            } catch (Exception ex) {
                // Exceptions raised while handling a reply follow the same fallback rule as a
                // non-2xx status.
                if (!strictMode) {
                    AuthFlow.startCfDnsRetryFrom(owner, url);
                } else {
                    AppConfig.log("step:cf utc exception " + ex.getMessage());
                    CrashReport.postCatchedException(new Throwable(("cf utc Exception " + ex.getMessage())));
                    AuthFlow.sendResultFrom(owner, 22, "Code:707");
                }
            }
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // Non-strict transport failures go to the DNS retry, which either uses a cached
            // address or resolves the host before the strict retry.
            if (!strictMode) {
                AuthFlow.startCfDnsRetryFrom(owner, url);
            } else {
                String msg = e.getMessage();
                AppConfig.log("step: cf utc onFailure " + msg);
                CrashReport.postCatchedException(new Throwable(("cf utc onFailure " + msg)));
                AuthFlow.sendResultFrom(owner, 22, "Code:708");
            }
        }
    }
