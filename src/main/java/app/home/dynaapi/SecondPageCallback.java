/*
 * Handles the result of a page request for one index. A success is ignored when loading was
 * cancelled or a different index is now requested. Otherwise it sets load state 1, forwards the
 * text to the handler as message 100 with the index in arg1, and sets the loading flag to false.
 * When saveCache is 1 it also stores the text under the cache file name plus "_" and the index.
 * Failure sends message 101 with the error text.
 */
package app.home.dynaapi;

import android.os.Message;
import android.text.TextUtils;

import com.calvemex.android.newhome.NewSecondDynaApiActivity;

import app.net.HttpRequester;

public class SecondPageCallback implements HttpRequester.StatusCallback {

    /* Enclosing activity instance */
    public final NewSecondDynaApiActivity activity;

    /* Page index for this request */
    public final int pageIndex;

    /* Whether to cache the response */
    public final int saveCache;

    public SecondPageCallback(NewSecondDynaApiActivity activity, int pageIndex, int saveCache) {
        this.activity = activity;
        this.pageIndex = pageIndex;
        this.saveCache = saveCache;
    }

    @Override
    public void onSuccess(String result) {
        try {
            // Checking the requested index drops replies that arrive late, for example a response
            // for index 2 after index 3 has been requested.
            if (NewSecondDynaApiActivity.isLoadCancelled(activity) || pageIndex != NewSecondDynaApiActivity.getRequestedIndex(activity)) {
                return;
            }
            NewSecondDynaApiActivity.setLoadState(activity, 1);
            Message msg = NewSecondDynaApiActivity.getHandler(activity).obtainMessage();
            msg.what = 100;
            msg.obj = result;
            msg.arg1 = pageIndex;
            // An arg2 of 0 tells the handler to replace the visible list; -1 would only store the
            // page.
            msg.arg2 = NewSecondDynaApiActivity.getRequestedIndex(activity) == pageIndex ? 0 : -1;
            NewSecondDynaApiActivity.getHandler(activity).sendMessage(msg);
            NewSecondDynaApiActivity.setLoadingFlag(activity, false);
            if (saveCache == 1) {
                // The same key is passed as both name arguments; for example, cache file name "x"
                // and index 3 give "x_3".
                NewSecondDynaApiActivity.getDbUtil(activity)
                                        .SaveJsonTxt(
                                                NewSecondDynaApiActivity.getCacheFileName(activity) + "_" + pageIndex,
                                                NewSecondDynaApiActivity.getCacheFileName(activity) + "_" + pageIndex,
                                                result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception on this path, including the cache write after message 100 was sent,
            // results in message 102, which the handler shows as a generic error toast.
            NewSecondDynaApiActivity.getHandler(activity).sendEmptyMessage(102);
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        Message msg = NewSecondDynaApiActivity.getHandler(activity).obtainMessage();
        msg.what = 101;
        // A null or empty error becomes "" so the toast never reads "null".
        msg.obj = TextUtils.isEmpty(errorMsg) ? "" : errorMsg;
        NewSecondDynaApiActivity.getHandler(activity).sendMessage(msg);
        NewSecondDynaApiActivity.setLoadingFlag(activity, false);
    }
}
