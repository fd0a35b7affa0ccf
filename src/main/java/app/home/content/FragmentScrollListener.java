/*
 * Pauses Glide image requests for the fragment's activity while its RecyclerView is being dragged
 * or is settling, and resumes them once scrolling reaches idle, so images load only while the list
 * is still. The activity is fetched through ContentFragment's static accessor on every state
 * change.
 */
package app.home.content;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public class FragmentScrollListener extends RecyclerView.OnScrollListener {
    public final ContentFragment fragment;

    public FragmentScrollListener(ContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                Glide.with(ContentFragment.getActivity(fragment)).resumeRequests();
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
            case RecyclerView.SCROLL_STATE_SETTLING:
                Glide.with(ContentFragment.getActivity(fragment)).pauseRequests();
                break;
        }
    }
}
