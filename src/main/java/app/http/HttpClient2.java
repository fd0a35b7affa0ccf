package app.http;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;

import app.net.AppConfig;
import app.request.RequestCallback;

import network.request.core.callback.ResultCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain GET requests: the local proxies' commands (127.0.0.1:9906) and the search lists. The
 * answer comes back on the main thread.
 */
public class HttpClient2 {

    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final HttpClient2 instance = new HttpClient2();

    /** How the replies are taken (the second-level pages ask for decrypted ones). */
    private AppConfig.EncryptMode encryptMode = AppConfig.EncryptMode.Dec;

    /** The shared client of the second-level pages. */
    public static HttpClient2 getInstance() {
        return instance;
    }

    public void setEncryptMode(AppConfig.EncryptMode mode) {
        this.encryptMode = mode;
    }

    /** Cancels the OkGo requests tagged {@code tag}. */
    public void cancel(String tag) {
        OkGo.getInstance().cancelTag(tag);
    }

    /** A GET whose answer goes to an OkGo StringCallback. */
    public static GetCall get(String url) {
        return new GetCall(url);
    }

    /** GETs {@code url}; the body (a String) goes to {@code callback.onResult}. */
    @SuppressWarnings("unchecked")
    public <T> void get(String url, final ResultCallback<T> callback) {
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                final String message = String.valueOf(e.getMessage());
                mainHandler.post(() -> callback.onError(message));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body = response.body() != null ? response.body().string() : "";
                final boolean ok = response.isSuccessful();
                final int code = response.code();
                response.close();
                mainHandler.post(() -> {
                    if (ok) {
                        callback.onResult((T) body);
                    } else {
                        callback.onError("http " + code);
                    }
                });
            }
        });
    }

    /** afinal's FinalHttp shape: the body goes to {@code callback.onSuccess}, sent through OkGo. */
    @SuppressWarnings("unchecked")
    public void get(String url, final RequestCallback<?> callback) {
        OkGo.get(url).execute(new StringCallback() {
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

    public <T> void request(String url, ResultCallback<T> callback) {
        get(url, callback);
    }

    public static class GetCall {
        private final String url;

        public GetCall(String url) {
            this.url = url;
        }

        public void enqueue(StringCallback callback) {
            OkGo.get(url).execute(callback);
        }

        /** The same GET for callers that take the okhttp3 reply themselves. */
        public void enqueue(Callback callback) {
            client.newCall(new Request.Builder().url(url).build()).enqueue(callback);
        }
    }
}
