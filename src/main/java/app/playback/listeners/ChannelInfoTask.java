/*
 * Timer task that, while the activity's loadVisible flag is set, asks a local HTTP service for the
 * current channel's info and passes the reply to a SpeedCallback built with this task.
 */
package app.playback.listeners;

import com.jalderen.player.PBMyPlayerActivity;

import java.util.TimerTask;

import com.lzy.okgo.OkGo;

public class ChannelInfoTask extends TimerTask {
    public final PBMyPlayerActivity activity;
    public ChannelInfoTask(PBMyPlayerActivity mainActivity) {
        activity = mainActivity;
    }
    @Override
    public void run() {
        // No request goes out on a run where loadVisible is false, so the query repeats only
        // during stalls.
        if (activity.loadVisible) {
            OkGo.get("http://127.0.0.1:9906/api?func=query_chan_info&id=" + PBMyPlayerActivity.getCurrentVideo(activity).getChannelId()).execute(new SpeedCallback(this));
        }
    }
}
