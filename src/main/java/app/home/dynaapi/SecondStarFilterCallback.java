/*
 * HTTP callback for the filter request of NewSecondStarActivity. It does not touch views: it
 * forwards the reply to the activity's handler, marks the request type as 2 and clears the
 * filter-loading flag.
 */
package app.home.dynaapi;

import android.os.Message;
import android.text.TextUtils;

import com.calvemex.android.newhome.NewSecondStarActivity;

import app.net.AppConfig;
import app.net.HttpRequester;

public class SecondStarFilterCallback implements HttpRequester.StatusCallback {
    /********
     * 请求过滤
     ********/
    public final NewSecondStarActivity owner;
    public SecondStarFilterCallback(NewSecondStarActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onSuccess(String jsonTxt) {
        try {
            NewSecondStarActivity.setRequestType(this.owner, 2);
            Message message = NewSecondStarActivity.getHandler(this.owner).obtainMessage();
            message.what = 103;
            // The reply is sent unparsed; message 103 in SecondStarMessageHandler parses it and
            // handles paging.
            message.obj = jsonTxt;
            NewSecondStarActivity.getHandler(this.owner).sendMessage(message);
            NewSecondStarActivity.setFilterLoading(this.owner, false);
        } catch (Exception e) {
            e.printStackTrace();
            // If posting fails, this falls back to message 104, which shows a fixed error toast.
            NewSecondStarActivity.getHandler(this.owner).sendEmptyMessage(104);
        }

    }

    @Override
    public void onFailure(String wrong) {
        AppConfig.log("step:filter onFailure " + wrong);
        Message message = NewSecondStarActivity.getHandler(this.owner).obtainMessage();
        message.what = 105;
        // An empty or null reason becomes "", so the toast for message 105 shows nothing instead
        // of the text null.
        message.obj = TextUtils.isEmpty(wrong) ? "" : wrong;
        NewSecondStarActivity.getHandler(this.owner).sendMessage(message);
        NewSecondStarActivity.setFilterLoading(this.owner, false);
    }
}
