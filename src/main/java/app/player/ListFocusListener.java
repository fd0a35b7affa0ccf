/*
 * When the attached view gains focus while the program list is shown but not focused, restores the
 * program highlight to the last menu index. On focus loss it clears both the program and EPG
 * highlights.
 */
package app.player;

import android.view.View;

import com.live.palyer.MyPlayerActivity;

public class ListFocusListener implements View.OnFocusChangeListener {

    public final MyPlayerActivity activity;

    public ListFocusListener(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        if (b && !MyPlayerActivity.getProgramListView(activity).hasFocus()
                && MyPlayerActivity.getProgramListView(activity).getVisibility() == View.VISIBLE) {
            MyPlayerActivity.getProgramAdapter(activity).setSelectedPosition(MyPlayerActivity.getLastMenuIndex(activity));
        } else {
            // Gaining focus while the program list already has focus, or is hidden, changes
            // nothing.
            if (!b) {
                MyPlayerActivity.getProgramAdapter(activity).setSelectedPosition(-1);
                MyPlayerActivity.getEpgAdapter(activity).setSelectedPosition(-1);
            }
        }
    }
}
