/*
 * Runs a full-screen live TV player: it loads categories and programs from the application object,
 * groups programs by category id (id 0 holds favorites), picks a start channel and plays it
 * through one of three players chosen by PlayerConfig.playType. Channel URLs are routed by prefix:
 * "force" or "p2p" URLs go to a local HTTP control endpoint, "tvbus" URLs go to the TVCore engine,
 * whose EventBus events later supply a playable URL, and "http" URLs go straight to the chosen
 * player. Remote keys, list listeners, timers and handlers held as fields drive channel stepping,
 * number entry, line switching, overlays and auto-hide; those helper classes reach back into the
 * activity through the static accessors. Static fields such as tvCore, playStarted and
 * currentChannelId are shared with those helpers. onCreate has to bind views before it sets up the
 * player and starts the delayed init task, because both use the bound views.
 */
package com.live.palyer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;
import com.veldavia.http.model.EncryptUrlModel;
import com.veldavia.http.model.HomeDataBean;
import com.live.forcetech.android.ForceTV;
import com.live.palyer.broadcast.HomeWatcherReceiver;
import com.live.palyer.model.Model_Classify;
import com.live.palyer.model.Model_EPG_list;
import com.live.palyer.model.Model_LiveProgram;
import com.veldavia.http.model.Model_Upgrade;
import com.live.palyer.view.GGTextView;
import com.live.palyer.view.MyVideoView;
import com.live.palyer.wheelview.view.WheelView;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.tvbus.engine.TVCore;
import com.yby.v10.mercury.tv.R;

import app.http.HttpClient2;
import app.net.AppConfig;
import app.net.PlaylistLoader;
import app.player.AdResultHandler;
import app.player.TickTimerTask;
import app.player.EpgFetchTask;
import app.player.SpinnerItemClickListener;
import app.player.ChannelFocusListener;
import app.player.SpinnerSelectedListener;
import app.player.PlaybackTimerTask;
import app.player.PlayerControls;
import app.player.EpgLoadCallback;
import app.player.EpgItemClickListener;
import app.player.ListFocusListener;
import app.player.ClassifySelectListener;
import app.player.PlayerUiHandler;
import app.player.PlayerEventListener;
import app.player.PlayerHideHandler;
import app.player.PollTimerTask;
import app.player.HideViewTask;
import app.player.StartPlaybackTask;
import app.player.PlayerPreparedListener;
import app.player.PlayerSetupRunnable;
import app.player.KeySendRunnable;
import app.player.ShowLoadingTask;
import app.player.ControlsTouchListener;
import app.player.PlayerHandler;
import app.player.ViewRegistry;
import app.player.PasswordDao;
import app.player.PasswordDialog;
import app.player.ChannelLoadHandler;
import app.player.PasswordVerifyOpenListener;
import app.player.PasswordVerifyUnlockListener;
import app.player.PasswordSetThenPlayListener;
import app.player.SetPathRunnable;
import app.player.EpgOverlayController;
import app.player.PlayerWrapper;
import app.player.ClassifyItemClickListener;
import app.player.ProgramListFocusListener;
import app.player.ProgramLongClickListener;
import app.player.ProgramSelectedListener;
import app.player.ChannelSwitchTimerTask;
import app.player.StopPlaybackRunnable;
import app.player.InitHandler;
import app.player.PeriodicRefreshTask;
import app.player.SetTextTask;
import app.player.StreamReadyCallback;
import app.player.PlayerMessageHandler;
import app.player.PasswordVerifySwitchListener;
import app.player.PasswordVerifyUnlockAltListener;
import app.player.PasswordSetThenOpenListener;
import app.player.DelayedInitTask;
import app.player.adapter.CategoryAdapter;
import app.player.adapter.EpgListAdapter;
import app.player.adapter.ListDataSourceImpl;
import app.player.adapter.ProgramAdapter;
import app.player.data.ChannelDb;
import app.player.epg.EpgLoader;
import app.net.crypto.PrefsHelper;
import app.player.data.PlayerConfig;
import app.task.ThreadPool;
import app.util.DeviceInfo;
import app.util3.Md5Utils;
import app.util.NetworkInfo;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import tv.bus.model.TVBusEvent;

public class MyPlayerActivity extends Activity {
    /**
     * Id of the program last started through playPendingChannel or playChannelWithPassword. It is
     * static, so helper classes can read it without holding this activity.
     */
    public static String currentChannelId;
    /**
     * Base URL of the local HTTP service on the loopback address. It is built once when the class
     * loads, so ForceTV.port is read at that moment and later changes to the port are not picked
     * up here.
     */
    public static final String localServerUrl = "http://127.0.0.1:" + ForceTV.port + "/";
    /**
     * Channel-info query on the same local service; callers append a channel id after the trailing
     * "id=".
     */
    public static final String channelInfoUrl = "http://127.0.0.1:" + ForceTV.port + "/api?func=query_chan_info&id=";
    /**
     * TVCore engine shared through the application; onCreate assigns it. Every play path calls
     * stop() on it before switching, and "tvbus" URLs are started on it.
     */
    public static TVCore tvCore = null;
    public static boolean isTvCoreInited = false;
    public static String lastPlayedUrl = "";
    /**
     * Set to false at the start of every play path. onBackPressed checks it: while it is true,
     * Back reloads the channel and shows the exit toast instead of closing the activity.
     */
    public static boolean playStarted = false;
    /**
     * When non-empty, playPendingChannel looks this id up in allPrograms and plays that program in
     * place of currentProgram.
     */
    public static String pendingChannelId = "";

    public TimerTask progressTask;
    public Model_Upgrade upgradeInfo;
    /**
     * Recent-channel slots keyed 1..recentCount. The play methods keep the newest program at key
     * recentCount and shift the older ones toward key 1.
     */
    public Map<Integer, Model_LiveProgram> recentChannels;
    /**
     * One-shot flag: when set, the next playCurrentAndRecord leaves recentChannels unchanged and
     * clears the flag.
     */
    public boolean skipNextHistory;
    public TextView epgText1;
    public TextView bufferPromptText;
    public TextView epgText2;
    public RelativeLayout epgLayout;
    public RelativeLayout mainLayout;
    /**
     * Program id to program map built by buildProgramLists. For duplicate ids the first program in
     * allPrograms is kept.
     */
    public Map<String, Model_LiveProgram> programsById;
    public LinearLayout channelListLayout;
    public LinearLayout timeShiftLoadLayout;
    public SurfaceView surfaceView;
    public ListView classifyListView;
    /**
     * Last buffer level reported by a TVCore onInfo event, taken from its "buffer" field.
     */
    public int bufferPercent;
    public ListView programListView;
    /**
     * URL handed to the http-capable players. It is set directly for "http" channels and, for
     * "tvbus" channels, from the http or hls field of the TVCore onPrepared event.
     */
    public String currentPlayUrl;
    public ListView epgListView;
    /**
     * Time-shift address of the current channel; set from the program in playPendingChannel and
     * replaced by showEpgForChannel.
     */
    public String timeShiftUrl;
    public CategoryAdapter classifyAdapter;
    public Timer refreshTimer;
    public TimerTask hideInfoTask;
    public ProgramAdapter programAdapter;
    public TimerTask refreshTask;
    public EpgListAdapter epgAdapter;
    public PlayerControls controlBar;
    public ViewRegistry osdManager;
    public PlayerWrapper tvPlayer;
    public GGTextView adMessageView;
    public FrameLayout firstTipLayout;
    /**
     * Despite its name, this records whether the first-run tip has already been shown. bindViews
     * loads it from the "firstRun" preference, and the first showChannelInfo(true) sets it and
     * saves it.
     */
    public boolean isTvbusReady;
    public ChannelDb db;
    public EpgOverlayController playStateHolder;
    public RelativeLayout rightLoadingLayout;
    public TextView rightNameView;
    public TextView nowPlayingView;
    public TextView rightTimeView;
    public LinearLayout loadAnimLayout;
    public ImageView loadAnimImage;
    /**
     * Position of currentProgram inside its category list. stepChannel and setupChannelWheel set
     * it, and the channel wheel is moved to it.
     */
    public int currentIndex;
    public ImageView timeShiftLoadImage;
    public WheelView channelWheel;
    public ImageView timeShiftLoadIcon;
    public DefaultBandwidthMeter mBandwidthMeter;
    public Context mContext;
    public ArrayList<String> mIds;
    public ImageView errorImage;
    public SimpleExoPlayer exoPlayer;
    public TextView channelNameView;
    public PlayerView playerView;
    public TextView numberInputView;
    public TextView noChannelView;
    public TextView timeShiftLoadText;
    public View channelStateView;
    public TextView infoTimerView;
    public TextView channelOrderView;
    public TextView channelNameInfoView;
    public DefaultTrackSelector trackSelector;
    public TextView titleView;
    public MyVideoView videoView;
    public AiMessageReceiver aiReceiver;
    public Timer progressTimer;
    public Timer mClockTimer;
    /**
     * Category list and full program list, both taken from the application object in
     * loadIntentData; they stay null when that step finds nothing.
     */
    public List<Model_Classify> classifies = null;
    public List<Model_LiveProgram> allPrograms = null;
    /**
     * Category id to program list. Key 0 is set to the favorites list before the real categories
     * are added.
     */
    @SuppressLint("UseSparseArrays")
    public Map<Integer, List<Model_LiveProgram>> programsByClassify = new HashMap<Integer, List<Model_LiveProgram>>();
    /**
     * Program list of category firstClassifyId; setupAdapters uses its size for the title counter.
     */
    public List<Model_LiveProgram> defaultPrograms = null;
    public List<Model_EPG_list.EpglistBean> epgList = new ArrayList<Model_EPG_list.EpglistBean>();
    /**
     * Category and program position to open. restoreLastChannel reads them from preferences and
     * buildProgramLists may override them from the intent. classifyIndex is used as a
     * programsByClassify key, so it holds a category id, not a list position.
     */
    public int classifyIndex = 0;
    public int programIndex = 0;
    public Model_LiveProgram currentProgram = null;
    /**
     * Category id used as the fallback whenever no current program can be found: its first program
     * is played.
     */
    public final int firstClassifyId = 1;
    public final int refreshDelayMs = 1000;
    public final int switchDelayMs = 200;
    /**
     * Message codes for numberInputHandler. Digit entry posts MSG_CLEAR_NUMBER after 3 s, and
     * showChannelInfo posts MSG_HIDE_INFO after 2 s.
     */
    public final int MSG_CLEAR_NUMBER = 301;
    public final int MSG_SWITCH_CHANNEL = 300;
    public final int MSG_HIDE_INFO = 400;
    public List<Model_LiveProgram> currentPrograms = new ArrayList<Model_LiveProgram>();
    public int currentClassifyId = 0;
    public int lastMenuIndex = 0;
    public int lastPlayClassifyId = 0;
    public String mTitle = "";
    public int classifyProgramCount = 0;
    /**
     * stepChannel resets switchCountdown to switchCountStart; decrementSwitchCountdown counts it
     * down for the helper that acts on the switch.
     */
    public int switchCountStart = 1;
    public int switchCountdown = switchCountStart;
    public boolean isSwitchingChannel = false;
    public final int minDelayMs = 50;
    public final int maxDelayMs = minDelayMs + 1;
    /**
     * Which engine the current URL went to: "forceudp", "tvbus" or "http", set by the prefix
     * routing in the play methods.
     */
    public String playerType = "forceudp";
    /**
     * Number of recent-channel slots. savedRecentCount keeps a copy of it each time
     * playCurrentAndRecord records history.
     */
    public int recentCount = 2;
    public int savedRecentCount = recentCount;
    /**
     * While false, a channel in PlayerConfig.lockedClassifyId asks for a password whenever
     * PlayerConfig.passwordEnabled is on. The password listeners set it through
     * setPasswordVerified.
     */
    public boolean passwordVerified = false;
    /**
     * Favorite programs matched against the "ids" intent extra. buildProgramLists stores this list
     * under key 0 of programsByClassify.
     */
    public List<Model_LiveProgram> favoritePrograms = new ArrayList<Model_LiveProgram>();
    public List<Model_EPG_list.EpglistBean> filteredEpgList = new ArrayList<Model_EPG_list.EpglistBean>();
    public boolean isDebugBuild = false;
    public long mCount = 0L;
    public boolean isOverlayShown = false;
    /**
     * Index into currentProgram.getPlayUrls() for the alternate line. Left and right keys cycle
     * it, and playCurrentAndRecord resets it to 0.
     */
    public int lineIndex = 0;
    public int qrCodeResId = R.drawable.local_qrcode;
    public int initialClassifyId = 1;
    public int initialChannelIndex = 0;
    public String ip = "";
    /**
     * Handler for the thread that builds the activity. It runs startupRunnable 5 s after onCreate,
     * and onDestroy removes that callback.
     */
    public final Handler mainHandler = new Handler();
    public Runnable startupRunnable = new PeriodicRefreshTask(this);
    /**
     * One-shot 5 s timer used by scheduleAutoHide. It is cancelled and replaced on each call and
     * cancelled again in exit().
     */
    public Timer autoHideTimer = new Timer();
    public Handler hideHandler = new PlayerHideHandler(this);
    public Handler retryHandler = new InitHandler(this);
    public HomeWatcherReceiver homeWatcher = null;
    @SuppressLint("HandlerLeak")
    public Handler channelHandler = new PlayerMessageHandler(this);
    public Handler numberInputHandler = new PlayerHandler(this);
    public AdapterView.OnItemClickListener epgItemClickListener = new EpgItemClickListener(this);
    public AdapterView.OnItemLongClickListener programLongClickListener = new ProgramLongClickListener(this);
    public View.OnFocusChangeListener programFocusListener = new ProgramListFocusListener(this);
    public AdapterView.OnItemClickListener programItemClickListener = new ClassifyItemClickListener(this);
    public AdapterView.OnItemClickListener classifyItemClickListener = new SpinnerItemClickListener(this);
    public Handler playHandler = new ChannelLoadHandler(this);
    public AdapterView.OnItemSelectedListener classifySelectedListener = new SpinnerSelectedListener(this);
    public Model_LiveProgram pendingProgram = null;
    public AdapterView.OnItemSelectedListener programSelectedListener = new ProgramSelectedListener(this);
    @SuppressLint("HandlerLeak")
    public Handler errorHandler = new PlayerUiHandler(this);
    /**
     * Program id to raw EPG JSON. setLoadingState parses the entry for the current program to find
     * the show now on air.
     */
    public Map<String, String> epgCache = new HashMap<String, String>();
    public EpgLoader.EpgLoaderCallback serviceCallback = new EpgLoadCallback(this);
    public View.OnTouchListener mainTouchListener = new ControlsTouchListener(this);
    /**
     * Timer for the 30 s info-hide task; scheduleInfoHide replaces it and exit() cancels it.
     */
    public Timer epgTimer = new Timer();

    public MyPlayerActivity() {
    }

    /** 调试版暂停标记（ClockTask 暂停 VideoView 时置位，与首次提示 isTvbusReady 无关） */
    public boolean debugPaused;

    /**
     * Reads debugPaused, not the isTvbusReady field with the same name.
     */
    public static boolean isTvbusReady(MyPlayerActivity activity) {
        return activity.debugPaused;
    }

    /**
     * Writes debugPaused and returns the stored value. The setters below follow the same pattern
     * so callers can use them inside expressions.
     */
    public static boolean setTvbusReady(MyPlayerActivity activity, boolean paused) {
        activity.debugPaused = paused;
        return paused;
    }

    /** 调试版：ijk 准备好 3 秒后停止、8 秒后重播 */
    public static boolean shouldStopAfterPrepare(MyPlayerActivity activity) {
        // Ignores the activity argument and returns the application-wide debug flag.
        return MyApplication.isDebug;
    }

    /**
     * The static accessors from here down let the helper classes in app.player read and change
     * this activity's fields and call its methods. Each setter returns the value it stores.
     */
    public static boolean isSwitchingChannel(MyPlayerActivity activity) {
        return activity.isSwitchingChannel;
    }

    public static int getSwitchCountdown(MyPlayerActivity activity) {
        return activity.switchCountdown;
    }

    public static int decrementSwitchCountdown(MyPlayerActivity activity) {
        // Post-decrement: it returns the value before decrementing. A countdown of 1 returns 1 and
        // leaves 0.
        return activity.switchCountdown--;
    }

    public static Handler getChannelHandler(MyPlayerActivity activity) {
        return activity.channelHandler;
    }

    public static void callPlayChannelWithPassword(MyPlayerActivity activity) {
        activity.playChannelWithPassword();
    }

    public static void callPlayCurrentChannel(MyPlayerActivity activity) {
        activity.playCurrentChannel();
    }

    public static void callPlayCurrentAndRecord(MyPlayerActivity activity) {
        activity.playCurrentAndRecord();
    }

    public static LinearLayout getLoadAnimLayout(MyPlayerActivity activity) {
        return activity.loadAnimLayout;
    }

    public static void callSetupAdapters(MyPlayerActivity activity) {
        activity.setupAdapters();
    }

    public static void callBindListeners(MyPlayerActivity activity) {
        activity.bindListeners();
    }

    public static void callPlayPendingChannel(MyPlayerActivity activity) {
        activity.playPendingChannel();
    }

    public static void callReleaseTvPlayer(MyPlayerActivity activity) {
        activity.releaseTvPlayer();
    }

    public static MyVideoView getVideoView(MyPlayerActivity activity) {
        return activity.videoView;
    }

    public static void callReleaseExoPlayer(MyPlayerActivity activity) {
        activity.releaseExoPlayer();
    }

    public static String getLocalServerUrl() {
        return localServerUrl;
    }

    public static void callStartExoPlayback(MyPlayerActivity activity) {
        activity.startExoPlayback();
    }

    public static ListView getClassifyListView(MyPlayerActivity activity) {
        return activity.classifyListView;
    }

    public static TextView getNumberInputView(MyPlayerActivity activity) {
        return activity.numberInputView;
    }

    public static TextView getTipTextView(MyPlayerActivity activity) {
        return activity.noChannelView;
    }

    public static WheelView getChannelWheel(MyPlayerActivity activity) {
        return activity.channelWheel;
    }

    public static void callSetupChannelWheel(MyPlayerActivity activity) {
        activity.setupChannelWheel();
    }

    public static Model_Upgrade getUpgradeInfo(MyPlayerActivity activity) {
        return activity.upgradeInfo;
    }

    public static boolean getIsOverlayShown(MyPlayerActivity activity) {
        return activity.isOverlayShown;
    }

    public static GGTextView getAdMessageView(MyPlayerActivity activity) {
        return activity.adMessageView;
    }

    public static CategoryAdapter getClassifyAdapter(MyPlayerActivity activity) {
        return activity.classifyAdapter;
    }

    public static int getCurrentClassifyId(MyPlayerActivity activity) {
        return activity.currentClassifyId;
    }

    public static EpgListAdapter getEpgAdapter(MyPlayerActivity activity) {
        return activity.epgAdapter;
    }

    public static void callLoadIntentData(MyPlayerActivity activity) {
        activity.loadIntentData();
    }

    public static ListView getProgramListView(MyPlayerActivity activity) {
        return activity.programListView;
    }

    public static void callLoadUpgradeInfo(MyPlayerActivity activity) {
        activity.loadUpgradeInfo();
    }

    public static int getLastMenuIndex(MyPlayerActivity activity) {
        return activity.lastMenuIndex;
    }

    public static TextView getInfoTimerView(MyPlayerActivity activity) {
        return activity.infoTimerView;
    }

    public static List<Model_EPG_list.EpglistBean> getFilteredEpgList(MyPlayerActivity activity) {
        return activity.filteredEpgList;
    }

    public static void callScheduleAutoHide(MyPlayerActivity activity) {
        activity.scheduleAutoHide();
    }

    public static List<Model_LiveProgram> getCurrentPrograms(MyPlayerActivity activity) {
        return activity.currentPrograms;
    }

    public static void callUpdatePlayerVisibility(MyPlayerActivity activity) {
        activity.updatePlayerVisibility();
    }

    public static String getTitleText(MyPlayerActivity activity) {
        return activity.mTitle;
    }

    public static RelativeLayout getRightLoadingLayout(MyPlayerActivity activity) {
        return activity.rightLoadingLayout;
    }

    public static Handler getHideHandler(MyPlayerActivity activity) {
        return activity.hideHandler;
    }

    public static EpgOverlayController getPlayStateHolder(MyPlayerActivity activity) {
        return activity.playStateHolder;
    }

    public static int getClassifyProgramCount(MyPlayerActivity activity) {
        return activity.classifyProgramCount;
    }

    public static SurfaceView getSurfaceView(MyPlayerActivity activity) {
        return activity.surfaceView;
    }

    public static int getCurrentIndex(MyPlayerActivity activity) {
        return activity.currentIndex;
    }

    public static void callInitTvPlayer(MyPlayerActivity activity) {
        activity.initTvPlayer();
    }

    public static ImageView getErrorImage(MyPlayerActivity activity) {
        return activity.errorImage;
    }

    public static PlayerWrapper getTvPlayer(MyPlayerActivity activity) {
        return activity.tvPlayer;
    }

    /**
     * Stores the URL in the static field shared by all instances and returns it.
     */
    public static String setLastPlayedUrl(String url) {
        lastPlayedUrl = url;
        return url;
    }

    public static TextView getRightTimeView(MyPlayerActivity activity) {
        return activity.rightTimeView;
    }

    public static List<Model_Classify> getClassifies(MyPlayerActivity activity) {
        return activity.classifies;
    }

    public static TextView getTitleView(MyPlayerActivity activity) {
        return activity.titleView;
    }

    public static Model_LiveProgram getPendingProgram(MyPlayerActivity activity) {
        return activity.pendingProgram;
    }

    public static boolean isDebugBuild(MyPlayerActivity activity) {
        return activity.isDebugBuild;
    }

    public static Handler getErrorHandler(MyPlayerActivity activity) {
        return activity.errorHandler;
    }

    public static List<Model_LiveProgram> getFavoritePrograms(MyPlayerActivity activity) {
        return activity.favoritePrograms;
    }

    public static Map<String, String> getEpgCache(MyPlayerActivity activity) {
        return activity.epgCache;
    }

    public static ChannelDb getChannelDb(MyPlayerActivity activity) {
        return activity.db;
    }

    public static String getPlayIp(MyPlayerActivity activity) {
        return activity.ip;
    }

    public static Map<Integer, List<Model_LiveProgram>> getProgramsByClassify(MyPlayerActivity activity) {
        return activity.programsByClassify;
    }

    public static TextView getEpgText1(MyPlayerActivity activity) {
        return activity.epgText1;
    }

    public static TextView getBufferPromptText(MyPlayerActivity activity) {
        return activity.bufferPromptText;
    }

    public static TextView getEpgText2(MyPlayerActivity activity) {
        return activity.epgText2;
    }

    public static Model_LiveProgram getCurrentProgram(MyPlayerActivity activity) {
        return activity.currentProgram;
    }

    public static ListView getEpgListView(MyPlayerActivity activity) {
        return activity.epgListView;
    }

    public static Context getContext(MyPlayerActivity activity) {
        return activity.mContext;
    }

    public static EpgLoader.EpgLoaderCallback getServiceCallback(MyPlayerActivity activity) {
        return activity.serviceCallback;
    }

    public static ProgramAdapter getProgramAdapter(MyPlayerActivity activity) {
        return activity.programAdapter;
    }

    public static FrameLayout getFirstTipLayout(MyPlayerActivity activity) {
        return activity.firstTipLayout;
    }

    public static Handler getRetryHandler(MyPlayerActivity activity) {
        return activity.retryHandler;
    }

    public static LinearLayout getChannelListLayout(MyPlayerActivity activity) {
        return activity.channelListLayout;
    }

    public static void callClose(MyPlayerActivity activity) {
        activity.close();
    }

    public static void callSelectCurrentInList(MyPlayerActivity activity) {
        activity.selectCurrentInList();
    }

    public static long getPlayCount(MyPlayerActivity activity) {
        return activity.mCount;
    }

    public static Handler getMainHandler(MyPlayerActivity activity) {
        return activity.mainHandler;
    }

    /**
     * Post-increment: it returns the old count, so a count of 0 returns 0 and leaves 1.
     */
    public static long incrementPlayCount(MyPlayerActivity activity) {
        return activity.mCount++;
    }

    public static void callReloadCurrentChannel(MyPlayerActivity activity) {
        activity.reloadCurrentChannel();
    }

    public static Handler getNumberInputHandler(MyPlayerActivity activity) {
        return activity.numberInputHandler;
    }

    public static List<Model_LiveProgram> setFavoritePrograms(MyPlayerActivity activity, List<Model_LiveProgram> list) {
        activity.favoritePrograms = list;
        return list;
    }

    public static Model_LiveProgram callFindProgramById(MyPlayerActivity activity, String id) {
        return activity.findProgramById(id);
    }

    public static void callPlayUrlOnUiThread(MyPlayerActivity activity, String url) {
        activity.playUrlOnUiThread(url);
    }

    public static void callShowChannelInfo(MyPlayerActivity activity, boolean isShow) {
        activity.showChannelInfo(isShow);
    }

    public static boolean setIsOverlayShown(MyPlayerActivity activity, boolean isOverlayShown) {
        activity.isOverlayShown = isOverlayShown;
        return isOverlayShown;
    }

    public static int setCurrentIndex(MyPlayerActivity activity, int currentIndex) {
        activity.currentIndex = currentIndex;
        return currentIndex;
    }

    public static void callRunInBackground(MyPlayerActivity activity, String url) {
        activity.runInBackground(url);
    }

    public static Handler getPlayHandler(MyPlayerActivity activity) {
        return activity.playHandler;
    }

    public static Model_LiveProgram setCurrentProgram(MyPlayerActivity activity, Model_LiveProgram program) {
        activity.currentProgram = program;
        return program;
    }

    public static boolean setPasswordVerified(MyPlayerActivity activity, boolean passwordVerified) {
        activity.passwordVerified = passwordVerified;
        return passwordVerified;
    }

    public static void callSetChannelListVisible(MyPlayerActivity activity, boolean channelListVisible) {
        activity.setChannelListVisible(channelListVisible);
    }

    public static void callShowEpgForChannel(MyPlayerActivity activity, String url) {
        activity.showEpgForChannel(url);
    }

    public static String setMTitle(MyPlayerActivity activity, String mTitle) {
        activity.mTitle = mTitle;
        return mTitle;
    }

    public static List<Model_EPG_list.EpglistBean> callParseEpgList(MyPlayerActivity activity, String cache) {
        return activity.parseEpgList(cache);
    }

    public static void callDispatchKeyCode(MyPlayerActivity activity, int keyCode) {
        activity.dispatchKeyCode(keyCode);
    }

    public static void callShowChangePasswordDialog(MyPlayerActivity activity, PasswordDao passwordDao) {
        activity.showChangePasswordDialog(passwordDao);
    }

    public static int setLastMenuIndex(MyPlayerActivity activity, int lastMenuIndex) {
        activity.lastMenuIndex = lastMenuIndex;
        return lastMenuIndex;
    }

    public static int setClassifyProgramCount(MyPlayerActivity activity, int classifyProgramCount) {
        activity.classifyProgramCount = classifyProgramCount;
        return classifyProgramCount;
    }

    public static int setLastPlayClassifyId(MyPlayerActivity activity, int lastPlayClassifyId) {
        activity.lastPlayClassifyId = lastPlayClassifyId;
        return lastPlayClassifyId;
    }

    public static void callHideControlBar(MyPlayerActivity activity, boolean isShown) {
        activity.hideControlBarIfShown(isShown);
    }

    public static Model_LiveProgram getProgramByOrder(MyPlayerActivity activity, String order) {
        return activity.getProgramByOrder(order);
    }

    public static int setCurrentClassifyId(MyPlayerActivity activity, int currentClassifyId) {
        activity.currentClassifyId = currentClassifyId;
        return currentClassifyId;
    }

    public static List<Model_EPG_list.EpglistBean> setEpgList(MyPlayerActivity activity, List<Model_EPG_list.EpglistBean> list) {
        activity.epgList = list;
        return list;
    }

    /**
     * Replaces only the top margin and keeps left, right and bottom. The cast needs layout params
     * of the margin type; any other type throws ClassCastException.
     */
    public static void setTopMargin(View view, int topMargin) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
        view.setLayoutParams(layoutParams);
    }

    public static long setPlayCount(MyPlayerActivity activity, long mCount) {
        activity.mCount = mCount;
        return mCount;
    }

    public static List<Model_EPG_list.EpglistBean> setFilteredEpgList(MyPlayerActivity activity, List<Model_EPG_list.EpglistBean> list) {
        activity.filteredEpgList = list;
        return list;
    }

    public static boolean setSwitchingChannel(MyPlayerActivity activity, boolean isSwitchingChannel) {
        activity.isSwitchingChannel = isSwitchingChannel;
        return isSwitchingChannel;
    }

    public static Model_LiveProgram setPendingProgram(MyPlayerActivity activity, Model_LiveProgram program) {
        activity.pendingProgram = program;
        return program;
    }

    public static void callShowSetPasswordDialog(MyPlayerActivity activity, PasswordDao passwordDao) {
        activity.showSetPasswordDialog(passwordDao);
    }

    public static Model_Upgrade setUpgradeInfo(MyPlayerActivity activity, Model_Upgrade upgrade) {
        activity.upgradeInfo = upgrade;
        return upgrade;
    }

    public static void callShowTitleWithPage(MyPlayerActivity activity, String title, int size, int someIndex) {
        activity.showTitleWithPage(title, size, someIndex);
    }

    /**
     * Logs the key and hands it to KeySendRunnable on the shared thread pool, so sending the key
     * never blocks the caller. The AI broadcast receiver uses this for up, down and back.
     */
    public final void dispatchKeyCode(final int keyCode) {
        AppConfig.log("---==key" + keyCode);
        ThreadPool.getInstance().submit(new KeySendRunnable(this, keyCode));
    }

    /**
     * The resource must inflate to an AnimationDrawable, otherwise the cast throws; bindViews
     * calls this inside a try block.
     */
    public final void startLoadAnimation(int animResId) {
        // Load the animation drawable into the ImageView
        loadAnimImage.setImageResource(animResId);
        AnimationDrawable anim = (AnimationDrawable) loadAnimImage.getDrawable();

        // Start the animation
        anim.start();
    }

    /**
     * Creates the slot map when it is missing and sets keys 1..recentCount to null. A count of
     * zero or less leaves the map null, and the play methods then return before starting any
     * stream, because they need a non-empty map.
     */
    @SuppressLint("UseSparseArrays")
    public final void initRecentSlots(int recentCount) {
        if(recentCount <= 0) {
            return;
        }

        if(recentChannels == null) {
            recentChannels = new HashMap<Integer, Model_LiveProgram>();
        }

        for(int i = 1; i <= recentCount; ++i) {
            recentChannels.put(i, null);
        }
    }

    /**
     * Runs ChannelSwitchTimerTask every second after a 1 s delay. The task runs on the Timer's own
     * thread, not the UI thread; exit() cancels this timer.
     */
    public final void startProgressTimer() {
        progressTimer = new Timer();
        progressTask = new ChannelSwitchTimerTask(this);
        progressTimer.schedule(progressTask, 1000L, 1000L);
    }

    /**
     * Plays the alternate line lineNo of the current program. It uses the same reset-and-route
     * steps as playCurrentChannel but does not show the channel banner, update recent slots or
     * write history. lineNo must be inside getPlayUrls(); otherwise the get throws, and onKeyDown
     * catches that.
     */
    public void playLine(int lineNo) {
        playStarted = false;
        PlayerControls.currentSeekTime = 0L;
        setControlBarVisible(false);
        resetPlayerUi();
        tvCore.stop();
        setLoadingState(true);
        // Entries of getPlayUrls() are cast to EncryptUrlModel to read their path.
        String url = ((EncryptUrlModel) currentProgram.getPlayUrls().get(lineNo)).getPath();
        if (url == null || url.equals("")) {
            return;
        }

        // indexOf(...) == 0 is a prefix test. The prefixes are checked in this order, and a URL
        // with none of them leaves only the loading spinner on screen.
        if (url.indexOf("force") == 0 || url.indexOf("p2p") == 0) {
            playerType = "forceudp";
            // Local-engine streams go through the cmd.xml switch request; the 1000 passes on to
            // StreamReadyCallback as its delay.
            requestChannelSwitch(1000, url);
            return;
        }

        if (url.indexOf("tvbus") == 0) {
            playerType = "tvbus";
            // TVCore starts asynchronously. The playable URL comes later in the onPrepared event,
            // which onEvent hands to the chosen player.
            tvCore.start(url);
            return;
        }

        if (url.indexOf("http") == 0) {
            playerType = "http";
            currentPlayUrl = url;
            // 1: MediaPlayer, 2: surface player, 3: ExoPlayer
            switch (PlayerConfig.playType) {
                case 1:
                    playUrlOnUiThread(currentPlayUrl);
                    break;

                case 2:
                    releaseTvPlayer();
                    updatePlayerVisibility();
                    break;

                case 3:
                    releaseExoPlayer();
                    startExoPlayback();
                    break;
            }

            return;
        }

    }

    /**
     * Shows a long, bottom-centred toast built from the custom layout. onBackPressed shows it when
     * Back is pressed during playback.
     */
    public final void showExitToast() {
        LayoutInflater inflater = getLayoutInflater();

        // 引入自定义的layout
        View toastView = inflater.inflate(R.layout.toast_custom_styles,
                (ViewGroup) findViewById(R.id.ll_Toast));

        // 新建toast
        Toast toast = new Toast(this);

        // 设置toast弹出位置
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                0, 0);

        // 设置toast弹出时间
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastView);
        toast.show();
    }

    /**
     * Creates a new wrapper on every call and attaches PlayerPreparedListener to the underlying
     * player, so the prepared callback reaches this activity.
     */
    public final void initTvPlayer() {
        tvPlayer = new PlayerWrapper();
        tvPlayer.init();
        tvPlayer.getPlayer().setOnPreparedListener(new PlayerPreparedListener(this));
    }

    /**
     * Picks the program in this order: pendingChannelId lookup, then the existing currentProgram,
     * then the first program of category firstClassifyId. If that category is missing or empty,
     * the exception is caught and the method returns without playing.
     */
    @SuppressLint("UseSparseArrays")
    public final void playPendingChannel() {
        if(!StringUtils.isEmpty(pendingChannelId)) {
            currentProgram = findProgramById(pendingChannelId);
        }

        try {
            if (currentProgram == null) {
                // First time playing, play the first program in first classification
                currentProgram = programsByClassify.get(firstClassifyId).get(0);
            }
            if (currentProgram == null) {
                return;
            }
        } catch (Exception e) {
            return;
        }

        currentChannelId = currentProgram.getId();
        lastPlayClassifyId = currentProgram.getClassifyId();
        timeShiftUrl = currentProgram.getTimeshifturl();
        //验证密码
        if (PlayerConfig.passwordEnabled && !passwordVerified
                && PlayerConfig.lockedClassifyId == currentProgram.getClassifyId()) {
            //新的输入密码框
            PasswordDao mPasswordDao = new PasswordDao(getApplicationContext());
            if (mPasswordDao.needsSetup()) {
                showSetPasswordDialog(mPasswordDao);
            } else {
                PasswordDialog dialog = PasswordDialog.create(this.mContext);
                dialog.setTitle(R.string.input_password);
                dialog.asInput().setPositive(new PasswordVerifyUnlockListener(this, mPasswordDao, dialog))
                        .setNegative(new PasswordVerifyOpenListener(this, mPasswordDao, dialog)).show();
            }
            return;
        }
        // Plays first, then records history for programs outside category 0, so favorite copies
        // (category 0) are not added to the history.
        playCurrentChannel();
        if (currentProgram.getClassifyId() != 0) {
            // Copies the program into the history bean type stored in MyApplication.historyList.
            HomeDataBean.ListBean listBean = new HomeDataBean.ListBean();
            listBean.setClassifyId(currentProgram.getClassifyId());
            listBean.setDname(currentProgram.getDname());
            listBean.setHd(currentProgram.getHd());
            listBean.setIcon(currentProgram.getIcon());
            listBean.setId(currentProgram.getId());
            listBean.setIsrecord(currentProgram.getIsrecord());
            listBean.setNote(currentProgram.getNote());
            listBean.setOrder(currentProgram.getOrder());
            listBean.setRecordid(currentProgram.getRecordid());
            listBean.setTimeshift(currentProgram.getTimeshift());
            listBean.setType(currentProgram.getType());
            listBean.setUrl(currentProgram.getUrl());
            // Takes out earlier entries with the same id, so a channel watched again moves to the
            // end of the list instead of appearing twice.
            for (int i = 0; i < MyApplication.historyList.size(); i++) {
                if (listBean.getId().equals(MyApplication.historyList.get(i).getId())) {
                    MyApplication.historyList.remove(i);
                }
            }
            // The end of historyList is the most recent entry.
            MyApplication.historyList.add(listBean);
            try {
                // Only the last 12 entries are saved as JSON under "history_data". For example, 15
                // entries give subList(3, 15), which is 12 items; the list in memory keeps all of
                // them.
                if (MyApplication.historyList.size() > 12) {
                    PrefsHelper.put(this, "history_data", new Gson().toJson(MyApplication.historyList.subList(MyApplication.historyList.size() - 12, MyApplication.historyList.size())));
                } else {
                    PrefsHelper.put(this, "history_data", new Gson().toJson(MyApplication.historyList));
                }
            } catch (Exception e) {
                // A failed save is swallowed and playback goes on.
                e.getMessage();
            }
        }
    }

    /**
     * Starts currentProgram: it clears playback state, stops TVCore, shows the spinner and the
     * channel banner, moves the program into the recent slots and routes its URL by prefix.
     */
    public final void playCurrentChannel() {
        playStarted = false;
        PlayerControls.currentSeekTime = 0L;
        setControlBarVisible(false);
        resetPlayerUi();
        // 换台时要停止正在播放的视频
        tvCore.stop();

        setLoadingState(true);
        showChannelInfo(true);
        try {
            // Shift example with recentCount 2: slots {1:A, 2:B}, then playing C gives {1:B, 2:C}.
            // A null or empty slot map makes the method return before any URL is handled.
            if (null != recentChannels && recentChannels.size() > 0) {
                // With a single slot, the newest program simply replaces it.
                if (recentCount == 1) {
                    recentChannels.put(recentCount, currentProgram);
                } else {
                    // 把第1的位置覆盖,把之前的值传递给前一个
                    Map<Integer, Model_LiveProgram> recentChannels_temp = new HashMap<Integer, Model_LiveProgram>();
                    for (int i = 2; i <= recentCount; i++) {
                        recentChannels_temp.put(i - 1, recentChannels.get(i));
                    }
                    // 把当前播放的Model_LiveProgram存入
                    recentChannels_temp.put(recentCount, currentProgram);

                    // The old map is cleared and then replaced by the shifted copy.
                    recentChannels.clear();

                    recentChannels = recentChannels_temp;

                    for (Integer integer : recentChannels.keySet()) {
                        Model_LiveProgram Model_LiveProgram2 = recentChannels.get(integer);
                    }
                }
            } else {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = currentProgram.getUrl();
        if (url == null || url.equals("")) {
            return;
        }

        if (url.indexOf("force") == 0 || url.indexOf("p2p") == 0) {
            playerType = "forceudp";
            requestChannelSwitch(1000, url);
            return;
        }

        if (url.indexOf("tvbus") == 0) {
            playerType = "tvbus";
            tvCore.start(url);
            return;
        }

        if (url.indexOf("http") == 0) {
            playerType = "http";
            currentPlayUrl = url;
            switch (PlayerConfig.playType) {
                case 1:
                    playUrlOnUiThread(currentPlayUrl);
                    break;

                case 2:
                    releaseTvPlayer();
                    updatePlayerVisibility();
                    break;

                case 3:
                    releaseExoPlayer();
                    startExoPlayback();
                    break;
            }

            return;
        }

        if (currentProgram.getClassifyId() != 0) {
            HomeDataBean.ListBean listBean = new HomeDataBean.ListBean();
            listBean.setClassifyId(currentProgram.getClassifyId());
            listBean.setDname(currentProgram.getDname());
            listBean.setHd(currentProgram.getHd());
            listBean.setIcon(currentProgram.getIcon());
            listBean.setId(currentProgram.getId());
            listBean.setIsrecord(currentProgram.getIsrecord());
            listBean.setNote(currentProgram.getNote());
            listBean.setOrder(currentProgram.getOrder());
            listBean.setRecordid(currentProgram.getRecordid());
            listBean.setTimeshift(currentProgram.getTimeshift());
            listBean.setType(currentProgram.getType());
            listBean.setUrl(currentProgram.getUrl());
            for (int i = 0; i < MyApplication.historyList.size(); i++) {
                if (listBean.getId().equals(MyApplication.historyList.get(i).getId())) {
                    MyApplication.historyList.remove(i);
                }
            }
            MyApplication.historyList.add(listBean);
            try {
                if (MyApplication.historyList.size() > 12) {
                    PrefsHelper.put(this, "history_data", new Gson().toJson(MyApplication.historyList.subList(MyApplication.historyList.size() - 12, MyApplication.historyList.size())));
                } else {
                    PrefsHelper.put(this, "history_data", new Gson().toJson(MyApplication.historyList));
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Gets the switch ready without starting playback: it shows the buffer prompt, makes sure
     * currentProgram is set (falling back to the first program of firstClassifyId), shows the
     * banner and hides the time-shift layout. reloadCurrentChannel follows it with
     * playChannelWithPassword.
     */
    public final void prepareChannelSwitch() {

        setBufferPromptVisible(true);
        try {
            if (currentProgram == null) {
                // First time playing, play the first program in first classification
                currentProgram = programsByClassify.get(firstClassifyId).get(0);
            }
            if (currentProgram == null) {
                return;
            }
        } catch (Exception e) {
            return;
        }

        showChannelInfo(true);
        setTimeShiftLoadVisible(false);
    }

    /**
     * Like playPendingChannel, but it skips the pendingChannelId lookup, resets the control bar's
     * idle time, shows the change-password dialog when setup is needed, uses its own verify
     * listeners and plays through playCurrentAndRecord. It does not update lastPlayClassifyId or
     * timeShiftUrl.
     */
    @SuppressLint("UseSparseArrays")
    public final void playChannelWithPassword() {

        setTimeShiftLoadIconVisible(false);
        controlBar.idleTime = 0L;
        try {
            if (currentProgram == null) {
                // 第一次播放，默认第一个分类的第一个节目
                currentProgram = programsByClassify.get(firstClassifyId).get(0);
            }
            if (currentProgram == null) {
                return;
            }
        } catch (Exception e) {
            return;
        }
        currentChannelId = currentProgram.getId();

        // 验证密码
        if (PlayerConfig.passwordEnabled && !passwordVerified
                && PlayerConfig.lockedClassifyId == currentProgram.getClassifyId()) {
            //新的输入密码框
            PasswordDao mPasswordDao = new PasswordDao(getApplicationContext());
            if (mPasswordDao.needsSetup()) {
                showChangePasswordDialog(mPasswordDao);
            } else {
                PasswordDialog dialog = PasswordDialog.create(this.mContext);
                dialog.setTitle(R.string.input_password);
                dialog.asInput().setPositive(new PasswordVerifyUnlockAltListener(this, mPasswordDao, dialog))
                        .setNegative(new PasswordVerifySwitchListener(this, mPasswordDao, dialog)).show();
            }
            return;
        }

        playCurrentAndRecord();
        if (currentProgram.getClassifyId() != 0) {
            HomeDataBean.ListBean listBean = new HomeDataBean.ListBean();
            listBean.setClassifyId(currentProgram.getClassifyId());
            listBean.setDname(currentProgram.getDname());
            listBean.setHd(currentProgram.getHd());
            listBean.setIcon(currentProgram.getIcon());
            listBean.setId(currentProgram.getId());
            listBean.setIsrecord(currentProgram.getIsrecord());
            listBean.setNote(currentProgram.getNote());
            listBean.setOrder(currentProgram.getOrder());
            listBean.setRecordid(currentProgram.getRecordid());
            listBean.setTimeshift(currentProgram.getTimeshift());
            listBean.setType(currentProgram.getType());
            listBean.setUrl(currentProgram.getUrl());
            for (int i = 0; i < MyApplication.historyList.size(); i++) {
                if (listBean.getId().equals(MyApplication.historyList.get(i).getId())) {
                    MyApplication.historyList.remove(i);
                }
            }
            MyApplication.historyList.add(listBean);
            try {
                if (MyApplication.historyList.size() > 12) {
                    PrefsHelper.put(this, "history_data", new Gson().toJson(MyApplication.historyList.subList(MyApplication.historyList.size() - 12, MyApplication.historyList.size())));
                } else {
                    PrefsHelper.put(this, "history_data", new Gson().toJson(MyApplication.historyList));
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Returns to the first line, stops TVCore and releases the player of the current type before
     * routing the URL, so the previous stream is torn down even when the new URL has another
     * prefix.
     */
    public final void playCurrentAndRecord() {
        lineIndex = 0;

        playStarted = false;
        PlayerControls.currentSeekTime = 0L;
        setControlBarVisible(false);
        resetPlayerUi();

        tvCore.stop();
        if(PlayerConfig.playType == 2)
            releaseTvPlayer();
        else if(PlayerConfig.playType == 3)
        	releaseExoPlayer();

        // One-shot skip: a set flag is cleared and the recent slots stay unchanged. Otherwise
        // recentCount is saved and the slots shift as in playCurrentChannel.
        if (skipNextHistory) {
            skipNextHistory = false;
        } else {
            savedRecentCount = recentCount;
            try {
                if (null != recentChannels && recentChannels.size() > 0) {
                    if (recentCount == 1) {
                        recentChannels.put(recentCount, currentProgram);
                    } else {
                        // 把第1的位置覆盖,把之前的值传递给前一个
                        Map<Integer, Model_LiveProgram> recentChannels_temp = new HashMap<Integer, Model_LiveProgram>();
                        for (int i = 2; i <= recentCount; i++) {
                            recentChannels_temp.put(i - 1, recentChannels.get(i));
                        }
                        // 把当前播放的Model_LiveProgram存入
                        recentChannels_temp.put(recentCount, currentProgram);

                        recentChannels.clear();

                        recentChannels = recentChannels_temp;

                        for (Integer integer : recentChannels.keySet()) {
                            Model_LiveProgram Model_LiveProgram2 = recentChannels.get(integer);
                        }
                    }
                } else {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        setLoadingState(true);
        showChannelInfo(true);

        String url = currentProgram.getUrl();
        if (url == null || url.equals("")) {
            return;
        }

        if (url.indexOf("force") == 0 || url.indexOf("p2p") == 0) {
            playerType = "forceudp";
            requestChannelSwitch(1000, url);
            return;
        }

        if (url.indexOf("tvbus") == 0) {
            playerType = "tvbus";
            tvCore.start(url);
            return;
        }

        if (url.indexOf("http") == 0) {
            playerType = "http";
            currentPlayUrl = url;
            switch (PlayerConfig.playType) {
                case 1:
                    playUrlOnUiThread(currentPlayUrl);
                    break;

                case 2:
                    releaseTvPlayer();
                    updatePlayerVisibility();
                    break;

                case 3:
                    releaseExoPlayer();
                    startExoPlayback();
                    break;
            }

            return;
        }

        if (currentProgram.getClassifyId() != 0) {
            HomeDataBean.ListBean listBean = new HomeDataBean.ListBean();
            listBean.setClassifyId(currentProgram.getClassifyId());
            listBean.setDname(currentProgram.getDname());
            listBean.setHd(currentProgram.getHd());
            listBean.setIcon(currentProgram.getIcon());
            listBean.setId(currentProgram.getId());
            listBean.setIsrecord(currentProgram.getIsrecord());
            listBean.setNote(currentProgram.getNote());
            listBean.setOrder(currentProgram.getOrder());
            listBean.setRecordid(currentProgram.getRecordid());
            listBean.setTimeshift(currentProgram.getTimeshift());
            listBean.setType(currentProgram.getType());
            listBean.setUrl(currentProgram.getUrl());
            for (int i = 0; i < MyApplication.historyList.size(); i++) {
                if (listBean.getId().equals(MyApplication.historyList.get(i).getId())) {
                    MyApplication.historyList.remove(i);
                }
            }
            MyApplication.historyList.add(listBean);
            try {
                if (MyApplication.historyList.size() > 12) {
                    PrefsHelper.put(this, "history_data", new Gson().toJson(MyApplication.historyList.subList(MyApplication.historyList.size() - 12, MyApplication.historyList.size())));
                } else {
                    PrefsHelper.put(this, "history_data", new Gson().toJson(MyApplication.historyList));
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Runs PlaybackTimerTask every second after 1 s on mClockTimer's thread; exit() cancels it.
     */
    public final void startClockTimer() {
        mClockTimer = new Timer();

        TimerTask mClockTimerTask = new PlaybackTimerTask(this);
        mClockTimer.schedule(mClockTimerTask, 1000L, 1000L);
    }

    /**
     * Requests the ad information; AdResultHandler receives the result on this activity's behalf.
     */
    public final void loadUpgradeInfo() {
        PlaylistLoader.loadAdInfo(new AdResultHandler(this));
    }

    /**
     * Reads the category id and program position that close() saved. Missing or empty values keep
     * the current defaults, and a value that is not a number is caught and logged.
     */
    public final void restoreLastChannel() {
        try {
            String tempStr = null;
            tempStr = new PrefsHelper(mContext).getValue("channel_classifyid");
            if (tempStr != null && !tempStr.equals("")) {
                classifyIndex = Integer.parseInt(tempStr);
            }

            tempStr = new PrefsHelper(mContext).getValue("channel_index");
            if (tempStr != null && !tempStr.equals("")) {
                programIndex = Integer.parseInt(tempStr);
            }

        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("fetchSharedData....exec.");
        }
    }

    /**
     * Posts StartPlaybackTask to the UI thread; the playType 2 path uses it after releasing the
     * surface player.
     */
    public final void updatePlayerVisibility() {
        runOnUiThread(new StartPlaybackTask(this));
    }

    /**
     * Hides the surface and releases the wrapper but keeps the reference, so later calls find the
     * same object.
     */
    public final void releaseTvPlayer() {
        if (tvPlayer != null) {
            surfaceView.setVisibility(View.GONE);
            tvPlayer.release();
        }
    }

    /**
     * Needs buildProgramLists to have run: key 0 of programsByClassify and currentProgram must be
     * set. If no category was saved, the highlighted category is 0 when the intent asked for
     * category 0 and 1 otherwise; for example classifyIndex 0 with initialClassifyId 5 gives 1.
     */
    public final void setupAdapters() {
        int firstClassifyIndex = classifyIndex;
        if (classifyIndex == 0) {
            if (initialClassifyId == 0) {
                firstClassifyIndex = 0;
            } else {
                firstClassifyIndex = 1;
            }
        }

        classifyAdapter = new CategoryAdapter(this, classifies, firstClassifyIndex);
        classifyListView.setAdapter(classifyAdapter);

        // The program list starts with the favorites (key 0), whatever category is highlighted.
        currentPrograms.addAll(programsByClassify.get(0));
        programAdapter = new ProgramAdapter(this, currentPrograms, currentProgram.getOrder(), favoritePrograms);
        programListView.setAdapter(programAdapter);

        try {
            programAdapter.setCurrentPosition(programIndex, classifyIndex);

            if (classifies != null) {
                // The title uses the first category's name and the size of defaultPrograms, shown
                // as "name(0/size)".
                mTitle = classifies.get(0).getClassify();
            }
            if (defaultPrograms != null) {
                classifyProgramCount = defaultPrograms.size();
            }
            showTitleWithPage(mTitle, classifyProgramCount, 0);

            // The wheel is set up only when a wheel view exists; it needs the category of
            // currentProgram to be present.
            if (channelWheel != null)
                setupChannelWheel();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The EPG list view is backed by epgList as it is at this moment.
        epgAdapter = new EpgListAdapter(this, epgList);
        epgListView.setAdapter(epgAdapter);
    }

    /**
     * Builds the lookup structures in order: the id map, then favorites restored from the local
     * database, then one list per category, then the start program. allPrograms must be non-empty,
     * which loadIntentData checks; exceptions thrown here reach its catch block.
     */
    public final void buildProgramLists() {
        programsById = new HashMap<>();
        for (int i = 0; i < allPrograms.size(); i++) {
            if (programsById.get(allPrograms.get(i).getId()) == null) {
                programsById.put(allPrograms.get(i).getId(), allPrograms.get(i));
            }
        }

        List<Model_LiveProgram> channelModels = db.getAll();
        if (channelModels != null && channelModels.size() > 0) {
            // Each saved favorite that still exists on the server is written back from the server
            // copy and added to allPrograms again as a copy with category id 0, so the favorites
            // appear as a category of their own.
            for (Model_LiveProgram sChannelLocal : channelModels) {
                Model_LiveProgram sChannel = programsById.get(sChannelLocal.getId());
                if (sChannel != null) {
                    db.add(sChannel);
                    allPrograms.add(new Model_LiveProgram(0, sChannel.getDname(), sChannel.getType(), sChannel.getUrl(),
                            sChannel.getPlayUrls(), sChannel.getIcon(), sChannel.getOrder(), sChannel.getNote(),
                            sChannel.getHd(), sChannel.getId(), sChannel.getTimeshift(), sChannel.getTimeshifturl(),
                            sChannel.getRecordid(), sChannel.getIsrecord(), sChannel.getIndex()));
                }
            }
            if (channelModels != null && channelModels.size() > 0) {
                // With a non-empty "ids" extra, saved entries whose id is in the extra become
                // favoritePrograms and the rest are deleted from the database. With no extra,
                // nothing is added or deleted here.
                if (mIds != null && mIds.size() > 0) {
                    for (int i = 0; i < channelModels.size(); i++) {
                        if (mIds.contains(channelModels.get(i).getId())) {
                            favoritePrograms.add(channelModels.get(i));
                        } else {
                            db.delete(channelModels.get(i));
                        }
                    }
                }
            }
        }

        //收藏夹
        programsByClassify.put(0, favoritePrograms == null ? new ArrayList<Model_LiveProgram>() : favoritePrograms);
        for (int i = 0; i < classifies.size(); i++) {
            int theClassifyId = classifies.get(i).getClassifyId();

            List<Model_LiveProgram> channels = new ArrayList<Model_LiveProgram>();
            for (int ii = 0; ii < allPrograms.size(); ii++) {
                if (allPrograms.get(ii).getClassifyId() == theClassifyId) {
                    Model_LiveProgram item = allPrograms.get(ii);
                    if(item != null) {
                        // Each program's index becomes its position within its own category, which
                        // stepChannel later uses to move up and down.
                        item.setIndex(channels.size());
                    }
                    channels.add(allPrograms.get(ii));
                }
            }

            // Overwritten on each pass, so lockedClassifyId ends up as the id of the last
            // category. Categories [1, 2, 5] leave 5, and the password check applies to that
            // category.
            PlayerConfig.lockedClassifyId = theClassifyId;
            programsByClassify.put(theClassifyId, channels);
            // 跳到指定的分类
            if (initialClassifyId == classifies.get(i).getClassifyId()) {
                classifyIndex = theClassifyId;
            }
        }

        // channelIndex is compared with program ids parsed as integers, not with positions. For
        // example 105 selects the position of the program whose id is "105". A non-numeric id
        // throws NumberFormatException.
        if (initialChannelIndex == 0) {
            programIndex = 0;
        } else {
            for (int x = 0; x < programsByClassify.get(classifyIndex).size(); x++) {
                if (initialChannelIndex == Integer.valueOf((programsByClassify.get(classifyIndex).get(x).getId()))) {
                    programIndex = x;
                    break;
                }
            }
        }

        // A missing category or a position out of range gives null; the fallback then takes the
        // first program of firstClassifyId, which throws in turn if that category is missing.
        try {
            currentProgram = programsByClassify.get(classifyIndex).get(programIndex);
        } catch (Exception e) {
            e.printStackTrace();
            currentProgram = null;
        }
        if (currentProgram == null) {
            // First time playing, play the first program in first classification
            currentProgram = programsByClassify.get(firstClassifyId).get(0);
        }

        if (programsByClassify != null) {
            defaultPrograms = programsByClassify.get(firstClassifyId);
        }
    }

    /**
     * Attaches the list listeners. Most are field instances; the three created here are new
     * objects on every call.
     */
    public final void bindListeners() {
        classifyListView.setOnItemClickListener(classifyItemClickListener);
        classifyListView.setOnItemSelectedListener(classifySelectedListener);
        classifyListView.setOnFocusChangeListener(new ChannelFocusListener(this));

        programListView.setOnItemClickListener(programItemClickListener);
        programListView.setOnItemSelectedListener(programSelectedListener);
        programListView.setOnFocusChangeListener(programFocusListener);
        programListView.setOnItemLongClickListener(programLongClickListener);

        epgListView.setOnItemClickListener(epgItemClickListener);
        epgListView.setOnItemSelectedListener(new ClassifySelectListener(this));
        epgListView.setOnFocusChangeListener(new ListFocusListener(this));
    }

    /**
     * Builds the ExoPlayer with default renderers and a new DefaultTrackSelector, creates the
     * bandwidth meter that buildMediaSource passes on, and attaches the player to playerView.
     * startExoPlayback calls it again after releaseExoPlayer has cleared the field.
     */
    public final void initExoPlayer() {
    	Log.e("AAAA", "initExo========");
        DefaultRenderersFactory videoTrackSelectionFactory = new DefaultRenderersFactory(mContext);
        trackSelector = new DefaultTrackSelector(mContext);
        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(mContext, videoTrackSelectionFactory);
        builder.setTrackSelector(trackSelector);
        exoPlayer = builder.build();
        mBandwidthMeter = new DefaultBandwidthMeter.Builder(mContext).build();
        playerView.setVisibility(View.VISIBLE);
        playerView.setPlayer(exoPlayer);
    }

    /**
     * Sets up the MediaPlayer-based video view through PlayerSetupRunnable on the UI thread.
     */
    public final void initMediaPlayer() {
    	System.out.println("---init mediaplayer....");
    	runOnUiThread(new PlayerSetupRunnable(this));
    }

    /**
     * The control bar is attached to mainLayout with videoView passed for both player arguments,
     * then registered in the ViewRegistry under its key. bindViews calls this last because both
     * views must already be found.
     */
    public final void initOsdControlBar() {
        osdManager = new ViewRegistry();
        controlBar = new PlayerControls(this, mainLayout,
                videoView,
                videoView);
        osdManager.register("com.calvemex.osd.controlbar", controlBar);
    }

    //动态调整播放器的类型
    public final void applyPlayTypeLayout() {
        switch (PlayerConfig.playType) {
            case 1:
                videoView.setVisibility(View.VISIBLE);
                playerView.setVisibility(View.GONE);
                surfaceView.setVisibility(View.GONE);

            	initMediaPlayer();
                break;

            case 2:
                videoView.setVisibility(View.GONE);
                playerView.setVisibility(View.GONE);
                surfaceView.setVisibility(View.VISIBLE);

                initTvPlayer();
                break;

            case 3:
                videoView.setVisibility(View.GONE);
                surfaceView.setVisibility(View.VISIBLE);
                playerView.setVisibility(View.VISIBLE);

                initExoPlayer();
                break;
        }
    }

    public final void bindViews() {

        // The stored value is cast to Boolean and defaults to false. While it is false, the four
        // tip texts are filled from HTML strings and HideViewTask hides the tip layout after 10 s.
        isTvbusReady = (Boolean) PrefsHelper.get(this, "firstRun", false);
        firstTipLayout = (FrameLayout) findViewById(R.id.rl_first_tiplay);
        if (!isTvbusReady) {
            TextView tv_FirstTip1 = (TextView) findViewById(R.id.tv_tip1);
            tv_FirstTip1.setText(Html.fromHtml(getResources().getString(R.string.str_first_tip1)));
            TextView tv_FirstTip2 = (TextView) findViewById(R.id.tv_tip2);
            tv_FirstTip2.setText(Html.fromHtml(getResources().getString(R.string.str_first_tip2)));
            TextView tv_FirstTip3 = (TextView) findViewById(R.id.tv_tip3);
            tv_FirstTip3.setText(Html.fromHtml(getResources().getString(R.string.str_first_tip3)));
            TextView tv_FirstTip4 = (TextView) findViewById(R.id.tv_tip4);
            tv_FirstTip4.setText(Html.fromHtml(getResources().getString(R.string.str_first_tip4)));

            firstTipLayout.postDelayed(new HideViewTask(this), 10000L);
        }

        rightLoadingLayout = (RelativeLayout) findViewById(R.id.right_loading_lay);
        nowPlayingView = (TextView) findViewById(R.id.now_play_name);
        rightNameView = (TextView) findViewById(R.id.v_right_name);
        rightTimeView = (TextView) findViewById(R.id.right_top_time);

        mainLayout = (RelativeLayout) findViewById(R.id.relative_main);
        infoTimerView = (TextView) findViewById(R.id.info_show_timer);

        videoView = (MyVideoView) findViewById(R.id.video_view);
        surfaceView = (SurfaceView) findViewById(R.id.surface);
        playerView = (PlayerView) findViewById(R.id.exo_player_view);
        mainLayout.setOnTouchListener(mainTouchListener);
        epgLayout = (RelativeLayout) findViewById(R.id.epgRela);
        adMessageView = (GGTextView) findViewById(R.id.tv_admsg);

        loadAnimLayout = (LinearLayout) findViewById(R.id.vod_load_anim);
        loadAnimImage = (ImageView) findViewById(R.id.vod_load_img);
        channelNameView = (TextView) findViewById(R.id.tv_name);

        timeShiftLoadImage = (ImageView) findViewById(R.id.timeShifting_load_img);

        timeShiftLoadIcon = (ImageView) findViewById(R.id.time_shift_load_img);
        timeShiftLoadLayout = (LinearLayout) findViewById(R.id.timeShifting_load_layout);
        timeShiftLoadText = (TextView) findViewById(R.id.timeShifting_load_tv);
        numberInputView = (TextView) findViewById(R.id.number_swich);
        noChannelView = (TextView) findViewById(R.id.no_channel);
        channelStateView = findViewById(R.id.channel_state);
        channelOrderView = (TextView) findViewById(R.id.channel_order);
        channelNameInfoView = (TextView) findViewById(R.id.channel_name);
        classifyListView = (ListView) findViewById(R.id.lv_leftmenu);
        programListView = (ListView) findViewById(R.id.lv_rightprogram);
        epgListView = (ListView) findViewById(R.id.lv_epgmenu);
        epgText1 = (TextView) findViewById(R.id.txt_epg1);
        epgText2 = (TextView) findViewById(R.id.txt_epg2);
        channelListLayout = (LinearLayout) findViewById(R.id.linear_list);
        errorImage = (ImageView) findViewById(R.id.show_error);
        bufferPromptText = (TextView) findViewById(R.id.buffer_prompt);
        titleView = (TextView) findViewById(R.id.tv_title);

        // Pressing right from the category list moves focus to the program list.
        classifyListView.setNextFocusRightId(R.id.lv_rightprogram);
        try {
            String packageName = getPackageName();
            // The debug flag is copied from the application before the theme is chosen.
            if (MyApplication.isDebug) {
                isDebugBuild = true;
            }
            // Apps running under either of these two package names get the blue selectors, colours
            // and loading animation; any other package gets the default selectors and animation.
            if (packageName.equals("com.yby.live.v6.shark") || packageName.equals("com.yby.live.v6.flying")) {

                numberInputView.setTextColor(getResources().getColor(R.color.color_5AC4F1));
                classifyListView.setSelector(R.drawable.listview_left_focus_blue);
                programListView.setSelector(R.drawable.listview_left_focus_blue);
                epgListView.setSelector(R.drawable.listview_left_focus_blue);
                channelNameView.setTextColor(ContextCompat.getColor(mContext, R.color.color_5AC4F1));
                rightLoadingLayout.setBackgroundResource(R.drawable.right_top_info_shark_bg);
                startLoadAnimation(R.drawable.vod_load_animation_shark);

            } else {
                classifyListView.setSelector(R.drawable.listview_left_focus);
                programListView.setSelector(R.drawable.left_list_item_bg);
                epgListView.setSelector(R.drawable.left_list_item_bg);
                startLoadAnimation(R.drawable.vod_load_animation_star);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        initOsdControlBar();
    }

    /**
     * Creates the player if it is missing and prepares it with a source built from currentPlayUrl.
     * Every call adds another PlayerEventListener; the play paths shown call releaseExoPlayer
     * first, so each new player gets one listener.
     */
    public final void startExoPlayback() {
        if (exoPlayer == null) {
            initExoPlayer();
        }
        MediaSource mediaSource = buildMediaSource(Uri.parse(currentPlayUrl));
        exoPlayer.addListener(new PlayerEventListener(this));

        // With playWhenReady set, playback starts by itself as soon as enough is buffered.
        exoPlayer.prepare(mediaSource);
        exoPlayer.setPlayWhenReady(true);
    }

    /**
     * Opens the list on the current program. The category id is used directly as the position in
     * the category list. The category's programs are copied into currentPrograms, the row with the
     * same order string is located, and focus goes to the program list, or back to the category
     * list when the category is empty. A missing category throws in addAll and is swallowed.
     */
    public final void selectCurrentInList() {
        try {
            if (currentProgram == null) {
                return;
            }
            classifyListView.setSelection(currentProgram.getClassifyId());
            currentClassifyId = currentProgram.getClassifyId();
            System.out.println("currentMenuPos = " + currentClassifyId);
            List<Model_LiveProgram> channels = programsByClassify.get(currentClassifyId);
            currentPrograms.clear();
            currentPrograms.addAll(channels);
            // Refreshes the adapter with the current order and the favorites, using an empty list
            // when favorites are null.
            programAdapter.refresh(currentProgram.getOrder(), favoritePrograms != null ? favoritePrograms : new ArrayList());
            if (currentPrograms == null) {
                return;
            }
            int currentProgramIndex = 0;
            for (int i = 0; i < currentPrograms.size(); i++) {
                if (currentPrograms.get(i).getOrder().equals(currentProgram.getOrder())) {
                    currentProgramIndex = i;
                    break;
                }
            }
            if (channels != null && channels.size() > 0) {
                programListView.requestFocus();
                programListView.setSelection(currentProgramIndex);
            } else {
                classifyListView.requestFocus();
                classifyListView.setSelection(0);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Reads the two lists from the application and the "ids", "classify" and "channelIndex" extras
     * (both ints default to 0). Lists are built only when both are non-empty; ShowLoadingTask is
     * then posted to the UI thread, so this can be called from a worker thread.
     */
    public final void loadIntentData() {
        try {
            classifies = MyApplication.getInstance().classifyList;
            allPrograms = MyApplication.getInstance().liveProgramList;
            mIds = getIntent().getStringArrayListExtra("ids");

            initialClassifyId = getIntent().getIntExtra("classify", 0);
            initialChannelIndex = getIntent().getIntExtra("channelIndex", 0);
            if (classifies != null && classifies.size() > 0 && allPrograms != null && allPrograms.size() > 0) {
                buildProgramLists();
                runOnUiThread(new ShowLoadingTask(this));

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Listens for the "etv.ai.msg" broadcast; onDestroy unregisters the receiver.
     */
    public final void registerAiReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("etv.ai.msg");
        aiReceiver = new AiMessageReceiver();
        registerReceiver(aiReceiver, filter);
    }

    /**
     * Clears the field after releasing, so startExoPlayback builds a new player and a second
     * release does nothing.
     */
    public final void releaseExoPlayer() {
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    /**
     * Saves where the user was, for restoreLastChannel. When the last start came from favorites
     * (lastPlayClassifyId 0), category "0" is saved; otherwise the program's category. In both
     * cases the program's position within its category is saved, then the activity finishes.
     */
    public final void close() {
        if (currentProgram != null) {
            if (lastPlayClassifyId == 0) {
                new PrefsHelper(mContext).putValue("channel_classifyid", "0");
                new PrefsHelper(mContext).putValue("channel_index", currentProgram.getIndex() + "");
            } else {
                new PrefsHelper(mContext).putValue("channel_classifyid", currentProgram.getClassifyId() + "");
                new PrefsHelper(mContext).putValue("channel_index", currentProgram.getIndex() + "");
            }
        }
        finish();
    }

    /**
     * Cancels the previous timer and schedules TickTimerTask once after 5 s on a new Timer; each
     * call restarts the 5 s wait.
     */
    public final void scheduleAutoHide() {
        if (autoHideTimer != null) {
            autoHideTimer.cancel();
        }
        TimerTask autoHideTask = new TickTimerTask(this);

        Timer timer = new Timer();
        timer.schedule(autoHideTask, 5000L);
        autoHideTimer = timer;
    }

    /**
     * Cancels both the previous timer and its task, then schedules PollTimerTask once after 30 s,
     * so each time the list opens the 30 s wait restarts.
     */
    public final void scheduleInfoHide() {
        if (epgTimer != null) {
            epgTimer.cancel();
        }
        if (hideInfoTask != null) {
            hideInfoTask.cancel();
        }
        hideInfoTask = new PollTimerTask(this);

        Timer timer = new Timer();
        timer.schedule(hideInfoTask, 30000L);
        epgTimer = timer;
    }

    /**
     * Cancels every timer and the refresh task so no timer thread outlives the activity; onDestroy
     * calls it.
     */
    public final void exit() {
        try {
            if (autoHideTimer != null) {
                autoHideTimer.cancel();
            }
            if (refreshTimer != null) {
                refreshTimer.cancel();
            }
            if (refreshTask != null) {
                refreshTask.cancel();
            }
            if (epgTimer != null) {
                epgTimer.cancel();
            }
            if (progressTimer != null) {
                progressTimer.cancel();
            }
            if (mClockTimer != null) {
                mClockTimer.cancel();
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Posts StopPlaybackRunnable to the UI thread; every play path calls it before switching
     * streams.
     */
    public final void resetPlayerUi() {
        runOnUiThread(new StopPlaybackRunnable(this));
    }

    /**
     * Sends the standard music-service pause command so other audio stops before the live stream
     * starts.
     */
    public final void pauseMusicService() {
        try {
            Intent intent = new Intent();
            intent.setAction("com.android.music.musicservicecommand.pause");
            intent.putExtra("command", "stop");
            MyPlayerActivity.this.sendBroadcast(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Re-plays currentProgram, including the password check. Back during playback and the AI
     * receiver use it.
     */
    public final void reloadCurrentChannel() {

        prepareChannelSwitch();

        playChannelWithPassword();
    }

    /**
     * Fills the wheel with "order name" labels from the current program's category and moves it to
     * the entry whose order matches. Orders 1, 2, 3 with current 2 give currentIndex 1; without a
     * match currentIndex keeps its old value. The wheel is cyclic with three visible rows.
     */
    public final void setupChannelWheel() {
        Model_LiveProgram getNowPlay = currentProgram;
        List<Model_LiveProgram> items = programsByClassify.get(getNowPlay.getClassifyId());

        channelWheel.setVisibility(View.VISIBLE);
        channelWheel.setDividerColor(Color.parseColor("#00000000"));
        channelWheel.setTextColorCenter(Color.parseColor("#ffffff"));
        channelWheel.setTextColorOut(Color.parseColor("#ffffff"));

        String getNowPlayOrder = getNowPlay.getOrder();
        ArrayList<String> labels = new ArrayList<String>();
        for (int wi = 0; wi < items.size(); wi++) {
            Model_LiveProgram item = items.get(wi);
            labels.add(item.getOrder() + " " + item.getDname());
            if (getNowPlayOrder.equals(item.getOrder())) {
                currentIndex = wi;
            }
        }

        channelWheel.setCurrentItem(currentIndex);
        channelWheel.setItemsVisibleCount(3);
        channelWheel.setCyclic(true);
        channelWheel.setAdapter(new ListDataSourceImpl<String>(labels));
    }

    /**
     * Back closes things in order: the channel list if shown, else the control bar, else (during
     * playback) reload and exit toast, else it saves the position and finishes.
     */
    @Override
    @SuppressLint("ShowToast")
    public void onBackPressed() {
        if(channelListLayout.getVisibility() == View.VISIBLE) {
            setChannelListVisible(false);
            return;
        }

        if(controlBar.getVisibility() == View.VISIBLE) {
            setControlBarVisible(false);
            return;
        }

        if(playStarted) {
            reloadCurrentChannel();
            showExitToast();
            return;
        }

       	close();
    }

    /**
     * Setup order matters: mContext and the EventBus registration come first so TVCore events can
     * arrive, the layout is set before any view lookup, and the saved position and recent slots
     * exist before the views and the player are built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        playStateHolder = new EpgOverlayController();
        EventBus.getDefault().register(this);
        tvCore = MyApplication.getInstance().getTvCore();

        pauseMusicService();
        setContentView(R.layout.myplayer);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        db = new ChannelDb(mContext);
        restoreLastChannel();

        initRecentSlots(recentCount);

        bindViews();
        PlayerConfig.setModel(AppConfig.PlayerConfig.MODEL);
        Build.MODEL.toLowerCase();
        // Forces playType 3 on every launch, overriding the model-based configuration set just
        // before, so the ExoPlayer path is the one in use.
        PlayerConfig.playType = 3;
        System.out.println("---playType=" + PlayerConfig.playType + ",sdkint=" + Build.VERSION.SDK_INT);
        applyPlayTypeLayout();

        showStatusMessage("initing....");
        // The progress timer, the delayed init task on the pool, the receivers and the clock start
        // after the views are bound; the startup runnable fires 5 s later.
        startProgressTimer();
        ThreadPool.getInstance().submit(new DelayedInitTask(this));

        registerAiReceiver();
        registerHomeWatcher((Context) this);
        startClockTimer();

        this.mainHandler.postDelayed(startupRunnable, 5000L);

        setControlBarVisible(false);
    }

    /**
     * Tears down in reverse: removes the startup callback, unregisters from EventBus, frees both
     * players, stops TVCore, cancels the timers and unregisters both receivers registered in
     * onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("----------- play onDestroy");
        if(mainHandler != null && startupRunnable != null) {
            this.mainHandler.removeCallbacks(startupRunnable);
        }

        EventBus.getDefault().unregister(this);

        if(tvPlayer != null) {
            tvPlayer.destroy();
            tvPlayer.release();
        }

        try {
			if (tvCore != null) {
            	tvCore.stop();
            }
        } catch (Exception e) {
        	e.getMessage();
        }
        releaseExoPlayer();
        exit();
        unregisterReceiver(aiReceiver);
        unregisterReceiver(homeWatcher);
    }

    /**
     * Delivered on the main thread. Each handled event goes to handleTvCoreMessage; only an
     * accepted onPrepared, which has already set currentPlayUrl, starts the chosen player.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TVBusEvent tvBusEvent) {
        switch (tvBusEvent.event) {
            case "onInited":
                handleTvCoreMessage(tvBusEvent.event, tvBusEvent.result);
                break;

            case "onPrepared":
                if (handleTvCoreMessage(tvBusEvent.event, tvBusEvent.result)) {
                	switch(PlayerConfig.playType){
	                	case 1:
	                		playUrlOnUiThread(currentPlayUrl);
	                		break;

	                	case 2:
	                		releaseTvPlayer();
	                		updatePlayerVisibility();
	                		break;

	                	case 3:
	                		releaseExoPlayer();
	                		startExoPlayback();
	                		break;
                	}
                }
                break;

            case "onStart":
                handleTvCoreMessage(tvBusEvent.event, tvBusEvent.result);
                break;

            case "onInfo":
                handleTvCoreMessage(tvBusEvent.event, tvBusEvent.result);
                break;

            case "onStop":
                handleTvCoreMessage(tvBusEvent.event, tvBusEvent.result);
                break;

            case "onQuit":
                handleTvCoreMessage(tvBusEvent.event, tvBusEvent.result);
                break;
        }

    }

    /**
     * While the first-run tip is visible, any key only hides it. Otherwise digits build a channel
     * number, up and down wrap within a focused list or step channels, left and right cycle lines,
     * and Enter opens the channel list.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (firstTipLayout.getVisibility() == View.VISIBLE) {
            firstTipLayout.setVisibility(View.GONE);
            return true;
        }

    	switch (keyCode) {
        case KeyEvent.KEYCODE_0:
            setNumber("0");
            break;

        case KeyEvent.KEYCODE_1:
            setNumber("1");
            break;

        case KeyEvent.KEYCODE_2:
            setNumber("2");
            break;

        case KeyEvent.KEYCODE_3:
            setNumber("3");
            break;

        case KeyEvent.KEYCODE_4:
            setNumber("4");
            break;

        case KeyEvent.KEYCODE_5:
            setNumber("5");
            break;

        case KeyEvent.KEYCODE_6:
            setNumber("6");
            break;

        case KeyEvent.KEYCODE_7:
            setNumber("7");
            break;

        case KeyEvent.KEYCODE_8:
            setNumber("8");
            break;

        case KeyEvent.KEYCODE_9:
            setNumber("9");
            break;

        case KeyEvent.KEYCODE_MENU:
            setChannelListVisible(false);
            showChannelInfo(false);
            getPackageName().equals("com.yby.live.v6.sport");
            break;

        case KeyEvent.KEYCODE_DPAD_UP:
            // A focused list consumes the key. At its first row, up jumps to the last row; with
            // nothing focused and the control bar gone, up steps to the previous channel.
            if (programListView.getVisibility() == View.VISIBLE && programListView.isFocused()) {
                if (programListView.getSelectedItemPosition() == 0) {
                    programListView.setSelection(programListView.getCount() - 1);
                }
                return true;
            }
            if (epgListView.getVisibility() == View.VISIBLE && epgListView.isFocused()) {
                if (epgListView.getSelectedItemPosition() == 0) {
                    epgListView.setSelection(epgListView.getCount() - 1);
                }
                return true;
            }
            if (controlBar.getVisibility() == View.GONE) {
                stepChannel(true);
            }
            break;

        case KeyEvent.KEYCODE_DPAD_DOWN:
        	// At the last row, down wraps to row 0; with no list focused and the control bar gone,
        	// down steps to the next channel.
        	if (classifyListView.getVisibility() == View.VISIBLE && classifyListView.isFocused()) {
                if (classifyListView.getSelectedItemPosition() == classifyListView.getCount() - 1) {
                    classifyListView.setSelection(0);
                }
                return true;
            }
            if (programListView.getVisibility() == View.VISIBLE && programListView.isFocused()) {
                if (programListView.getSelectedItemPosition() == programListView.getCount() - 1) {
                    programListView.setSelection(0);
                }
                return true;
            }
            if (epgListView.getVisibility() == View.VISIBLE && epgListView.isFocused()) {
                if (epgListView.getSelectedItemPosition() == epgListView.getCount() - 1) {
                    epgListView.setSelection(0);
                }
                return true;
            }
            if (controlBar.getVisibility() == View.GONE) {
                stepChannel(false);
            }
            break;

        case KeyEvent.KEYCODE_DPAD_LEFT:
            // Left from the program list returns focus to the categories.
            if (programListView.getVisibility() == View.VISIBLE && programListView.hasFocus()) {
                classifyListView.setSelection(currentClassifyId);
                classifyListView.requestFocus();
                return true;
            }
            if (channelListLayout.getVisibility() == View.GONE) {
                // Left cycles to the previous line, wrapping around: with 3 lines, index 0 becomes
                // 2 and the toast shows "3-3".
                if (currentProgram != null && currentProgram.getPlayUrls() != null && currentProgram.getPlayUrls().size() > 1) {
                    try {
                        lineIndex--;
                        if (lineIndex < 0) {
                            lineIndex = currentProgram.getPlayUrls().size() - 1;
                        }
                        Toast.makeText(mContext, getResources().getString(R.string.str_switching_line) + (lineIndex + 1) + "-" + (lineIndex + 1), Toast.LENGTH_SHORT).show();
                        playLine(lineIndex);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(this, getResources().getString(R.string.str_not_line_switch), Toast.LENGTH_SHORT).show();
                }
            }
            break;

        case KeyEvent.KEYCODE_DPAD_RIGHT:
            // Right cycles to the next line: with 3 lines, index 2 becomes 0. A program with one
            // line gets the no-switch toast.
            if (channelListLayout.getVisibility() == View.GONE) {

                if (currentProgram != null && currentProgram.getPlayUrls() != null && currentProgram.getPlayUrls().size() > 1) {

                    try {
                        lineIndex++;
                        if (lineIndex >= currentProgram.getPlayUrls().size()) {
                            lineIndex = 0;
                        }
                        Toast.makeText(mContext, getResources().getString(R.string.str_switching_line) + (lineIndex + 1) + "-" + (lineIndex + 1), Toast.LENGTH_SHORT).show();
                        playLine(lineIndex);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(this, getResources().getString(R.string.str_not_line_switch), Toast.LENGTH_SHORT).show();
                }
            }
            break;

        case KeyEvent.KEYCODE_ENTER:
        case KeyEvent.KEYCODE_DPAD_CENTER:
            // Enter opens the list only when the list, the time-shift icon and the control bar are
            // all hidden.
            if (channelListLayout.getVisibility() == View.GONE) {
                if (timeShiftLoadIcon.getVisibility() == View.GONE) {
                    if (controlBar.getVisibility() == View.GONE) {
                        showChannelInfo(false);
                        selectCurrentInList();
                        setChannelListVisible(true);
                    }
                }
            }
            break;
        }
        // Cases that break still pass the key to the default handling, so Back also reaches
        // onBackPressed.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        Intent intent = new Intent();
        intent.setPackage("com.android.sharjeck.aispeech");
        intent.setAction("com.peasun.aispeech.action.start");
        Bundle bundle = new Bundle();
        bundle.putString("asr.behavior.activity", AppConfig.PlayerConfig.packageName + "/LiveActivity");
        intent.putExtras(bundle);
        Log.e("AAAA", AppConfig.PlayerConfig.packageName + "/LiveActivity");
    }

    @Override
    public void onStop() {
        super.onStop();
        releaseTvPlayer();
    }

    /**
     * Adds the digit to the on-screen number, up to four digits; a fifth key starts over, so
     * "1234" followed by 5 shows "5". A clear message is posted 3 s later, and the entry "1234"
     * shows the current play type.
     */
    public final void setNumber(String numberkey) {
        String numstr = numberInputView.getText().toString();
        if (numstr != null) {
            if (numstr.length() >= 4) {
                numberInputView.setText(numberkey);
            } else {
                numberInputView.setText(numberInputView.getText() + numberkey);
            }
        }
        numberInputHandler.sendEmptyMessageDelayed(MSG_CLEAR_NUMBER, 3000L);

        if ("1234".equals(numberInputView.getText().toString())) {
            Toast.makeText(this, "type=" + PlayerConfig.playType, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Moves to the neighbouring channel within the current category, wrapping: with 10 channels,
     * up from 0 gives 9 and down from 9 gives 0. It only prepares the switch and resets
     * switchCountdown; it starts no stream itself.
     */
    public final void stepChannel(boolean isUpSwitch) {
        if (errorImage.getVisibility() == View.VISIBLE) {
            errorImage.setVisibility(View.GONE);
        }

        setControlBarVisible(false);
        controlBar.idleTime = 0L;

        try {
            // Does nothing while the channel list is open or no program is set.
            if (channelListLayout.getVisibility() == View.VISIBLE || currentProgram == null) {
                return;
            }
            isSwitchingChannel = true;
            int currentClassifyId = currentProgram.getClassifyId();

            List<Model_LiveProgram> channels = programsByClassify.get(currentClassifyId);
            // The stored index is the position in the category, but favorites are copies, so their
            // position is looked up with indexOf.
            int programPositionById = currentProgram.getIndex();
            if (currentProgram.getClassifyId() == 0) {
                programPositionById = channels.indexOf(currentProgram);
            }

            if (channels != null) {
                if (isUpSwitch) {
                    if (programPositionById - 1 >= 0) {
                        currentProgram = channels.get(programPositionById - 1);
                        currentIndex = programPositionById - 1;
                    } else {
                        currentProgram = channels.get(channels.size() - 1);// 如果小于0，说明已经位于第一个频道，则设置最后一个频道
                        currentIndex = channels.size() - 1;

                    }
                } else {
                    if (programPositionById + 1 < channels.size()) {
                        currentProgram = channels.get(programPositionById + 1);
                        currentIndex = programPositionById + 1;
                    } else {
                        currentProgram = channels.get(0);// 如果超出上限，说明已经为当前频道分组的最后一个频道，则返回第一个
                        currentIndex = 0;
                    }
                }
            }
            switchCountdown = switchCountStart;
            prepareChannelSwitch();// 准备切换频道
            if (channelWheel != null) {
                channelWheel.setCurrentItem(currentIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setBufferPromptVisible(boolean isVisible) {
        if (isVisible) {
            bufferPromptText.setVisibility(View.VISIBLE);
        }
        else {
        	bufferPromptText.setVisibility(View.GONE);
        }
    }

    public final void requestChannelSwitch(int delay, String path) {
        final String id = currentProgram.getId();
        String result = "";
        String server = "";
        if (path == null || path.equals(""))
            return;
        String[] getUrlArrays = path.split("/");
        if(getUrlArrays.length > 2) {
        	result = getUrlArrays[getUrlArrays.length - 1];
            server = getUrlArrays[getUrlArrays.length - 2];
        }
        // The user id field holds the formatted MAC and an MD5 hex of the raw MAC joined with
        // NetworkInfo.getKeySalt.
        String url = "http://127.0.0.1:" + ForceTV.port + "/cmd.xml?cmd=" + "switch_chan" +
                "&id=" + result + "&server=" + server +
                "&userid=" + "$user=$mac=" + DeviceInfo.getFormattedMac() + "$key=" + Md5Utils.md5Hex(DeviceInfo.getMac() + NetworkInfo.getKeySalt(this));

        // The program id is captured before the request, so StreamReadyCallback gets the channel
        // the request was made for even if currentProgram changes meanwhile.
        new HttpClient2().get(url, new StreamReadyCallback(this, result, delay, id));
    }

    /**
     * Showing the list dims the background, starts the 30 s info-hide timer and hides the control
     * bar; hiding makes the background transparent again.
     */
    public final void setChannelListVisible(boolean channelListVisible) {
        if (channelListVisible) {
            channelListLayout.setVisibility(View.VISIBLE);
            mainLayout.setBackgroundColor(Color.parseColor("#50111111"));
            scheduleInfoHide();
            setControlBarVisible(false);
        } else {
            channelListLayout.setVisibility(View.GONE);
            mainLayout.setBackgroundColor(Color.parseColor("#00000000"));
        }
    }

    /**
     * Picks the source type from Util.inferContentType on the URI (SmoothStreaming, DASH, HLS,
     * otherwise progressive). Requests use 8 s connect and read timeouts, allow redirects across
     * protocols and carry the fixed extra headers and user agent below.
     */
    public final MediaSource buildMediaSource(Uri uri) {
        int type = Util.inferContentType(uri);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("ss", "7");
        headers.put("hostmain" , "ev");
        headers.put("utc" , "1715834084328");
        headers.put("ks" , "YOUR_KS_KEY");
        headers.put("mac" , "001a2b3c4d5e");
        String userAgent = "com.yby.vod.v6.chaoneng/20240516 (Linux;Android Android12.0OS) ExoPlayerLib/2.14.2";
        new DefaultDataSourceFactory(mContext, userAgent, mBandwidthMeter);
        HttpDataSource.Factory ds = new DefaultHttpDataSourceFactory(userAgent, 8000, 8000, true);
        ds.getDefaultRequestProperties().set(headers);
        MediaItem.Builder builder = new MediaItem.Builder();

        builder.setUri(uri);
        builder.setMimeType("application/dash+xml");

        MediaItem mediaItem = builder.build();
        if (type == C.TYPE_SS) {
            return new SsMediaSource.Factory(ds).createMediaSource(mediaItem);
        } else if (type == C.TYPE_DASH) {
            return new DashMediaSource.Factory(ds).createMediaSource(mediaItem);
        } else if (type == C.TYPE_HLS) {
            return new HlsMediaSource.Factory(ds).createMediaSource(mediaItem);
        } else {
            return new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(ds).createMediaSource(mediaItem);
        }
    }

    /**
     * Showing the spinner also sets the channel name and looks for the show on air in the cached
     * EPG. Times are read after the first space as HH:mm and compared as minutes of the day: at
     * 20:15 (1215) an entry from 20:00 to 21:00 (1200 to 1260) matches. An entry crossing midnight
     * has start minutes above end minutes and never matches.
     */
    public void setLoadingState(boolean isVisible) {
        if (isVisible) {
            if (loadAnimLayout.getVisibility() == View.GONE) {
                loadAnimLayout.setVisibility(View.VISIBLE);
            }
            if (currentProgram != null && !TextUtils.isEmpty(currentProgram.getDname())) {
                channelNameView.setText(currentProgram.getDname());
                rightNameView.setText(currentProgram.getDname());
                nowPlayingView.setText(getResources().getString(R.string.str_now_playing));
                String cache = epgCache.get(currentProgram.getId());
                if (!TextUtils.isEmpty(cache)) {
                    try {
                        // parseEpgList returns null on bad JSON; the loop then throws, the catch
                        // logs it, and the default now-playing text stays.
                        List<Model_EPG_list.EpglistBean> epgList = parseEpgList(cache);
                        Calendar calendar = Calendar.getInstance();
                        int now = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
                        for (int n = 0; n < epgList.size(); n++) {
                            String[] st = epgList.get(n).getStartime().split(" ");
                            String[] et = epgList.get(n).getEndtime().split(" ");
                            int s2 = Integer.valueOf(st[1].split(":")[0]);
                            int s1 = Integer.valueOf(st[1].split(":")[1]);
                            int e2 = Integer.valueOf(et[1].split(":")[0]);
                            int e1 = Integer.valueOf(et[1].split(":")[1]);
                            if ((s2 * 60 + s1) <= now && now <= (e2 * 60 + e1)) {
                                nowPlayingView.setText(epgList.get(n).getName());
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            if (loadAnimLayout.getVisibility() == View.VISIBLE) {
                loadAnimLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Linear search through allPrograms; it returns the first program with this id, or null when
     * none matches or the list is empty.
     */
    public final Model_LiveProgram findProgramById(String id) {
        if (allPrograms != null && allPrograms.size() > 0) {
            for (int i = 0; i < allPrograms.size(); i++) {
                if (allPrograms.get(i).getId().equals(id)) {
                    return allPrograms.get(i);
                }
            }
        }
        return null;
    }

    public void setTimeShiftLoadIconVisible(boolean isVisible) {
        if (isVisible) {
            timeShiftLoadIcon.setVisibility(View.VISIBLE);
        } else {
            timeShiftLoadIcon.setVisibility(View.GONE);
        }
    }

    // TvCore 消息处理
    public final boolean handleTvCoreMessage(String event, String result) {
        JSONObject object = null;
        String retMsg = null;

        try {
            object = new JSONObject(result);
        } catch (JSONException e) {
        }

        if (object == null)
            return false;

        if (event.equals("onStart")) {
            System.out.println("---=tvcore onStart");
        }

        if (event.equals("onInited")) {
            System.out.println("---=tvcore onInited");
            int auth = object.optInt("auth");

            // A missing "tvcore" field defaults to 1 and counts as an init error; only 0 means
            // ready.
            int gl = object.optInt("tvcore", 1);
            if (gl == 0) {
                retMsg = "Ready to go!";
            } else {
                retMsg = "Init error!";
            }


        }

        if (event.equals("onPrepared")) {
        	System.out.println("---=tvcore onPrepared");
            // Output type 0 takes the "http" field, any other value the "hls" field.
            if(PlayerConfig.tvbusOutputType == 0) {
                if (object.optString("http", null)==null)
                    return false;
                currentPlayUrl = object.optString("http", null);
            } else {
                if (object.optString("hls", null)==null)
                    return false;
                currentPlayUrl = object.optString("hls", null);
            }

        }

        if (event.equals("onInfo")) {
            bufferPercent = object.optInt("buffer", 0);
            int speed = object.optInt("download_rate", 0);
            // Download rate to display value: rate * 8 / 1000 / 8 in integer steps, so 250000
            // gives 2000000, then 2000, then 250.
            retMsg = String.valueOf(speed * 8 / 1000/8);

        }

        if (event.equals("onStop")) {
            // A missing errno defaults to 1. Code -104 restarts TVCore on the current URL and
            // shows a retry message; -120 is shown unchanged.
            int code  = object.optInt("errno", 1);
            System.out.println("---=onStop code = "+code);
            retMsg=""+code;
            if (code != -120) {
            	if(code==-104){
            		System.out.println("Retry -- ");
            		 playerType = "tvbus";
                    String url = currentProgram.getUrl();
                    tvCore.start(url);
                    retMsg = "-104";
            	}
            }
        }

        if (event.equals("onQut")) {
        }

        if(retMsg != null)
        	showStatusMessage(retMsg);

        return true;
    }

    /**
     * Runs EpgFetchTask for the URL on the shared executor; the lock covers only the submission,
     * not the fetch.
     */
    public final synchronized void runInBackground(String url) {
		ThreadPool.getExecutor().execute(new EpgFetchTask(this, url));
	}

    /**
     * The system sends this broadcast when Home or the recent-apps key is pressed; onDestroy
     * unregisters the receiver.
     */
    public final void registerHomeWatcher(Context context) {
        homeWatcher = new HomeWatcherReceiver();
        final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.registerReceiver(homeWatcher, homeFilter);
    }

    /**
     * Parses the cached EPG JSON with Gson. On failure it sends message 3 to errorHandler and
     * returns null, so callers must expect null.
     */
    public final List<Model_EPG_list.EpglistBean> parseEpgList(String cache) {
    	List<Model_EPG_list.EpglistBean> epgList = null;
        try {
            epgList = new Gson().fromJson(cache, Model_EPG_list.class).getEpglist();
        } catch (Exception e) {
            errorHandler.sendEmptyMessage(3);
        }
        return epgList;
    }

    /**
     * Posts SetPathRunnable to the UI thread, so the video view's path is set there.
     */
    public final void playUrlOnUiThread(String url) {
    	runOnUiThread(new SetPathRunnable(this, url));
    }

    /**
     * An empty URL is ignored. Otherwise it becomes the time-shift URL, the list and banner are
     * hidden and the control bar is shown.
     */
    public final void showEpgForChannel(String url) {
        if (TextUtils.isEmpty(url))
            return;
    	timeShiftUrl = url;

        setChannelListVisible(false);
        showChannelInfo(false);
        hideControlBarIfShown(false);
        setControlBarVisible(true);
    }

    /**
     * "-104" gets a retry suffix and shows the error image; "-120" stays as it is and leaves the
     * image alone; any other text hides the image and gets the kbs suffix, including "Ready to
     * go!". The text is set on the UI thread.
     */
    public final void showStatusMessage(String retMsg) {
        if(retMsg.equals("-104")) {
            retMsg=retMsg+" Retry...";
            if(errorImage.getVisibility() != View.VISIBLE) {
                errorImage.setVisibility(View.VISIBLE);
            }
        } else if(!retMsg.equals("-120")) {
            errorImage.setVisibility(View.GONE);
            retMsg =retMsg+ mContext.getResources().getString(R.string.kbs);
        }
		runOnUiThread(new SetTextTask(this, retMsg));
    }

    /**
     * Does nothing until initOsdControlBar has created the control bar.
     */
    public final void setControlBarVisible(boolean visible) {
        if (null != controlBar) {
            if (visible) {
                controlBar.setVisibility(View.VISIBLE);
            }
            else {
                controlBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Linear search by channel number. The order is compared as a string, so "" + order turns a
     * null argument into "null".
     */
    public final Model_LiveProgram getProgramByOrder(String order) {
        if (allPrograms != null && allPrograms.size() > 0) {
            for (int i = 0; i < allPrograms.size(); i++) {
                if (allPrograms.get(i).getOrder().equals("" + order)) {
                    return allPrograms.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Showing the time-shift loader hides the normal spinner first, so the two never show at once.
     */
    public void setTimeShiftLoadVisible(boolean isVisible) {
        if (isVisible) {
            setLoadingState(false);
            timeShiftLoadLayout.setVisibility(View.VISIBLE);
        } else {
            timeShiftLoadLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the channel banner on a black background. On the very first showing the first-run tip
     * appears instead and "firstRun" is saved. The hide message is removed and posted again, so
     * repeated calls keep the banner up 2 s after the last one.
     */
    public final void showChannelInfo(boolean isShow) {
    	if (isShow) {
            mainLayout.setBackgroundColor(Color.parseColor("#000000"));
    		if (currentProgram != null) {
	    		channelOrderView.setText(currentProgram.getOrder());
	    		channelNameInfoView.setText(currentProgram.getDname());
    		}
            if (!isTvbusReady) {
                isTvbusReady = true;
                PrefsHelper.put(MyPlayerActivity.this, "firstRun", true);
            	channelStateView.setVisibility(View.GONE);

                firstTipLayout.setVisibility(View.VISIBLE);

            } else {
            	channelStateView.setVisibility(View.VISIBLE);
            }

            numberInputHandler.removeMessages(MSG_HIDE_INFO);
    		numberInputHandler.sendEmptyMessageDelayed(MSG_HIDE_INFO, 2000L);
    	} else {
    		channelStateView.setVisibility(View.GONE);
    	}
    }

    /**
     * Example: title "News", size 25 and index 0 give "News(0/25)".
     */
    public final void showTitleWithPage(String title, int size, int someIndex) {
    	if(titleView != null) {
    		titleView.setText(title + "("+(someIndex) + "/" + size + ")");
    	}
    }

    /**
     * Hides the control bar only when the argument is true; false leaves it as it is.
     */
    @SuppressLint("NewApi")
    public final void hideControlBarIfShown(boolean isShown) {
        if (isShown) {
            setControlBarVisible(false);
        }
    }

    /**
     * Resets the stored password and opens the setting dialog; after saving,
     * PasswordSetThenOpenListener continues. playChannelWithPassword uses this dialog.
     */
    public final void showChangePasswordDialog(PasswordDao passwordDao) {
        passwordDao.reset();
        PasswordDialog dialog = PasswordDialog.create(mContext);
        dialog.setTitle(R.string.password_setting);
        dialog.asSetting().setPositive(new PasswordSetThenOpenListener(this, dialog, passwordDao)).show();
    }

    /**
     * Same reset and dialog, but PasswordSetThenPlayListener continues after saving;
     * playPendingChannel uses this one.
     */
    public final void showSetPasswordDialog(PasswordDao passwordDao) {
        passwordDao.reset();
        PasswordDialog dialog = PasswordDialog.create(mContext);
        dialog.setTitle(R.string.password_setting);
        dialog.asSetting().setPositive(new PasswordSetThenPlayListener(this, dialog, passwordDao)).show();
    }

    /**
     * Handles voice-command broadcasts by their "type" extra. A5 adds the current program to the
     * favorites database, A2 and A3 send up and down keys, back and exit navigate, A1 reads
     * "channelid" as a channel number, and any other type reads it as a program id.
     */
    class AiMessageReceiver extends BroadcastReceiver
    {
        public AiMessageReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent)
        {
        	AppConfig.log("etv.ai.msg===receive=="+intent.getStringExtra("channelid")+"==="+intent.getStringExtra("type"));
            if (intent.getAction().equals("etv.ai.msg"))
            {
                String newmessage = intent.getStringExtra("channelid");
                String newmessage2 = intent.getStringExtra("type");
                try {
                	if("A5".equals(newmessage2)){
                		// Saves the current program, shows the toast, refreshes the list with the
                		// stored favorites and sends message 0 to retryHandler.
                		db.add(currentProgram);
                        Toast.makeText(mContext, getResources().getString(R.string.tips1), Toast.LENGTH_LONG).show();
                        programAdapter.refresh(currentProgram.getOrder(), db.getAll());
						retryHandler.sendEmptyMessage(0);
                	}else if("A2".equals(newmessage2)){
                		dispatchKeyCode(KeyEvent.KEYCODE_DPAD_UP);
                	}else if("A3".equals(newmessage2)){
                		dispatchKeyCode(KeyEvent.KEYCODE_DPAD_DOWN);
                	}else if("back".equalsIgnoreCase(newmessage2)){
                		dispatchKeyCode(KeyEvent.KEYCODE_BACK);
                	}else if("exit".equalsIgnoreCase(newmessage2)){
                		close();
                	} else {
                		Model_LiveProgram nextChannel = null;
                		if("A1".equals(newmessage2)) {
                			nextChannel = getProgramByOrder(newmessage);
	               		}else {
	               			nextChannel = findProgramById(newmessage);
	               		}

	                    // An unknown number or id only logs; a match becomes currentProgram and is
	                    // replayed with the password check.
	                    if (null == nextChannel) {
	                        System.out.println("no this video");
	                    } else {
	                        currentProgram = nextChannel;
	                        reloadCurrentChannel();
	                    }
                	}
                } catch (Exception e) {
                	e.printStackTrace();
                }

            }
        }
    }
}
