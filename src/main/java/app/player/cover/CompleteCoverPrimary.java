package app.player.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.yby.v10.mercury.tv.R;

import app.player.stream.ChannelPlayer;
import app.media.player.base.cover.BaseCover;

public class CompleteCoverPrimary extends BaseCover {
    /**
     * 重头播放
     */
    public TextView replayView;

    public ChannelPlayer listener;

    public CompleteCoverPrimary(Context context) {
        super(context);
    }

    @Override
    public void onInitView() {
        super.onInitView();
        replayView = (TextView) findViewById(R.id.tv_replay);
        replayView.setOnClickListener(mOnClickListener);
    }

    @Override
    public int getCoverMargin() {
        return dp2px(20);
    }

    public void setListener(ChannelPlayer listener) {
        this.listener = listener;
    }

    @Override
    public void onCoverAttached() {
        super.onCoverAttached();
        if (getBundle().getBoolean("complete_show")) {
            showCompleteView(true);
        }

    }

    @Override
    public void onCoverDestroy() {
        super.onCoverDestroy();
    }

    @Override
    public void onCoverDetached() {
        super.onCoverDetached();
        this.setVisibility(View.GONE);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case -99016:
                if (listener == null || !listener.playNext()) {
                    showCompleteView(true);
                }
                break;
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
    public View createView(Context context) {
        return View.inflate(context, R.layout.layout_complete_cover, null);
    }

    public final void showCompleteView(boolean show) {
        setVisibility(show ? View.VISIBLE : View.GONE);
        getBundle().putBoolean("complete_show", show);
    }

    public View.OnClickListener mOnClickListener = view -> {
        int id = view.getId();
        if (id == R.id.tv_replay) {
            replay(null);
        }
        showCompleteView(false);
    };
}
