/*
 * Result listener for the home screen's live playlist. Every result is first given to a
 * thread-pool task that saves it. A non-empty result is then parsed into the activity and posted
 * to the UI thread for the live list view. The loading animation is hidden only on that success
 * path.
 */
package app.home.dynaapi;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.calvemex.android.newhome.NewHomeStarActivity;

import app.net.AppConfig;
import app.net.HttpRequester;
import app.net.PlaylistLoader;

import app.task.ThreadPool;
import app.toast.ToastUtils;

public class StarLiveListCallback implements PlaylistLoader.ResultListener {
    /*****
     * 网络请求回调
     *****/
    public final NewHomeStarActivity owner;

    public StarLiveListCallback(NewHomeStarActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onResult(final String strResult) {
        ThreadPool.getInstance().execute(new StarSaveListCacheTask(this, strResult));
        try {
            if (!TextUtils.isEmpty(strResult)) {
                NewHomeStarActivity.parseLiveList(this.owner, strResult);
                this.owner.runOnUiThread(new LiveListLoadTask(this, strResult));
            } else {
                // An empty result shows the request layer's empty-result text and returns, leaving
                // the loading animation visible.
                ToastUtils.show(HttpRequester.emptyResultMessage);
                return;
            }
        } catch (Exception e) {
            ToastUtils.show("Code:800");
            return;
        }

        NewHomeStarActivity.getLoadingAnim(this.owner).setVisibility(View.GONE);
    }

    @Override
    public void onError(String errormsg) {
        AppConfig.log("getLiveList failed strMsg ---- " + errormsg);
        Message message = NewHomeStarActivity.getHandler(this.owner).obtainMessage();
        // Errors go through the activity's handler as message 1004, carrying this fixed text.
        message.what = 1004;
        message.obj = "Code:8008";
        NewHomeStarActivity.getHandler(this.owner).sendMessage(message);
    }
}
