/*
 * OkHttp callback for the server config request. A successful response body goes to
 * applyServerConfigFor. A network failure, or any exception while reading or applying the body,
 * falls back to fetchAuthKeyFor with the same useFallback flag and posts a Bugly report.
 */
package app.service;

import com.calvemex.android.service.NetworkRequestService;
import com.tencent.bugly.crashreport.CrashReport;

import app.net.AppConfig;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

public class NetworkConfigCallback implements Callback {
    public final NetworkRequestService networkRequestService;
    public final boolean useFallback;
    
    public NetworkConfigCallback(NetworkRequestService service, boolean fallback) {
        this.networkRequestService = service;
        this.useFallback = fallback;
    }
    
    @Override
    public void onFailure(Call call, IOException e) {
        // e is checked for null before its message is used, both here and in the report below.
        AppConfig.log("step:start onError，Start Google " + (e == null ? "e=null" : e.getMessage()));
        NetworkRequestService.fetchAuthKeyFor(networkRequestService, useFallback);
        CrashReport.postCatchedException(
            new Throwable("ConfigErr:" + (e != null ? e.getMessage() : "e=null"))
        );
    }

    @Override
    public void onResponse(Call call, Response response2) {
        try {
            AppConfig.log("step:Get Config OK");
            // string() reads the whole body into memory and closes it, so the body can be read
            // only once.
            String responseBody = response2.body().string();
            NetworkRequestService.applyServerConfigFor(networkRequestService, responseBody, useFallback);
        } catch (Exception e) {
            AppConfig.log("step:Get Config Fail " + e.getMessage());
            NetworkRequestService.fetchAuthKeyFor(networkRequestService, useFallback);
            CrashReport.postCatchedException(
                new Throwable("ConfigExcep:" + e.getMessage())
            );
        }
    }
}
