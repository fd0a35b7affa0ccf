/*
 * Handles the reply for one home section request. On success it marks the position as loaded and
 * stores the response text under its preference key. Unless the request came from the cache path,
 * it also pushes the text into the video fragment and sends message 18. On error it sends message
 * 12.
 */
package app.home.dynaapi;

import com.lzy.okgo.callback.StringCallback;
import com.calvemex.android.newhome.NewHomeStarActivity;

import app.net.crypto.PrefsHelper;

import okhttp3.Call;
import okhttp3.Response;

public class HomeStreamCallback extends StringCallback {
    public final NewHomeStarActivity activity;
    public final int position;
    public final String key;
    public final boolean fromCache;

    public HomeStreamCallback(NewHomeStarActivity activity, int position, String key, boolean fromCache) {
        this.activity = activity;
        this.position = position;
        this.key = key;
        this.fromCache = fromCache;
    }

    @Override
    public void onSuccess(String str, Call call, Response response) {
        NewHomeStarActivity.getLoadedPositions(activity).put(position, true);
        // The text is stored before any display work, so the saved copy is refreshed for both
        // cached and fresh requests.
        PrefsHelper.put(activity, key, str);
        if (!fromCache) {
            NewHomeStarActivity.getHandler(activity).sendEmptyMessage(18);
            NewHomeStarActivity.getVodFragment(activity).updateData(str, NewHomeStarActivity.getBorderRes(activity), position);
            NewHomeStarActivity.setSpecialTypeId(activity, position);
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        NewHomeStarActivity.getHandler(activity).sendEmptyMessage(12);
    }

}
