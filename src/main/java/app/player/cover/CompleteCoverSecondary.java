/*
 * Same completion cover logic as the channel variant, but driven by a stream player. The
 * "complete_show" flag in the group value keeps the shown state across detach and attach. On event
 * -99016 the stream player gets the first chance to continue with playNext. The replay view
 * appears only if that returns false or no player was set.
 */
package app.player.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.yby.v10.mercury.tv.R;

import app.player.stream.StreamPlayer;
import com.kk.taurus.playerbase.receiver.BaseCover;

public class CompleteCoverSecondary extends BaseCover {
    /**
     * 重头播放
     */
    public TextView replayView;

    /**
     * Optional; when null, event -99016 always shows the completion view, because playNext is
     * never called.
     */
    public StreamPlayer listener;

    public CompleteCoverSecondary(Context context) {
        super(context);
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        // The inflated layout must contain tv_replay, or findViewById returns null and setting the
        // click listener throws.
        replayView = (TextView) findViewById(R.id.tv_replay);
        replayView.setOnClickListener(mOnClickListener);
    }

    @Override
    public int getCoverLevel() {
        return levelMedium(20);
    }

    public void setListener(StreamPlayer listener) {
        this.listener = listener;
    }

    @Override
    public void onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow();
        // Only reopens the view; a false or absent flag reads as false and leaves visibility as it
        // is.
        if (getGroupValue().getBoolean("complete_show")) {
            showCompleteView(true);
        }

    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
    }

    @Override
    public void onCoverDetachedToWindow() {
        super.onCoverDetachedToWindow();
        this.setCoverVisibility(View.GONE);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case -99016:
                if (listener == null || !listener.playNext()) {
                    showCompleteView(true);
                }
                break;
            // Both of these events hide the view and clear the shared flag, so a later attach does
            // not bring it back.
            case -99015:
            case -99001:
                showCompleteView(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
        // do nothing
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
        // do nothing
    }

    @Override
    public View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.layout_complete_cover, null);
    }

    public final void showCompleteView(boolean show) {
        setCoverVisibility(show ? View.VISIBLE : View.GONE);
        getGroupValue().putBoolean("complete_show", show);
    }

    public View.OnClickListener mOnClickListener = view -> {
        int id = view.getId();
        if (id == R.id.tv_replay) {
            requestReplay(null);
        }
        // Any click hides the cover and clears the shared flag, whether or not replay was
        // requested.
        showCompleteView(false);
    };
}
