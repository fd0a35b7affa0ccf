package app.net;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The app's shared OkHttp client (one connection pool; hosts resolved through NetInterceptor).
 */
public class NetClient {

    private static volatile NetClient instance;

    public final OkHttpClient client;

    private NetClient() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .dns(new NetInterceptor())
                .build();
    }

    public static NetClient getInstance() {
        if (instance == null) {
            synchronized (NetClient.class) {
                if (instance == null) {
                    instance = new NetClient();
                }
            }
        }
        return instance;
    }

    public Call newCall(Request request) {
        return client.newCall(request);
    }
}
