/*
 * Callback for the home type2 request that picks one of two paths. A parsed FirstTitleBean with
 * code 0 and non-null data starts the home screen with the raw response string. Any other code,
 * missing data, parse exception or request error instead shows the home title using the fallback
 * string given at construction.
 */
package app.activity.listeners;

import app.net.AppConfig;
import com.google.gson.Gson;
import com.calvemex.android.activity.IndexActivity;
import com.calvemex.android.newhome.model.FirstTitleBean;

import com.lzy.okgo.callback.StringCallback;
import okhttp3.Response;
import okhttp3.Call;

public class HomeType2Callback extends StringCallback {
    public final IndexActivity activity;
    public final String fallback;

    public HomeType2Callback(IndexActivity activity,String fallback) {
        this.activity=activity;
        this.fallback = fallback;
    }

    @Override
    public void onSuccess(String strResult, Call call, Response response) {
        try {
            AppConfig.log("step:home type2 end " + strResult);
            FirstTitleBean mFirstTitleBean = (FirstTitleBean) new Gson().fromJson(strResult, new FirstTitleTypeToken(this).getType());
            // Example: {"code":0,"data":null} takes the fallback. An empty body parses to null and
            // throws at getCode, which lands in the catch and also falls back.
            if (mFirstTitleBean.getCode() != 0 || mFirstTitleBean.getData() == null) {
                IndexActivity.showHomeTitle(activity,fallback);
            } else {
                IndexActivity.startHomeStatic(activity,strResult);
            }
        } catch (Exception e) {
            AppConfig.log("step:home type2 exception " + e.getMessage());
            IndexActivity.showHomeTitle(activity,fallback);
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        // The superclass handler runs first, then the error message is logged and the fallback
        // title is shown.
        super.onError(call, response, e);
        AppConfig.log("step:home type2 end " + e.getMessage());
        IndexActivity.showHomeTitle(activity,fallback);
    }
}
