package app.player.cover;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ev.player.view.SubtitleView;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.receiver.PlayerStateGetter;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.xuexiang.rxutil2.rxjava.task.RxAsyncTask;

import java.util.List;

import app.list.adapter.MenuItemAdapter;
import app.listener.ProgressListener;
import app.player.stream.StreamPlayer;

/*
 * 遥控器控制层（StreamPlayer 版）：与 KeyEventCover 相同，菜单、进度、隐藏、字幕设置和状态行由 Tv* 各件处理
 */
public class TvControllerCover extends KeyEventCover {

    public PlayerStateGetter player;

    public TvControllerCover(Context context) {
        super(context);
    }

    public TvControllerCover(Context context, Callback callback) {
        super(context, callback);
    }

    @Override
    public void onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow();
        player = getPlayerStateGetter();
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        super.onPlayerEvent(eventCode, bundle);
        if (eventCode == -99001) {
            player = getPlayerStateGetter();
        }
    }

    @Override
    public TvRecyclerView.OnItemListener createMenuListener() {
        return new TvMenuSelectListener(this);
    }

    @Override
    public TvRecyclerView.OnItemListener createOptionListener() {
        return new TvMenuClickListener(this);
    }

    @Override
    public SeekBar.OnSeekBarChangeListener createSeekBarListener() {
        return new TvSeekBarListener(this);
    }

    @Override
    public Handler createHiddenHandler() {
        return new TvHiddenHandler(this, Looper.getMainLooper());
    }

    @Override
    public Runnable createSeekRunnable() {
        return new TvSeekRunnable(this);
    }

    @Override
    public ProgressListener createProgressListener() {
        return new TvPlayerStateListener(this);
    }

    @Override
    public RxAsyncTask<Context, String> createSpeedTask() {
        return new TvSpeedInfoTask(this, getContext());
    }

    /** Seeks to bundle "int_data". */
    public void sendEvent(Bundle bundle) {
        requestSeek(bundle);
    }

    public void notifyAudioTrack(Bundle bundle) {
        showAudioTrackDialog(bundle);
    }

    public void notifySpeed(Bundle bundle) {
        showSpeedDialog(bundle);
    }

    public void notifyZoom(Bundle bundle) {
        showZoomDialog(bundle);
    }

    public static DataSource dataSourceOf(TvControllerCover controller) {
        return controller.dataSource;
    }

    public static StreamPlayer streamPlayerOf(TvControllerCover controller) {
        return controller.streamPlayer;
    }

    public static SubtitleView playerOf(TvControllerCover controller) {
        return controller.subtitleView;
    }

    public static List otherUrlsOf(TvControllerCover controller) {
        return controller.otherUrls;
    }

    @SuppressWarnings("unchecked")
    public static void setOtherUrlsOf(TvControllerCover controller, List otherUrls) {
        controller.otherUrls = otherUrls;
    }

    public static List audioTracksOf(TvControllerCover controller) {
        return controller.audioTracks;
    }

    public static Object subMenuOf(TvControllerCover controller) {
        return controller.getSelectedSubtitle();
    }

    public static MenuItemAdapter optionAdapterOf(TvControllerCover controller) {
        return controller.optionAdapter;
    }

    public static MenuItemAdapter menuAdapterOf(TvControllerCover controller) {
        return controller.menuAdapter;
    }

    public static View menuGroupOf(TvControllerCover controller) {
        return controller.menuGroup;
    }

    public static View menuPanelOf(TvControllerCover controller) {
        return controller.menuPanel;
    }

    public static View settingsViewOf(TvControllerCover controller) {
        return controller.settingView;
    }

    public static TextView speedTextOf(TvControllerCover controller) {
        return controller.speedTextView;
    }

    public static Context menuContextOf(TvControllerCover controller) {
        return controller.getContext();
    }

    public static Context subtitleContextOf(TvControllerCover controller) {
        return controller.getContext();
    }

    public static Context zoomContextOf(TvControllerCover controller) {
        return controller.getContext();
    }

    public static Context speedContextOf(TvControllerCover controller) {
        return controller.getContext();
    }

    public static Context speedTargetOf(TvControllerCover controller) {
        return controller.getContext();
    }

    public static int seekPositionOf(TvControllerCover controller) {
        return controller.seekPosition;
    }

    public static void setSeekPositionOf(TvControllerCover controller, int position) {
        controller.seekPosition = position;
    }

    public static void setSeekProgressOf(TvControllerCover controller, int progress, int max) {
        controller.setSeekProgress(progress, max);
    }

    public static void seekToOf(TvControllerCover controller, int progress) {
        controller.seekTo(progress);
    }

    public static void setControllerVisibleOf(TvControllerCover controller, boolean visible) {
        controller.setControllerVisible(visible);
    }

    public static void setPausedOf(TvControllerCover controller, boolean paused) {
        controller.setPaused(paused);
    }
}
