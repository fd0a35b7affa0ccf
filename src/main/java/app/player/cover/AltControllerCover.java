package app.player.cover;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.SeekBar;

import com.ev.player.view.SubtitleView;

import app.listener.ProgressListener;

/*
 * 遥控器控制层（ChannelPlayer 版）：与 KeyEventCover 相同，进度、隐藏和字幕设置由 Alt* 各件处理
 */
public class AltControllerCover extends KeyEventCover {

    public AltControllerCover(Context context) {
        super(context);
    }

    @Override
    public SeekBar.OnSeekBarChangeListener createSeekBarListener() {
        return new AltSeekBarListener(this);
    }

    @Override
    public Handler createHiddenHandler() {
        return new AltHiddenHandler(this, Looper.getMainLooper());
    }

    @Override
    public Runnable createSeekRunnable() {
        return new AltSeekRunnable(this);
    }

    @Override
    public ProgressListener createProgressListener() {
        return new AltPlayerStateListener(this);
    }

    /** Seeks to bundle "int_data". */
    public void sendEvent(Bundle bundle) {
        requestSeek(bundle);
    }

    public static SubtitleView playerOf(AltControllerCover controller) {
        return controller.subtitleView;
    }

    public static int seekPositionOf(AltControllerCover controller) {
        return controller.seekPosition;
    }

    public static void setSeekPositionOf(AltControllerCover controller, int position) {
        controller.seekPosition = position;
    }

    public static void setSeekProgressOf(AltControllerCover controller, int progress, int max) {
        controller.setSeekProgress(progress, max);
    }

    public static void seekToOf(AltControllerCover controller, int progress) {
        controller.seekTo(progress);
    }

    public static void setControllerVisibleOf(AltControllerCover controller, boolean visible) {
        controller.setControllerVisible(visible);
    }

    public static void setPausedOf(AltControllerCover controller, boolean paused) {
        controller.setPaused(paused);
    }
}
