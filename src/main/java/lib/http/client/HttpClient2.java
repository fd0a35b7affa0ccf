package lib.http.client;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import app.request.RequestCallback;
import okhttp3.Call;
import okhttp3.Response;

/**
 * Asynchronous GET in afinal's FinalHttp shape (new HttpClient2().get(url, callback)), sent
 * through OkGo; the reply body is handed to the callback as a String.
 */
public class HttpClient2 {

    /** A plain GET on OkGo's client, for callers that enqueue their own okhttp3.Callback. */
    public static Call get(String url) {
        return OkGo.getInstance().getOkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build());
    }

    public void get(String url, final RequestCallback<?> callback) {
        OkGo.get(url).execute(new StringCallback() {
            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(String s, Call call, Response response) {
                ((RequestCallback<Object>) callback).onSuccess(s);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                callback.onFailure(e, response != null ? response.code() : 0, e != null ? e.getMessage() : null);
            }
        });
    }
}
