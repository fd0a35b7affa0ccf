package app.uploadstats;

import android.text.TextUtils;

import cn.tordarel.utils.common.DLString;
import cn.tordarel.utils.common.Debuger;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.net.crypto.PrefsHelper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Reply of the public-IP lookup ({"ip":"..."}) of a BtUploadStatsTask: keeps the IP under the pref key DLString.networkIP. */
public class PublicIpCallback implements Callback {

    private final BtUploadStatsTask task;

    public PublicIpCallback(BtUploadStatsTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Debuger.printfError(task.TAG, "public ip lookup failed: " + e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            if (!response.isSuccessful() || response.body() == null) {
                Debuger.printfError(task.TAG, "public ip lookup failed: HTTP " + response.code());
                return;
            }
            JsonObject json = new JsonParser().parse(response.body().string()).getAsJsonObject();
            JsonElement ip = json.get("ip");
            if (ip != null && !ip.isJsonNull() && !TextUtils.isEmpty(ip.getAsString())) {
                PrefsHelper.put(BtUploadStatsTask.accessApp(task), DLString.networkIP, ip.getAsString());
            }
        } catch (RuntimeException e) {
            Debuger.printfError(task.TAG, "public ip lookup: bad reply " + e.getMessage());
        } finally {
            response.close();
        }
    }
}
