/*
 * Switches playback to the clicked grid item: updates the current index and video from the video
 * list, sends false for control and OSD visibility, then reloads the video.
 */
package app.playback.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.ev.player.model.VodVideo;
import com.jalderen.player.PBMyPlayerActivity;

public class VideoGridItemClickListener implements AdapterView.OnItemClickListener {

	public final PBMyPlayerActivity activity;
	public VideoGridItemClickListener(PBMyPlayerActivity a) { this.activity = a; }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (DebugFlags.debug) System.out.println("click  position = " + position);
        // Clicking the item already current returns early, so it does not reload.
        if (PBMyPlayerActivity.getCurrentIndex(activity) == position) {
            return;
        }
         PBMyPlayerActivity.setCurrentIndex(activity, position);
         // position must be a valid index into the video list or get throws.
         PBMyPlayerActivity.setCurrentVideo(activity, (VodVideo) PBMyPlayerActivity.getVideoList(activity).get(PBMyPlayerActivity.getCurrentIndex(activity)));
         PBMyPlayerActivity.sendControlVisibility(activity, false);
         PBMyPlayerActivity.sendOsdVisibility(activity, false);
       		
         PBMyPlayerActivity.reloadCurrentVideo(activity);
	}
}
