/*
 * Handles video-view assist events for BaseVideoViewActivity after the library's default handling
 * has run. Retries happen only while the activity is on top. Event -104 with no bundle toggles
 * between full screen and the small embedded player. The toggle resizes and restyles the video
 * container, tells the key-event cover, locks or unlocks the scroll view, and shows or hides the
 * episode and recommendation panels. Leaving full screen also rebuilds the episode lists for the
 * current source and reselects the playing episode.
 */
package app.player.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams;

import app.download.DisplayUtils;

import cn.tordarel.utils.common.Debuger;

import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.calvemex.android.model.ItemDatas;
import com.calvemex.android.player.BaseVideoViewActivity;
import com.yby.v10.mercury.tv.R;

import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;

/*
* 播放器监听事件
* */
public class BaseVideoViewEventListener extends OnVideoViewEventHandler {
    private final BaseVideoViewActivity activity;

    public BaseVideoViewEventListener(BaseVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestRetry(BaseVideoView videoView, Bundle extra) {
        if (DisplayUtils.isActivityOnTop(activity)){
            super.requestRetry(videoView, extra);
        }
    }

    @Override
    public void onAssistHandle(BaseVideoView videoView, int eventCode, Bundle bundle) {
        super.onAssistHandle(videoView, eventCode, bundle);
        switch (eventCode) {
            // -66001 only records that the video was playing, and -111 stops the video view.
            case -66001:
                BaseVideoViewActivity.setWasPlaying(activity, true);
                break;
            case -111:
                BaseVideoViewActivity.getVideoView(activity).stop();
                break;
            case -104://切换全屏和小屏
                // Focus goes to the video view before either branch runs. Leaving full screen
                // later makes it non-focusable and moves focus to the container.
                BaseVideoViewActivity.getVideoView(activity).setFocusable(true);
                BaseVideoViewActivity.getVideoView(activity).requestFocus();
                // A non-null bundle skips the toggle, but the loading cover is still updated
                // below.
                if (bundle==null){
                    if (!BaseVideoViewActivity.isFullScreen(activity)){
                        // The flag flips before the layout work, so the later setKeyEventEnable
                        // and updateLayoutSize calls see the new mode.
                        BaseVideoViewActivity.setFullScreen(activity, true);
                        //全屏
                        if (BaseVideoViewActivity.getFastEpisodes(activity).size()>0 && BaseVideoViewActivity.getRoutineEpisodes(activity).size()>0){
                            // The episode panel is hidden only when both the fast and routine
                            // lists have entries. The recommendation panel is hidden again below
                            // in every case.
                            BaseVideoViewActivity.getLayoutSemuaEpisode(activity).setVisibility(View.GONE);
                            BaseVideoViewActivity.getLayoutRecommend(activity).setVisibility(View.GONE);
                        }

                        //更新视屏，大小
                        LayoutParams layoutParams = (LayoutParams) BaseVideoViewActivity.getLayoutVideoView(activity).getLayoutParams();
                        // Width is the screen width. Height is the larger of the two screen
                        // heights: for example, 1080 from getScreenHeight and 1120 from
                        // getRealScreenHeight give 1120.
                        layoutParams.width = DisplayUtils.getScreenWidth(activity.getBaseContext());
                        int screenHeight = DisplayUtils.getScreenHeight(activity.getBaseContext());
                        int realHeight = DisplayUtils.getRealScreenHeight(activity);
                        if (realHeight > screenHeight) {
                            layoutParams.height = realHeight;
                        }else {
                            layoutParams.height =screenHeight;
                        }
                        layoutParams.leftMargin = 0;
                        layoutParams.topMargin = 0;
                        BaseVideoViewActivity.getLayoutVideoView(activity).setLayoutParams(layoutParams);
                        BaseVideoViewActivity.getLayoutVideoView(activity).setBackground(activity.getResources().getDrawable(R.drawable.bg_player_normal));
                        Debuger.printfError("layoutVideoView",BaseVideoViewActivity.getVideoView(activity).getRender().getRenderView().getLayoutParams().width+"---11--"+ BaseVideoViewActivity.getVideoView(activity).getRender().getRenderView().getLayoutParams().height);

                        // The key-event cover learns about full screen only after the container
                        // has been resized.
                        BaseVideoViewActivity.getKeyEventCover(activity).enterFullScreen();
                        //禁止滑动
                        BaseVideoViewActivity.getNestedScrollView(activity).setScrollingEnabled(false);
                        BaseVideoViewActivity.getLayoutRecommend(activity).setVisibility(View.GONE);

                    }else {
                        BaseVideoViewActivity.setFullScreen(activity, false);
                        // The video view gives up focus here; the container takes focus once it is
                        // back in its small position.
                        BaseVideoViewActivity.getVideoView(activity).setFocusable(false);
                        //调整全屏状态
                        LayoutParams layoutParams = (LayoutParams) BaseVideoViewActivity.getLayoutVideoView(activity).getLayoutParams();
                        // The small layout is a fixed 480x360 dp box, 58 dp from the left and 62
                        // dp from the top.
                        layoutParams.width = DisplayUtils.dp2px(activity.getBaseContext(), 480);
                        layoutParams.height = DisplayUtils.dp2px(activity.getBaseContext(), 360);
                        layoutParams.leftMargin = DisplayUtils.dp2px(activity.getBaseContext(), 58);
                        layoutParams.topMargin =DisplayUtils.dp2px(activity.getBaseContext(), 62);
                        BaseVideoViewActivity.getLayoutVideoView(activity).setLayoutParams(layoutParams);
                        Debuger.printfError("layoutVideoView",BaseVideoViewActivity.getVideoView(activity).getRender().getRenderView().getLayoutParams().width+"---22--"+ BaseVideoViewActivity.getVideoView(activity).getRender().getRenderView().getLayoutParams().height);
                        BaseVideoViewActivity.getLayoutVideoView(activity).setBackground(activity.getResources().getDrawable(R.drawable.player_bg_selected));
                        BaseVideoViewActivity.getKeyEventCover(activity).exitFullScreen();
                        BaseVideoViewActivity.getLayoutVideoView(activity).requestFocus();
                        BaseVideoViewActivity.getNestedScrollView(activity).setScrollingEnabled(true);

                        // Both episode lists must be non-empty for the panels to return. Any
                        // exception in this rebuild is only logged, and the rest of the exit still
                        // runs.
                        try {
                            if (BaseVideoViewActivity.getFastEpisodes(activity).size()>0 && BaseVideoViewActivity.getRoutineEpisodes(activity).size()>0){
                                BaseVideoViewActivity.getLayoutSemuaEpisode(activity).setVisibility(View.VISIBLE);
                                BaseVideoViewActivity.getLayoutRecommend(activity).setVisibility(View.VISIBLE);
                            }
                            //切换源时，UI跟着换
                            if (BaseVideoViewActivity.getFastEpisodes(activity).size()>0 && BaseVideoViewActivity.getRoutineEpisodes(activity).size()>0){
                                // MyApplication.isDlUrl picks the current source. When it is true,
                                // the routine list feeds the episode pages and its icon is shown
                                // selected; otherwise the fast list does.
                                if (MyApplication.isDlUrl){
                                    BaseVideoViewActivity.getRoutineSource(activity).setImageResource(R.drawable.routine_source_sel);
                                    BaseVideoViewActivity.getFastSource(activity).setImageResource(R.drawable.fast_source);
                                    BaseVideoViewActivity.setEpisodes(activity,ItemDatas.splitEpisodes(BaseVideoViewActivity.getRoutineEpisodes(activity), 10));
                                }else {
                                    BaseVideoViewActivity.setEpisodes(activity,ItemDatas.splitEpisodes(BaseVideoViewActivity.getFastEpisodes(activity), 10));
                                    BaseVideoViewActivity.getRoutineSource(activity).setImageResource(R.drawable.routine_source);
                                    BaseVideoViewActivity.getFastSource(activity).setImageResource(R.drawable.fast_source_sel);
                                }
                                BaseVideoViewActivity.getEpisodesMenuAdapter(activity).setDatas(BaseVideoViewActivity.getEpisodes(activity));
                                BaseVideoViewActivity.getEpisodesMenuAdapter(activity).notifyDataSetChanged();
                                // The episode grid shows the first group's actions and marks the
                                // activity title as playing.
                                BaseVideoViewActivity.getEpisodesAdapter(activity).setDatas(BaseVideoViewActivity.getEpisodes(activity).get(0).getAction());
                                BaseVideoViewActivity.getEpisodesAdapter(activity).setPlayingTitle(BaseVideoViewActivity.getTitle(activity));
                                BaseVideoViewActivity.getEpisodesAdapter(activity).notifyDataSetChanged();

                                // The super container stops taking focus while in the small
                                // layout.
                                BaseVideoViewActivity.getVideoView(activity).getSuperContainer().setFocusable(false);
                            }
                            //选中之前播放的item
                            BaseVideoViewActivity.selectEpisodeByName(activity,BaseVideoViewActivity.getTitle(activity));

                        }catch (Exception e){
                            e.getMessage();
                            Log.e("AAAA","e123=="+e.getMessage());
                        }

                        // When the episode panel is visible, the playing marker is refreshed from
                        // the DataSource's playing position.
                        if (BaseVideoViewActivity.getLayoutSemuaEpisode(activity).getVisibility()==View.VISIBLE){
                            BaseVideoViewActivity.getEpisodesAdapter(activity).setPlayingTitle(BaseVideoViewActivity.getDataSource(activity).getPlayingPos());
                            BaseVideoViewActivity.getEpisodesAdapter(activity).notifyDataSetChanged();
                        }
                        // The recommendation panel is shown on exit even when the episode lists
                        // are empty.
                        BaseVideoViewActivity.getLayoutRecommend(activity).setVisibility(View.VISIBLE);
                    }

                    BaseVideoViewActivity.getVideoView(activity).getSuperContainer().setKeyEventEnable(BaseVideoViewActivity.isFullScreen(activity));//控制遥控器键盘操作只有在全屏时生效
                }
                // This runs for every -104 event, including those with a bundle, so the loading
                // cover follows the current mode even when no toggle happened.
                BaseVideoViewActivity.getLoadingCover(activity).updateLayoutSize(BaseVideoViewActivity.isFullScreen(activity));
                break;
        }
    }

}
