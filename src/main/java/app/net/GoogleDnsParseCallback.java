/*
 * Parses lookups started by DnsResolver.resolveHostWithLog the same way DnsParseCallback does. It
 * picks one "Answer" record, caches its "data" address under the host in AppConfig.hostIpCache,
 * notifies the listener and then writes a log line. Parse errors print a stack trace and, like
 * request errors, call onFailed.
 */
package app.net;

import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoogleDnsParseCallback extends StringCallback {
    public final String host;
    public final DnsResolver.DnsLookupCallback listener;

    public GoogleDnsParseCallback(String host, DnsResolver.DnsLookupCallback listener) {
        this.host = host;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String response, Call call, Response httpResponse) {
        try {
            JSONObject jSONObject = new JSONObject(response);
            JSONArray ja = jSONObject.optJSONArray("Answer");
            JSONObject jd;
            // One answer is used directly, and from several one is picked at random. A missing or
            // empty array throws and ends in the catch.
            if (ja.length() == 1) {
                jd = new JSONObject(ja.get(0).toString());
            } else {
                jd = new JSONObject(ja.get(new Random().nextInt(ja.length())).toString());
            }
            String address = jd.optString("data");
            AppConfig.hostIpCache.put(this.host, address);
            if (this.listener != null) {
                this.listener.onResolved(address);
            }
            // The log line comes after the listener, so it is skipped when onResolved throws; that
            // exception also reaches onFailed.
            AppConfig.log("step Google Parse OK:Host=" + this.host + ",IP=" + address);
        } catch (Exception e) {
            e.printStackTrace();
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
