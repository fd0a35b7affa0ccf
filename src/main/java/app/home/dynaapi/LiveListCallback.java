/*
 * Receives the live playlist text from PlaylistLoader. Each result is first saved to the list
 * cache on a ThreadPool thread. Non-empty text is then passed to the live panel via
 * LoadLiveListTask on the UI thread, and the loading animation is hidden. A load failure posts
 * message 1004 to the activity handler.
 */
package app.home.dynaapi;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.calvemex.android.newhome.NewHomeDynaApiActivity;

import app.task.ThreadPool;
import app.toast.ToastUtils;
import app.net.AppConfig;
import app.net.HttpRequester;
import app.net.PlaylistLoader;

public class LiveListCallback implements PlaylistLoader.ResultListener {
    /**
     * This is package-private so LoadLiveListTask can reach the activity through the callback.
     */
    NewHomeDynaApiActivity activity;

    public LiveListCallback(NewHomeDynaApiActivity activity){
        this.activity = activity;
    }
    @Override
    public void onResult(String str) {
        // The cache save is queued before the empty check, so an empty result is saved as well.
        ThreadPool.getInstance().execute(new SaveListCacheTask(this, str));
        try {
            if (TextUtils.isEmpty(str)) {
                // An empty result shows a toast and returns, which leaves the loading animation
                // visible.
                ToastUtils.show( HttpRequester.emptyDataMsg);
                return;
            } else {
                // runOnUiThread runs the task at once if this is already the UI thread, and posts
                // it otherwise.
                activity.runOnUiThread(new LoadLiveListTask(this, str));
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            ToastUtils.show("Code:800");
            return;
        }
        NewHomeDynaApiActivity.getLoadingAnim(activity).setVisibility(View.GONE);
    }

    @Override
    public void onError(String errnum) {
        AppConfig.log("getLiveList failed strMsg ---- " + errnum);
        Message m = NewHomeDynaApiActivity.getHandler(activity).obtainMessage();
        m.what = 1004;
        m.obj = "Code:8008";
        NewHomeDynaApiActivity.getHandler(activity).sendMessage(m);
    }
}
