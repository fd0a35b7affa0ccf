/*
 * Turns a DNS-over-HTTPS JSON reply for one host into a single address. onSuccess reads the
 * "Answer" array, keeps one record's "data" value, stores it in AppConfig.hostIpCache under the
 * host and hands it to the listener. A failed request or any parsing error ends in onFailed, and a
 * null listener is allowed throughout.
 */
package app.net;

import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class DnsParseCallback extends StringCallback {
    public final String host;
    public final DnsResolver.DnsLookupListener listener;

    public DnsParseCallback(String host, DnsResolver.DnsLookupListener listener) {
        this.host = host;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String body, Call call, Response response) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            JSONArray jsonArray = jsonObject.optJSONArray("Answer");
            JSONObject dataObject;
            // With several answers one is picked at random. A missing "Answer" (null array) or an
            // empty one (nextInt(0) throws) falls into the catch below.
            if (jsonArray.length() == 1) {
                dataObject = new JSONObject(jsonArray.get(0).toString());
            } else {
                dataObject = new JSONObject(jsonArray.get(new Random().nextInt(jsonArray.length())).toString());
            }
            String data = dataObject.optString("data");
            // The cache is written before the listener runs, so code reached from onResolved
            // already finds the host mapped.
            AppConfig.hostIpCache.put(this.host, data);
            if (this.listener != null) {
                this.listener.onResolved(data);
            }
        } catch (Exception e) {
            if (this.listener != null) {
                this.listener.onFailed();
            }
        }
    }

    @Override
    public void onError(Call call, Response response, Exception exception) {
        if (this.listener != null) {
            this.listener.onFailed();
        }
    }
}
