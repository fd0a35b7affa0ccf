package app.player.cover;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calvemex.android.player.cover.ControllerCover;
import com.calvemex.android.model.ItemDatas;
import com.ev.player.view.SetUpSubTitleView;
import com.ev.player.view.SubtitleView;
import com.kk.taurus.playerbase.entity.ContentInfo;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.BundlePool;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.PlayerStateGetter;
import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.list.adapter.MenuItemAdapter;
import app.player.menu.model.MenuItem;
import app.listener.ProgressListener;
import app.player.menu.TrackInfo;
import app.player.stream.ChannelPlayer;
import app.player.stream.StreamPlayer;
import app.thread.ThreadUtils;

/*
 * 遥控器控制层（全屏时）：OK/0 键切换全屏，返回键退出菜单或全屏，左右键快退快进，
 * 菜单键打开菜单（选集、字幕、音轨、倍速、画面比例、播放器、线路），状态行显示播放方式和网速
 */
public class KeyEventCover extends BaseCover implements View.OnKeyListener {

    /** The screen's favourite button, asked for from the controller. */
    public interface Callback {
        void onFavoritesRequested();
    }

    /** The provider that plays a changed data source (episode, line). */
    public class SourceSaver {
        public void save(DataSource dataSource) {
            switchSource(dataSource);
        }
    }

    public static final int MSG_DELAY_HIDDEN = 101;
    public static final int SEEK_STEP = 10000;

    public Callback callback;

    public PlayerStateGetter videoView;
    public StreamPlayer streamPlayer;
    public ChannelPlayer channelPlayer;
    public DataSource dataSource;

    public boolean fullScreen;
    public boolean paused;
    public int seekPosition = -1;
    public boolean timerUpdateEnable = true;
    public List<ContentInfo.OtherUrl> otherUrls;
    public List<MenuItem> audioTracks = new ArrayList<>();

    public View controllerView;
    public TextView titleView;
    public TextView currTimeView;
    public TextView totalTimeView;
    public SeekBar seekBar;
    public TextView speedTextView;
    public LinearLayout menuPanel;
    public FrameLayout menuGroup;
    public TvRecyclerView menuList;
    public TvRecyclerView optionList;
    public MenuItemAdapter menuAdapter;
    public MenuItemAdapter optionAdapter;
    public SetUpSubTitleView settingView;
    public SubtitleView subtitleView;

    public Handler hiddenHandler;
    public Runnable seekRunnable;
    public final Handler speedHandler = new Handler(Looper.getMainLooper());
    public final Runnable speedRunnable = new Runnable() {
        @Override
        public void run() {
            if (dataSource != null && dataSource.getPlayType() != null && videoView != null) {
                ThreadUtils.execute(createSpeedTask());
            }
            speedHandler.postDelayed(this, 1000);
        }
    };

    public KeyEventCover(Context context) {
        super(context);
    }

    public KeyEventCover(Context context, Callback callback) {
        super(context);
        this.callback = callback;
    }

    // ---- views ----

    @Override
    public View onCreateCoverView(Context context) {
        FrameLayout root = new FrameLayout(context);

        subtitleView = new SubtitleView(context);
        subtitleView.setTextColor(Color.WHITE);
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        subtitleView.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams subtitleParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        subtitleParams.bottomMargin = 80;
        root.addView(subtitleView, subtitleParams);

        speedTextView = new TextView(context);
        speedTextView.setTextColor(Color.WHITE);
        speedTextView.setVisibility(View.GONE);
        root.addView(speedTextView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        LinearLayout controller = new LinearLayout(context);
        controller.setOrientation(LinearLayout.VERTICAL);
        controller.setBackgroundColor(0x88000000);
        controller.setPadding(30, 10, 30, 10);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        controller.addView(titleView);
        LinearLayout progress = new LinearLayout(context);
        progress.setGravity(Gravity.CENTER_VERTICAL);
        currTimeView = new TextView(context);
        currTimeView.setTextColor(Color.WHITE);
        progress.addView(currTimeView);
        seekBar = new SeekBar(context);
        seekBar.setFocusable(false);
        progress.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        totalTimeView = new TextView(context);
        totalTimeView.setTextColor(Color.WHITE);
        progress.addView(totalTimeView);
        controller.addView(progress);
        controller.setVisibility(View.GONE);
        root.addView(controller, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        controllerView = controller;

        menuPanel = new LinearLayout(context);
        menuPanel.setOrientation(LinearLayout.HORIZONTAL);
        menuPanel.setBackgroundColor(0xCC000000);
        menuPanel.setPadding(20, 20, 20, 20);
        menuList = new TvRecyclerView(context, null);
        menuAdapter = new MenuItemAdapter(context, 240);
        menuList.setAdapter(menuAdapter);
        menuPanel.addView(menuList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        menuGroup = new FrameLayout(context);
        optionList = new TvRecyclerView(context, null);
        optionAdapter = new MenuItemAdapter(context, 240);
        optionList.setAdapter(optionAdapter);
        menuGroup.addView(optionList, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        menuGroup.setVisibility(View.GONE);
        menuPanel.addView(menuGroup, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        menuPanel.setVisibility(View.GONE);
        root.addView(menuPanel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));

        settingView = new SetUpSubTitleView(context, null);
        settingView.setVisibility(View.GONE);
        root.addView(settingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        hiddenHandler = createHiddenHandler();
        seekRunnable = createSeekRunnable();
        menuList.setOnItemListener(createMenuListener());
        optionList.setOnItemListener(createOptionListener());
        seekBar.setOnSeekBarChangeListener(createSeekBarListener());
        settingView.setCallBack(createProgressListener());
    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
        hiddenHandler.removeCallbacksAndMessages(null);
        speedHandler.removeCallbacksAndMessages(null);
        subtitleView.clearTxt();
    }

    @Override
    public void onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow();
        videoView = getPlayerStateGetter();
        subtitleView.setPlayerStateGetter(videoView);
    }

    @Override
    public void onCoverDetachedToWindow() {
        super.onCoverDetachedToWindow();
        hiddenHandler.removeCallbacksAndMessages(null);
        speedHandler.removeCallbacks(speedRunnable);
    }

    // ---- the pieces (listeners, tasks) of this controller ----

    public TvRecyclerView.OnItemListener createMenuListener() {
        return new ItemSelectListener(this);
    }

    public TvRecyclerView.OnItemListener createOptionListener() {
        return new ItemClickListener(this);
    }

    public SeekBar.OnSeekBarChangeListener createSeekBarListener() {
        return new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    setSeekProgress(progress, bar.getMax());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                seekTo(bar.getProgress());
            }
        };
    }

    public Handler createHiddenHandler() {
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == MSG_DELAY_HIDDEN) {
                    setControllerVisible(false);
                }
            }
        };
    }

    public Runnable createSeekRunnable() {
        return () -> {
            if (seekPosition < 0) {
                return;
            }
            Bundle bundle = BundlePool.obtain();
            bundle.putInt("int_data", seekPosition);
            requestSeek(bundle);
            seekPosition = -1;
        };
    }

    public ProgressListener createProgressListener() {
        return new ProgressListener() {
            @Override
            public void onProgress(long progress) {
                subtitleView.calibrationTime(progress);
            }

            @Override
            public void onPaused(boolean isPaused) {
                setPaused(isPaused);
            }
        };
    }

    public com.xuexiang.rxutil2.rxjava.task.RxAsyncTask<Context, String> createSpeedTask() {
        return new SpeedTextTask(this, getContext());
    }

    // ---- screen calls ----

    public void setProvider(StreamPlayer provider) {
        this.streamPlayer = provider;
        this.channelPlayer = null;
    }

    public void setProvider(ChannelPlayer provider) {
        this.channelPlayer = provider;
        this.streamPlayer = null;
    }

    public void enterFullScreen() {
        fullScreen = true;
        setCoverVisibility(View.VISIBLE);
        speedTextView.setVisibility(View.VISIBLE);
        speedHandler.removeCallbacks(speedRunnable);
        speedHandler.post(speedRunnable);
    }

    public void exitFullScreen() {
        fullScreen = false;
        setControllerVisible(false);
        hideMenu();
        settingView.setVisibility(View.GONE);
        speedTextView.setVisibility(View.GONE);
        speedHandler.removeCallbacks(speedRunnable);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return handleKey(event) != 0;
    }

    /**
     * The remote keys: 0 (up) toggles full screen (-104); in full screen BACK closes the settings,
     * the menu, the controller, then full screen, and answers -100 (the screen focuses the video);
     * MENU/DOWN open the menu, LEFT/RIGHT seek, OK pauses or resumes. 0 when the key is not used.
     */
    public int handleKey(KeyEvent event) {
        int keyCode = event.getKeyCode();
        boolean up = event.getAction() == KeyEvent.ACTION_UP;
        if (keyCode == KeyEvent.KEYCODE_0) {
            if (up) {
                notifyReceiverEvent(-104, null);
            }
            return -104;
        }
        if (!fullScreen) {
            return 0;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (up) {
                if (settingView.getVisibility() == View.VISIBLE) {
                    settingView.setVisibility(View.GONE);
                } else if (menuPanel.getVisibility() == View.VISIBLE) {
                    hideMenu();
                } else if (controllerView.getVisibility() == View.VISIBLE) {
                    setControllerVisible(false);
                } else {
                    notifyReceiverEvent(-104, null);
                }
            }
            return -100;
        }
        if (menuPanel.getVisibility() == View.VISIBLE || settingView.getVisibility() == View.VISIBLE) {
            if (keyCode == KeyEvent.KEYCODE_MENU) {
                if (up) {
                    hideMenu();
                }
                return keyCode;
            }
            return 0;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (up) {
                    showMenu();
                }
                return keyCode;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (!up && videoView != null && videoView.getDuration() > 0) {
                    int from = seekPosition >= 0 ? seekPosition : videoView.getCurrentPosition();
                    int step = keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -SEEK_STEP : SEEK_STEP;
                    int target = Math.max(0, Math.min(videoView.getDuration(), from + step));
                    setSeekProgress(target, videoView.getDuration());
                } else if (up && seekPosition >= 0) {
                    seekTo(seekPosition);
                }
                return keyCode;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                if (up) {
                    setPaused(!paused);
                    setControllerVisible(true);
                }
                return keyCode;
            case KeyEvent.KEYCODE_DPAD_UP:
                if (up) {
                    setControllerVisible(true);
                }
                return keyCode;
            case KeyEvent.KEYCODE_BOOKMARK:
            case KeyEvent.KEYCODE_PROG_RED:
                if (up && callback != null) {
                    callback.onFavoritesRequested();
                }
                return keyCode;
            default:
                return 0;
        }
    }

    // ---- controller ----

    public void setControllerVisible(boolean visible) {
        hiddenHandler.removeMessages(MSG_DELAY_HIDDEN);
        controllerView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            if (dataSource != null) {
                titleView.setText(dataSource.getTitle() == null ? "" : dataSource.getTitle()
                        + (dataSource.getPlayingPos() == null ? "" : " " + dataSource.getPlayingPos()));
            }
            hiddenHandler.sendEmptyMessageDelayed(MSG_DELAY_HIDDEN, 5000);
        }
    }

    public void setPaused(boolean pause) {
        paused = pause;
        if (pause) {
            requestPause(null);
        } else {
            requestResume(null);
        }
    }

    /** Shows the position to seek to (the seek itself follows when the key is released). */
    public void setSeekProgress(int progress, int max) {
        timerUpdateEnable = false;
        seekPosition = progress;
        setControllerVisible(true);
        updateProgress(progress, max);
    }

    public void seekTo(int progress) {
        seekPosition = progress;
        hiddenHandler.removeCallbacks(seekRunnable);
        hiddenHandler.postDelayed(seekRunnable, 300);
    }

    public void updateProgress(int curr, int duration) {
        seekBar.setMax(duration);
        seekBar.setProgress(curr);
        currTimeView.setText(ControllerCover.formatTime(curr));
        totalTimeView.setText(ControllerCover.formatTime(duration));
    }

    // ---- menu ----

    public void showMenu() {
        setControllerVisible(false);
        menuAdapter.setDatas(ItemDatas.getMenuBeans(getContext(), dataSource, getSelectedSubtitle() == null));
        menuAdapter.notifyDataSetChanged();
        menuGroup.setVisibility(View.GONE);
        menuPanel.setVisibility(View.VISIBLE);
        menuList.requestFocus();
        menuList.setSelection(0);
    }

    public void hideMenu() {
        menuPanel.setVisibility(View.GONE);
        menuGroup.setVisibility(View.GONE);
        BaseVideoView view = findVideoView();
        if (view != null) {
            view.requestFocus();
        }
    }

    /** The video view the cover lies over. */
    public BaseVideoView findVideoView() {
        ViewParent parent = getView().getParent();
        while (parent != null && !(parent instanceof BaseVideoView)) {
            parent = parent.getParent();
        }
        return (BaseVideoView) parent;
    }

    public void switchSource(DataSource source) {
        if (streamPlayer != null) {
            streamPlayer.play(source);
        } else if (channelPlayer != null) {
            channelPlayer.handleSourceData(source);
        }
    }

    public MenuItemAdapter getOptionAdapter() {
        return optionAdapter;
    }

    public MenuItemAdapter getMenuAdapter() {
        return menuAdapter;
    }

    /** The provider, to play a changed data source with save(); null before the detail arrived. */
    public SourceSaver getDataSource() {
        return streamPlayer == null && channelPlayer == null ? null : new SourceSaver();
    }

    /** The data source playing now. */
    public DataSource getPlayerConfig() {
        return dataSource;
    }

    public Context getCurrentSubtitle() {
        return getContext();
    }

    public Context getCurrentSpeed() {
        return getContext();
    }

    public Context getCurrentZoom() {
        return getContext();
    }

    public Context getSpeedSource() {
        return getContext();
    }

    /** The subtitle chosen for the film (null: the film has none). */
    public Object getSelectedSubtitle() {
        return dataSource == null ? null : dataSource.getAutoPlaySubtitleShowName();
    }

    public View getSettingView() {
        return settingView;
    }

    public View getMenuLayout() {
        return menuGroup;
    }

    public SubtitleView getSubtitleView() {
        return subtitleView;
    }

    public TextView getSpeedTextView() {
        return speedTextView;
    }

    public List<ContentInfo.OtherUrl> getOtherUrls() {
        return otherUrls;
    }

    public void setOtherUrls(List<ContentInfo.OtherUrl> otherUrls) {
        this.otherUrls = otherUrls;
    }

    public List<MenuItem> getAudioTracks() {
        return audioTracks;
    }

    /** The audio tracks the kernel reports for the prepared video (title: the language, action: the track index). */
    public void loadAudioTracks() {
        audioTracks = new ArrayList<>();
        BaseVideoView view = findVideoView();
        if (view != null) {
            for (Map.Entry<Integer, String> track : view.getAudioTracks().entrySet()) {
                audioTracks.add(new MenuItem(track.getValue(), track.getKey(), MenuItem.MenuType.MenuType_AudioTrack));
            }
        }
    }

    /** bundle "serializable_data": the TrackInfo chosen, selected on the kernel. */
    public void showAudioTrackDialog(Bundle bundle) {
        TrackInfo trackInfo = (TrackInfo) bundle.getSerializable("serializable_data");
        BaseVideoView view = findVideoView();
        if (trackInfo != null && view != null) {
            view.selectAudioTrack(trackInfo.getTrackId());
        }
    }

    /** bundle "float_data": the playback speed. */
    public void showSpeedDialog(Bundle bundle) {
        BaseVideoView view = findVideoView();
        if (view != null) {
            view.setSpeed(bundle.getFloat("float_data", 1f));
        }
    }

    /** bundle "serializable_data": the zoom ("fit_parent", "fill_parent", "16_9", "4_3", "origin"). */
    public void showZoomDialog(Bundle bundle) {
        BaseVideoView view = findVideoView();
        Serializable zoom = bundle.getSerializable("serializable_data");
        if (view == null || view.getRender() == null || zoom == null) {
            return;
        }
        View renderView = view.getRender().getRenderView();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) renderView.getLayoutParams();
        int width = view.getWidth();
        int height = view.getHeight();
        switch (zoom.toString()) {
            case "16_9":
                params.width = width;
                params.height = width * 9 / 16;
                break;
            case "4_3":
                params.width = height * 4 / 3;
                params.height = height;
                break;
            case "origin":
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                break;
            default:
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                break;
        }
        params.gravity = Gravity.CENTER;
        renderView.setLayoutParams(params);
    }

    // ---- events ----

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case -99001:
                videoView = getPlayerStateGetter();
                if (bundle != null && bundle.getSerializable("serializable_data") instanceof DataSource) {
                    dataSource = (DataSource) bundle.getSerializable("serializable_data");
                }
                otherUrls = null;
                seekPosition = -1;
                paused = false;
                subtitleView.clearTxt();
                break;
            case -99018:
                loadAudioTracks();
                break;
            case -99019:
                if (bundle != null && timerUpdateEnable) {
                    updateProgress(bundle.getInt("int_arg1"), bundle.getInt("int_arg2"));
                }
                break;
            case -99014:
            case -99015:
                timerUpdateEnable = true;
                break;
            case -99031:
                if (bundle != null) {
                    paused = bundle.getInt("int_data") == 4;
                }
                break;
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
        setControllerVisible(false);
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public int getCoverLevel() {
        return levelMedium(1);
    }
}
