/*
 * Brings the programme popup in line with the activity's state. It moves the date list highlight
 * to the activity's current date index, then builds a new ContentListAdapter over the activity's
 * item list and attaches it to the content list view.
 */
package app.playback.listeners;

import app.menu.adapter.ContentListAdapter;

import com.jalderen.player.PBMyPlayerActivity;

public class AdapterRefreshTask implements Runnable {
    public final PBMyPlayerActivity activity;

    public AdapterRefreshTask(PBMyPlayerActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        PBMyPlayerActivity.getDateAdapter(activity).setSelectedPosition(PBMyPlayerActivity.getDateIndex(activity));
        // A new adapter wraps the very list object the activity holds. VideoItemClickListener
        // relies on that reference identity to spot clicks in this list.
        PBMyPlayerActivity.setContentAdapter(activity, new ContentListAdapter(activity, PBMyPlayerActivity.getItemList(activity)));
        PBMyPlayerActivity.getContentList(activity).setAdapter(PBMyPlayerActivity.getContentAdapter(activity));
    }
}
