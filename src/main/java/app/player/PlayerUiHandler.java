/*
 * Handler for the EPG panel. Message 1 shows the first status text. Message 3 clears the list and
 * shows the second text with a time-shift hint. Message 4 passes a channel name to the activity's
 * background work. Message 2 installs a parsed program list and, when the pending channel supports
 * time shift, flags each program as replayable or not.
 */
package app.player;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.live.palyer.MyPlayerActivity;
import com.live.palyer.model.Model_EPG_list;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.yby.v10.mercury.tv.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class PlayerUiHandler extends Handler {
    public final MyPlayerActivity activity;

    public PlayerUiHandler(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        int msg_id = msg.what;
        if (msg_id == 1) {
            MyPlayerActivity.getEpgText1(activity).setVisibility(View.VISIBLE);
            MyPlayerActivity.getEpgText2(activity).setVisibility(View.GONE);
            MyPlayerActivity.getEpgListView(activity).setVisibility(View.GONE);
        } else if (msg_id == 2) {
            // Unchecked cast: the sender must put a List of EpglistBean in obj, as EpgLoadCallback
            // does.
            List<Model_EPG_list.EpglistBean> epgList = (List<Model_EPG_list.EpglistBean>) msg.obj;

            MyPlayerActivity.setEpgList(activity, epgList);
            // Lets focus move right from the program list into the EPG menu list.
            MyPlayerActivity.getProgramListView(activity).setNextFocusRightId(R.id.lv_epgmenu);
            // Marking runs only when the pending program exists, has timeshift 1 and has a
            // non-empty time-shift URL; otherwise the list is shown with its flags untouched.
            if (MyPlayerActivity.getPendingProgram(activity) != null
                    && MyPlayerActivity.getPendingProgram(activity).getTimeshift() == 1
                    && !TextUtils.isEmpty((MyPlayerActivity.getPendingProgram(activity).getTimeshifturl()))
                    && epgList != null) {
                // A program can be replayed when it started within the last four hours
                for (int i = 0; i < epgList.size(); i++) {
                    Model_EPG_list.EpglistBean epglistBean = epgList.get(i);
                    if (epglistBean != null) {
                        // Parsing HH:mm puts every time on the same epoch day, so only hour and
                        // minute are compared.
                        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                        try {
                            // Takes the second space-separated token; if there is no space, the
                            // index fails and the item is marked not replayable.
                            String startTimeStr = epglistBean.getStartime().split(" ")[1];
                            String endTimeStr = epglistBean.getEndtime().split(" ")[1];
                            // sourceTag is split on colons into three parts, for example 14:30:00.
                            String localTimeStr = MyApplication.getInstance().sourceTag;

                            // Example: 14:30:00 gives localHour 10 and startMinStr 30:00, so the
                            // limit string is 10:30:00, which parses as 10:30.
                            int localHour = Integer.parseInt(localTimeStr.split(":")[0]) - 4;
                            String startMinStr = localTimeStr.split(":")[1] + ":" + localTimeStr.split(":")[2];
                            // Before 04:00 the hour would be negative, so the lower bound is
                            // clamped to 0:00:00; for example, 02:15:00 gives midnight.
                            if (localHour < 0) {
                                localHour = 0;
                                startMinStr = "00:00";
                            }
                            String startLimitStr = localHour + ":" + startMinStr;
                            // Both ends are inclusive: at 14:30, programs starting from 10:30
                            // through 14:30 are flagged, while 10:29 and 14:31 are not.
                            if (formatter.parse(startTimeStr).getTime() >= formatter.parse(startLimitStr).getTime() &&
                                    formatter.parse(startTimeStr).getTime() <= formatter.parse(localTimeStr).getTime()) {
                                epgList.get(i).setTimeShift(true);
                            } else {
                                epgList.get(i).setTimeShift(false);
                            }
                        } catch (Exception e) {
                            epgList.get(i).setTimeShift(false);
                            System.out.println("istimeshift exec = " + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }
            }

            // The same list object, with its flags set, becomes both the filtered list and the
            // adapter's data.
            MyPlayerActivity.setFilteredEpgList(activity, epgList);
            MyPlayerActivity.getEpgAdapter(activity).setData(epgList);
            MyPlayerActivity.getEpgText1(activity).setVisibility(View.GONE);
            MyPlayerActivity.getEpgText2(activity).setVisibility(View.GONE);
            MyPlayerActivity.getEpgListView(activity).setVisibility(View.VISIBLE);
        } else if (msg_id == 3) {
            MyPlayerActivity.getEpgText1(activity).setVisibility(View.GONE);
            MyPlayerActivity.getEpgText2(activity).setVisibility(View.VISIBLE);
            // Clears the stored list so no programs from an earlier load remain.
            MyPlayerActivity.setEpgList(activity, (List<Model_EPG_list.EpglistBean>) null);
            // The hint depends on whether the pending program supports time shift, using the same
            // check as message 2.
            if (MyPlayerActivity.getPendingProgram(activity) != null && MyPlayerActivity.getPendingProgram(activity).getTimeshift() == 1 && !TextUtils.isEmpty((MyPlayerActivity.getPendingProgram(activity).getTimeshifturl()))) {
                MyPlayerActivity.getEpgText2(activity).setText(activity.getResources().getString(R.string.timeshift_txt2));
            } else {
                MyPlayerActivity.getEpgText2(activity).setText(activity.getResources().getString(R.string.timeshift_txt1));
            }
            MyPlayerActivity.getEpgListView(activity).setVisibility(View.GONE);
        } else if (msg_id == 4) {
            // Message 4 carries the channel name in obj.
            String channelName = (String) msg.obj;
            MyPlayerActivity.callRunInBackground(activity, channelName);
        }
    }
}
