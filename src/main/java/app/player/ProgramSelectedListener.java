/*
 * When a channel row becomes selected, marks that channel as pending without playing it. It
 * records the row, keeps the list visible, and updates the time-shift URL and the title. It then
 * drives EPG loading through the error handler. Message 1 goes first, then message 2 with the
 * parsed cached entries, message 3 when the cached text parses to nothing, or a delayed message 4
 * carrying the channel id when nothing is cached.
 */
package app.player;

import android.view.View;
import android.widget.AdapterView;

import com.live.palyer.MyPlayerActivity;

import java.util.List;

public class ProgramSelectedListener implements AdapterView.OnItemSelectedListener {

    public final MyPlayerActivity activity;

    public ProgramSelectedListener(MyPlayerActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        MyPlayerActivity.setPendingProgram(activity, MyPlayerActivity.getCurrentPrograms(activity).get(position));
        MyPlayerActivity.setLastMenuIndex(activity, position);
        MyPlayerActivity.callSetChannelListVisible(activity, true);
        activity.timeShiftUrl = MyPlayerActivity.getPendingProgram(activity).getTimeshifturl();
        // The page is one-based, so row 0 shows as 1 of the category's count.
        try{
            //更新title
            MyPlayerActivity.callShowTitleWithPage(activity, MyPlayerActivity.getTitleText(activity), MyPlayerActivity.getClassifyProgramCount(activity), position + 1);
            // The static current channel id is set before the cache lookup because it is the cache
            // key.
            MyPlayerActivity.currentChannelId = MyPlayerActivity.getCurrentPrograms(activity).get(position).getId();
            MyPlayerActivity.getErrorHandler(activity).sendEmptyMessage(1);
            //查看缓存中该频道的EPG数据
            String epgJson = MyPlayerActivity.getEpgCache(activity).get(MyPlayerActivity.currentChannelId);
            // Both null and the empty string count as not cached.
            if(epgJson != null && !epgJson.equals("")){
                List epgListBeans = MyPlayerActivity.callParseEpgList(activity,epgJson);
                if(epgListBeans != null && epgListBeans.size() > 0){
                    android.os.Message msg = new android.os.Message();
                    msg.obj = epgListBeans;
                    msg.what = 2;
                    MyPlayerActivity.getErrorHandler(activity).sendMessage(msg);
                }else{
                    MyPlayerActivity.getErrorHandler(activity).sendEmptyMessage(3);
                }
            }else{
                // Removing any queued message 4 before posting a new one 40 ms later means rapid
                // selection changes deliver only the last row's message. E.g. five rows passed
                // within 40 ms send a single message 4.
                MyPlayerActivity.getErrorHandler(activity).removeMessages(4);
                android.os.Message msg = MyPlayerActivity.getErrorHandler(activity).obtainMessage();
                msg.what = 4;
                msg.obj = MyPlayerActivity.currentChannelId;
                MyPlayerActivity.getErrorHandler(activity).sendMessageDelayed(msg, 40L);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
