/*
 * Runs on the UI thread with the response that the lookup callback has already buffered. It
 * decrypts the body with the data key, parses it into groups of programs, and scans every program
 * in every group for a SID equal to the requested id. For each match it launches the video player
 * activity with that program, hides the loading animation and clears the application's static
 * source URL and name. Read and JSON errors are only printed.
 */
package app.home.dynaapi;

import android.content.Intent;
import android.view.View;

import com.ev.player.model.VodProgram;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.calvemex.android.model.Second_info_Model;
import com.calvemex.android.model.Second_list_Model;
import com.calvemex.android.newhome.NewHomeDynaApiActivity;
import com.calvemex.android.player.BaseVideoViewActivity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import app.config.AppInfo;

import app.auth.flow.AesCipher;
import okhttp3.Response;

import java.io.IOException;
import java.util.List;

/** UI-thread runnable that decrypts, parses, and triggers playback */
public class ProgramPlayRunnable implements Runnable {

    /** Parent callback providing enclosing activity and program id */
    public final ProgramLookupCallback outer;

    /** HTTP response to process on the UI thread */
    public final Response response;

    public ProgramPlayRunnable(ProgramLookupCallback outer, Response response) {
        this.outer = outer;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            // The body is an in-memory copy made by the lookup callback, so reading it here does
            // no network I/O; string() can still throw IOException, which the catch below handles.
            String raw = AesCipher.decryptAes(response.body().string(), AppInfo.DATA_KEY);
            // An empty decrypt result ends the run with no player started and the loading
            // animation left visible.
            if (raw.isEmpty()) {
                return;
            }
            List<Second_list_Model> groups = new Gson()
                    .fromJson(raw, Second_info_Model.class)
                    .getList();
            for (int i = 0; i < groups.size(); i++) {
                List<VodProgram> items = groups.get(i).getProgramList();
                for (int j = 0; j < items.size(); j++) {
                    // The loops never break, so if two programs share the requested SID the player
                    // is started once for each of them.
                    if (items.get(j).getSid().equals(outer.programId)) {
                        VodProgram selected = items.get(j);
                        // The program is marked with from "0" and travels in the intent as
                        // intent_param1, next to isAuto "0".
                        selected.setFrom("0");
                        Intent intent = new Intent();
                        intent.putExtra("isAuto", "0");
                        intent.setClass(outer.activity, BaseVideoViewActivity.class);
                        intent.putExtra("intent_param1", selected);
                        outer.activity.startActivity(intent);
                        NewHomeDynaApiActivity.getLoadingAnim(outer.activity).setVisibility(View.GONE);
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
