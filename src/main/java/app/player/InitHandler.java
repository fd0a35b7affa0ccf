/*
 * Handler that acts only on message 0: it reloads the favorites from the channel database and
 * stores them in the activity's classify map under key 0.
 */
package app.player;

import android.os.Handler;
import android.os.Message;

import com.live.palyer.MyPlayerActivity;

import java.util.ArrayList;

public class InitHandler extends Handler {
    public final MyPlayerActivity activity;

    public InitHandler(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        int activeTabId = msg.what;
        if (activeTabId == 0) {
            MyPlayerActivity.setFavoritePrograms(activity, new ArrayList());
            MyPlayerActivity.setFavoritePrograms(activity, MyPlayerActivity.getChannelDb(activity).queryFavorites());
            // Falls back to an empty list when the query returns null, so key 0 never receives
            // null from this path.
            MyPlayerActivity.getProgramsByClassify(activity).put(0, MyPlayerActivity.getFavoritePrograms(activity) != null ? MyPlayerActivity.getFavoritePrograms(activity) : new ArrayList<>());
        }
    }
}
