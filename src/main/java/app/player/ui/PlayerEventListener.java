/*
 * Handles playerbase video view events for BaseVideoViewActivity14. Retry requests are honored
 * only while the activity is on top. Assist events either stop playback, set the resume-suppressed
 * flag, or toggle between a full-screen and a windowed video layout. Toggling resizes the video
 * container, swaps its background, switches the key event cover and loading cover, and enables
 * page scrolling only in the windowed state.
 */
package app.player.ui;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.download.DisplayUtils;

import cn.tordarel.utils.common.Debuger;

import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.calvemex.android.player.BaseVideoViewActivity14;
import com.yby.v10.mercury.tv.R;

import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;

public class PlayerEventListener extends OnVideoViewEventHandler {

    public final BaseVideoViewActivity14 activity;

    public PlayerEventListener(BaseVideoViewActivity14 activity) {
        this.activity = activity;
    }

    @Override
    public void requestRetry(BaseVideoView baseVideoView, Bundle bundle) {
        // When another activity is on top, retry requests are dropped instead of being passed to
        // the default handler.
        if (DisplayUtils.isActivityOnTop(this.activity)) {
            super.requestRetry(baseVideoView, bundle);
        }
    }

    @Override
    public void onAssistHandle(BaseVideoView baseVideoView, int eventCode, Bundle bundle) {
        // The default handling runs first for every event code, and the cases below add to it.
        super.onAssistHandle(baseVideoView, eventCode, bundle);
        switch (eventCode) {
            case -111:
                BaseVideoViewActivity14.getVideoView(this.activity).stop();
                break;
            case -66001:
                // Event -66001 only sets the activity's resume-suppressed flag; no playback call
                // is made here.
                BaseVideoViewActivity14.setResumeSuppressed(this.activity, true);
                break;
            case -104:
                // The video view is made focusable and focused for this event whether or not a
                // bundle came with it.
                BaseVideoViewActivity14.getVideoView(this.activity).setFocusable(true);
                BaseVideoViewActivity14.getVideoView(this.activity).requestFocus();
                // Only a null bundle toggles the layout; with a bundle, only focus and the loading
                // cover's full-screen state are updated.
                if (bundle == null) {
                    if (!BaseVideoViewActivity14.isFullScreen(this.activity)) {
                        BaseVideoViewActivity14.setFullScreen(this.activity, true);
                        // The video container must sit in a ConstraintLayout; its params are
                        // edited in place and then set again so the change is applied.
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) BaseVideoViewActivity14.getLayoutVideoView(this.activity).getLayoutParams();
                        layoutParams.width = DisplayUtils.getScreenWidth(this.activity.getBaseContext());
                        int screenHeight = DisplayUtils.getScreenHeight(this.activity.getBaseContext());
                        int realScreenHeight = DisplayUtils.getRealScreenHeight(this.activity);
                        // The larger of the two heights is used, e.g. real 1080 against 1032 gives
                        // 1080, so the video covers the whole screen.
                        if (realScreenHeight > screenHeight) {
                            layoutParams.height = realScreenHeight;
                        } else {
                            layoutParams.height = screenHeight;
                        }
                        layoutParams.leftMargin = 0;
                        layoutParams.topMargin = 0;

                        BaseVideoViewActivity14.getLayoutVideoView(this.activity).setLayoutParams(layoutParams);
                        BaseVideoViewActivity14.getLayoutVideoView(this.activity).setBackground(this.activity.getResources().getDrawable(R.drawable.bg_player_normal));
                        Debuger.printfError("layoutVideoView", BaseVideoViewActivity14.getVideoView(this.activity).getRender().getRenderView().getLayoutParams().width + "-----" + BaseVideoViewActivity14.getVideoView(this.activity).getRender().getRenderView().getLayoutParams().height);

                        BaseVideoViewActivity14.getKeyEventCover(this.activity).enterFullScreen();

                        //禁止滚动
                        BaseVideoViewActivity14.getNestedScrollView(this.activity).setScrollingEnabled(false);
                    } else {
                        // Leaving full screen restores a fixed 480 by 360 dp window with a 58 dp
                        // left margin and a 62 dp top margin.
                        BaseVideoViewActivity14.setFullScreen(this.activity, false);
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) BaseVideoViewActivity14.getLayoutVideoView(this.activity).getLayoutParams();
                        layoutParams.width = DisplayUtils.dp2px(this.activity.getBaseContext(), 480.0F);
                        layoutParams.height = DisplayUtils.dp2px(this.activity.getBaseContext(), 360.0F);
                        layoutParams.leftMargin = DisplayUtils.dp2px(this.activity.getBaseContext(), 58.0F);
                        layoutParams.topMargin = DisplayUtils.dp2px(this.activity.getBaseContext(), 62.0F);
                        BaseVideoViewActivity14.getLayoutVideoView(this.activity).setLayoutParams(layoutParams);
                        Debuger.printfError("layoutVideoView", BaseVideoViewActivity14.getVideoView(this.activity).getRender().getRenderView().getLayoutParams().width + "-----" + BaseVideoViewActivity14.getVideoView(this.activity).getRender().getRenderView().getLayoutParams().height);
                        BaseVideoViewActivity14.getLayoutVideoView(this.activity).setBackground(this.activity.getResources().getDrawable(R.drawable.player_bg_selected));

                        BaseVideoViewActivity14.getKeyEventCover(this.activity).exitFullScreen();

                        // In windowed mode focus moves from the video view to its container.
                        BaseVideoViewActivity14.getLayoutVideoView(this.activity).requestFocus();

                        //支持滚动
                        BaseVideoViewActivity14.getNestedScrollView(this.activity).setScrollingEnabled(true);


                        // When the episode panel is shown, its adapter is refreshed so its playing
                        // title matches the data source.
                        if (BaseVideoViewActivity14.getLayoutSemuaEpisode(this.activity).getVisibility() == View.VISIBLE) {
                            BaseVideoViewActivity14.getEpisodesAdapter(this.activity).setPlayingTitle(BaseVideoViewActivity14.getDataSource(this.activity).getPlayingPos());
                            BaseVideoViewActivity14.getEpisodesAdapter(this.activity).notifyDataSetChanged();
                        }
                    }
                    // Key events reach the super container only in full screen.
                    BaseVideoViewActivity14.getVideoView(this.activity).getSuperContainer().setKeyEventEnable(BaseVideoViewActivity14.isFullScreen(this.activity));
                }
                // Runs for every -104 event, with or without a bundle, so the loading cover
                // follows the current full-screen flag.
                BaseVideoViewActivity14.getLoadingCover(this.activity).setFullScreen(BaseVideoViewActivity14.isFullScreen(this.activity));
                break;
        }
    }

}
