package app.menu;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.calvemex.android.model.TvListBean;
import com.google.gson.Gson;
import com.jalderen.PlayBackActivity;

import java.util.List;

import app.auth.flow.AesCipher;
import app.net.AppConfig;
import app.net.HttpRequester;
import app.toast.ToastUtils;

/**
 * UI-thread side of the catch-up browser's requests. Messages:
 * stateFirst  - channel groups arrived, obj = the AES text of the pb_left file;
 * stateSecond - the date list is in the cache ("date_list_key");
 * stateThird  - the programme list is set;
 * stateFourth - a request failed, obj = the message.
 */
public class PlayBackHandler extends Handler {
    public final PlayBackActivity activity;

    public PlayBackHandler(PlayBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.isFinishing()) {
            return;
        }
        if (msg.what == activity.stateFirst) {
            try {
                String json = AesCipher.decryptAes((String) msg.obj, AppConfig.AES_KEY);
                if (!TextUtils.isEmpty(json)) {
                    List<TvListBean> groups = new Gson().fromJson(json, new ChannelListType(activity).getType());
                    if (groups != null && groups.size() > 0) {
                        activity.channelGroups = groups;
                        activity.loadFailed = false;
                        activity.loadMenu();
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            showError(HttpRequester.ERROR_DATA);
        } else if (msg.what == activity.stateSecond) {
            activity.loadDateList();
        } else if (msg.what == activity.stateThird) {
            activity.refreshUi();
            activity.loadingImage.setVisibility(View.GONE);
        } else if (msg.what == activity.stateFourth) {
            showError((String) msg.obj);
        }
    }

    public void showError(String message) {
        activity.loadingImage.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.show(message);
        }
    }
}
