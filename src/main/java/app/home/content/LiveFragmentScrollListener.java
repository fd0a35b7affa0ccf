/*
 * Pauses Glide requests for the LiveFragment's activity whenever its list is in any state other
 * than idle, and resumes them on idle.
 */
package app.home.content;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public class LiveFragmentScrollListener extends RecyclerView.OnScrollListener {

    public final LiveFragment fragment;

    public LiveFragmentScrollListener(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // getActivity returns null once the fragment is detached, and Glide.with cannot
                // take a null activity, so both branches check it first.
                if (fragment.getActivity() != null)  {
                    Glide.with(fragment.getActivity()).resumeRequests();
                }
                break;
            default:
                if (fragment.getActivity() != null) {
                    Glide.with(fragment.getActivity()).pauseRequests();
                }
                break;
        }
    }
}
