/*
 * Passes the outcome of a search request to the search activity's handler. Success sends what 2000
 * with the response string. Failure clears the loading flag, may send a toast code, then sends
 * 2001.
 */
package app.activity.listeners;

import android.os.Message;
import android.text.TextUtils;

import cn.tordarel.utils.common.Debuger;

import com.calvemex.android.activity.SearchActivity;

import app.net.StatusCallback;

public class SearchCallback implements StatusCallback {

    public final SearchActivity activity;

    public SearchCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String error) {
        SearchActivity.setLoading(activity, false);
        // Only the first matching text picks a code: "time out" sends 8, "Code:2004" sends 9 and
        // "Code:2003" sends 6. A null, empty or other error sends no code, but 2001 still follows
        // to hide the loading view.
        if (error != null && !TextUtils.isEmpty(error) && error.contains("time out")) {
            SearchActivity.getHandler(activity).sendEmptyMessage(8);
        } else if (error != null && !TextUtils.isEmpty(error) && error.contains("Code:2004")) {
            SearchActivity.getHandler(activity).sendEmptyMessage(9);
        } else if (error != null && !TextUtils.isEmpty(error) && error.contains("Code:2003")) {
            SearchActivity.getHandler(activity).sendEmptyMessage(6);
        }
        SearchActivity.getHandler(activity).sendEmptyMessage(2001);
    }

    @Override
    public void onSuccess(String strMsg) {
        Debuger.printfError("strMsg", strMsg);
        Message msg = SearchActivity.getHandler(activity).obtainMessage();
        msg.what = 2000;
        msg.obj = strMsg;
        SearchActivity.getHandler(activity).sendMessage(msg);
    }
}
