/*
 * Hosts a full-screen video-on-demand player that drives one of three engines: the platform
 * MediaPlayer, an APlayerAndroid instance or an IjkMediaPlayer, chosen first by package name and
 * then by the useAPlayer flag, which a device model starting with "F1" turns off. onCreate reads
 * the playlist and start index from the launching Intent, binds views, creates the handlers and
 * engines, wires the OSD control bar, then starts playback. Addresses starting with "http" go
 * straight to playHandler, and any other address first goes through switchChannel, whose callback
 * supplies the real stream address. UI changes are sent as numbered Messages to uiHandler. Helper
 * listener classes read and change the activity's state through the static accessors at the end.
 */
package com.jalderen.player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.veltato.aplayerandroid.APlayerAndroid;
import com.ev.player.model.VodVideo;
import com.google.gson.Gson;
import com.jalderen.model.DateModel;
import com.jalderen.model.ItemModel;
import com.yby.v10.mercury.tv.R;

import app.log.Logger;
import app.util.DeviceInfo;
import app.util2.DimensionUtils;
import app.util3.Md5Utils;
import app.ui.widget.popup.PopupDialog;
import app.menu.adapter.ContentListAdapter;
import app.menu.adapter.DateMenuAdapter;
import app.playback.listeners.AdapterRefreshTask;
import app.playback.listeners.ChannelInfoTask;
import app.playback.listeners.ControllerRegistry;
import app.playback.listeners.DateListToken;
import app.playback.listeners.DebugFlags;
import app.playback.listeners.DelayedTask;
import app.playback.listeners.GlobalState;
import app.playback.listeners.IjkPreparedListener;
import app.playback.listeners.ItemListToken;
import app.playback.listeners.ItemsResponseCallback;
import app.playback.listeners.ListShowClickListener;
import app.playback.listeners.ListShowTouchListener;
import app.playback.listeners.MenuClickListener;
import app.playback.listeners.MenuFocusListener;
import app.playback.listeners.PlayCompleteListener;
import app.playback.listeners.PlayStateListener;
import app.playback.listeners.PlayUrlCallback;
import app.playback.listeners.PlayerControlBar;
import app.playback.listeners.PlayerInfoListener;
import app.playback.listeners.PlayerMessageHandler;
import app.playback.listeners.PlayerUiMessageHandler;
import app.playback.listeners.PlaybackMessageReceiver;
import app.playback.listeners.PollTask;
import app.playback.listeners.PositionClickListener;
import app.playback.listeners.PositionUpdater;
import app.playback.listeners.PrepareTask;
import app.playback.listeners.ProgressHandler;
import app.playback.listeners.BufferListener;
import app.playback.listeners.BufferingListener;
import app.playback.listeners.CompletionListener;
import app.playback.listeners.OpenCompleteListener;
import app.playback.listeners.OpenSuccessListener;
import app.playback.listeners.SeekCompleteListener;
import app.playback.listeners.APlayerSeekCompleteListener;
import app.playback.listeners.ShowSubtitleListener;
import app.playback.listeners.SurfaceDestroyListener;
import app.playback.listeners.UrlMessageHandler;
import app.playback.listeners.VideoItemClickListener;
import app.playback.listeners.VideoGridItemClickListener;
import app.playback.listeners.vod.VodAdapter;
import app.playback.listeners.util.ScreenMetrics;
import app.util.NetworkInfo;
import app.net.AppConfig;
import app.net.PlaylistLoader;
import app.http.HttpClient2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class PBMyPlayerActivity extends Activity  implements
        View.OnTouchListener, View.OnKeyListener,
        GestureDetector.OnGestureListener,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnSeekCompleteListener{

    /**
     * Playlist taken from the "videolist" Intent extra; currentIndex points into it and
     * currentVideo holds the entry at that index.
     */
    public List<VodVideo> videoList;   //视频列表
    public String mVodProgram;        //视频节目
    /**
     * moveIndex keeps this inside 0..videoList.size()-1 by undoing any step that would leave that
     * range.
     */
    public int currentIndex;        //当前播放位置索引
    public VodVideo currentVideo;     //当前播放的视频
    /**
     * Filled from currentVideo.getUrl() in startPlayback and reloadCurrentVideo; whether it starts
     * with "http" decides whether playHandler or switchChannel handles it.
     */
    public String currentUrl = null;
    /**
     * Stays true until onPrepared clears it; while true, onScroll ignores gestures and onTouch
     * does not toggle the OSD.
     */
    public boolean preparing = true;     //正在初始化中不响应事件
    /**
     * Set by onTouch when it shows the OSD and cleared when it hides it; onScroll returns early
     * while this is true, so gestures only work with the controls hidden.
     */
    public boolean controlsVisible = false;

    public String  cid;
    /**
     * mDate and listContent are JSON texts from the Intent; the MENU key passes them to
     * showChannelPopup, which parses them into the date and item lists.
     */
    public String  mDate;
    public String listContent;
    /**
     * startHeartbeat cancels the old timer and task before making new ones, so only one heartbeat
     * runs at a time; exit and onDestroy cancel both.
     */
    public Timer heartbeatTimer ;
    public TimerTask heartbeatTask;

    /**
     * "0" means set-top box and anything else means pad. readIntentExtras calls equals on the
     * extra, so a missing "tvOrPad" extra throws a NullPointerException there.
     */
    public String  clientType = "0";        //0=机顶盒1=pad
    public LinearLayout topLayout;          //控制界面顶层导航
    public TextView  videoNameText;              //视频名称
    public TextView videoFileNameText;          //视频文件名称
    public TextView selectVideoText;
    public ImageButton  choiceTvButton;
    public TextView tv_info;
    public LinearLayout  choiceTvLayout;

    public RelativeLayout loadAnimLayout;        //初次播放转圈
    public ImageView loadImage;
    public RelativeLayout topLoadLayout;          //切换播放转圈位置
    public RelativeLayout  bigPauseLayout ;     //大暂停按钮
    public RelativeLayout bufferLayout;              //缓冲转圈位置
    public ImageView bufferImage;                //中间缓冲图标
    public TextView  bufferText;          //中间缓冲下方提示文字
    public TextView  bufferPrompt;          //切换播放提示文字
    public TextView  topBufferPrompt;          //切换播放提示文字

    public AudioManager audioManager;
    public int maxVolume, currentVolume;
    public SurfaceHolder surfaceHolder;
    public ImageView gesture_iv_player_volume;
    public ImageView gesture_iv_player_bright;
    public TextView geture_tv_volume_percentage;
    public TextView geture_tv_bright_percentage;
    public RelativeLayout gesture_volume_layout;
    public RelativeLayout gesture_bright_layout;
    public RelativeLayout gesture_progress_layout;

    public GestureDetector gestureDetector;   //手势
    /**
     * Both pairs are filled by initScreenMetrics; onScroll uses screenWidth to split left and
     * right halves and screenHeight to scale brightness changes.
     */
    public int refWidth, refHeight;          //参照屏幕分辨率
    public int screenWidth, screenHeight;    //屏幕分辨率

    public PlayerControlBar osdControlBar;         //osd播放控制条
    public ControllerRegistry pluginRegistry;         //插件注册表
    public SurfaceView surfaceView;
    public View mContainer;
    public APlayerAndroid aPlayer;      //APlayer播放器
    public PopupDialog  popupDialog;        //频道列表对话框
    public String        channelXml;
    public boolean useAPlayer;
    /**
     * Set only on the second back press, just before the players are closed and the activity
     * finishes.
     */
    public boolean exiting;
    public int mVideoWidth;
    public int mVideoHeight;
    public MediaPlayer mMediaPlayer;
    public IjkMediaPlayer mPlayer;
    /**
     * Cleared together with mVideoWidth and mVideoHeight by resetVideoSize before each new source
     * is loaded.
     */
    public boolean hasVideoWidth = false;
    public boolean hasVideoHeight = false;
    public long    mCount;
    /**
     * switchPlayback sets this to true; it is only cleared from outside through setSwitching.
     */
    public boolean switching = false;
    public boolean ready = false;

    /**
     * Created in initHandlers; every send* method posts to it, so initHandlers must run before the
     * first of them, which in onCreate is the setLoadingVisible call inside playVideo.
     */
    public Handler uiHandler;                               //播放UI控制线程
    /**
     * Receives message code 2 carrying an address in obj, with arg1 1 for a first start and 2 for
     * a switch.
     */
    public Handler playHandler;                             //播放器操作线程

    public View contentView;
    public GridView dateGrid;
    public boolean hasHistory = false;
    public String ispsd ;

    public Timer progressTimer;
    public TimerTask progressTask;

    public int lastProgress = 0;
    /**
     * Used here only to remove hideRunnable in reloadCurrentVideo and onDestroy.
     */
    public final Handler handler = new Handler();
    /**
     * setLoadingVisible sets both flags to the same value; onSeekComplete clears only loadVisible.
     */
    public boolean loadingShown = true;
    public boolean loadVisible = true;

    /**
     * scheduleBackReset replaces this timer on each first back press, so only the newest 2000 ms
     * window is pending.
     */
    public Timer backHintTimer = new Timer();
    public int   backPressCount = 0;

    /**
     * -1 means not read yet; onScroll reads the window brightness once and keeps that value as the
     * base for all later brightness gestures.
     */
    public float initialBrightness = -1;
    public String programName = "";
    /**
     * Stays -1 until selectDate runs; bindPopupLists passes it to the date adapter to mark the
     * selected day.
     */
    public int dateIndex = -1;
    public String selectedDateValue = null;
    public String currentRid;
    /**
     * Replaced by a new empty list in loadItemsForDate and by a cached list in selectDate, so
     * callers must not keep an old reference.
     */
    public List<ItemModel.Data> itemList = new ArrayList<ItemModel.Data>();
    /**
     * Keyed by currentRid joined directly with selectedDateValue; for example rid "12" and date
     * "0301" give the key "120301".
     */
    public HashMap<String, List<ItemModel.Data>> itemCache = new HashMap<String, List<ItemModel.Data>>();
    public List<DateModel> dateList;
    public long historyPosition = 0;
    public DateMenuAdapter dateAdapter;
    public ContentListAdapter  contentAdapter;
    public ListView contentList;
    public Handler progressHandler;

    public VodAdapter videoAdapter;
    public GridView videoGrid;
    public LinearLayout        listPanel;

    public Logger logger = Logger.getLogger();
    public Context         mContext;

    public boolean hasSubtitle;

    /**
     * Gesture mode values; onScroll uses the plain numbers 1, 2 and 3 that match these, and
     * onTouch resets the mode to 0 on finger up.
     */
    public final int gestureModeProgress = 1;
    public final int gestureModeOther = 4;
    public final int gestureModeVolume = 2;
    public final int gestureModeBright = 3;

    @SuppressLint("HandlerLeak")
    public Handler progressUiHandler = new ProgressHandler(this);

    public SystemDialogReceiver homeKeyReceiver = null;


    /**
     * Shows the loading view first, even when there is no current video. An address starting with
     * "http" is sent to playHandler as code 2 with arg1 1 and both buffer prompts hidden; any
     * other address shows the prompts and asks the control service for a stream address with state
     * 1.
     */
    public final void startPlayback() {
        setLoadingVisible(true);
        if(currentVideo == null){
            return;
        }
        currentUrl = currentVideo.getUrl();
        if(currentUrl.indexOf("http") == 0){
            System.out.println("======= start play  http");
            topBufferPrompt.setVisibility(View.GONE);
            bufferPrompt.setVisibility(View.GONE);
            Message msg = new Message();
            msg.what = 2;
            msg.obj = currentVideo.getUrl();
            msg.arg1 = 1;
            playHandler.sendMessage(msg );
        }else {
            System.out.println("======= start play  forceudp");
            topBufferPrompt.setVisibility(View.VISIBLE);
            bufferPrompt.setVisibility(View.VISIBLE);
            switchChannel(currentUrl,1); //通知控制接口取回播放地址
        }
    }


    public void setTopLoadVisibility(int visibility){
        topLoadLayout.setVisibility(visibility);
    }

    /**
     * Stores the list object that itemList points to under the current rid-and-date key;
     * loadItemsForDate later gives itemList a new list, so the cached entry keeps the old one.
     */
    public final void saveItemCache(){
        itemCache.put(currentRid+selectedDateValue,itemList);
    }

    public final String getItemCacheKey(){
        return currentRid+selectedDateValue;
    }

    /**
     * Runs AdapterRefreshTask on the UI thread, so this can be called from the HTTP callback or
     * timer threads.
     */
    public final void refreshItemList(){
        runOnUiThread(new AdapterRefreshTask(this));
    }

    public final void startHeartbeat(){
        if ( heartbeatTimer != null ) {
            heartbeatTimer.cancel();
        }
        if ( heartbeatTask != null ) {
            heartbeatTask.cancel();
        }

        heartbeatTimer = new Timer();
        heartbeatTask = new ChannelInfoTask(this);
        // ChannelInfoTask first runs after 500 ms and then every 2000 ms on the timer's own
        // thread, not on the UI thread.
        heartbeatTimer.schedule(heartbeatTask, 500, 2000);
    }


    /**
     * Destroys the engine and builds a new one at once with initAPlayer, which also registers the
     * listeners again, so aPlayer never points at a destroyed instance. Does nothing when aPlayer
     * is null.
     */
    public final void destroyAPlayer() {
        if (aPlayer != null) {
            aPlayer.destroy();
            initAPlayer();
        }
    }
    /**
     * Releases the native player and makes a new one through initIjkPlayer, which sets options and
     * listeners again.
     */
    public final void releaseIjkPlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            initIjkPlayer();
        }
    }

    /**
     * Builds the control bar for the engine chosen with the same order as bindOsdPlayer and
     * togglePlayPause: the package name check first, then useAPlayer. The engines must already
     * exist, which is why onCreate calls this after them.
     */
    public final void initOsd(){
        pluginRegistry = new ControllerRegistry();
        if (getPackageName().equals("com.android.v3.playback.jia.super")) {
            //使用ijkPlayer
            osdControlBar = new PlayerControlBar(this, mContainer,mPlayer, surfaceView,topLayout, clientType);
        }else if (!useAPlayer){
            osdControlBar = new PlayerControlBar(this,mContainer,mMediaPlayer,surfaceView, topLayout, clientType);
        }else{
            osdControlBar = new PlayerControlBar(this, mContainer,aPlayer, surfaceView,topLayout, clientType);
        }
        pluginRegistry.register("com.calvemex.osd.controlbar", osdControlBar);
    }


    /**
     * Called before a new source is loaded and when the system player is released, so the size
     * flags never carry over from an earlier video.
     */
    public final void resetVideoSize() {
        mVideoWidth = 0;
        mVideoHeight = 0;
        hasVideoWidth = false;
        hasVideoHeight = false;
    }

    /**
     * Same split as startPlayback but with arg1 2 and state 2. It also marks a switch in progress
     * and reports not-prepared to the UI first.
     */
    public final void switchPlayback() {
        switching = true;
        sendPreparedState(false);
        setLoadingVisible(true);
        setTopLoadVisibility(View.GONE);
        if(currentUrl.indexOf("http") == 0){
            System.out.println("======= switch play  http");
            topBufferPrompt.setVisibility(View.GONE);
            bufferPrompt.setVisibility(View.GONE);
            Message msg = new Message();
            msg.what = 2;
            msg.obj = currentVideo.getUrl();
            msg.arg1 = 2;
            playHandler.sendMessage(msg );
        }else{
            System.out.println("======= switch play  forceudp");
            topBufferPrompt.setVisibility(View.VISIBLE);
            bufferPrompt.setVisibility(View.VISIBLE);
            // The engine is rebuilt only when useAPlayer equals the client flag: a set-top box has
            // both true, so it is rebuilt; a pad has true and false, so it is not; an "F1" pad has
            // both false, so it is rebuilt. bindOsdPlayer must follow so the control bar holds the
            // new instance.
            if ( useAPlayer == DebugFlags.is4eAPlayer ) {
                destroyAPlayer();                 //销毁aplayer
            }
            bindOsdPlayer();
            switchChannel(currentUrl,2); //通知控制接口取回播放地址
        }
    }

    /**
     *  初始化界面元素
     */
    public final void bindViews() {
        // findViewById only works after setContentView, which readIntentExtras calls, so this must
        // run after it.
        mContainer = findViewById(R.id.osd_container);

        loadAnimLayout = (RelativeLayout) findViewById(R.id.vod_load_anim);
        loadImage = (ImageView) findViewById(R.id.vod_load_img);
        topLoadLayout  = (RelativeLayout) findViewById(R.id.vod_load_anim_top);
        bufferImage = (ImageView) findViewById(R.id.vod_buffer_img);
        bufferPrompt = (TextView) findViewById(R.id.buffer_prompt);
        topBufferPrompt = (TextView) findViewById(R.id.buffer_prompt_top);
        bigPauseLayout = (RelativeLayout) findViewById(R.id.container_big_pause);

        ImageButton pauseBigButton = (ImageButton) findViewById(R.id.pause_big);
        // The big pause button and the choice controls share listener objects that are created
        // when the activity is constructed and hold a reference to it.
        pauseBigButton.setOnClickListener(pauseClickListener);
        bufferLayout = (RelativeLayout) findViewById(R.id.vod_buffer);
        bufferText = (TextView) findViewById(R.id.buffer_txt);

        //top windows
        topLayout = (LinearLayout) findViewById(R.id.top_linearLayout);
        videoNameText = (TextView) findViewById(R.id.video_name);
        videoFileNameText = (TextView) findViewById(R.id.video_fname);
        choiceTvButton = (ImageButton) findViewById(R.id.choiceTv);
        choiceTvButton.setOnTouchListener(choiceTouchListener);
        choiceTvButton.setOnClickListener(choiceClickListener);
        selectVideoText = (TextView) findViewById(R.id.select_video);
        selectVideoText.setOnTouchListener(choiceTouchListener);
        choiceTvLayout = (LinearLayout) findViewById(R.id.linear_choicetv);
        choiceTvLayout.setOnClickListener(choiceClickListener);
        choiceTvLayout.setOnFocusChangeListener(new MenuFocusListener(this));


        //gride view
        videoGrid =(GridView) findViewById(R.id.video_list);
        videoGrid.setSelector(getResources().getDrawable(R.drawable.bg_vod));
        videoGrid.setOnItemClickListener(videoItemClickListener);
        listPanel =(LinearLayout) findViewById(R.id.gvList_linearLayout);
        // Touches on the list panel reach onTouch, which checks the view id so a touch on the
        // panel itself does not close it.
        listPanel.setOnTouchListener(this);

        tv_info = (TextView) findViewById(R.id.tv_info);
        surfaceView = (SurfaceView) findViewById(R.id.aplayer_surfaceView);
        surfaceView.setOnTouchListener(this);
        surfaceView.setOnKeyListener(this);

        gesture_volume_layout = (RelativeLayout) findViewById(R.id.gesture_volume_layout);

        gesture_bright_layout = (RelativeLayout) findViewById(R.id.gesture_bright_layout);

        gesture_progress_layout = (RelativeLayout) findViewById(R.id.gesture_progress_layout);

        geture_tv_volume_percentage = (TextView) findViewById(R.id.geture_tv_volume_percentage);

        geture_tv_bright_percentage = (TextView) findViewById(R.id.geture_tv_bright_percentage);

        gesture_iv_player_volume = (ImageView) findViewById(R.id.gesture_iv_player_volume);

        gesture_iv_player_bright = (ImageView) findViewById(R.id.gesture_iv_player_bright);

        // The activity is its own gesture listener; onTouch passes every event to this detector,
        // which calls onDown and onScroll.
        gestureDetector = new GestureDetector(this, PBMyPlayerActivity.this);
        gestureDetector.setIsLongpressEnabled(true);

        audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);

        // 最大音
        maxVolume = audioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The start volume is read here; onScroll reads the stream volume again on each volume
        // step.
        currentVolume = audioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    //点击屏幕按播放暂停
    public View.OnClickListener  pauseClickListener = new MenuClickListener(this);

    public AdapterView.OnItemClickListener videoItemClickListener = new VideoGridItemClickListener(this);


    /**
     * 机顶盒加载表决器选择按钮
     */
    public View.OnClickListener choiceClickListener = new ListShowClickListener(this);
    public View.OnTouchListener choiceTouchListener = new ListShowTouchListener(this);

    /**
     * 初始化屏参
     */
    public final void initScreenMetrics() {
        // ScreenMetrics supplies two-element arrays of width then height; refSize null leaves all
        // four fields at 0.
        Integer[] refSize =  ScreenMetrics.getReferenceSize(this);
        if(refSize != null)
            refWidth = refSize[0];
        if(refSize != null)
            refHeight = refSize[1];

        Integer[] actualSize = ScreenMetrics.getScreenSize(this);
        if(refSize != null)
            screenWidth = actualSize[0];
        if(refSize != null)
            screenHeight = actualSize[1];
    }

    /**
     * 初始化AplayerSDK
     */
    public final void initAPlayer() {
        // Sets the engine to use the system player, draws into the shared surfaceView and
        // registers the listeners; destroyAPlayer calls this again to replace the instance.
        System.out.println("========================init  APlayer==============");
        aPlayer = new APlayerAndroid();
        aPlayer.useSystemPlayer(true);
        aPlayer.setView(surfaceView);
        registerAPlayerListeners();
    }

    @SuppressLint("HandlerLeak")
    public final void initHandlers(){
        // Both handlers are created on the UI thread from onCreate, so their messages run on the
        // main looper.
        uiHandler = new PlayerUiMessageHandler(this);
        playHandler = new UrlMessageHandler(this);
    }

    /**
     * 获取从Activity传递过来的参数。
     */
    public final void readIntentExtras() {
        // Both client branches load the same layout; they differ only in the client flag that
        // switchPlayback compares with useAPlayer, and useAPlayer is true in both.
        Intent intent = getIntent();
        clientType = intent.getStringExtra("tvOrPad");
        System.out.println("player tvOrPad = "+clientType);
        //0=机顶盒1=pad
        if(clientType.equals("0")){

            setContentView(R.layout.myplayer720);
            System.out.println("-----client is stb");
            DebugFlags.is4eAPlayer = true;
            useAPlayer = true;
        }else{

            setContentView(R.layout.myplayer720);
            System.out.println("-----client is pad");
            DebugFlags.is4eAPlayer = false;
            useAPlayer = true;

        }
        videoList = (List<VodVideo> )intent.getSerializableExtra("videolist");
        programName = intent.getStringExtra("programName");
        mVodProgram = intent.getStringExtra("mVodProgram");
        cid = intent.getStringExtra("Cid");
        ispsd = intent.getStringExtra("ispsd");
        currentRid = intent.getStringExtra("now_rid");
        mDate = intent.getStringExtra("mDate");
        listContent =intent.getStringExtra("listContent");

        // A missing or empty "ispsd" extra becomes "1".
        if (ispsd == null||ispsd.equals("")){
            ispsd="1";
        }
        hasHistory = intent.getBooleanExtra("hasHistory", false);
        // With history, the index and position come from the history extras; the position is read
        // as an int and widened into the long field.
        if(hasHistory ){
            currentIndex = intent.getIntExtra("history_vod_index", 0);
            historyPosition = intent.getIntExtra("history_vod_pos",0);
        }else{
            currentIndex = intent.getIntExtra("index", 0);
        }
        // An index at or past the list end leaves currentVideo null, in which case startPlayback
        // only shows loading and returns.
        if(currentIndex < videoList.size()){
            currentVideo = videoList.get(currentIndex);
        }
    }

    /**
     *   初始化IJKPlayerSDK
     */
    public final void initIjkPlayer() {

        try{
            // Loads the native libraries and starts profiling; a failure of either is logged and
            // setup goes on to create the player.
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin("libijkplayer.so");
            logger.d( "Init native file success");
        }catch(Exception e){
            logger.d( "Init native file fail");
        }

        mPlayer = new IjkMediaPlayer();

        try {
            // Turns on MediaCodec hardware decoding for all videos with auto rotation and
            // resolution-change handling, OpenSL ES audio output, frame dropping and accurate
            // seeking; any failure is logged and the player keeps its defaults.
            IjkMediaPlayer.native_setLogLevel(4);
            mPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);
            mPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 1);
            mPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-all-videos", 1);
            mPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1);
            mPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 1);
            mPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 5);
            mPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);

        } catch (Exception e) {
            logger.d("setOption fail");
        }
        // Listeners are attached on each creation, so a player rebuilt by releaseIjkPlayer gets
        // them too.
        registerIjkListeners();
    }

    /**
     * 初始化加载画面动画
     */
    public final void startLoadAnimation() {
        // Both image views run the same frame animation; the cast works only if the drawable
        // resource is an animation list.
        loadImage.setImageResource(R.drawable.vod_load_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) loadImage.getDrawable();
        animationDrawable.start();
        bufferImage.setImageResource(R.drawable.vod_load_animation);
         AnimationDrawable bufferAnimationDrawable = (AnimationDrawable) bufferImage.getDrawable();
        bufferAnimationDrawable.start();
    }

    /**
     * 初始化系统播放器
     */
    public final void  initMediaPlayer(){
        // The activity itself listens for the player's callbacks. The surface holder is stored
        // here but attached only in onPrepared. progressHandler is created only on this path, so
        // it stays null when the system player is not used.
        System.out.println("--------------init media");
        try{
            mMediaPlayer = new MediaPlayer();
            surfaceHolder = surfaceView.getHolder();
            mMediaPlayer.setOnBufferingUpdateListener(this);
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnSeekCompleteListener(this);
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            initProgressHandler();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定osd控制器到播放器
     */
    public final void bindOsdPlayer(){
        // Points the existing control bar at the current engine with the same order as initOsd;
        // switchPlayback calls this after rebuilding the player.
        if (getPackageName().equals("com.android.v3.playback.jia.super")) {
            //使用ijkPlayer
            osdControlBar.setIjkPlayer(mPlayer);
        }else if (useAPlayer) {
            osdControlBar.setAPlayer(aPlayer);
        } else {
            osdControlBar.setMediaPlayer(mMediaPlayer);
        }
    }
    /**
     * Cancels the heartbeat and progress timers, and finish() sits in finally so the activity
     * closes even if cancelling throws.
     */
    public final void exit() {
        try{
            if ( heartbeatTimer != null ) {
                heartbeatTimer.cancel();
            }
            if ( heartbeatTask != null ) {
                heartbeatTask.cancel();
            }

            if ( progressTimer != null ) {
                progressTimer.cancel();
            }
            if ( progressTask != null ) {
                progressTask.cancel();
            }
        }catch(Exception ex){
            logger.e(ex.toString());
        }finally{
            finish();
        }
    }

    public final void initVideoAdapter() {
        // The adapter shows the whole playlist in the grid.
        videoAdapter = new VodAdapter(getApplicationContext(),videoList);
        videoGrid.setAdapter(videoAdapter);
    }

    public final void stopMusicService() {
        try{
            Intent i = new Intent();
            // Broadcasts the music service pause command with command "stop", so other audio stops
            // before video starts.
            i.setAction("com.android.music.musicservicecommand.pause");
            i.putExtra("command", "stop");
            sendBroadcast(i);
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
    }

    public final void initProgressHandler(){
        progressHandler = new PlayerMessageHandler(this);
    }

    /**
     * Returns without doing anything when there is no current video. Only addresses starting with
     * "http" and ending in ".m3u8", ".ts" or ".key" can have their host replaced.
     */
    public final void playVideo() {
        if(currentVideo != null){
            String url = currentVideo.getUrl();

            AppConfig.log("step:url="+currentVideo.getUrl());

            if(url != null && url.startsWith("http") && (url.endsWith(".m3u8") || url.endsWith(".ts") || url.endsWith(".key"))   ) {
                String host =Uri.parse(url).getHost();
                // GlobalState.headerValues maps a host to a replacement. For host H mapped to K,
                // String.replace swaps every H in the whole address for K, and the result is saved
                // back into currentVideo so later reloads use it.
                String value = GlobalState.headerValues.get(host);
                if(TextUtils.isEmpty(value)){
                    startPlayback();
                }else{
                    url = url.replace(host, value);
                    currentVideo.setUrl(url);
                    startPlayback();
                }
            }else{
                startPlayback();
            }
        }
    }

    //manage loading
    public final void setLoadingVisible(boolean visible) {
        // The flags change at once on the calling thread, while the view change travels as code 1
        // with a Boolean to uiHandler. Hiding also hides the top loading view directly.
        if ( visible ) {
            loadingShown = true;
            loadVisible = true;
        } else {
            loadingShown = false;
            loadVisible = false;
            setTopLoadVisibility(View.GONE);
        }
        Message msg = new Message();
        msg.what = 1;
        msg.obj = visible;
        uiHandler.sendMessage(msg);
    }

    //manage play pause
    public void togglePlayPause() {
        // Uses the same engine order as initOsd; sendPlayState gets true after pausing and false
        // after starting.
        if (getPackageName().equals("com.android.v3.playback.jia.super")) {
            //使用ijkPlayer
            if(mPlayer.isPlaying()){
                mPlayer.pause();
                osdControlBar.updatePlayButton(false);
                sendPlayState(true);
            }else{
                mPlayer.start();
                osdControlBar.updatePlayButton(true);
                sendPlayState(false);
            }
        }else if (!useAPlayer) {
            if(mMediaPlayer.isPlaying()){
                mMediaPlayer.pause();
                osdControlBar.updatePlayButton(false);
                sendPlayState(true);
            }else{
                mMediaPlayer.start();
                osdControlBar.updatePlayButton(true);
                sendPlayState(false);
            }
        }else {
            // For this engine, state 4 leads to pause and state 3 to play; any other state leaves
            // playback and the button unchanged.
            if(aPlayer.getState()==4){
                aPlayer.pause();
                osdControlBar.updatePlayButton(false);
                sendPlayState(true);
            }else if(aPlayer.getState()==3){
                aPlayer.play();
                osdControlBar.updatePlayButton(true);
                sendPlayState(false);
            }
        }
    }

    /**
     * Code 5 with a Boolean in obj; uiHandler carries out the change.
     */
    public final void sendOsdVisibility(boolean visible) {
        Message osdMsg = new Message();
        osdMsg.obj = visible;
        osdMsg.what = 5;
        uiHandler.sendMessage(osdMsg);
    }

    public final int msgSeekComplete = 2;
    public final int msgStartPlay = 3;
    public final int msgPaused = 4;
    public final int msgResumed = 5;

    public final int msgHideLoading = 1;
    public final int msgUpdateTime = 3;
    public final int msgBuffering = 4;
    public final int msgError = 5;
    public final int msgCompleted = 6;
    public final int msgSwitch = 7;
    public final int msgRelease = 8;

    /**
     * Posts code 3 only when the surface view exists.
     */
    public final void sendHideMessage() {
        if(surfaceView!=null){
            Message msg;
            msg = new Message();
            msg.what = 3;
            uiHandler.sendMessage(msg);
        }
    }

    /**
     * Each listener is a new object holding this activity, so after destroyAPlayer the new
     * instance gets new listeners.
     */
    public final void registerAPlayerListeners(){
        aPlayer.setOnOpenSuccessListener(new OpenSuccessListener(this));
        aPlayer.setOnPlayStateChangeListener(new PlayStateListener(this));
        aPlayer.setOnOpenCompleteListener(new OpenCompleteListener(this));
        aPlayer.setOnPlayCompleteListener(new PlayCompleteListener(this));
        aPlayer.setOnBufferListener(new BufferListener(this));
        aPlayer.setOnSeekCompleteListener(new APlayerSeekCompleteListener(this));
        aPlayer.setOnSurfaceDestroyListener(new SurfaceDestroyListener(this));
        aPlayer.setOnShowSubtitleListener(new ShowSubtitleListener(this));
    }

    public BroadcastReceiver messageReceiver = new PlaybackMessageReceiver(this);

    public final void registerMessageReceiver() {

        // Listens for the "com.pb.msg" broadcast action; onDestroy unregisters this receiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.pb.msg");
        registerReceiver(messageReceiver, filter);
    }

    public final void registerHomeKeyReceiver() {
        homeKeyReceiver = new SystemDialogReceiver();
        // Listens for the system-dialog close broadcast that the Home key sends; see
        // SystemDialogReceiver for what happens next.
        IntentFilter filter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        registerReceiver(homeKeyReceiver, filter);
    }
 
    public final void registerIjkListeners() {
        mPlayer.setOnPreparedListener(new IjkPreparedListener(this));
        mPlayer.setOnInfoListener(new PlayerInfoListener(this));
        mPlayer.setOnCompletionListener(new CompletionListener(this));
        mPlayer.setOnSeekCompleteListener(new SeekCompleteListener(this));
        mPlayer.setOnBufferingUpdateListener(new BufferingListener(this));
    }
    /**
     * Setting the field to null makes later null checks in onDestroy skip the released player.
     */
    public final void releaseMediaPlayer() {

        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    @SuppressLint("ShowToast")
    public void onBackPressed(){
        try{
            if(listPanel.getVisibility() == View.VISIBLE){
                sendControlVisibility(false);
            }else if(osdControlBar.getVisibility() == View.VISIBLE){
                sendOsdVisibility(false);
             }else {
                System.out.println("onBackPressed..............");
                backPressCount ++;
                if ( backPressCount > 1 ) {
                    exiting = true;

                    // The system player is released only when it was the engine in use; aPlayer is
                    // closed and destroyed whenever it exists.
                    if ( !useAPlayer  ) {
                        releaseMediaPlayer();
                     resetVideoSize();
                    } 

                    if (aPlayer != null) {
                        aPlayer.close();
                        aPlayer.destroy();
                    }
                    EventBus.getDefault().unregister(this);
                    exit();
                    super.onBackPressed();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.back_txt1), Toast.LENGTH_SHORT).show();
                    scheduleBackReset();
                }
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if(mp != null){
            if(mp.getCurrentPosition()>1000)
                playAdjacent(false);
        }
        System.out.println("---==onCompletion"+mp.getDuration()+",cur="+mp.getCurrentPosition());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = PBMyPlayerActivity.this;
        stopMusicService();
        // Runs before initScreenMetrics and bindViews because it calls setContentView and fills
        // currentVideo.
        readIntentExtras();
        getWindow().addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initScreenMetrics();
        registerHomeKeyReceiver();
        bindViews();
        initHandlers();
        // Runs after readIntentExtras, so on a model starting with "F1" it overrides the
        // useAPlayer value set there.
        if (Build.MODEL.startsWith("F1")){

            useAPlayer=false;
        }
        // The IJK and APlayer engines are always created; the system player only when useAPlayer
        // is false. initOsd comes after so the control bar can get the chosen engine.
        initIjkPlayer();
        initAPlayer();
        if (!useAPlayer) {
            initMediaPlayer();
        }
        initOsd();
        startLoadAnimation();
        initVideoAdapter();
        startHeartbeat();
        registerMessageReceiver();
        // Last step, because it needs the handlers, views and engines set up above.
        playVideo();
    }


    @Override
    public void onDestroy() {
        try {
            System.out.println("onDestroy called.");
            if(handler !=null){
                handler.removeCallbacks(hideRunnable);
            }
            if ( heartbeatTimer != null ) {
                heartbeatTimer.cancel();
            }
            if ( heartbeatTask != null ) {
                heartbeatTask.cancel();
            }
            stopProgressTimer();
            if(mMediaPlayer !=null){
                try {
                    if (mMediaPlayer.isPlaying()) {
                        mMediaPlayer.pause();
                    }
                    mMediaPlayer.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            if (mPlayer != null) {
                mPlayer.release();
            }
            unregisterReceiver(messageReceiver);
            unregisterReceiver(homeKeyReceiver);
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onDown(MotionEvent paramMotionEvent) {
        gestureStarted = true;
        return true;
    }

    /**
     * gestureMode is chosen on the first scroll after onDown and kept until onTouch sets it back
     * to 0 on finger up.
     */
    public boolean gestureStarted = false;
    public int gestureMode = 0;
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {


        if(loadAnimLayout.getVisibility() == View.VISIBLE){

            return false;
        }
        if(event.getAction()==KeyEvent.ACTION_DOWN){
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    togglePlayPause();
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if(listPanel.getVisibility() == View.GONE){
                        sendOsdVisibility(true);
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if(listPanel.getVisibility() == View.GONE){
                        sendOsdVisibility(true);
                    }
                    return true;
                case KeyEvent.KEYCODE_MENU:
                    showChannelPopup(mDate,listContent);
                    break;
            }
        }
        return false;
    }
 
    @Override
    public void onPrepared(MediaPlayer mp) {

        System.out.println("---==sysm prepared");
        Toast.makeText(this,"sys_"+Build.MODEL,Toast.LENGTH_SHORT).show();
        mMediaPlayer.setDisplay(surfaceHolder);
        setLoadingVisible(false);
        preparing = false;
        sendPreparedState(true);
        osdControlBar.setTotalTime(mMediaPlayer.getDuration());
        mMediaPlayer.start();
        updateTitle();
        videoAdapter.setSelectedPosition(currentIndex);
        // The old progress timer is stopped before a new one starts, so two polling tasks never
        // run together.
        stopProgressTimer();
        startProgressTimer();
        // When headerEnabled is set, code -100 reaches uiHandler five seconds later.
        if(GlobalState.headerEnabled){
            uiHandler.sendEmptyMessageDelayed(-100, 5000L);
        }
    }

    @Override
    public boolean onScroll(MotionEvent paramMotionEvent1,
                            MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2) {
        if (preparing || controlsVisible) {
            return false;
        }
        float startX = paramMotionEvent1.getX();
        float startY = paramMotionEvent1.getY();
        int currentRawY = (int)paramMotionEvent2.getRawY();
        if(gestureStarted){
            // A tie counts as horizontal. A vertical start on the right half changes volume and on
            // the left half brightness; with screenWidth 1920 the dividing line is x = 960.
            boolean scrollHorizontal = Math.abs(paramFloat1) >= Math.abs(paramFloat2);
            if(scrollHorizontal){  // 水平滚动
                gesture_progress_layout.setVisibility(View.GONE);
                gesture_volume_layout.setVisibility(View.GONE);
                gesture_bright_layout.setVisibility(View.GONE);
                gestureMode = 1;
            }else{
                if(startX >= screenWidth * 2.5 / 5.0){ // 右侧垂直滚动
                    gesture_volume_layout.setVisibility(View.VISIBLE);
                    gesture_bright_layout.setVisibility(View.GONE);
                    gesture_progress_layout.setVisibility(View.GONE);
                    gestureMode = 2;
                }else if(startX < screenWidth * 2.5 / 5.0){ // 左侧垂直滚动
                    gesture_bright_layout.setVisibility(View.VISIBLE);
                    gesture_volume_layout.setVisibility(View.GONE);
                    gesture_progress_layout.setVisibility(View.GONE);
                    gestureMode = 3;
                }
            }
        }

        if(gestureMode == 1){       // 快进或快退
            if ((Math.abs(paramFloat1) > Math.abs(paramFloat2))) {  // 水平滚动
                if (paramFloat1 >= DimensionUtils.dpToPx(this, 2.0F)) { }        // 快退
                else if(paramFloat1 <= -(DimensionUtils.dpToPx(this, 2.0F))) {            // 快进
                }
            }
        }else if(gestureMode == 2){ // 调整音量
            // Each scroll event that moves at least 2 dp changes volume by one step: up raises it
            // up to maxVolume, down lowers it to 0. The percent is whole-number division, so 7 of
            // 15 shows 46%.
            currentVolume = audioManager
                    .getStreamVolume(AudioManager.STREAM_MUSIC);
            if ((Math.abs(paramFloat2) > Math.abs(paramFloat1))) {// 右侧滚动
                if (paramFloat2 >= DimensionUtils.dpToPx(this, 2.0F)) {
                    if (currentVolume < maxVolume) {
                        currentVolume++;
                    }
                    gesture_iv_player_volume
                            .setImageResource(R.drawable.souhu_player_volume);
                } else if (paramFloat2 <= -(DimensionUtils.dpToPx(this, 2.0F))) {
                    if (currentVolume > 0) {
                        currentVolume--;
                        if (currentVolume == 0) {
                            gesture_iv_player_volume
                                    .setImageResource(R.drawable.souhu_player_silence);
                        }
                    }
                }
                int percentage = (currentVolume * 100) / maxVolume;
                geture_tv_volume_percentage.setText(percentage + "%");
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                        currentVolume, 0);
            }
        }else if(gestureMode == 3){
            gesture_iv_player_bright.setImageResource(R.drawable.souhu_player_bright);
            // 调整亮度
            if (initialBrightness < 0) {
                initialBrightness = getWindow().getAttributes().screenBrightness;
                if (initialBrightness <= 0.0f) {
                    initialBrightness = 0.5f;
                }
                if (initialBrightness < 0.01f) {
                    initialBrightness = 0.01f;
                }
            }
            WindowManager.LayoutParams lpa = getWindow().getAttributes();
            // New brightness equals the first-read base plus three times the share of screen
            // height moved. With screenHeight 1080, base 0.5 and a 180 px upward drag, 180/1080*3
            // = 0.5, giving 1.0; the result is kept within 0.01..1.0.
            lpa.screenBrightness = initialBrightness
                    + (startY - currentRawY) / screenHeight * 3;
            if (lpa.screenBrightness > 1.0f) {
                lpa.screenBrightness = 1.0f;
            } else if (lpa.screenBrightness < 0.01f) {
                lpa.screenBrightness = 0.01f;
            }
            getWindow().setAttributes(lpa);
            geture_tv_bright_percentage.setText(((int) (lpa.screenBrightness * 100)) + "%");
        }
        // Cleared after the first scroll so the chosen mode stays fixed for the rest of the
        // gesture.
        gestureStarted = false;
        return false;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        mMediaPlayer.start();
        setTopLoadVisibility(View.GONE);
        loadVisible = false;
    }
    @Override
    public void onStart() {
        super.onStart();

        Intent speechIntent = new Intent();
        speechIntent.setPackage("com.android.sharjeck.aispeech");
        speechIntent.setAction("com.peasun.aispeech.action.start");
        Bundle bundle = new Bundle();
        bundle.putString("asr.behavior.activity", AppConfig.PlayerConfig.packageName + "/NullActivity");
        speechIntent.putExtras(bundle);

        Log.e("AAAA",AppConfig.PlayerConfig.packageName + "/NullActivity"+"");
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            gestureMode = 0 ;
            gesture_volume_layout.setVisibility(View.GONE);
            gesture_bright_layout.setVisibility(View.GONE);
            gesture_progress_layout.setVisibility(View.GONE);
            // 隐藏控制界面
            if (listPanel.getVisibility() == View.VISIBLE) {
                if(v.getId()!=R.id.gvList_linearLayout){ //列表层需要手动关闭
                    sendControlVisibility(false);
                    controlsVisible = false;
                }
            } else if (!preparing) {
                if (osdControlBar.getVisibility() == View.VISIBLE) {
                    controlsVisible = false;
                    sendOsdVisibility(false);
                } else if(osdControlBar.getVisibility() == View.GONE) {
                    controlsVisible = true;
                    sendOsdVisibility(true);
                }
            }
        }
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Each call replaces the pending timer, so the back-press window always runs 2000 ms from the
     * latest first press, when DelayedTask runs.
     */
    public final void scheduleBackReset() {
        if ( backHintTimer != null ) {
            backHintTimer.cancel();
        }
        TimerTask task = new DelayedTask(this);
        Timer timer = new Timer();
        timer.schedule(task,2000);
        backHintTimer = timer;
    }
    /**
     * A null programName becomes empty. With "News" and a video named "Ep1", the file-name view
     * shows "News" and the name view shows "News-Ep1".
     */
    public final void updateTitle() {
        if(programName == null){
            programName = "";
        }
        StringBuilder callsign = new StringBuilder(programName).append("-"+currentVideo.getName());
        videoFileNameText.setText(programName);
        videoNameText.setText(callsign.toString());
    }

    /**
     * Polls every 1000 ms starting at once on the timer's thread; it does not stop an earlier
     * timer, so callers call stopProgressTimer first.
     */
    public void startProgressTimer() {
        progressTimer = new Timer();
        progressTask = new PollTask(this);
        try {
            progressTimer.schedule(progressTask, 0, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Steps the index back or forward and undoes the step with a toast at either end. For a list
     * of 5 at index 4, moving forward gives 5, shows the last-item toast, goes back to 4 and
     * returns false.
     */
    public final boolean moveIndex(boolean goPrevious) {
        if (goPrevious){
            currentIndex--;
        }
        else{
            currentIndex++;
        }
        if(currentIndex < 0){
            Toast.makeText(this, getResources().getString(R.string.isfirst), Toast.LENGTH_SHORT).show();
            currentIndex+=1;
            return false;
        }else if(currentIndex >= videoList.size()){
            Toast.makeText(this, getResources().getString(R.string.islast), Toast.LENGTH_SHORT).show();
            currentIndex-=1;
            return false;
        }
        if(currentIndex < 0 || currentIndex >= videoList.size()){
            return false;
        }
        return true;
    }

    /**
     * The fields are set to null so a second call, and onDestroy, do nothing.
     */
    public void stopProgressTimer() {
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    /**
     * Hides the OSD first; the video and play state change only when moveIndex accepted the step.
     */
    public void playAdjacent(boolean goPrevious) {
        sendOsdVisibility(false);
        if(moveIndex(goPrevious)){
            sendPlayState(false);
            currentVideo = videoList.get(currentIndex);
            reloadCurrentVideo();
        }
    }

    /**
     * Clears both prompts, hides the top loading view and drops any pending hideRunnable, then
     * does the same host replacement as playVideo before handing over to switchPlayback instead of
     * startPlayback.
     */
    public final void reloadCurrentVideo() {
        bufferPrompt.setText("");
        topBufferPrompt.setText("");
        setTopLoadVisibility(View.GONE);
        if(handler != null){
            handler.removeCallbacks(hideRunnable);
        }
        if(currentVideo == null){
            return  ;
        }else{
            currentUrl = currentVideo.getUrl();
        }

        if(currentUrl!=null && currentUrl.startsWith("http") && (currentUrl.endsWith(".m3u8")|| currentUrl.endsWith(".ts") || currentUrl.endsWith(".key"))){
            String host =Uri.parse(currentUrl).getHost();
            String value = GlobalState.headerValues.get(host);

            if(TextUtils.isEmpty(value)){
                switchPlayback();
            }else{
                currentUrl = currentUrl.replace(host, value);
                currentVideo.setUrl(currentUrl);
                switchPlayback();
            }
        }else{
            switchPlayback();
        }
    }

    /**
     * For a first load: setDataSource then prepareAsync, with onPrepared starting playback. Any
     * exception is printed and nothing else happens.
     */
    public final void playSystemUrl(String url) {
        try {
            System.out.println("vitamio--- doplay......");
             resetVideoSize();
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * stop and reset bring the used player back to the idle state, the only state where
     * MediaPlayer accepts a new setDataSource.
     */
    public final void switchSystemUrl(String url) {
        try {
            System.out.println("vitamio--- doswitch......");
            mMediaPlayer.stop();
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.prepareAsync();
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Code 4 with a Boolean saying whether the source is loaded.
     */
    public final void sendPreparedState(boolean hasLoaded) {
        Message loadMsg = new Message();
        loadMsg.obj = hasLoaded;
        loadMsg.what = 4;
        uiHandler.sendMessage(loadMsg);
    }

    /**
     * Code 6 where obj true means paused and false means playing.
     */
    public final void sendPlayState(boolean paused) {
        Message playMsg = new Message();
        playMsg.obj = paused;
        playMsg.what = 6;
        uiHandler.sendMessage(playMsg);
    }

    public Runnable hideRunnable = new PositionUpdater(this);

    /**
     * itemList becomes a new empty list before the request starts, so the view shows no items
     * until ItemsResponseCallback fills it. The date is read from dateList at pos.
     */
    public final void loadItemsForDate(int pos,String cidValue) {
        itemList = new ArrayList<ItemModel.Data>();
        PlaylistLoader.sendReport(new ItemsResponseCallback(this),dateList.get(pos).getDate(),cidValue);
    }

    /**
     * new Handler() binds to the calling thread's looper, so this must run on a thread that has
     * one; PrepareTask runs 3000 ms after the source is set.
     */
    public final void setIjkDataSource(Uri url){
       try{
           mPlayer.setDataSource(this, url);
           System.out.println("player--- 3333......");
          new Handler().postDelayed(new PrepareTask(this),3000);
       }catch(Exception ex){
           ex.printStackTrace();
       }
    }

    /**
     * Inflates a new content view on each call, parses both JSON texts with Gson using the token
     * classes' types, and shows a fixed 1000 by 700 dialog centered on the container. The local
     * dateList hides the field here; bindPopupLists copies it into the field.
     */
    public final void showChannelPopup(String dateJson,String listJson){

        contentView = LayoutInflater.from(this).inflate(R.layout.pop_list_pb, null);
        List<DateModel> dateList = new Gson().fromJson(dateJson, new DateListToken(this).getType());
        List<ItemModel.Data> ContentList= new Gson().fromJson(listJson, new ItemListToken(this).getType());

        bindPopupLists(contentView,dateList,ContentList);

        PopupDialog.Builder builder = new PopupDialog.Builder(this);
        builder.setView(contentView);
        builder.setCancelable(true);
        builder.setDimAmount(0.5f);
        builder.setFocusable(true);
        builder.setSize(1000, 700);
        PopupDialog  popupDialog = builder.create();
        popupDialog.showAtLocation(mContainer, Gravity.CENTER, 0, 0);

        this.popupDialog = popupDialog;
    }

    // 解析频道信息xml，取缓存时长与下载速率，失败时返回{1,1}
    public final Long[] parseCacheConfig(String channelXML){
        try {
            org.dom4j.Element channelNode = (org.dom4j.Element) org.dom4j.DocumentHelper.parseText(channelXml.replace("<?xml version=\"1.0\" encoding=\"utf-8\"?>", "")
                    .replace("ver=1.0", "")).getRootElement().selectSingleNode("/forcetv/channel");
            long cacheTime = Integer.valueOf(channelNode.attribute("cache_time").getValue()).intValue();
            long downloadFlowKbps = Integer.valueOf(channelNode.attribute("download_flowkbps").getValue()).intValue();
            return new Long[]{cacheTime,downloadFlowKbps};
        } catch(org.dom4j.DocumentException ex){
            logger.e(ex.toString());
        }catch(Exception ex){
            logger.e(ex.toString());
        }
        return  new Long[]{1L,1L};
    }

    public final void selectDate(String pid,int pos) {
        // dateIndex is set before the lookup, so it changes even if pos is out of range and the
        // exception is caught below.
        dateIndex = pos;
        try{
            selectedDateValue = dateList.get(pos).getDate();
            // The cache key is built after selectedDateValue is updated, so it matches the date
            // just chosen; a hit reuses the stored list without a request.
            if(itemCache.get(getItemCacheKey()) == null){
                loadItemsForDate(pos,pid);
            }else{
                itemList = this.itemCache.get(getItemCacheKey());
                refreshItemList();
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Sends a switch-channel command to a local control service on the loopback interface. The key
     * is the MD5 hex of the device MAC joined with a network salt. PlayUrlCallback gets
     * previousState, 1 from startPlayback and 2 from switchPlayback.
     */
    public final void switchChannel(String url,int previousState){
        String chID = currentVideo.getChannelId();
        String serverIP = currentVideo.getStreamip();
        String userid = DeviceInfo.getUserId();
        String key= DeviceInfo.getMac()+ NetworkInfo.getKeySalt(this);
        String cryptkey = Md5Utils.md5Hex(key);
        String cmdURL = "http://127.0.0.1:9906/cmd.xml?cmd=switch_chan&id="+chID+"&server="+serverIP+"&userid=$user=$mac="+userid+"$key="+cryptkey;
        new HttpClient2().get(cmdURL, new PlayUrlCallback(this,previousState));
    }

    /**
     * When the system-dialog close broadcast has reason "homekey", it kills its own process, so
     * the Home key ends the app instead of leaving it in the background; other reasons are
     * ignored.
     */
    class SystemDialogReceiver extends BroadcastReceiver {
        public SystemDialogReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            System.out.println("---==action="+intent.getAction()+",reason="+intent.getStringExtra("reason"));
            if (intent.getAction().equals("android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
                String reason = intent.getStringExtra("reason");
                if ("homekey".equals(reason)) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        }
    }

    /**
     * Does nothing when contentView is null. The date grid gets one column per date. The content
     * adapter and date selection are set only when the item list is non-empty, and with no dates
     * dateAdapter keeps whatever an earlier popup left in it.
     */
    public final void bindPopupLists(View contentView, List<DateModel> dateList, List<ItemModel.Data> content){
        if (contentView != null){
            dateGrid = (GridView) contentView.findViewById(R.id.main_date);
            dateGrid.setOnItemClickListener(dateItemClickListener);
            this.dateList = dateList;
            if (dateList != null &&dateList.size()>0){
                if (dateList!=null&&dateList.size()>0) {
                    dateGrid.setNumColumns(dateList.size());
                    dateAdapter = new DateMenuAdapter(this, dateList);
                    dateGrid.setAdapter(dateAdapter);
                }
            }
            contentList = (ListView) contentView.findViewById(R.id.main_list_content);
            contentList.setOnItemClickListener(contentItemClickListener);
            if (content!=null&&content.size()>0) {
                if (dateAdapter != null) {
                    dateAdapter.setSelectedPosition(dateIndex);
                }
                contentAdapter = new ContentListAdapter(this, content);
                contentList.setAdapter(contentAdapter);
            }
        }

    }

    public AdapterView.OnItemClickListener contentItemClickListener = new VideoItemClickListener(this);

    public AdapterView.OnItemClickListener dateItemClickListener = new PositionClickListener(this);

    /**
     * Code 7 with a Boolean for whether the list panel is shown.
     */
    public final void sendControlVisibility(boolean visible) {
        Message listMsg = new Message();
        listMsg.what = 7;
        listMsg.obj = visible;
        uiHandler.sendMessage(listMsg);
    }

    /**
     * The other gesture callbacks do nothing; onSingleTapUp and onFling return false, telling the
     * detector those events were not handled.
     */
    @Override
    public void onShowPress(MotionEvent paramMotionEvent) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent paramMotionEvent) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent paramMotionEvent) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        return false;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer,int progress) {
    }

    // static accessors used by the listeners in app.playback.listeners
    public static APlayerAndroid getAPlayer(PBMyPlayerActivity a) { return a.aPlayer; }
    public static RelativeLayout getBigPauseLayout(PBMyPlayerActivity a) { return a.bigPauseLayout; }
    public static RelativeLayout getBufferLayout(PBMyPlayerActivity a) { return a.bufferLayout; }
    public static TextView getBufferPrompt(PBMyPlayerActivity a) { return a.bufferPrompt; }
    public static String getChannelXml(PBMyPlayerActivity a) { return a.channelXml; }
    public static ImageButton getChoiceTvButton(PBMyPlayerActivity a) { return a.choiceTvButton; }
    public static ContentListAdapter getContentAdapter(PBMyPlayerActivity a) { return a.contentAdapter; }
    public static ListView getContentList(PBMyPlayerActivity a) { return a.contentList; }
    public static int getCurrentIndex(PBMyPlayerActivity a) { return a.currentIndex; }
    public static String getCurrentRid(PBMyPlayerActivity a) { return a.currentRid; }
    public static String getCurrentUrl(PBMyPlayerActivity a) { return a.currentUrl; }
    public static VodVideo getCurrentVideo(PBMyPlayerActivity a) { return a.currentVideo; }
    public static DateMenuAdapter getDateAdapter(PBMyPlayerActivity a) { return a.dateAdapter; }
    public static int getDateIndex(PBMyPlayerActivity a) { return a.dateIndex; }
    public static Handler getEventHandler(PBMyPlayerActivity a) { return a.progressUiHandler; }
    public static long getHistoryPosition(PBMyPlayerActivity a) { return a.historyPosition; }
    public static IjkMediaPlayer getIjkPlayer(PBMyPlayerActivity a) { return a.mPlayer; }
    public static List<ItemModel.Data> getItemList(PBMyPlayerActivity a) { return a.itemList; }
    public static int getLastProgress(PBMyPlayerActivity a) { return a.lastProgress; }
    public static LinearLayout getListPanel(PBMyPlayerActivity a) { return a.listPanel; }
    public static RelativeLayout getLoadAnimLayout(PBMyPlayerActivity a) { return a.loadAnimLayout; }
    public static MediaPlayer getMediaPlayer(PBMyPlayerActivity a) { return a.mMediaPlayer; }
    public static PlayerControlBar getOsdControlBar(PBMyPlayerActivity a) { return a.osdControlBar; }
    public static Handler getPlayHandler(PBMyPlayerActivity a) { return a.playHandler; }
    public static PopupDialog getPopupDialog(PBMyPlayerActivity a) { return a.popupDialog; }
    public static Handler getProgressHandler(PBMyPlayerActivity a) { return a.progressHandler; }
    public static SurfaceView getSurfaceView(PBMyPlayerActivity a) { return a.surfaceView; }
    public static TextView getTopBufferPrompt(PBMyPlayerActivity a) { return a.topBufferPrompt; }
    public static TextView getTvInfo(PBMyPlayerActivity a) { return a.tv_info; }
    public static Handler getUiHandler(PBMyPlayerActivity a) { return a.uiHandler; }
    public static VodAdapter getVideoAdapter(PBMyPlayerActivity a) { return a.videoAdapter; }
    public static GridView getVideoGrid(PBMyPlayerActivity a) { return a.videoGrid; }
    public static List<VodVideo> getVideoList(PBMyPlayerActivity a) { return a.videoList; }
    public static boolean isReady(PBMyPlayerActivity a) { return a.ready; }
    public static boolean isSwitching(PBMyPlayerActivity a) { return a.switching; }
    public static boolean isUsingAPlayer(PBMyPlayerActivity a) { return a.useAPlayer; }
    /**
     * Pre-increment returns the new value: a count of 0 returns 1.
     */
    public static long incrementCount(PBMyPlayerActivity a) { return ++a.mCount; }
    public static void setBackPressCount(PBMyPlayerActivity a, int count) { a.backPressCount = count; }
    public static void setChannelXml(PBMyPlayerActivity a, String xml) { a.channelXml = xml; }
    public static void setContentAdapter(PBMyPlayerActivity a, ContentListAdapter adapter) { a.contentAdapter = adapter; }
    public static void setControlsVisible(PBMyPlayerActivity a, boolean visible) { a.controlsVisible = visible; }
    public static void setCurrentIndex(PBMyPlayerActivity a, int index) { a.currentIndex = index; }
    public static void setCurrentUrl(PBMyPlayerActivity a, String url) { a.currentUrl = url; }
    public static void setCurrentVideo(PBMyPlayerActivity a, VodVideo video) { a.currentVideo = video; }
    public static void setHistoryPosition(PBMyPlayerActivity a, long position) { a.historyPosition = position; }
    public static void setItemList(PBMyPlayerActivity a, List<ItemModel.Data> list) { a.itemList = list; }
    public static void setLastProgress(PBMyPlayerActivity a, int progress) { a.lastProgress = progress; }
    public static void setReady(PBMyPlayerActivity a, boolean ready) { a.ready = ready; }
    public static void setSwitching(PBMyPlayerActivity a, boolean switching) { a.switching = switching; }
    public static void bindOsdPlayer(PBMyPlayerActivity a) { a.bindOsdPlayer(); }
    public static void destroyAPlayer(PBMyPlayerActivity a) { a.destroyAPlayer(); }
    public static Long[] parseCacheConfig(PBMyPlayerActivity a, String xml) { return a.parseCacheConfig(xml); }
    public static void playSystemUrl(PBMyPlayerActivity a, String url) { a.playSystemUrl(url); }
    public static void refreshItemList(PBMyPlayerActivity a) { a.refreshItemList(); }
    public static void releaseIjkPlayer(PBMyPlayerActivity a) { a.releaseIjkPlayer(); }
    public static void reloadCurrentVideo(PBMyPlayerActivity a) { a.reloadCurrentVideo(); }
    public static void saveItemCache(PBMyPlayerActivity a) { a.saveItemCache(); }
    /**
     * The rid argument is passed on as the pid that selectDate gives to loadItemsForDate.
     */
    public static void selectDate(PBMyPlayerActivity a, String rid, int pos) { a.selectDate(rid, pos); }
    public static void sendControlVisibility(PBMyPlayerActivity a, boolean visible) { a.sendControlVisibility(visible); }
    public static void sendHideMessage(PBMyPlayerActivity a) { a.sendHideMessage(); }
    public static void sendOsdVisibility(PBMyPlayerActivity a, boolean visible) { a.sendOsdVisibility(visible); }
    public static void sendPlayState(PBMyPlayerActivity a, boolean paused) { a.sendPlayState(paused); }
    public static void sendPreparedState(PBMyPlayerActivity a, boolean hasLoaded) { a.sendPreparedState(hasLoaded); }
    public static void setIjkDataSource(PBMyPlayerActivity a, Uri url) { a.setIjkDataSource(url); }
    public static void setLoadingVisible(PBMyPlayerActivity a, boolean visible) { a.setLoadingVisible(visible); }
    public static void startPlayback(PBMyPlayerActivity a) { a.startPlayback(); }
    public static void switchChannel(PBMyPlayerActivity a, String url, int previousState) { a.switchChannel(url, previousState); }
    public static void switchPlayback(PBMyPlayerActivity a) { a.switchPlayback(); }
    public static void switchSystemUrl(PBMyPlayerActivity a, String url) { a.switchSystemUrl(url); }
    public static void updateTitle(PBMyPlayerActivity a) { a.updateTitle(); }
}
