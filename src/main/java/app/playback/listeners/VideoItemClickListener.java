package app.playback.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.jalderen.player.PBMyPlayerActivity;

public class VideoItemClickListener implements AdapterView.OnItemClickListener {
    public final PBMyPlayerActivity activity;

    public VideoItemClickListener(PBMyPlayerActivity act) {
        activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (PBMyPlayerActivity.getCurrentIndex(activity) != position) {
            PBMyPlayerActivity.setCurrentIndex(activity, position);
            PBMyPlayerActivity.setCurrentVideo(activity, PBMyPlayerActivity.getVideoList(activity).get(PBMyPlayerActivity.getCurrentIndex(activity)));
            PBMyPlayerActivity.sendControlVisibility(activity, false);
            PBMyPlayerActivity.sendOsdVisibility(activity, false);
            PBMyPlayerActivity.reloadCurrentVideo(activity);
            PBMyPlayerActivity.getPopupDialog(activity).hide();
        }
    }
}
