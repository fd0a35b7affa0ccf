/*
 * Runs on the UI thread with a buffered response. It decrypts the body, parses it into program
 * lists and opens the player screen for each program whose sid equals the requested one. After
 * that it hides the loading animation and clears MyApplication's shared sourceUrl and sourceName.
 */
package app.home.dynaapi;

import android.content.Intent;
import android.view.View;

import com.ev.player.model.VodProgram;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.calvemex.android.model.Second_info_Model;
import com.calvemex.android.model.Second_list_Model;
import com.calvemex.android.newhome.NewHomeStarActivity;
import com.calvemex.android.player.BaseVideoViewActivity;

import app.auth.flow.AesCipher;
import app.config.AppInfo;

import okhttp3.Response;

import java.io.IOException;
import java.util.List;

public class PlayBySidTask implements Runnable {
    public final PlayProgramCallback callback;
    public final Response response;

    public PlayBySidTask(PlayProgramCallback callback, Response response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            // The key is the shared AppInfo.aesKey. string() here reads the in-memory copy that
            // PlayProgramCallback made.
            String orgStr = AesCipher.decryptAes(response.body().string(), AppInfo.aesKey);
            // An empty decrypted text returns early, without hiding the loading animation.
            if (orgStr.isEmpty()) {
                return;
            }
            List list = new Gson().fromJson(orgStr, Second_info_Model.class).getList();
            for (int i = 0; i < list.size(); i++) {
                // Every program of every list is compared, and the scan keeps going after a match.
                List<VodProgram> duplicates = ((Second_list_Model) list.get(i)).getPrograms();
                for (int j = 0; j < duplicates.size(); j++) {
                    if (duplicates.get(j).getSid().equals(callback.sid)) {
                        VodProgram duplicate2 = duplicates.get(j);
                        duplicate2.setFrom("0");
                        Intent intent = new Intent();
                        intent.putExtra("isAuto", "0");
                        intent.setClass(callback.activity, BaseVideoViewActivity.class);
                        intent.putExtra("intent_param1", duplicate2);
                        // startActivity is called from this runnable, which PlayProgramCallback
                        // posts with runOnUiThread.
                        callback.activity.startActivity(intent);
                        NewHomeStarActivity.getLoadingAnim(callback.activity).setVisibility(View.GONE);
                        MyApplication.sourceUrl = null;
                        MyApplication.sourceName = null;
                    }
                }
            }
        } catch (IOException | JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

}
