/*
 * Handles a click on a channel row. It records the row as the last menu index and the current
 * category as the last played one, moves the wheel to that row, and hides the channel list. It
 * then either shows the info banner when that channel is already playing, or makes it current and
 * reloads playback.
 */
package app.player;

import android.view.View;
import android.widget.AdapterView;

import com.live.palyer.MyPlayerActivity;

public class ClassifyItemClickListener implements AdapterView.OnItemClickListener {
    public final MyPlayerActivity activity;
    public ClassifyItemClickListener(MyPlayerActivity activity) { this.activity = activity; }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The adapter receives both the row and the clicked channel's own category id.
        MyPlayerActivity.getProgramAdapter(activity).selectClassify(i, MyPlayerActivity.getCurrentPrograms(activity).get(i).getClassifyId());
        MyPlayerActivity.setLastPlayClassifyId(activity, MyPlayerActivity.getCurrentClassifyId(activity));
        MyPlayerActivity.setLastMenuIndex(activity, i);
        if(MyPlayerActivity.getChannelWheel(activity) != null){
            MyPlayerActivity.setCurrentIndex(activity, i);
            MyPlayerActivity.getChannelWheel(activity).setCurrentItem(MyPlayerActivity.getCurrentIndex(activity));
        }
        // The time-shift URL and the static current channel id are set before the list hides, so
        // later EPG and seek code work on the clicked channel.
        activity.timeShiftUrl = MyPlayerActivity.getCurrentPrograms(activity).get(i).getTimeshifturl();
        MyPlayerActivity.currentChannelId = MyPlayerActivity.getCurrentPrograms(activity).get(i).getId();
        MyPlayerActivity.callSetChannelListVisible(activity, false);
        if(MyPlayerActivity.getCurrentProgram(activity) != null && MyPlayerActivity.getCurrentPrograms(activity) != null){
            // Channels are matched by id, so clicking the channel already playing only shows its
            // info instead of restarting the stream.
            if(MyPlayerActivity.getCurrentProgram(activity).getId().equals(MyPlayerActivity.getCurrentPrograms(activity).get(i).getId())){
                MyPlayerActivity.callShowChannelInfo(activity, true);
            }
            else{
                MyPlayerActivity.setCurrentProgram(activity, MyPlayerActivity.getCurrentPrograms(activity).get(i));
                MyPlayerActivity.callReloadCurrentChannel(activity);
                // A visible error image is hidden only when a different channel starts loading.
                if(MyPlayerActivity.getErrorImage(activity).getVisibility() == View.VISIBLE){
                    MyPlayerActivity.getErrorImage(activity).setVisibility(View.GONE);
                }
            }
        }
    }
}
