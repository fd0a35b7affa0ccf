package app.net;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import app.net.crypto.CryptoParams;
import okhttp3.Call;
import okhttp3.Response;

/**
 * Request layer of the app. {@link #request(String, String, String, boolean, app.net.StatusCallback)}
 * sends its parameters encrypted with one of the cipher keys and decodes the reply with the same
 * key; the other forms fetch plain files whose callers decrypt them. Callbacks run on the main thread.
 * Failures: "time out" when the server can't be reached, "Code:2004" for an HTTP error,
 * "Code:2003" for a reply that can't be decoded.
 */
public class HttpRequester {

    public static final String emptyMessage = "No data";
    public static final String emptyDataMsg = emptyMessage;
    public static final String emptyResultMessage = emptyMessage;
    public static final String emptyListMsg = emptyMessage;
    public static final String loadFailMsg = "Loading failed";
    public static final String ERROR_EMPTY = emptyMessage;
    public static final String ERROR_DATA = "Data error";
    public static final String ERROR_EMPTY_DATA = emptyMessage;
    public static final String ERROR_LOAD_FAILED = loadFailMsg;

    /** Same as app.net.StatusCallback, kept for the implementors that name it here. */
    public interface StatusCallback extends app.net.StatusCallback {
    }

    public interface ResultCallback {
        void onResult(String result);

        void onError(String message);
    }

    /** Sends {@code params} encrypted under the time {@code key}; the reply comes back decoded. */
    public static void request(String url, String params, String key, boolean flag, final app.net.StatusCallback callback) {
        final Pair<String, Integer> encrypted = CryptoParams.encryptParams(params, key);
        String fullUrl = Uri.parse(url).buildUpon()
                .appendQueryParameter("data", encrypted.first)
                .appendQueryParameter("t", String.valueOf(encrypted.second))
                .appendQueryParameter("utc", key)
                .build().toString();
        OkGo.get(fullUrl).execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                String text = CryptoParams.decodeWithKey(body.trim(), encrypted.second);
                if (TextUtils.isEmpty(text)) {
                    callback.onFailure("Code:2003");
                } else {
                    callback.onSuccess(text);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                callback.onFailure(response == null ? "time out" : "Code:2004");
            }
        });
    }

    public static void requestDefault(String url, String params, String key, final ResultCallback callback) {
        request(url, params, key, false, new app.net.StatusCallback() {
            @Override
            public void onSuccess(String result) {
                callback.onResult(result);
            }

            @Override
            public void onFailure(String message) {
                callback.onError(message);
            }
        });
    }

    /** Fetches a plain file (a JSON page named by {@code name}). */
    public static void request(String url, String name, boolean flag, app.net.StatusCallback callback) {
        fetchFile(url, name, flag, callback);
    }

    public static void request(String url, app.net.StatusCallback callback) {
        fetchFile(url, url, false, callback);
    }

    /** Fetches a file as text; the callers decrypt it. */
    public static void fetchFile(String url, final String fileName, boolean flag, final app.net.StatusCallback callback) {
        OkGo.get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                callback.onSuccess(body);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                AppConfig.log("fetch " + fileName + " failed: " + (e == null ? "" : e.getMessage()));
                callback.onFailure(response == null ? "time out" : "Code:2004");
            }
        });
    }
}
