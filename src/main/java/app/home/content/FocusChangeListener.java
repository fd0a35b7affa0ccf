/*
 * Mirrors the watched view's focus in the fragment's flagReady. In type 8888 it also hides vKong
 * when focus leaves; INVISIBLE keeps its layout space.
 */
package app.home.content;

import android.view.View;

public class FocusChangeListener implements View.OnFocusChangeListener {
    public final HomeVLayoutFragment homeFragment;

    public FocusChangeListener(HomeVLayoutFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            homeFragment.flagReady = true;
        } else {
            homeFragment.flagReady = false;

            if (HomeVLayoutFragment.getCurrentType(homeFragment) == 8888) {
                homeFragment.vKong.setVisibility(View.INVISIBLE);
            }
        }
    }
}
