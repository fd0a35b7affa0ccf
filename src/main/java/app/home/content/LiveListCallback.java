/*
 * Handles the live playlist result. The raw string is first handed to a SaveCacheTask on the
 * ThreadPool for saving. A non-empty result is then stored as the fragment's pending key and
 * posted as message 105, while an empty one shows HttpRequester.emptyMessage. Errors post message
 * 1004.
 */
package app.home.content;

import android.os.Message;
import android.text.TextUtils;

import app.task.ThreadPool;
import app.net.AppConfig;
import app.net.HttpRequester;
import app.net.PlaylistLoader;
import app.toast.ToastUtils;

public class LiveListCallback implements PlaylistLoader.ResultListener {
    public final ContentFragment fragment;

    public LiveListCallback(ContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String s) {
        // The cache save is queued before the emptiness check, so an empty result is written too.
        ThreadPool.getInstance().execute(new SaveCacheTask(this, s));
        try {
            if (TextUtils.isEmpty(s)) {
                ToastUtils.show(HttpRequester.emptyMessage);
            } else {
                ContentFragment.setPendingKey(fragment, s);
                try {
                    Message message = new Message();
                    message.what = 105;
                    message.obj = s;
                    ContentFragment.getHandler(fragment).sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any unexpected failure while handling the result shows the fixed text "Code:800".
            ToastUtils.show("Code:800");
        }
    }

    @Override
    public void onError(String strMsg) {
        AppConfig.log("getLiveList failed strMsg ---- " + strMsg);
        ContentFragment.getHandler(fragment).sendEmptyMessage(1004);
    }
}
