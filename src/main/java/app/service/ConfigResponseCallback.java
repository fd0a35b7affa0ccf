/*
 * Handles the config HTTP response. It decrypts the body, parses a JSON array of named host
 * entries, and stores one IP per name in AppConfig.hostIpCache. Once more than one host is cached,
 * the raw body is saved to preferences. A parse error or a request error asks ConfigService to
 * resolve the host for requestTag again and reports the problem to Bugly.
 */
package app.service;

import com.calvemex.android.service.ConfigService;
import com.tencent.bugly.crashreport.CrashReport;

import app.util3.AesCipher;
import app.http.callback.NetCallbackBase;

import okhttp3.Call;
import okhttp3.Response;

import app.net.AppConfig;
import app.net.crypto.PrefsHelper;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigResponseCallback extends NetCallbackBase {
    public final ConfigService configService;
    public final String requestTag;

    public ConfigResponseCallback(ConfigService service, String tag) {
        this.configService = service;
        this.requestTag = tag;
    }

    @Override
    public void onConfigSuccess(String rawResult, Call httpCall, Response httpResponse2) {
        try {
            // The body is AES-encrypted text; after decryption it must parse as an array of
            // objects, each with a name and a data array of entries carrying an ip.
            String decrypted = AesCipher.decrypt(rawResult, "CONFIG_KEY_PH_16");
            AppConfig.log("step: Config Ok " + decrypted);
            
            JSONArray arrays = new JSONArray(decrypted);
            for (int j = 0; j < arrays.length(); j++) {
                JSONObject arrayObj = arrays.getJSONObject(j);
                String name = arrayObj.optString("name");
                JSONArray data = arrayObj.optJSONArray("data");
                
                // With a single entry it is used directly; with several, one is picked at random,
                // so three entries give index 0, 1 or 2.
                JSONObject candidate = (data.length() == 1) ? 
                    new JSONObject(data.get(0).toString()) : 
                    new JSONObject(data.get(new Random().nextInt(data.length())).toString());
                
                String selectedIp = candidate.optString("ip");
                // A later entry with the same name overwrites the IP stored earlier.
                AppConfig.hostIpCache.put(name, selectedIp);
            }
            
            // Saves the still-encrypted raw body, not the decrypted text, under the key domain.
            if (AppConfig.hostIpCache != null && AppConfig.hostIpCache.size() > 1) {
                PrefsHelper.put(configService, "domain", rawResult);
            }
        } catch (JSONException e) {
                // Only JSONException is caught here; it starts a new host lookup and posts a
                // report with the tag, the device MAC and the raw body.
                ConfigService.resolveHostOf(configService, requestTag);
                CrashReport.postCatchedException(
                new Throwable("config异常" + e.getMessage() + "," + requestTag + ",m=" + AppConfig.Device.mac + "," + rawResult));
        }
    }

    @Override
    public void onConfigError(Call httpCall, Response httpResponse2, Exception e) {
        super.onConfigError(httpCall, httpResponse2, e);
        // Any request error also falls back to a new host lookup, after the base class has handled
        // it.
        ConfigService.resolveHostOf(configService, requestTag);
        CrashReport.postCatchedException(
            new Throwable("config onError:" + (e == null ? "e=null" : e.getMessage()) + "," + requestTag + ",m=" + AppConfig.Device.mac)
        );
    }
}
