/*
 * Forwards playlist results to the fragment's handler without processing them. A result is posted
 * as message 111 with the string as obj, and an error as message 112 with the error text.
 */
package app.home.content;

import android.os.Message;
import android.text.TextUtils;

import app.net.AppConfig;
import app.net.PlaylistLoader;

public class LiveListHandler implements PlaylistLoader.ResultListener {
    public final ContentFragment fragment;

    public LiveListHandler(ContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String s) {
        AppConfig.log("getLiveList success s ---- ");
        try {
            Message message = ContentFragment.getHandler(fragment).obtainMessage();
            message.what = 111;
            message.obj = s;
            ContentFragment.getHandler(fragment).sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String strMsg) {
        AppConfig.log("getLiveList failed strMsg ---- " + strMsg);
        Message message = ContentFragment.getHandler(fragment).obtainMessage();
        message.what = 112;
        // A null or empty error becomes "", so the handler always receives a non-null string for
        // message 112.
        message.obj = TextUtils.isEmpty(strMsg) ? "" : strMsg;
        ContentFragment.getHandler(fragment).sendMessage(message);
    }
}
