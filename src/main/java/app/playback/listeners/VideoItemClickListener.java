/*
 * Plays the programme clicked in the popup's content list. When that list shows the activity's
 * item list, it first rebuilds the video list and the serialized list content from those
 * programmes. A click on a new index then updates the current index and video, hides the control
 * and OSD overlays, reloads the video and closes the popup.
 */
package app.playback.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.jalderen.model.PBVodVideo;
import com.jalderen.player.PBMyPlayerActivity;

import app.menu.adapter.ContentListAdapter;

public class VideoItemClickListener implements AdapterView.OnItemClickListener {
    public final PBMyPlayerActivity activity;

    public VideoItemClickListener(PBMyPlayerActivity act) {
        activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (((ContentListAdapter) parent.getAdapter()).contentList == PBMyPlayerActivity.getItemList(activity)) { // a programme of another date chosen in the popup
            // Both the field and the adapter's videos get the list built from the programmes, so
            // the player and the adapter step through the same items.
            activity.videoList = activity.videoAdapter.videos = PBVodVideo.fromPrograms(PBMyPlayerActivity.getItemList(activity));
            activity.listContent = new Gson().toJson(PBMyPlayerActivity.getItemList(activity));
            // -1 matches no position, so the check below treats any row as new, even one whose
            // number equals the old index.
            PBMyPlayerActivity.setCurrentIndex(activity, -1);
        }
        // Clicking the entry already at the current index does nothing, and the popup stays open.
        if (PBMyPlayerActivity.getCurrentIndex(activity) != position) {
            PBMyPlayerActivity.setCurrentIndex(activity, position);
            // The video is looked up by the new index in the activity's video list, so that list
            // must be at least position + 1 long.
            PBMyPlayerActivity.setCurrentVideo(activity, PBMyPlayerActivity.getVideoList(activity).get(PBMyPlayerActivity.getCurrentIndex(activity)));
            PBMyPlayerActivity.sendControlVisibility(activity, false);
            PBMyPlayerActivity.sendOsdVisibility(activity, false);
            PBMyPlayerActivity.reloadCurrentVideo(activity);
            PBMyPlayerActivity.getPopupDialog(activity).hide();
        }
    }
}
