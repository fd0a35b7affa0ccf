/*
 * Handles a click on an EPG entry, acting only on entries marked as time-shift. It first shows the
 * EPG for the channel at the last menu index. Then, if that channel has a time-shift URL, it seeks
 * the player to the entry's start time.
 */
package app.player;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.live.palyer.MyPlayerActivity;
import app.player.util.TimeTextFormatter;

public class EpgItemClickListener implements AdapterView.OnItemClickListener {
    public final MyPlayerActivity activity;
    public EpgItemClickListener(MyPlayerActivity activity) { this.activity = activity; }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        if (MyPlayerActivity.getFilteredEpgList(activity).get(i).isTimeShift()) {
            try {
                MyPlayerActivity.callShowEpgForChannel(activity,MyPlayerActivity.getCurrentPrograms(activity).get(MyPlayerActivity.getLastMenuIndex(activity)).getTimeshifturl());
                if (!TextUtils.isEmpty(MyPlayerActivity.getCurrentPrograms(activity).get(MyPlayerActivity.getLastMenuIndex(activity)).getTimeshifturl())) {
                    // The parsed start is in milliseconds and divided by 1000 to give seconds,
                    // e.g. 1,500,000 ms becomes 1500.
                    PlayerControls.seekPlayerTo(TimeTextFormatter.parseToMillis(MyPlayerActivity.getFilteredEpgList(activity).get(i).getStartime()) / 1000L);
                }
            } catch (Exception e) {
                // Any failure, such as a last menu index outside the list, is printed and the
                // click has no further effect.
                e.printStackTrace();
            }
        }
    }
}
