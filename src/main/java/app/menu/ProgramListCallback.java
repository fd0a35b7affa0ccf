package app.menu;

import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalderen.PlayBackActivity;
import com.jalderen.model.ItemModel;

import java.util.ArrayList;
import java.util.List;

import app.net.AppConfig;
import app.net.PlaylistLoader;

/**
 * Answer of the programme list of one channel and date (the same reply as
 * app.playback.listeners.ItemsResponseCallback). The list is kept in the activity's cache under
 * the channel and date it was asked for, and shown if they are still the selected ones.
 */
public class ProgramListCallback implements PlaylistLoader.ResultListener {
    public final PlayBackActivity activity;
    public final String rid;
    public final String date;

    public ProgramListCallback(PlayBackActivity activity) {
        this.activity = activity;
        this.rid = activity.currentRid;
        this.date = activity.currentDate;
    }

    public boolean isCurrent() {
        return TextUtils.equals(rid, activity.currentRid) && TextUtils.equals(date, activity.currentDate);
    }

    @Override
    public void onResult(String strMsg) {
        AppConfig.log("getItemsByIdAndDate success s ---- " + strMsg);
        try {
            ItemModel im = new Gson().fromJson(strMsg, ItemModel.class);
            if (im != null && im.getCode() == 0) {
                List<ItemModel.Data> data = im.getData() != null ? im.getData() : new ArrayList<ItemModel.Data>();
                activity.programCache.put(rid + date, data);
                if (isCurrent()) {
                    activity.programList = data;
                    activity.saveProgramCache();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isCurrent()) {
            activity.mHandler.sendEmptyMessage(activity.stateThird);
        }
    }

    @Override
    public void onError(String strMsg) {
        AppConfig.log("getItemsByIdAndDate failed strMsg ---- " + strMsg);
        if (isCurrent()) {
            activity.mHandler.sendEmptyMessage(activity.stateThird);
            Message message = activity.mHandler.obtainMessage();
            message.what = activity.stateFourth;
            message.obj = TextUtils.isEmpty(strMsg) ? "" : strMsg;
            activity.mHandler.sendMessage(message);
        }
    }
}
