/*
 * Pauses Glide image requests while the home list scrolls and resumes them when it stops. On every
 * state change it also records whether the list is at its top.
 */
package app.home.content;

import androidx.recyclerview.widget.RecyclerView;

import app.net.AppConfig;

import com.bumptech.glide.Glide;

public class ScrollPauseListener extends RecyclerView.OnScrollListener {
    public final HomeVLayoutFragment homeFragment;

    public ScrollPauseListener(HomeVLayoutFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Glide.with needs an attached activity, so a detached fragment skips both calls.
            if(homeFragment.getActivity() != null)
                Glide.with(homeFragment.getActivity()).resumeRequests();
        } else {
            //pause when scrolling
            if(homeFragment.getActivity() != null)
                Glide.with(homeFragment.getActivity()).pauseRequests();
        }
        // canScrollVertically(-1) is false when the list cannot scroll up, where atTop and
        // flagLocked are set. Anywhere else both are cleared.
        if (!homeFragment.mRecyclerView.canScrollVertically(-1)) {
            AppConfig.atTop = true;
            homeFragment.flagLocked = true;
        } else {
            homeFragment.flagLocked = false;
            AppConfig.atTop = false;
        }
    }
}
