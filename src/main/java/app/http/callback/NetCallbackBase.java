package app.http.callback;

import com.lzy.okgo.callback.StringCallback;

import app.net.AppConfig;

import okhttp3.Call;
import okhttp3.Response;

/** OkGo string callback under the names the config services use: onConfigSuccess / onConfigError. */
public abstract class NetCallbackBase extends StringCallback {

    public abstract void onConfigSuccess(String body, Call call, Response response);

    /** Logs the failure; response is null when none arrived. */
    public void onConfigError(Call call, Response response, Exception e) {
        AppConfig.log("request failed: " + (response != null ? "HTTP " + response.code() : "no response")
                + (e != null ? " " + e.getMessage() : ""));
    }

    @Override
    public final void onSuccess(String s, Call call, Response response) {
        onConfigSuccess(s, call, response);
    }

    @Override
    public final void onError(Call call, Response response, Exception e) {
        onConfigError(call, response, e);
    }
}
