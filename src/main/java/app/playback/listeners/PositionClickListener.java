/*
 * Item-click listener for a list whose clicked row position is passed as the index to selectDate,
 * together with the activity's current rid.
 */
package app.playback.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.jalderen.player.PBMyPlayerActivity;

public class PositionClickListener implements AdapterView.OnItemClickListener {
    public final PBMyPlayerActivity activity;

    public PositionClickListener(PBMyPlayerActivity act) {
        activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position goes through unchanged, so the list's order must match the order
        // selectDate indexes.
        PBMyPlayerActivity.selectDate(activity, PBMyPlayerActivity.getCurrentRid(activity), position);
    }
}
