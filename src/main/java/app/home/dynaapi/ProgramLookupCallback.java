package app.home.dynaapi;

import com.calvemex.android.newhome.NewHomeDynaApiActivity;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.Callback;

import java.io.IOException;

/* Async callback for a single-program lookup by SID */
public class ProgramLookupCallback implements Callback {

    /** Enclosing activity for context */
    public final NewHomeDynaApiActivity activity;

    /** Program SID to match against results */
    public final String programId;

    public ProgramLookupCallback(NewHomeDynaApiActivity activity, String programId) {
        this.activity = activity;
        this.programId = programId;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // the body is read here, off the main thread; the runnable parses the buffered copy
        okhttp3.ResponseBody body = okhttp3.ResponseBody.create(response.body().contentType(), response.body().string());
        // string() has consumed the original body, so the response is rebuilt around the buffered
        // copy for the UI thread to read.
        activity.runOnUiThread(new ProgramPlayRunnable(this, response.newBuilder().body(body).build()));
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // On failure, only message 8 is sent to the activity handler.
        NewHomeDynaApiActivity.getHandler(activity).sendEmptyMessage(8);
    }
}
