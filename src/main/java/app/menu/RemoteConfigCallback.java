package app.menu;

import android.os.Message;
import android.text.TextUtils;

import com.jalderen.PlayBackActivity;

import app.net.AppConfig;
import app.net.PlaylistLoader;

/**
 * Answer of the catch-up channel groups (pb_left): keeps the AES text under "listKey" for the
 * next start; when nothing could be shown from the cache, has the groups shown now.
 */
public class RemoteConfigCallback implements PlaylistLoader.ResultListener {
    public final PlayBackActivity activity;

    public RemoteConfigCallback(PlayBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String s) {
        AppConfig.log("getPbLeft success s ---- ");
        if (TextUtils.isEmpty(s)) {
            onError("");
            return;
        }
        activity.cacheStore.putValue("listKey", s);
        if (activity.loadFailed) {
            Message message = activity.mHandler.obtainMessage();
            message.what = activity.stateFirst;
            message.obj = s;
            activity.mHandler.sendMessage(message);
        }
    }

    @Override
    public void onError(String strMsg) {
        AppConfig.log("getPbLeft failed strMsg ---- " + strMsg);
        if (activity.loadFailed) {
            Message message = activity.mHandler.obtainMessage();
            message.what = activity.stateFourth;
            message.obj = TextUtils.isEmpty(strMsg) ? "" : strMsg;
            activity.mHandler.sendMessage(message);
        }
    }
}
