/*
 * Receives EPG loader results for the player activity. Loaded JSON is cached by channel name and
 * parsed. A non-empty list goes to the activity's error handler as message 2. A failure or an
 * empty result goes there as message 3.
 */
package app.player;

import android.os.Message;
import android.text.TextUtils;

import com.live.palyer.MyPlayerActivity;
import com.live.palyer.model.Model_EPG_list;

import app.player.epg.EpgLoader;
import app.net.crypto.PrefsHelper;

import java.util.List;

public class EpgLoadCallback implements EpgLoader.EpgLoaderCallback {
    public final MyPlayerActivity activity;

    public EpgLoadCallback(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String day, String channelName, int type) {
        // The day, channel name and type are ignored; every failure becomes the same message 3.
        MyPlayerActivity.getErrorHandler(activity).sendEmptyMessage(3);
    }

    @Override
    public void onListLoaded(String epgJson, String channelName) {
        // The raw JSON is cached before parsing, so even an unparsable or empty result is stored
        // under the channel name.
        MyPlayerActivity.getEpgCache(activity).put(channelName, epgJson);
        List<Model_EPG_list.EpglistBean> tmpList = MyPlayerActivity.callParseEpgList(activity, epgJson);
        if (tmpList != null && tmpList.size() > 0) {
            Message msg = new Message();
            msg.obj = tmpList;
            msg.what = 2;
            MyPlayerActivity.getErrorHandler(activity).sendMessage(msg);

            // The JSON is also saved in preferences under the channel name, but only when a
            // time-shift URL is set.
            if (!TextUtils.isEmpty(activity.timeShiftUrl)) {
                PrefsHelper.put(MyPlayerActivity.getContext(activity), channelName, epgJson);
            }
        } else {
            // A null or empty parse result is reported the same way as a load error.
            MyPlayerActivity.getErrorHandler(activity).sendEmptyMessage(3);
        }
    }
}
