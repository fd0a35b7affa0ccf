/*
 * Handles the OkGo reply to the ops authentication GET: the body is Base64-decoded, decrypted
 * through the app's native API and passed to AuthFlow.parseAuthResponse. Transport errors and
 * decode failures are instead posted to the owner's handler as result messages and sent to the
 * crash reporter.
 */
package app.auth.flow;

import android.util.Base64;

import app.net.AppConfig;

import com.calvemex.android.iptv.arb.film.MyApplication;
import com.tencent.bugly.crashreport.CrashReport;

import com.lzy.okgo.callback.StringCallback;

import okhttp3.Response;
import okhttp3.Call;

public class AuthCallback extends StringCallback {
        public final AuthFlow owner;

        public AuthCallback(AuthFlow owner) {
            this.owner = owner;
        }

        @Override
        public void onSuccess(String response, Call call, Response hr) {
            AppConfig.log("step:auth2 success ");
            try {
                AppConfig.log("step:auth2 " + response);
                // Flag 2 is Base64.NO_WRAP; a malformed body throws here and is reported as result
                // 23.
                byte[] keyStr = Base64.decode(response.getBytes(), 2);
                byte[] decodeBytes = MyApplication.getJniApi().decodeAESbyComm("REPLACE_WITH_KEY".getBytes(), keyStr);
                String decodeString = new String(decodeBytes);
                // 3,000,000 ms is 50 minutes, and it is set before parsing, so it holds even when
                // the parsed reply is a rejection.
                AppConfig.authIntervalMs = 3000000L;
                AuthFlow.parseAuthResponseFrom(owner, decodeString);
            } catch (Exception ex) {
                AppConfig.log("step:auth2 exception " + ex.getMessage());
                AuthFlow.sendResultFrom(owner, 23, "Code:700 ");
                CrashReport.postCatchedException(new Throwable(("getAuth异常:" + response + "," + ex.getMessage())));
            }
        }

        @Override
        public void onError(Call call, Response hr, Exception error) {
            super.onError(call, hr, error);
            String msg = error.getMessage();
            AppConfig.log("step:auth2 onError " + msg);
            CrashReport.postCatchedException(new Throwable(("getAuth--失败--" + msg)));
            // A transport error posts 22 with Code:701, while a body that arrives but cannot be
            // decoded posts 23 instead.
            AuthFlow.sendResultFrom(owner, 22, "Code:701");
        }
    }
