package app.net.crypto;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches a text file (the fallback config kept on Google Drive) with a plain GET;
 * the body or the error is handed to the callback on the main thread.
 */
public class DriveDownloader {

    public interface DownloadCallback {
        void onSuccess(String content);

        void onFailure(Exception e);
    }

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void download(String url, final DownloadCallback callback) {
        Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (Exception e) {
            mainHandler.post(() -> callback.onFailure(e));
            return;
        }
        app.net.NetClient.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final String content = body.string();
                    mainHandler.post(() -> callback.onSuccess(content));
                } catch (Exception e) {
                    mainHandler.post(() -> callback.onFailure(e));
                } finally {
                    response.close();
                }
            }
        });
    }
}
