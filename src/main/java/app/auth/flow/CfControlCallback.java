/*
 * Handles the reply to the cf_control POST. A decodable body is Base64-decoded, natively decrypted
 * and parsed by the owner, finishing the authentication. A failure in non-strict mode reissues the
 * POST once with the NetInterceptor resolver and the same timestamp. In strict mode it reports 22
 * to the handler.
 */
package app.auth.flow;

import android.util.Base64;

import app.net.AppConfig;
import app.toast.ToastUtils;

import com.calvemex.android.iptv.arb.film.MyApplication;
import com.tencent.bugly.crashreport.CrashReport;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import java.io.IOException;

public class CfControlCallback implements Callback {
        public final AuthFlow owner;
        /**
         * False on the first attempt and true on the NetInterceptor retry, which is the last one.
         */
        public final boolean strictMode;
        /**
         * The unencoded server time, kept so the retry can re-encode and resend it unchanged.
         */
        public final String plainText;

        public CfControlCallback(AuthFlow owner, boolean strictMode, String plainText) {
            this.owner = owner;
            this.strictMode = strictMode;
            this.plainText = plainText;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            AppConfig.log("step:cf control onFailure " + e.getMessage());

            // The retry passes true, so a second failure reaches the else branch instead of
            // looping.
            if (!strictMode) {
                AuthFlow.startCfControlFrom(owner, plainText, true);
            } else {
                CrashReport.postCatchedException(new Throwable(("cf auth onFailure " + e.getMessage())));
                ToastUtils.a("failue:" + e.getMessage());
                AuthFlow.sendResultFrom(owner, 22, "Code:701");
            }
        }

        @Override
        public void onResponse(Call call, Response response) {
            try {
                // Any HTTP status is read as a body here. A non-2xx reply is caught only if its
                // body then fails to decode or decrypt, and the retry follows the same rule.
                String sRtt = response.body().string();
                AppConfig.log("step:cf control end " + sRtt);
                byte[] keyStr = Base64.decode(sRtt.getBytes(), 2);
                byte[] decodeBytes = MyApplication.getJniApi().decodeAESbyComm("REPLACE_WITH_KEY".getBytes(), keyStr);
                String decodeString = new String(decodeBytes);
                // 3,000,000 ms is 50 minutes, set just before parsing as in the ops path.
                AppConfig.authIntervalMs = 3000000L;
                AuthFlow.parseAuthResponseFrom(owner, decodeString);
            } catch (Exception ex) {
                // Decode, decrypt and parse failures share the one-retry rule used for transport
                // failures above.
                if (!strictMode) {
                    AuthFlow.startCfControlFrom(owner, plainText, true);
                } else {
                    CrashReport.postCatchedException(new Throwable(("cf auth exception " + ex.getMessage())));
                    AppConfig.log("step:cf control exception " + ex.getMessage());
                    AuthFlow.sendResultFrom(owner, 22, "Code:700 ");
                }
            }
        }
    }
