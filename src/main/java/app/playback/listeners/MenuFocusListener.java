/*
 * Swaps the choice-TV button's background between the click and normal drawables as the watched
 * view gains or loses focus, whichever view that is.
 */
package app.playback.listeners;

import android.annotation.SuppressLint;
import android.view.View;

import com.jalderen.player.PBMyPlayerActivity;
import com.yby.v10.mercury.tv.R;

public class MenuFocusListener implements View.OnFocusChangeListener {
    public final PBMyPlayerActivity activity;
    public MenuFocusListener(PBMyPlayerActivity a) { this.activity = a; }

    /**
     * Lint NewApi is suppressed because View.setBackground needs API level 16.
     */
    @SuppressLint("NewApi")
	@Override
    public void onFocusChange(View view, boolean hasFocus) {
       if (hasFocus) PBMyPlayerActivity.getChoiceTvButton(activity).setBackground(activity.getResources().getDrawable(R.drawable.menu_icon_click));
       else		   PBMyPlayerActivity.getChoiceTvButton(activity).setBackground(activity.getResources().getDrawable(R.drawable.menu_icon_nor));
    }
}
