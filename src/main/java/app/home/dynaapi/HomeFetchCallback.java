package app.home.dynaapi;

import com.calvemex.android.newhome.NewHomeDynaApiActivity;

import app.net.crypto.PrefsHelper;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

/* Async callback for fetching and rendering a single program row */
public class HomeFetchCallback extends StringCallback {

    /** Enclosing activity instance */
    public final NewHomeDynaApiActivity activity;

    /** Index of the program row */
    public final int index;

    /** Key under which the response text is stored */
    public final String cacheKey;

    /** When true, the response is only stored, not rendered */
    public final boolean fromCache;

    public HomeFetchCallback(NewHomeDynaApiActivity activity, int index, String cacheKey, boolean fromCache) {
        this.activity = activity;
        this.index = index;
        this.cacheKey = cacheKey;
        this.fromCache = fromCache;
    }

    @Override
    public void onSuccess(String responseText, Call call, Response response) {
        // The row is flagged as loaded before the store and render, so it stays flagged even if a
        // later step throws.
        NewHomeDynaApiActivity.getLoadedFlags(activity).put(index, true);
        // Store the response text under the cache key
        PrefsHelper.put(activity, cacheKey, responseText);
        // With fromCache true, the text is only persisted. Message 18 and the fragment update
        // happen only for a live fetch.
        if (!fromCache) {
            NewHomeDynaApiActivity.getHandler(activity).sendEmptyMessage(18);
            NewHomeDynaApiActivity.getLiveFragment(activity).updateData(
                    responseText,
                    NewHomeDynaApiActivity.getItemBgRes(activity),
                    index);
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        // The superclass error handling runs first, then message 12 is sent to the activity
        // handler.
        super.onError(call, response, e);
        NewHomeDynaApiActivity.getHandler(activity).sendEmptyMessage(12);
    }
}
