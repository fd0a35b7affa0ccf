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

import d.m.a.c.a.c_2;

/*
* 播放器监听事件
* */
public class BaseVideoViewEventListener extends c_2 {
    private final BaseVideoViewActivity activity;

    public BaseVideoViewEventListener(BaseVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(BaseVideoView videoView, Bundle extra) {
        if (DisplayUtils.isActivityOnTop(activity)){
            super.c(videoView, extra);
        }
    }

    @Override
    public void a(BaseVideoView videoView, int eventCode, Bundle bundle) {
        super.a(videoView, eventCode, bundle);
        switch (eventCode) {
            case -66001:
                BaseVideoViewActivity.setWasPlaying(activity, true);
                break;
            case -111:
                BaseVideoViewActivity.getVideoView(activity).stop();
                break;
            case -104://切换全屏和小屏
                BaseVideoViewActivity.getVideoView(activity).setFocusable(true);
                BaseVideoViewActivity.getVideoView(activity).requestFocus();
                if (bundle==null){
                    if (!BaseVideoViewActivity.isFullScreen(activity)){
                        BaseVideoViewActivity.setFullScreen(activity, true);
                        //全屏
                        if (BaseVideoViewActivity.getFastEpisodes(activity).size()>0 && BaseVideoViewActivity.getRoutineEpisodes(activity).size()>0){
                            BaseVideoViewActivity.getEpisodesLayout(activity).setVisibility(View.GONE);
                            BaseVideoViewActivity.getRecommendLayout(activity).setVisibility(View.GONE);
                        }

                        //更新视屏，大小
                        LayoutParams layoutParams = (LayoutParams) BaseVideoViewActivity.getVideoLayout(activity).getLayoutParams();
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
                        BaseVideoViewActivity.getVideoLayout(activity).setLayoutParams(layoutParams);
                        BaseVideoViewActivity.getVideoLayout(activity).setBackground(activity.getResources().getDrawable(R.drawable.bg_player_normal));
                        Debuger.printfError("layoutVideoView",BaseVideoViewActivity.getVideoView(activity).getRender().getRenderView().getLayoutParams().width+"---11--"+ BaseVideoViewActivity.getVideoView(activity).getRender().getRenderView().getLayoutParams().height);

                        BaseVideoViewActivity.getKeyEventCover(activity).onEnterFullScreen();
                        //禁止滑动
                        BaseVideoViewActivity.getNestedScrollView(activity).setScrollingEnabled(false);
                        BaseVideoViewActivity.getRecommendLayout(activity).setVisibility(View.GONE);

                    }else {
                        BaseVideoViewActivity.setFullScreen(activity, false);
                        BaseVideoViewActivity.getVideoView(activity).setFocusable(false);
                        //调整全屏状态
                        LayoutParams layoutParams = (LayoutParams) BaseVideoViewActivity.getVideoLayout(activity).getLayoutParams();
                        layoutParams.width = DisplayUtils.dp2px(activity.getBaseContext(), 480);
                        layoutParams.height = DisplayUtils.dp2px(activity.getBaseContext(), 360);
                        layoutParams.leftMargin = DisplayUtils.dp2px(activity.getBaseContext(), 58);
                        layoutParams.topMargin =DisplayUtils.dp2px(activity.getBaseContext(), 62);
                        BaseVideoViewActivity.getVideoLayout(activity).setLayoutParams(layoutParams);
                        Debuger.printfError("layoutVideoView",BaseVideoViewActivity.getVideoView(activity).getRender().getRenderView().getLayoutParams().width+"---22--"+ BaseVideoViewActivity.getVideoView(activity).getRender().getRenderView().getLayoutParams().height);
                        BaseVideoViewActivity.getVideoLayout(activity).setBackground(activity.getResources().getDrawable(R.drawable.player_bg_selected));
                        BaseVideoViewActivity.getKeyEventCover(activity).onExitFullScreen();
                        BaseVideoViewActivity.getVideoLayout(activity).requestFocus();
                        BaseVideoViewActivity.getNestedScrollView(activity).setScrollingEnabled(true);

                        try {
                            if (BaseVideoViewActivity.getFastEpisodes(activity).size()>0 && BaseVideoViewActivity.getRoutineEpisodes(activity).size()>0){
                                BaseVideoViewActivity.getEpisodesLayout(activity).setVisibility(View.VISIBLE);
                                BaseVideoViewActivity.getRecommendLayout(activity).setVisibility(View.VISIBLE);
                            }
                            //切换源时，UI跟着换
                            if (BaseVideoViewActivity.getFastEpisodes(activity).size()>0 && BaseVideoViewActivity.getRoutineEpisodes(activity).size()>0){
                                if (MyApplication.isDlUrl){
                                    BaseVideoViewActivity.getRoutineSourceItem(activity).setImageResource(R.drawable.routine_source_sel);
                                    BaseVideoViewActivity.getFastSourceItem(activity).setImageResource(R.drawable.fast_source);
                                    BaseVideoViewActivity.setEpisodes(activity,ItemDatas.splitEpisodes(BaseVideoViewActivity.getRoutineEpisodes(activity), 10));
                                }else {
                                    BaseVideoViewActivity.setEpisodes(activity,ItemDatas.splitEpisodes(BaseVideoViewActivity.getFastEpisodes(activity), 10));
                                    BaseVideoViewActivity.getRoutineSourceItem(activity).setImageResource(R.drawable.routine_source);
                                    BaseVideoViewActivity.getFastSourceItem(activity).setImageResource(R.drawable.fast_source_sel);
                                }
                                BaseVideoViewActivity.getEpisodesMenuAdapter(activity).setDatas(BaseVideoViewActivity.getEpisodes(activity));
                                BaseVideoViewActivity.getEpisodesMenuAdapter(activity).notifyDataSetChanged();
                                BaseVideoViewActivity.getEpisodesAdapter(activity).setDatas(BaseVideoViewActivity.getEpisodes(activity).get(0).getAction());
                                BaseVideoViewActivity.getEpisodesAdapter(activity).selectByTitle(BaseVideoViewActivity.getTitle(activity));
                                BaseVideoViewActivity.getEpisodesAdapter(activity).notifyDataSetChanged();

                                BaseVideoViewActivity.getVideoView(activity).getSuperContainer().setFocusable(false);
                            }
                            //选中之前播放的item
                            BaseVideoViewActivity.selectEpisode(activity,BaseVideoViewActivity.getTitle(activity));

                        }catch (Exception e){
                            e.getMessage();
                            Log.e("AAAA","e123=="+e.getMessage());
                        }

                        if (BaseVideoViewActivity.getEpisodesLayout(activity).getVisibility()==View.VISIBLE){
                            BaseVideoViewActivity.getEpisodesAdapter(activity).selectByTitle(BaseVideoViewActivity.getDataSource(activity).getPlayingPos());
                            BaseVideoViewActivity.getEpisodesAdapter(activity).notifyDataSetChanged();
                        }
                        BaseVideoViewActivity.getRecommendLayout(activity).setVisibility(View.VISIBLE);
                    }

                    BaseVideoViewActivity.getVideoView(activity).getSuperContainer().setKeyEventEnable(BaseVideoViewActivity.isFullScreen(activity));//控制遥控器键盘操作只有在全屏时生效
                }
                BaseVideoViewActivity.getLoadingCover(activity).resizeLoading(BaseVideoViewActivity.isFullScreen(activity));
                break;
        }
    }

}
