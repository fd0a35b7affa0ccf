/*
 * Handles an OkHttp response whose body embeds a JSON object as a quoted string. It cuts that
 * object out, parses it into NewUrlData and stores its URL in the static PlayerDelegate.signedUrl,
 * where it is shared with other code. Failures are only logged.
 */
package app.player.stream;

import android.util.Log;

import com.google.gson.Gson;
import com.calvemex.android.model.NewUrlData;

import app.player.PlayerDelegate;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

public class NewUrlCallback implements Callback {
    public final ChannelPlayer player;

    public NewUrlCallback(ChannelPlayer player) {
        this.player = player;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("UTC", "onFailure==eee====" + e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

        // Removing backslashes turns the escaped quotes of the embedded string into plain JSON
        // quotes.
        String msgs = response.body().string().replace("\\","");

        int strStart = msgs.indexOf("\"{");
        int strEnd = msgs.indexOf("}\"");
        if (strStart < 0 || strEnd < strStart) {
            return;
        }

        // Example: after stripping, the body {"d":"{"a":1}"} has its first "{ just before {"a" and
        // its first }" right after 1. The substring therefore gives {"a":1}, because the first }
        // followed by a quote ends the cut.
        String newMessages =  msgs.substring(strStart+1, strEnd+1);

        NewUrlData data=  new Gson().fromJson(newMessages, NewUrlData.class);
        // The URL is stored only if every level of the parsed object exists; otherwise signedUrl
        // keeps its previous value.
        if (data!=null && data.getData()!=null && data.getData().getUrlInfo()!=null){
            PlayerDelegate.signedUrl=data.getData().getUrlInfo().getUrl();

            Log.e("===cli", "newUrl=====" + PlayerDelegate.signedUrl);
        }

    }
}
