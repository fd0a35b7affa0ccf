/*
 * OkHttp callback for a play-by-sid request. A response is buffered and handed to PlayBySidTask on
 * the UI thread, while a network failure sends message 8 to the activity's handler.
 */
package app.home.dynaapi;

import com.calvemex.android.newhome.NewHomeStarActivity;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

public class PlayProgramCallback implements Callback {
    public final NewHomeStarActivity activity;
    public final String sid;

    public PlayProgramCallback(NewHomeStarActivity activity, String sid) {
        this.activity = activity;
        this.sid = sid;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // the body is read here, off the main thread; the task parses the buffered copy
        okhttp3.ResponseBody body = okhttp3.ResponseBody.create(response.body().contentType(), response.body().string());
        // string() consumes and closes the original body, so the response is rebuilt around the
        // in-memory copy before the task reads it again.
        this.activity.runOnUiThread(new PlayBySidTask(this, response.newBuilder().body(body).build()));
    }

    @Override
    public void onFailure(Call call, IOException e) {
        NewHomeStarActivity.getHandler(this.activity).sendEmptyMessage(8);
    }
}
