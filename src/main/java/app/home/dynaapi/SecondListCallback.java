/*
 * Handles the second-level list response for the tab at position by parsing the JSON as
 * SecondModelBean. A non-empty spe list caches the raw result in Main_model.Second_Info under the
 * position. It then posts message 15, and HomeMessageHandler opens the second screen. An empty or
 * null list posts 18, a parse failure 17, and a request failure 16.
 */
package app.home.dynaapi;

import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.calvemex.android.model.Main_model;
import com.calvemex.android.newhome.NewHomeDynaApiActivity;
import com.calvemex.android.newhome.model.ItemLeftDataBean;
import com.calvemex.android.newhome.model.SecondModelBean;

import app.net.HttpRequester;

import java.util.List;

public class SecondListCallback implements HttpRequester.StatusCallback {
    private final NewHomeDynaApiActivity activity;
    private final int position;

    public SecondListCallback(NewHomeDynaApiActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(String result) {
        try {
            // Malformed JSON, or a null data object on the next line, throws and ends in message
            // 17.
            SecondModelBean myTypeBeans = new Gson().fromJson(result, new SecondModelTypeToken(this).getType());
            List<ItemLeftDataBean> spelist = myTypeBeans.getData().getSpeList();
            if (spelist == null || spelist.size() == 0) {
                NewHomeDynaApiActivity.getHandler(activity).sendEmptyMessage(18);
            } else {
                // The raw JSON is stored rather than the parsed bean, keyed by the tab position.
                Main_model.Second_Info.put(position, result);
                Message message = NewHomeDynaApiActivity.getHandler(activity).obtainMessage();
                message.what = 15;
                message.arg1 = position;
                // The title is read when the reply arrives, so it is whatever title the activity
                // holds at that moment.
                message.obj = NewHomeDynaApiActivity.getCurrentTitle(activity);
                NewHomeDynaApiActivity.getHandler(activity).sendMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            NewHomeDynaApiActivity.getHandler(activity).sendEmptyMessage(17);
        }
    }

    @Override
    public void onFailure(String errnum) {
        Message m = NewHomeDynaApiActivity.getHandler(activity).obtainMessage();
        m.what = 16;
        // A null errnum becomes "". HomeMessageHandler's case 16 does not read obj.
        m.obj = TextUtils.isEmpty(errnum) ? "" : errnum;
        NewHomeDynaApiActivity.getHandler(activity).sendMessage(m);
    }
}
