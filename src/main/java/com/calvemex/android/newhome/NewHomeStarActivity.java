package com.calvemex.android.newhome;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Instrumentation;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.tordarel.utils.common.Debuger;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ev.player.model.Model_history;
import com.ev.player.model.VodProgram;
import com.google.gson.Gson;
import com.veldavia.http.model.AppListData;
import com.live.palyer.MyPlayerActivity;
import com.live.palyer.model.Model_Classify;
import com.live.palyer.model.Model_LiveProgram;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.calvemex.android.activity.MineActivity;
import com.calvemex.android.activity.Search_OnlineSpeechActivity;
import com.calvemex.android.activity.SettingActivity;
import com.calvemex.android.broadcast.MsgBroadcastReceiver;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.calvemex.android.model.Main_model;
import com.calvemex.android.newhome.model.FirstTitleBean;
import com.calvemex.android.newhome.model.GridTypeBean;
import com.calvemex.android.newhome.model.ItemEntryBean;
import com.calvemex.android.newhome.widget.ExtendRecyclerView;
import com.yby.v10.mercury.tv.R;

import db.service.ServiceLocator;
import app.net.crypto.ApkInstaller;
import app.net.crypto.AssetReader;
import app.net.crypto.PrefsHelper;
import app.net.HttpRequester;
import app.net.PlaylistLoader;
import app.net.ParamBuilder;
import app.net.AppConfig;
import app.net.NetClient;
import app.config.AppInfo;
import app.home.dynaapi.HomeStreamCallback;
import app.home.dynaapi.PlayUrlRunnable;
import app.home.dynaapi.VodProgramTypeToken;
import app.home.dynaapi.PlayProgramCallback;
import app.home.dynaapi.SecondLeftCallback;
import app.home.dynaapi.ClearCacheTask;
import app.home.adapter.EntryAdapter;
import app.home.adapter.MainTitleAdapter;
import app.home.adapter.PositionListener;
import app.home.content.LiveFragment;
import app.home.content.HomeVLayoutFragment;
import app.home.dynaapi.StarMessageHandler;
import app.home.dynaapi.StarLiveListCallback;
import app.home.dynaapi.StarAnimEndStarter;
import app.home.dynaapi.TabAnimEndStarter;
import app.home.dynaapi.CancelAnimatorsTask;
import app.home.dynaapi.TabSelectListener;
import app.home.dynaapi.AppListTypeToken;
import app.home.dynaapi.ClassifyLoader;
import app.home.dynaapi.FirstTitleAdapter;
import app.home.dynaapi.MessageTimerTask;
import app.home.dynaapi.InstallReceiver;
import app.uploadstats.BtUploadStatsTask;
import app.util3.ContextSupportChecker;
import app.thread.ThreadUtils;
import app.player.PlayerDelegate;
import com.wxy.appstartfaster.dispatcher.AppStartTaskDispatcher;
import bus.core.event.MessageBus;
import app.toast.ToastUtils;

import okhttp3.Call;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Timer;

/**
 * Implements the listener interfaces of the widgets and fragments it creates, so the recycler, the
 * entry adapter, both fragments, the tab row and the window's focus tree all call back into this
 * one instance; its state is kept in public fields that those collaborators can reach.
 */
public class NewHomeStarActivity extends FragmentActivity implements View.OnClickListener, EntryAdapter.OnItemRemovedListener,
        HomeVLayoutFragment.RowCallback, ExtendRecyclerView.ScrollLoadListener, LiveFragment.LiveNavigationListener, PositionListener,
        ViewTreeObserver.OnGlobalFocusChangeListener {


    /**
     * Assigned in initViews, which onCreate calls right after setContentView; until then these
     * references are null.
     */
    public ImageView imgSearch, imgSetting, imgAbout;
    public TextView tvSearch, tvSetting, tvAbout, tvData, tvTime;
    public LinearLayout searchLayout, settingLayout, collectLayout, topLayout, tipLayout, bottomLayout, historyLayout, emptyLayout;
    public RequestOptions loadOptions; //图片下载配置
    public HorizontalGridView typeList;
    public ImageView home_bg;
    public ExtendRecyclerView recyclerView;
    public EntryAdapter itemAdapter;
    public TextView clearHistory, emptyTip;
    public ImageView emptyIcon;
    // 包名
    public String appPackage;
    /**
     * True only when the package name matches the first branch in initViews; loadHomeData then
     * serves bundled asset JSON instead of the strings stored in preferences.
     */
    public boolean isIndonesiaApp;
    /**
     * In-memory copies of the three bundled asset files, each filled on first use in loadHomeData,
     * so a given asset is read at most once per activity instance.
     */
    public String movieJsonCache;
    public String recommendJsonCache;
    public String animeJsonCache;
    /**
     * One hint label per tab, created by createFocusTips in gridTypes order, so index i labels
     * gridTypes.get(i).
     */
    public TextView[] tipViews;
    /**
     * Set to the tab child at mPosition each time the tab row loses focus.
     */
    public View focusedView;
    /**
     * mPosition is an index into gridTypes; 0 to 2 are the fixed live, history and favourites
     * tabs, so the starting value 3 selects the first server tab. initViews replaces borderRes and
     * focusBgRes with themed drawables depending on the package name.
     */
    public int mPosition = 3, borderRes = R.drawable.item_white_boader_line, focusBgRes = R.drawable.home_type_bg_focus_select;
    //直播相关数据集
    public List<Model_Classify> liveClassifies = new ArrayList<>();
    /**
     * These three collections are handed to the player by startPlayer; loadAppList clears the
     * first two before parsing, so after a failed parse they stay empty.
     */
    public List<Model_LiveProgram> livePrograms = new ArrayList<>();
    public ArrayList<String> channelIds = new ArrayList<>();
    public AppListData appList;
    /**
     * Registered for the player action in registerReceivers and unregistered in onDestroy.
     */
    public BroadcastReceiver playerReceiver = new InstallReceiver(this);

    public ImageView iv_network;
    public String currentName;
    public TextView currentTitle;

    /**
     * What code of the delayed tab load built by postLoadMessage; the tab id travels in
     * Message.obj.
     */
    public final int msgLoad = 101; //重新加载标志
    public final int msgPlayerResult = 1004;
    /**
     * Holds the text stored by parseLiveList; loadAppList parses it as the app-list JSON, and the
     * live tab only starts that parse when it is non-empty.
     */
    public String pendingPlayUrl = "";

    // 标题栏焦点切换时更新样式
    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        // Focus entering or leaving the window reports a null side; with nothing to compare there
        // is nothing to restyle.
        if (newFocus == null || oldFocus == null)
            return;

        // Three cases, keyed on whether each side is a tab title. Title to title moves the white
        // bold highlight from old to new, and arriving from outside highlights only the new title.
        // Leaving the row keeps the old title bold but gives it the title colour and the unfocused
        // tab background, so the selected tab stays marked while focus is in the content.
        if (newFocus.getId() == R.id.tv_main_title && oldFocus.getId() == R.id.tv_main_title) {
            ((TextView) newFocus).setTextColor(getResources().getColor(R.color.white));
            ((TextView) newFocus).getPaint().setFakeBoldText(true);
            newFocus.setBackground(getResources().getDrawable(R.drawable.home_search_sel));

            ((TextView) oldFocus).setTextColor(getResources().getColor(R.color.white));
            ((TextView) oldFocus).getPaint().setFakeBoldText(false);
            oldFocus.setBackground(getResources().getDrawable(R.drawable.transport));

        } else if (newFocus.getId() == R.id.tv_main_title && oldFocus.getId() != R.id.tv_main_title) {
            ((TextView) newFocus).setTextColor(getResources().getColor(R.color.white));
            ((TextView) newFocus).getPaint().setFakeBoldText(true);
            newFocus.setBackground(getResources().getDrawable(R.drawable.home_search_sel));

        } else if (newFocus.getId() != R.id.tv_main_title && oldFocus.getId() == R.id.tv_main_title) {
            ((TextView) oldFocus).setTextColor(getResources().getColor(R.color.color_title_txt));
            ((TextView) oldFocus).getPaint().setFakeBoldText(true);
            oldFocus.setBackground(getResources().getDrawable(R.drawable.home_search_bg));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The Timer runs MessageTimerTask on its own background thread, which keeps running until
        // the timer is cancelled, so it is stopped first.
        if (messageTimer != null) {
            messageTimer.cancel();
        }
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so the teardown runs inside try.
        try {
            unregisterReceiver(msgReceiver);
            unregisterReceiver(playerReceiver);
            MessageBus.unsubscribe("app2");
            typeList.removeOnChildViewHolderSelectedListener(focusListener);
            getWindow().getDecorView().getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Receives the messages posted from this class: msgLoad with a tab id in obj (delayed by
     * postLoadMessage), 11 from onLoadFailed, and 18 just before stored home JSON is shown.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new StarMessageHandler(this);


    public Resources resources;
    /**
     * Rebuilt at each background change, with the previous and the new picture as its two layers.
     */
    public TransitionDrawable bgTransition;
    public HorizontalGridView gridView;
    /**
     * Language and country joined by an underscore, narrowed in initViews to the supported set or
     * "en"; it is the suffix of the home-data preference key and of the file names built in
     * loadHomeData and loadSecondData.
     */
    public String localeTag;
    public Locale locale;
    /**
     * Ordered tab list behind the tab row adapter; ids 1, 2 and 3 are the fixed tabs, and the rest
     * come from the list_guide extra.
     */
    public ArrayList<GridTypeBean> gridTypes = new ArrayList<>();

    /**
     * Per-tab-id flag, set to false for each tab added in initGridTypes; loadHomeData reads it to
     * decide whether a network request is still needed.
     */
    public Map<Integer, Boolean> loadedFlags = new HashMap<>();
    /**
     * Stays true until the synthetic centre key from initGridTypes has been sent; while true,
     * onPositionSelected ignores selections of in-page tabs without touching mPosition.
     */
    public boolean isFirst = true;
    public Timer messageTimer;
    /**
     * Adapter over gridTypes for the tab row, wrapped in an ItemBridgeAdapter in initGridTypes.
     */
    public ArrayObjectAdapter mAdapter;


    /**
     * Removing any pending msgLoad first makes this a 500 ms debounce. If focus crosses tab ids 5
     * and then 6 within 200 ms, the message for 5 is dropped and only 6 is loaded, 500 ms after
     * the last move.
     */
    public final void postLoadMessage(int typeId) {
        mHandler.removeMessages(msgLoad);
        Message msg = mHandler.obtainMessage();
        msg.what = msgLoad;
        msg.obj = typeId;

        mHandler.sendMessageDelayed(msg, 500);
    }

    /**
     * Runs MessageTimerTask every 1000 ms after an initial 1000 ms delay, on the Timer's
     * background thread; it is started from initGridTypes and cancelled in onDestroy.
     */
    public final void startTimer() {
        messageTimer = new Timer();
        messageTimer.schedule(new MessageTimerTask(this), 1000, 1000);
    }

    /**
     * Digits collected by setNumber while they still form the start of one of its codes.
     */
    public String digitBuffer = ""; //输入数字缓存
    public String TAG = "decoder";

    public final int keyCodeSoftLeft = 1; //软按键左键
    public final int keyCode1 = 8;
    public final int keyCode3 = 10;
    public final int keyCode4 = 11;
    public final int keyCode5 = 12;
    public final int keyCode6 = 13;
    public final int keyCode8 = 15;
    public final int keyCode9 = 16;
    public final int keyCodeStar = 17;
    public final int keyCodePound = 18;
    public String ipInfoUrl = "https://api.myip.la/en?json";

    public String qrCodeUrl = "http://cdn1.example/qr6/qr10_2.jpg";
    /**
     * Skips both Glide caches, so the exit QR picture is fetched again each time the dialog opens;
     * the bundled picture shows while loading and on error. onCreate swaps both this and the URL
     * for one package.
     */
    public RequestOptions qrOptions = new RequestOptions().placeholder(R.drawable.exit_qrcode).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable.exit_qrcode).centerCrop();


    /**
     * Added to the tab row in initViews and removed in onDestroy.
     */
    public final OnChildViewHolderSelectedListener focusListener = new TabSelectListener(this);

    /**
     * With direction 1, focus goes back to the tab row and AppConfig.focusInContent is set, which
     * dispatchKeyEvent reads to hide the bottom bar. On tab index 3 this also hides the vKong view
     * inside the VOD fragment. Any other direction clears the flag.
     */
    @Override
    public void onBorderKey(int direction) {
        if (direction == 1) {
            typeList.setFocusable(true);
            typeList.requestFocus();
            AppConfig.focusInContent = true;
            if (mPosition == 3) {
                vodFragment.getView().findViewById(R.id.vKong).setVisibility(View.INVISIBLE);
            }
        } else {
            AppConfig.focusInContent = false;
        }

    }

    @SuppressLint("CheckResult")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_home_star);

        // Only logs which kind of thread runs onCreate; the message has no effect on behaviour.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Debuger.printfError("StrictMode", "\u4e3b\u7ebf\u7a0b");
        } else {
            Debuger.printfError("StrictMode", "\u5b50\u7ebf\u7a0b");
        }
        // Must come first: it assigns typeList, tipLayout and the other views that initGridTypes
        // uses, and adds both fragments.
        initViews(); // 初始化ui

        // For one package, the exit dialog uses a different QR picture and a different error
        // drawable.
        if (getApplicationContext().getPackageName().equals("com.android.ev3.jia.vod.super")) {
            qrCodeUrl = "http://cdn2.example/ad/228.jpeg";
            qrOptions = new RequestOptions().placeholder(R.drawable.exit_qrcode).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable.exit_qrcode_f).centerCrop();
        }

        // Registers the message and player receivers that onDestroy unregisters.
        registerReceivers();
        String channelName = MyApplication.sourceName;
        String channelUrl = MyApplication.sourceUrl;
        // Requests the online list only when the application holds both a source name and a source
        // URL. The URL value becomes the documentName part of the request path, and the name is
        // passed on as the callback code.
        if ((! TextUtils.isEmpty(channelName)) && (! TextUtils.isEmpty(channelUrl)))
        {

            fetchOnlineList(channelUrl, channelName);
        }

        // Sets the application-wide autoPlay flag each time the home screen is created.
        MyApplication.autoPlay = true;
        // When the application holds a current channel, the search screen opens straight away with
        // it as the keyword, on top of the home screen being built.
        if (! TextUtils.isEmpty(MyApplication.currentChannel))
        {
            Intent intent = new Intent(this, Search_OnlineSpeechActivity.class);

            intent.putExtra("keyword", MyApplication.currentChannel);
            startActivity(intent);
        }

        // Builds the tabs and starts the message timer; the default tab is selected 300 ms later
        // by the synthetic key press.
        initGridTypes();
        // Runs the statistics upload task through the start-task dispatcher with a 1000 ms wait
        // time-out, and awaits it here, so applyPlayerKernel runs only after the dispatcher
        // returns.
        AppStartTaskDispatcher task = AppStartTaskDispatcher.getInstance();
        task.setContext(this);
        task.setShowLog(true);
        task.setAllTaskWaitTimeOut(1000);
        task.addAppStartTask(new BtUploadStatsTask(MyApplication.getInstance()));
        task.start();
        task.await();
        // Restores the kernel chosen earlier through setNumber, stored under default_plan_id.
        applyPlayerKernel();
        // Read last; showLiveContent passes it to the live list request.
        countryCode = ParamBuilder.getCountryCode();
    }

    /**
     * Index into bgResIds of the picture now shown. Each background change crossfades from it to
     * the new index and then stores the new index here.
     */
    public int lastBgIndex = 0;
    public int index = 0;
    /**
     * Compared against 8888 in the key, back and background code to choose between two sets of VOD
     * edge positions, and changed through setSpecialTypeId. 8888 is also the type id for which
     * loadHomeData reads the home_recomd.json asset.
     */
    public int specialTypeId = 8888;
    public Random random = new Random();
    /**
     * Six backgrounds; the random picks use nextInt(5), so each draw yields an index from 0 to 4.
     */
    public int[] bgResIds = new int[]{
            R.drawable.bg01,
            R.drawable.bg02,
            R.drawable.bg03,
            R.drawable.bg04,
            R.drawable.bg05,
            R.drawable.bg06};


    /**
     * Shows the favourites tab: crossfades the background, replaces the content area with an
     * editable entry grid, and fills it from the stored VOD programs.
     */
    public final void loadCollectList(){
        try {
            // nextInt(5) yields 0 to 4; a 3, for example, gives a fade from bgResIds[lastBgIndex]
            // to bgResIds[3].
            index = random.nextInt(5);
            resources = getResources();
            // On API 21 and later, the first layer is the home_tuijian drawable while
            // specialTypeId is 8888, and the previous background otherwise; startTransition(1000)
            // then fades to the new layer over one second.
            if (Build.VERSION.SDK_INT >= 21) {
                bgTransition = new TransitionDrawable(new Drawable[]{
                        (specialTypeId == 8888) ?
                                resources.getDrawable(R.drawable.home_tuijian, null) :
                                getResources().getDrawable(bgResIds[lastBgIndex]),
                        getResources().getDrawable(bgResIds[index])
                });
            }
            home_bg.setImageDrawable(bgTransition);
            bgTransition.startTransition(1000);

            // Hides the VOD and live containers, the clear button and the loading animation; for
            // history, the clear button is left to onScrollPosition instead.
            historyLayout.setVisibility(View.VISIBLE);
            findViewById(com.owen.focus.R.id.content).setVisibility(View.GONE);
            findViewById(R.id.live_content).setVisibility(View.GONE);
            clearHistory.setVisibility(View.GONE);
            loadingAnim.setVisibility(View.GONE);
            // A new editable adapter is created on every visit; prepareCollectEntries adds to this
            // same list afterwards and then calls notifyDataSetChanged.
            List<ItemEntryBean> items = new ArrayList<>();
            itemAdapter = new EntryAdapter(items, this, this, borderRes);
            recyclerView.setAdapter(itemAdapter);
            itemAdapter.setEditable(true);
            prepareCollectEntries(items);
            // Stored only after the steps above succeed, so the next transition starts from the
            // picture now shown.
            lastBgIndex = index;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns each stored VodProgram into an entry with titleType 2 and type 2; a null or empty
     * result shows the favourites empty state instead.
     */
    private void prepareCollectEntries(List<ItemEntryBean> items) {
        List<VodProgram> h = ServiceLocator.getVodProgramService(getBaseContext()).loadAll(VodProgram.class);
        if (h != null && h.size() != 0) {
            emptyLayout.setVisibility(View.GONE);
            for (int i = 0; i < h.size(); i++) {
                ItemEntryBean itemEntryBean = new ItemEntryBean();
                itemEntryBean.setTitleType(2);
                itemEntryBean.setTitle(h.get(i).getName());
                itemEntryBean.setLogo(h.get(i).getLogo());
                // Integer.valueOf throws NumberFormatException for a sid that is not a decimal
                // integer; that ends the fill and is caught in loadCollectList.
                itemEntryBean.setSid(Integer.valueOf(h.get(i).getSid()));
                itemEntryBean.setIsdspwd(h.get(i).getIsdspwd());
                itemEntryBean.setName(h.get(i).getName());
                itemEntryBean.setLanguage(h.get(i).getLanguage());
                itemEntryBean.setType(2);
                items.add(itemEntryBean);
            }
            itemAdapter.notifyDataSetChanged();
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyIcon.setImageResource(R.drawable.collect_empty);
            emptyTip.setText(getResources().getString(R.string.home_collect_empty));
        }
    }

    /**
     * Shows the history tab much like loadCollectList, but it always fades from the previous
     * background and does not hide the clear button; prepareEntries hides the loading animation
     * when entries exist.
     */
    public final void loadHistoryList(){
        try {
            index = random.nextInt(5);
            bgTransition = new TransitionDrawable(new Drawable[]{
                    getResources().getDrawable(bgResIds[lastBgIndex]),
                    getResources().getDrawable(bgResIds[index])
            });
            home_bg.setImageDrawable(bgTransition);
            bgTransition.startTransition(1000);

            historyLayout.setVisibility(View.VISIBLE);
            findViewById(com.owen.focus.R.id.content).setVisibility(View.GONE);
            findViewById(R.id.live_content).setVisibility(View.GONE);
            List<ItemEntryBean> items = new ArrayList<>();
            itemAdapter = new EntryAdapter(items, this, this, borderRes);
            recyclerView.setAdapter(itemAdapter);
            itemAdapter.setEditable(true);
            prepareEntries(items);
            lastBgIndex = index;
        } catch (Exception e) {
            // On failure the loading animation is hidden, so it is not left visible over the grid.
            loadingAnim.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * Reads default_plan_id with a default of 1. The values 0 and 2 are passed through, while 1
     * and any other stored value select kernel 1; a stored 5, for example, gives kernel 1.
     */
    public final void applyPlayerKernel() {
        try {
            int playKernel = (int)PrefsHelper.get(getBaseContext(), "default_plan_id", 1);
            switch (playKernel) {
                case 0:
                    PlayerDelegate.setKernel(0);
                    break;
                case 1:
                default:
                    PlayerDelegate.setKernel(1);
                    break;
                case 2:
                    PlayerDelegate.setKernel(2);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void initViews() {
        imgSearch = findViewById(R.id.imgSearch);
        imgSetting = findViewById(R.id.imgSetting);
        imgAbout = findViewById(R.id.imgAbout);
        iv_network = findViewById(R.id.iv_network);
        home_bg = findViewById(R.id.home_bg);

        // API 24 added the locale list, and older versions expose a single configuration locale;
        // either way the tag is built as language_country, e.g. "zh_CN".
        if (Build.VERSION.SDK_INT >= 24) {
            // API level 24 (Android 7.0) 及以上版本
            locale = getResources().getConfiguration().getLocales().get(0);
            localeTag = locale.getLanguage() + '_' + locale.getCountry();
        } else {
            // API level 23 (Android 6.0) 及以下版本
            locale = getResources().getConfiguration().locale;
            localeTag = locale.getLanguage() + '_' + locale.getCountry();
        }
        // 不支持的语言统一使用英文
        switch (localeTag) {
            // Tags in the supported list keep their value, and every other tag becomes "en";
            // "en_US" and "de_DE" both map to "en".
            case "zh_CN":
                localeTag = "zh_CN";
                break;
            case "ja_JP":
                localeTag = "ja_JP";
                break;
            case "zh_TW":
                localeTag = "zh_TW";
                break;
            case "ko_KR":
                localeTag = "ko_KR";
                break;
            case "in_ID":
                localeTag = "in_ID";
                break;
            case "ms_MY":
                localeTag = "ms_MY";
                break;
            case "vi_VN":
                localeTag = "vi_VN";
                break;
            case "fil_PH":
                localeTag = "fil_PH";
                break;
            case "zh_HK":
                localeTag = "zh_HK";
                break;
            case "th_TH":
                localeTag = "th_TH";
                break;
            case "hi_IN":
                localeTag = "hi_IN";
                break;
            case "ta-rIN":
                localeTag = "ta-rIN";
                break;
            case "te-rIN":
                localeTag = "te-rIN";
                break;
            default:
                localeTag = "en";
                break;
        }
        Debuger.printfError("\u5f53\u524d\u7cfb\u7edf\u8bed\u8a00 ---- " + localeTag);
        tipLayout = findViewById(R.id.ll_tip);
        topLayout = findViewById(R.id.ll_top_lay);
        // Published as a static field so code outside this activity can reach the top bar.
        AppConfig.topLayout = topLayout;
        bottomLayout = findViewById(R.id.ll_bottom_back);
        historyLayout = findViewById(R.id.ll_his_lay);
        recyclerView = findViewById(R.id.recycler);
        // Six columns; onScrollPosition relies on that width when it treats the last six items as
        // the last row. Item animations are turned off.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(null);
        // Lets the recycler report an upward move off its first row through onFirstUp, which hands
        // focus back to the tab row.
        recyclerView.setFirstUpListener(this);
        clearHistory = findViewById(R.id.clear_history);
        clearHistory.setOnClickListener(this);
        emptyLayout = findViewById(R.id.ll_empty_lay);
        emptyIcon = findViewById(R.id.iv_empty_icon);
        emptyTip = findViewById(R.id.tv_empty_tip);
        // The loading view's background must be an AnimationDrawable, because it is cast and
        // started once here; later code only shows or hides the view.
        loadingAnim = findViewById(R.id.loading_anim);
        ((AnimationDrawable) loadingAnim.getBackground()).start();

        searchLayout = findViewById(R.id.ll_search);
        settingLayout = findViewById(R.id.ll_setting);
        collectLayout = findViewById(R.id.ll_collect);

        typeList = findViewById(R.id.type_list);

        // The tab row takes focus before initGridTypes gives it an adapter.
        typeList.requestFocus();
        typeList.setFocusable(true);
        // Both listeners are removed again in onDestroy.
        typeList.addOnChildViewHolderSelectedListener(focusListener);
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalFocusChangeListener(this);
        tvAbout = findViewById(R.id.tvAbout); //关于
        tvSearch = findViewById(R.id.tvSearch); //搜索
        tvSetting = findViewById(R.id.tvSetting); //设置

        // Themes the screen by package name. Each branch sets borderRes, which every EntryAdapter
        // built here receives, and the non-default branches also colour the back-to-top toast and
        // the clear button; one package hides the search button. The default branch keeps the
        // white border and leaves focusBgRes at its initial value.
        try {
            appPackage = getPackageName();
            if (appPackage.equals("com.yby.v6.indonesia")) {
                isIndonesiaApp = true;
                searchLayout.setVisibility(View.INVISIBLE);
                searchLayout.setBackgroundResource(R.drawable.home_search_selector_blue);
                borderRes = R.drawable.blue_boader_line;
                focusBgRes = R.drawable.home_type_bg_focus_select_blue;
                ImageView toast_imageView = (ImageView) findViewById(R.id.iv_toast_back);
                toast_imageView.setImageResource(R.drawable.back_to_top_blue);
                TextView textView = findViewById(R.id.tv_message);
                textView.setTextColor(Color.parseColor("#378EEF"));
                clearHistory.setBackgroundResource(R.drawable.home_clear_history_blue_selector);
            } else if(appPackage.equals("com.yby.v6.star")) {
                searchLayout.setBackgroundResource(R.drawable.home_search_selector_star);
                collectLayout.setBackgroundResource(R.drawable.home_search_selector_star);
                borderRes = R.drawable.star_boader_line;
                ImageView toast_imageView = (ImageView) findViewById(R.id.iv_toast_back);
                toast_imageView.setImageResource(R.drawable.back_to_top_star);
                TextView textView = findViewById(R.id.tv_message);
                textView.setTextColor(getResources().getColor(R.color.color_ffa54f));
                clearHistory.setBackgroundResource(R.drawable.home_clear_history_orange_selector);
            } else if (appPackage.equals("com.yby.v10.shark")) {
                searchLayout.setBackgroundResource(R.drawable.home_search_selector_orange);
                collectLayout.setBackgroundResource(R.drawable.home_search_selector_orange);
                borderRes = R.drawable.orange_boader_line;
                focusBgRes = R.drawable.home_type_bg_focus_select_orange;
                ImageView toast_imageView = (ImageView) findViewById(R.id.iv_toast_back);
                toast_imageView.setImageResource(R.drawable.back_to_top_shark);
                TextView textView = findViewById(R.id.tv_message);
                textView.setTextColor(getResources().getColor(R.color.color_FF5AC4F1));
                clearHistory.setBackgroundResource(R.drawable.home_clear_history_orange_selector);
            } else {
                searchLayout.setBackgroundResource(R.drawable.home_search_selector);
                borderRes = R.drawable.item_white_boader_line;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // All three top buttons are routed through onClick.
        searchLayout.setOnClickListener(this);
        collectLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);

        // A focused top button scales to 110% and gets a translationZ of 1, then returns to 100%
        // and 0 on focus loss, with its label switching between white and translucent white.
        searchLayout.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                ViewPropertyAnimatorCompat animate = ViewCompat.animate(v);
                animate.scaleX(1.1f);
                animate.scaleY(1.1f);
                animate.translationZ(1f);
                animate.start();
                tvSearch.setTextColor(getResources().getColor(R.color.white));
            } else {
                ViewPropertyAnimatorCompat animate = ViewCompat.animate(v);
                animate.scaleX(1.0f);
                animate.scaleY(1.0f);
                animate.translationZ(0f);
                animate.start();
                tvSearch.setTextColor(getResources().getColor(R.color.color_transparent_white));
            }
        });

        // Focus changes on the collect button restyle tvAbout and swap the imgAbout icon.
        collectLayout.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                ViewPropertyAnimatorCompat animate = ViewCompat.animate(v);
                animate.scaleX(1.1f);
                animate.scaleY(1.1f);
                animate.translationZ(1f);
                animate.start();
                tvAbout.setTextColor(getResources().getColor(R.color.white));
                imgAbout.setBackground(getResources().getDrawable(R.drawable.icon_about50));
            } else {
                ViewPropertyAnimatorCompat animate = ViewCompat.animate(v);
                animate.scaleX(1.0f);
                animate.scaleY(1.0f);
                animate.translationZ(0f);
                animate.start();
                tvAbout.setTextColor(getResources().getColor(R.color.color_transparent_white));
                imgAbout.setBackground(getResources().getDrawable(R.drawable.icon_about_white));
            }
        });

        settingLayout.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                ViewPropertyAnimatorCompat animate = ViewCompat.animate(v);
                animate.scaleX(1.1f);
                animate.scaleY(1.1f);
                animate.translationZ(1f);
                animate.start();
                tvSetting.setTextColor(getResources().getColor(R.color.white));
            } else {
                ViewPropertyAnimatorCompat animate = ViewCompat.animate(v);
                animate.scaleX(1.0f);
                animate.scaleY(1.0f);
                animate.translationZ(0f);
                animate.start();
                tvSetting.setTextColor(getResources().getColor(R.color.color_transparent_white));
            }
        });

        tvData = findViewById(R.id.tv_data);
        tvTime = findViewById(R.id.tv_time);
        // High-priority Glide options with the loading picture as both placeholder and error
        // image.
        loadOptions = new RequestOptions();
        loadOptions.priority(Priority.HIGH)//Priority：表示请求的优先级
                .placeholder(R.drawable.pic_loading).error(R.drawable.pic_loading);
        // FragmentTransaction.commit only schedules the transaction, so the fragments' views exist
        // once it has run; onBorderKey, onKeyDown and onBackPressed call getView() on them.
        addVodFragment();
        addLiveFragment();
    }

    /**
     * Adds one equally weighted, initially invisible hint label per tab to tipLayout, so the
     * labels share its width evenly; it needs the finished gridTypes, which is why initGridTypes
     * calls it last.
     */
    public final void createFocusTips() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        tipViews = new TextView[gridTypes.size()];
        for (int i = 0; i < gridTypes.size(); i++) {
            TextView tipView = new TextView(this);
            tipView.setText(getResources().getString(R.string.home_focus_select_tip));
            tipView.setGravity(Gravity.CENTER);
            tipView.setLayoutParams(params);
            tipView.setVisibility(View.INVISIBLE);
            tipView.setTextColor(Color.WHITE);
            tipView.setTextSize(13f);
            tipViews[i] = tipView;
            tipLayout.addView(tipView);
        }
    }

    //模块列表点击事件
    @Override
    public void onPositionSelected(int position) {
        // position is a tab id, not an index. The loop finds the matching index, keeping the last
        // match, and falls back to 0 when no tab has that id; id 3, for example, maps to index 2,
        // the favourites tab.
        int pos = 0;
        for (int i = 0; i < gridTypes.size(); i++) {
            if (gridTypes.get(i).getId() == position) {
                pos = i;
            }
        }
        try {
            // isclass 0 marks tabs shown inside this screen; isclass 1 leads to a second-level
            // page.
            if (gridTypes.get(pos).getIsclass() == 0) {
                try {
                    // 首次自动选中前不处理
                    if (isFirst) {
                        // Returning here also skips the update of mPosition below.
                        return;
                    }
                    // Index 0 shows the live list only after parseLiveList has stored text, and
                    // indexes 1 and 2 load history and favourites. Any later index shows the VOD
                    // container and queues a debounced load for the tab id.
                    if (pos == 0) {
                        if (!pendingPlayUrl.equals("")) {
                            loadAppList(pendingPlayUrl, 1, 0);
                        }
                    } else if (pos == 1) {
                        loadHistoryList();
                    } else if (pos == 2) {
                        loadCollectList();
                    } else {
                        findViewById(com.owen.focus.R.id.content).setVisibility(View.VISIBLE);

                        historyLayout.setVisibility(View.GONE);
                        clearHistory.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.GONE);
                        postLoadMessage(gridTypes.get(pos).getId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                // For isclass 1, the second-level page opens directly when Main_model already
                // holds its data; otherwise the loading animation is shown and the data is
                // downloaded first. Other nonzero values only record the name and position.
                currentName = gridTypes.get(pos).getName();
                if (gridTypes.get(pos).getIsclass() == 1) {
                    if (Main_model.Second_Info.get(gridTypes.get(pos).getId()) == null) {
                        loadingAnim.setVisibility(View.VISIBLE);
                        loadSecondData(AppConfig.secondLeftHost, gridTypes.get(pos).getId());
                    } else {
                        NewSecondStarActivity.start2(this, gridTypes.get(pos).getId(), currentName);
                    }
                }
            }
            // Reached for both kinds of tab, so mPosition also moves to a tab that only opened
            // another screen.
            mPosition = pos;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取二级页数据
    public final void loadSecondData(String secondLeftHost, int typeId) {
        // The file name joins platform code, type id and locale tag with underscores, so type 30
        // with tag "en" gives "<platformCode>_30_en.txt". It is appended to AppConfig.second_left,
        // and the type id goes to SecondLeftCallback.
        String filename = new StringBuffer().append(AppConfig.platformCode).append("_").append(typeId).append("_").append(localeTag).append(".txt").toString();
        String secondExam = AppConfig.second_left + filename;
        AppConfig.log("step: second left start " + secondExam);

        HttpRequester.fetchFile(secondExam, filename, false, new SecondLeftCallback(this, typeId));
    }

    // 加载首页推荐数据，有缓存时先显示缓存
    public final void loadHomeData(String host, int typeId) {
        // key is typeId_localeTag, e.g. 14 with "en" gives "14_en"; it names the remote file
        // main_14_en.json and is also the preference key.
        String key = typeId + "_" + localeTag;
        String url;
        // When hostIpCache holds a non-empty address for the host, the URL targets that address;
        // requestHomeData still sends the original host name in the Host header.
        if (TextUtils.isEmpty(AppConfig.hostIpCache.get(host))) {
            url = "http://" + host + "/vodrecommend/main_" + key + ".json";
        } else {
            url = "http://" + (String) AppConfig.hostIpCache.get(host) + "/vodrecommend/main_" + key + ".json";
        }
        Debuger.printfError("url---", url);
        String json = "";
        // This build reads bundled assets for type ids 14, 25 and 8888 only; any other id leaves
        // json empty and takes the network path below.
        if (isIndonesiaApp) {
            if (typeId == 14) {
                if (TextUtils.isEmpty(movieJsonCache)) {
                    json = AssetReader.readAsset(this, "home_movie.json");
                    movieJsonCache = json;
                } else {
                    json = movieJsonCache;
                }
            } else if (typeId == 25) {
                if (TextUtils.isEmpty(animeJsonCache)) {
                    json = AssetReader.readAsset(this, "home_anime.json");
                    animeJsonCache = json;
                } else {
                    json = animeJsonCache;
                }
            } else if (typeId == 8888) {
                if (TextUtils.isEmpty(recommendJsonCache)) {
                    json = AssetReader.readAsset(this, "home_recomd.json");
                    recommendJsonCache = json;
                } else {
                    json = recommendJsonCache;
                }
            }
        } else {
            // Other builds use the string stored under key, or "" when nothing is stored.
            json = (String) PrefsHelper.get(this, key, "");
        }
        // There are four outcomes. Stored JSON on a tab not yet loaded is shown and refreshed from
        // the network with cached=true, while stored JSON on a loaded tab is only shown. With
        // nothing stored, a loaded tab does nothing and an unloaded tab requests with
        // cached=false.
        if (!TextUtils.isEmpty(json)) {
            mHandler.sendEmptyMessage(18);
            // The JSON and type id are rendered by PlayUrlRunnable on the UI thread.
            runOnUiThread(new PlayUrlRunnable(this, json, typeId));
            if (!loadedFlags.get(typeId)) {
                requestHomeData(url, host, typeId, key, true);
            }
            return;
        }
        if (loadedFlags.get(typeId)) {
            return;
        }
        requestHomeData(url, host, typeId, key, false);
    }

    /**
     * Sends the GET through OkGo with the original host in the Host header, which matters when url
     * points at a cached IP address. HomeStreamCallback receives the type id, the key, and whether
     * a stored copy is already on screen.
     */
    public final void requestHomeData(String url, String host, int typeId, String key, boolean cached) {
        GetRequest request = OkGo.get(url);
        request.headers("host", host);
        request.execute(new HomeStreamCallback(this, typeId, key, cached));
    }

    public final void initGridTypes() {
        // The message timer starts here, before any tab exists.
        startTimer();
        // The three fixed tabs are ids 1 to 3 with isclass 0, so onPositionSelected shows them
        // inside this screen.
        gridTypes.add(new GridTypeBean(1, getResources().getString(R.string.home_lable_live), 0));
        loadedFlags.put(1, false);
        gridTypes.add(new GridTypeBean(2, getResources().getString(R.string.home_lable_history), 0));
        loadedFlags.put(2, false);
        gridTypes.add(new GridTypeBean(3, getResources().getString(R.string.home_lable_collect), 0));
        loadedFlags.put(3, false);
        // The server tabs arrive as JSON in the list_guide extra and are parsed with the
        // FirstTitleAdapter type token.
        String jsonData = getIntent().getStringExtra("list_guide");
        FirstTitleBean firstTitle = new Gson().fromJson(jsonData, new FirstTitleAdapter(this).getType());
        List<FirstTitleBean.DataBean> dataList = firstTitle.getData();
        for (int i = 0; i < dataList.size(); i++) {
            int btId = dataList.get(i).getId();
            String name = dataList.get(i).getName();
            // Ids 47 to 51 replace the server name with a local string resource; every other id
            // keeps its server name.
            switch (btId) {
                case 47:
                    name = getResources().getString(R.string.search_online_etdh);
                    break;
                case 48:
                    name = getResources().getString(R.string.search_online_etgq);
                    break;
                case 49:
                    name = getResources().getString(R.string.search_online_xxyd);
                    break;
                case 50:
                    name = getResources().getString(R.string.search_online_zjqm);
                    break;
                case 51:
                    name = getResources().getString(R.string.search_online_etyy);
            }
            int isclass = firstTitle.getData().get(i).getIsclass();
            // && binds tighter than ||, so a tab is added when its name is not "4K". A "4K" tab is
            // added only on API 24 and later when ContextSupportChecker.isSupported returns false;
            // on API 23, for example, it is left out.
            if (Build.VERSION.SDK_INT >= 24 && !ContextSupportChecker.isSupported(getBaseContext()) || !name.equals("4K")) {
                gridTypes.add(new GridTypeBean(btId, name, isclass, 0, 0));
                loadedFlags.put(btId, false);
            }
        }

        // 所有标题数据
        mAdapter = new ArrayObjectAdapter(new MainTitleAdapter(this));
        if (mAdapter != null) {
            mAdapter.addAll(0, gridTypes);
            gridView = getTypeList();
            // With at least four tabs the default is index mPosition (3), and otherwise index 0.
            // getChildAt only returns children already laid out, so currentTitle can stay null
            // here.
            if (gridTypes.size() > mPosition && gridView != null) {//默认vod页面选中
                gridView.setSelectedPositionSmooth(mPosition);
                View view = gridView.getChildAt(mPosition);
                if (view != null) {
                    currentTitle = view.findViewById(R.id.tv_main_title);
                }
            } else if (gridTypes.size() > 0 && getTypeList() != null) {
                gridView.setSelectedPositionSmooth(0);
                View view = gridView.getChildAt(0);
                if (view != null) {
                    currentTitle = view.findViewById(R.id.tv_main_title);
                }
            }
        }
        // The leanback bridge adapter lets the tab row show the ArrayObjectAdapter items through
        // MainTitleAdapter.
        ItemBridgeAdapter bridgeAdapter = new ItemBridgeAdapter(mAdapter);
        typeList.setAdapter(bridgeAdapter);

        // 模拟一次确认键，触发默认选中
        typeList.postDelayed(() -> new Thread(new Runnable() {
            // Instrumentation.sendKeyDownUpSync may not be called on the main thread, hence the
            // separate thread. The finally block clears isFirst on the UI thread whether or not
            // the key injection succeeded.
            @Override
            public void run() {
                try {
                    Instrumentation inst = new Instrumentation();
                    inst.sendKeyDownUpSync(KeyEvent.KEYCODE_DPAD_CENTER);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    runOnUiThread(() -> isFirst = false);
                }
            }
        }).start(), 300);

        // On losing focus, the row remembers the child at mPosition and hides the hints. On
        // gaining focus, it shows the hints and clears the highlight in both fragments, so only
        // one area looks focused.
        typeList.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                focusedView = typeList.getChildAt(mPosition);
                tipLayout.setVisibility(View.GONE);
            } else {
                tipLayout.setVisibility(View.VISIBLE);
                if (vodFragment != null) {
                    vodFragment.unfocusCurrent();
                }
                if ((liveFragment != null)) {
                    liveFragment.unFocus();
                }
            }
        });

        // Runs last because it sizes tipViews from the finished gridTypes.
        createFocusTips();

    }

    public String countryCode;


    /**
     * result is JSON text, such as the value stored through parseLiveList. Both live lists are
     * cleared first; then an empty string, a null parse, a nonzero code or a parse exception each
     * end with a toast and no load.
     */
    public final void loadAppList(String result, int classifyId, int index) {

        liveClassifies.clear();
        livePrograms.clear();
        try {
            if (TextUtils.isEmpty(result)) {
                Toast.makeText(NewHomeStarActivity.this, HttpRequester.emptyListMsg, Toast.LENGTH_LONG).show();
                return;
            }
            appList = new Gson().fromJson(result, new AppListTypeToken(NewHomeStarActivity.this).getType());
            if (appList == null || appList.getCode() != 0) {
                Toast.makeText(NewHomeStarActivity.this, HttpRequester.loadFailMsg, Toast.LENGTH_LONG).show();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(NewHomeStarActivity.this, "Code:800", Toast.LENGTH_LONG).show();
            return;
        }

        // Classify loading runs on a new thread with the classify id and index; appList is already
        // set for it to read.
        new Thread(new ClassifyLoader(this, classifyId, index)).start();

    }


    @Override
    public void onLoadFailed() {
        // Forwarded to mHandler as message 11.
        mHandler.sendEmptyMessage(11);
    }

    public HorizontalGridView getTypeList() {
        return typeList;
    }


    @Override
    public void onClick(View v) {
        try {
            int id = v.getId();
            if (id == R.id.ll_search) {
                NewSearchActivity.open(this);
            } else if (id == R.id.clear_history) {
                // Clearing history empties the adapter list and shows the empty state, then
                // returns focus to the tab row, because the grid has nothing left to focus, before
                // deleting every Model_history row.
                topLayout.setVisibility(View.VISIBLE);
                itemAdapter.getItems().clear();
                itemAdapter.notifyDataSetChanged();
                clearHistory.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                emptyIcon.setImageResource(R.drawable.recent_play);
                emptyTip.setText(getResources().getString(R.string.home_recent_play_empty));
                typeList.requestFocus();
                ServiceLocator.getModelHistoryService(getBaseContext()).deleteAll(Model_history.class);
            } else if (id == R.id.ll_collect) {
                startActivity(new Intent(getBaseContext(), MineActivity.class));
            } else if (id == R.id.ll_setting) {
                startActivity(new Intent(getBaseContext(), SettingActivity.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean dispatchKeyEvent(final KeyEvent event) {
        // Every key event first shows or hides the bottom bar from AppConfig.focusInContent and
        // then is dispatched normally, so the bar follows the flag as it stood before this event's
        // handling.
        if (AppConfig.focusInContent) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
        }
        return super.dispatchKeyEvent(event);
    }

    public final void registerReceivers() {
        // Each receiver is registered at runtime for a single action, and onDestroy unregisters
        // both.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(AppInfo.Actions.ACTION_MSG);
        msgReceiver = new MsgBroadcastReceiver(this);
        this.registerReceiver(msgReceiver, intentFilter);

        IntentFilter installFilter = new IntentFilter();
        installFilter.addAction(AppInfo.Actions.ACTION_PLAYER);
        registerReceiver(playerReceiver, installFilter);
    }

    public MsgBroadcastReceiver msgReceiver;

    // 退出确认弹窗
    public void showExitDialog() {
        // Builds a wrap-content popup (-2 is WRAP_CONTENT) holding the QR picture. Cancel only
        // dismisses it, while Exit dismisses it, unregisters msgReceiver, finishes the activity
        // and ends the process.
        View view = View.inflate(this, R.layout.exit_pop, null);
        PopupWindow window = new PopupWindow(view, -2, -2);
        TextView cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(v -> {
            if (window != null && window.isShowing()) {
                window.dismiss();
            }
        });
        TextView exitView = (TextView) view.findViewById(R.id.tv_exit);
        ImageView qrView = (ImageView) view.findViewById(R.id.exit_qrcode);
        Glide.with(getBaseContext()).load(qrCodeUrl).apply(qrOptions).into(qrView);
        exitView.setOnClickListener(v -> {
            if (window != null && window.isShowing()) {
                window.dismiss();
                unregisterReceiver(msgReceiver);
                finish();
                System.exit(0);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        // Two packages get themed dialog buttons; the others keep the layout's defaults.
        if (appPackage.equals("com.yby.v10.shark")) {
            cancelView.setBackgroundResource(R.drawable.exit_btn_orange_selector);
            exitView.setBackgroundResource(R.drawable.exit_btn_orange_selector);
        } else if (appPackage.equals("com.yby.v6.star")) {
            cancelView.setBackgroundResource(R.drawable.exit_btn_star_selector);
            exitView.setBackgroundResource(R.drawable.exit_btn_star_selector);
        }
        window.setTouchable(true);
        // Focusable, so the popup takes key focus and remote-control keys reach its buttons.
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color_ee7337)));
        window.showAtLocation(view, Gravity.CENTER, 0, 0);
        window.showAsDropDown(view, 100, 100);
    }

    /**
     * Reached when the entry grid reports an upward move from its first row; focus returns to the
     * tab row.
     */
    @Override
    public void onFirstUp() {
        typeList.requestFocus();
    }

    public String formatWeekday(Date date) {
        String[] weekOfDays = {"Sun", "Mon", "Tues", "Wed", "Thur", "Fri", "Sat"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the array
        // directly; a Wednesday gives 4 - 1 = 3 and "Wed".
        int w = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        // Keeps the index from going negative.
        if (w < 0) w = 0;
        return weekOfDays[w];
    }


    @Override
    public void onResume() {
        // System.gc is only a request to the runtime; super.onResume runs afterwards either way.
        System.gc();
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // For a result with ApkInstaller.installCode, the install is retried only when package
        // installs may now be requested and setDownloadUrl has stored a URL.
        if (requestCode == ApkInstaller.installCode) {
            if (getPackageManager().canRequestPackageInstalls() && ! TextUtils.isEmpty(downloadUrl))
            {
                ApkInstaller installer = new ApkInstaller(this, downloadUrl);
                installer.installApk();

            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back on a server tab (index above 2) with AppConfig.focusInContent false scrolls the VOD
        // fragment to the top and returns focus to the tab row. For layouts other than 8888, it
        // also hides vKong. Everywhere else, Back opens the exit dialog.
        if (!AppConfig.focusInContent && mPosition > 2) {
            if (specialTypeId == 8888) {
                vodFragment.backToTop();
                bottomLayout.setVisibility(View.GONE);
            } else {
                vodFragment.backToTop();
                vodFragment.getView().findViewById(R.id.vKong).setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
            }
            typeList.requestFocus();
        } else {
            showExitDialog();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // When a key arrives while the tab row lacks focus, both fragments drop their highlight
        // first.
        if (!typeList.hasFocus()) {
            if (vodFragment != null) {
                vodFragment.unfocusCurrent();
            }
            if ((liveFragment != null)) {
                liveFragment.unFocus();
            }
        }
        // Up on a top button plays a vertical shake. With the 8888 layout and lastFocusPos 0, 1 or
        // 2, focus jumps to the tab row and the key is consumed. Every other Up returns false, so
        // Up never reaches super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            if (searchLayout.hasFocus()) {
                animateShake(searchLayout, false);
            } else if (settingLayout.hasFocus()) {
                animateShake(settingLayout, false);
            } else if (collectLayout.hasFocus()) {
                animateShake(collectLayout, false);
            }
            if (specialTypeId == 8888 && (vodFragment.lastFocusPos == 0 ||
                    vodFragment.lastFocusPos == 1 ||
                    vodFragment.lastFocusPos == 2)) {
                typeList.setFocusable(true);
                typeList.requestFocus();
                return true;
            }
            return false;
        }
        // Down from any top button goes to the tab row when the row can take focus.
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && typeList.hasFocusable() && (searchLayout.hasFocus() || collectLayout.hasFocus() || settingLayout.hasFocus())) {
            typeList.requestFocus();
            return true;
        }
        // Down with the 8888 layout ready hides vKong, then carries on to the digit switch and
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && vodFragment.flagReady && specialTypeId == 8888) {
            vodFragment.getView().findViewById(R.id.vKong).setVisibility(View.GONE);
        } else if (keyCode == KeyEvent.KEYCODE_7) { //搜索
            // Key 7 opens voice search and is consumed, so 7 never reaches setNumber.
            openSearch();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && collectLayout.hasFocus()) {
            // Right on the collect button, and Left on the search button below, shake
            // horizontally; the key still goes on to the digit switch and super.
            animateShake(collectLayout, true);
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && searchLayout.hasFocus()) {
            animateShake(searchLayout, true);
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            // Left inside the VOD list is consumed only at the listed positions, which differ
            // between the 8888 layout and the other one. With 8888, for example, lastFocusPos 13
            // is consumed and 14 returns false; in the other layout, an unlisted position falls
            // through to the live check.
            if (vodFragment.getView().findViewById(R.id.list).hasFocus()) {//推荐 电影 电视剧
                if (specialTypeId == 8888) {
                    if (vodFragment.lastFocusPos == 0 ||
                            vodFragment.lastFocusPos == 3 ||
                            vodFragment.lastFocusPos == 10 ||
                            vodFragment.lastFocusPos == 13 ||
                            vodFragment.lastFocusPos == 20 ||
                            vodFragment.lastFocusPos == 23 ||
                            vodFragment.lastFocusPos == 30 ||
                            vodFragment.lastFocusPos == 33 ||
                            vodFragment.lastFocusPos == 40 ||
                            vodFragment.lastFocusPos == 43 ||
                            vodFragment.lastFocusPos == 50 ||
                            vodFragment.lastFocusPos == 53) {
                        vodFragment.focusItem(vodFragment.focusedItemView, 1.0f, 0.0f);
                        return true;
                    }
                    return false;
                } else {
                    if ((vodFragment.lastFocusPos == 0 ||
                            vodFragment.lastFocusPos == 2 ||
                            vodFragment.lastFocusPos == 6 ||
                            vodFragment.lastFocusPos == 13 ||
                            vodFragment.lastFocusPos == 16 ||
                            vodFragment.lastFocusPos == 23 ||
                            vodFragment.lastFocusPos == 26 ||
                            vodFragment.lastFocusPos == 33 ||
                            vodFragment.lastFocusPos == 36 ||
                            vodFragment.lastFocusPos == 43 ||
                            vodFragment.lastFocusPos == 46)) {
                        vodFragment.focusItem(vodFragment.focusedItemView, 1.0f, 0.0f);
                        return true;
                    }
                }

            }
            // In the live list, Left is consumed at selectedIndex 1, 4, 8 or 13 and refused
            // otherwise.
            if (liveFragment.getView().findViewById(R.id.live_list).hasFocus()) {//直播
                if (liveFragment.selectedIndex == 1
                        || liveFragment.selectedIndex == 4
                        || liveFragment.selectedIndex == 8
                        || liveFragment.selectedIndex == 13) {
                    liveFragment.scaleFocusView(liveFragment.focusedView, 1.0f, 0.0f);
                    return true;
                }
                return false;
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            // Right is consumed at the listed positions of the active layout unless the tab row
            // has focus. Unlisted positions in the 8888 layout return false at once, while the
            // other layout falls through to the live check at selectedIndex 3, 7, 11 or 14. Every
            // Right path returns before super.
            if (specialTypeId == 8888) {
                if (vodFragment.lastFocusPos == 2 ||
                        vodFragment.lastFocusPos == 8 ||
                        vodFragment.lastFocusPos == 12 ||
                        vodFragment.lastFocusPos == 18 ||
                        vodFragment.lastFocusPos == 22 ||
                        vodFragment.lastFocusPos == 28 ||
                        vodFragment.lastFocusPos == 32 ||
                        vodFragment.lastFocusPos == 38 ||
                        vodFragment.lastFocusPos == 42 ||
                        vodFragment.lastFocusPos == 48 ||
                        vodFragment.lastFocusPos == 52 ||
                        vodFragment.lastFocusPos == 58) {
                    if (typeList.hasFocus()) {
                        return false;
                    }
                    vodFragment.focusItem(vodFragment.focusedItemView, 1.0f, 0.0f);
                    return true;
                }
                return false;
            } else {
                if ((vodFragment.lastFocusPos == 1 ||
                        vodFragment.lastFocusPos == 5 ||
                        vodFragment.lastFocusPos == 11 ||
                        vodFragment.lastFocusPos == 15 ||
                        vodFragment.lastFocusPos == 21 ||
                        vodFragment.lastFocusPos == 25 ||
                        vodFragment.lastFocusPos == 31 ||
                        vodFragment.lastFocusPos == 35 ||
                        vodFragment.lastFocusPos == 41 ||
                        vodFragment.lastFocusPos == 45 ||
                        vodFragment.lastFocusPos == 51)) {
                    if (typeList.hasFocus()) {
                        return false;
                    }
                    vodFragment.focusItem(vodFragment.focusedItemView, 1.0f, 0.0f);
                    return true;
                }
            }
            if (liveFragment.selectedIndex == 3
                    || liveFragment.selectedIndex == 7
                    || liveFragment.selectedIndex == 11
                    || liveFragment.selectedIndex == 14) {
                liveFragment.scaleFocusView(liveFragment.focusedView, 1.0f, 0.0f);
                return true;
            }
            return false;
        }

        // Digits 0 to 4, 6, 8 and 9 are fed to setNumber, and the key still goes to super
        // afterwards.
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
            case KeyEvent.KEYCODE_6:
                setNumber("6");
                break;
            case KeyEvent.KEYCODE_8:
                setNumber("8");
                break;
            case KeyEvent.KEYCODE_9:
                setNumber("9");
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 遥控器数字组合：切换播放内核等
    public final void setNumber(String i) {
        // Appends the digit and checks the buffer against five codes. "00" clears the cache on a
        // worker thread, while "1122", "1133" and "1144" select kernel 1, 2 or 0 and store it
        // under default_plan_id for applyPlayerKernel. "1111" toggles AppConfig.httpReplayEnabled.
        digitBuffer += i;
        if (digitBuffer.equals("00")) {
            digitBuffer = "";
            ThreadUtils.execute(new ClearCacheTask(this, null));
        } else if (digitBuffer.equals("1122")) {
            digitBuffer = "";
            PlayerDelegate.setKernel(1);
            PrefsHelper.put(getBaseContext(), "default_plan_id", 1);
            ToastUtils.show("Replace the playback kernel IJK");
        } else if (digitBuffer.equals("1133")) {
            digitBuffer = "";
            PlayerDelegate.setKernel(2);
            PrefsHelper.put(getBaseContext(), "default_plan_id", 2);
            ToastUtils.show("Replace the playback kernel EXO");
        } else if (digitBuffer.equals("1144")) {
            digitBuffer = "";
            PlayerDelegate.setKernel(0);
            PrefsHelper.put(getBaseContext(), "default_plan_id", 0);
            ToastUtils.show("Replace the playback kernel MediaPlayer");
        } else if (digitBuffer.equals("1111")) {
            digitBuffer = "";
            if (AppConfig.httpReplayEnabled) {
                AppConfig.httpReplayEnabled = false;
                ToastUtils.show("\u5173\u95edhttp\u56de\u6e90");
            } else {
                AppConfig.httpReplayEnabled = true;
                ToastUtils.show("\u5f00\u542fhttp\u56de\u6e90");
            }
        } else if (!"00".startsWith(digitBuffer) && !"1122".startsWith(digitBuffer) && !"1133".startsWith(digitBuffer)
                && !"1144".startsWith(digitBuffer) && !"1111".startsWith(digitBuffer)) {
            // When the buffer stops being the start of any code, it restarts from the last digit.
            // Keys 1, 2, 0, 0 give "1", then "12" reset to "2", then "20" reset to "0", then "00",
            // which clears the cache.
            digitBuffer = i;
        }
    }

    public ImageView loadingAnim;

    public final void addLiveFragment() {
        // The live fragment goes into live_content under the tag "live_content" and reports
        // navigation back to this activity.
        FragmentTransaction la = getSupportFragmentManager().beginTransaction();
        liveFragment = new LiveFragment();
        MyApplication.showHome = true; // a new, empty live grid: the next live list fills it
        liveFragment.setNavigationListener(this);
        la.add(R.id.live_content, liveFragment, "live_content");
        la.commit();
    }

    public LiveFragment liveFragment;

    @Override
    public void onScrollPosition(int position) {
        // The clear button shows only on the history tab (index 1), when the scrolled position is
        // within the last six items, the last row of the six-column grid. With 20 items, position
        // 14 shows it and 13 hides it.
        if (position >= itemAdapter.getItems().size() - 6 && mPosition == 1) {
            clearHistory.setVisibility(View.VISIBLE);
        } else {
            clearHistory.setVisibility(View.GONE);
        }

    }

    @Override
    public void onItemRemoved(int position, int viewTag) {
        try {
            // viewTag 1 is the history grid and 2 the favourites grid, matching the empty-state
            // icon and text each branch sets.
            if (viewTag == 1) {
                // With no items left, the empty state appears and focus returns to the tab row, as
                // it also does when more than one item remains and position is 0. Otherwise focus
                // moves to the child before the removed one; removing position 4, for example,
                // focuses child 3.
                if (itemAdapter.getItems().size() == 0) {
                    clearHistory.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                    emptyIcon.setImageResource(R.drawable.recent_play);
                    emptyTip.setText(getResources().getString(R.string.home_recent_play_empty));
                    typeList.requestFocus();
                } else if (itemAdapter.getItems().size() > 1 && position == 0) {
                    typeList.requestFocus();
                } else {
                    recyclerView.getChildAt(position - 1).requestFocus();
                }
            } else if (viewTag == 2) {
                if (itemAdapter.getItems().size() == 0) {
                    typeList.requestFocus();
                    emptyLayout.setVisibility(View.VISIBLE);
                    emptyIcon.setImageResource(R.drawable.collect_empty);
                    emptyTip.setText(getResources().getString(R.string.home_collect_empty));
                } else if (itemAdapter.getItems().size() > 1 && position == 0) {
                    typeList.requestFocus();
                } else {
                    recyclerView.getChildAt(position - 1).requestFocus();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showLiveContent() {
        // Shows the live tab: crossfades the background, shows the live containers, hides the VOD
        // and history areas, and asks PlaylistLoader for the live list of countryCode, which
        // onCreate reads last.
        loadingAnim.setVisibility(View.GONE);
        index = random.nextInt(5);
        bgTransition = new TransitionDrawable(new Drawable[]{
                getResources().getDrawable(bgResIds[lastBgIndex]),
                getResources().getDrawable(bgResIds[index])
        });
        home_bg.setImageDrawable(bgTransition);
        bgTransition.startTransition(1000);
        findViewById(R.id.fl_live).setVisibility(View.VISIBLE);
        findViewById(R.id.live_content).setVisibility(View.VISIBLE);

        findViewById(com.owen.focus.R.id.content).setVisibility(View.GONE);
        historyLayout.setVisibility(View.GONE);
        clearHistory.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);

        PlaylistLoader.loadLiveList(countryCode, new StarLiveListCallback(NewHomeStarActivity.this));
        lastBgIndex = index;
    }

    public final void addVodFragment() {
        // The VOD fragment goes into the content container under the tag "content" and reports
        // rows back through setCallback.
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        vodFragment = new HomeVLayoutFragment();
        vodFragment.setCallback(this);
        fm.add(com.owen.focus.R.id.content, vodFragment, "content");
        fm.commit();
    }

    public HomeVLayoutFragment vodFragment;

    private void prepareEntries(List<ItemEntryBean> items) {
        // Each history row keeps its program as JSON, which is parsed back into a VodProgram
        // below.
        List<Model_history> h = ServiceLocator.getModelHistoryService(getBaseContext()).findAllHistory();
        if (h.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            // Shows at most the first 60 rows; 75 rows, for example, give 60 entries.
            int loadDataNum = h.size() < 60 ? h.size() : 60;
            for (int i = 0; i < loadDataNum; i++) {
                ItemEntryBean itemEntryBean = new ItemEntryBean();
                String json = h.get(i).getJson();
                VodProgram program = new Gson().fromJson(json, (new VodProgramTypeToken(this)).getType());
                // Entries get titleType 1, unlike titleType 2 in prepareCollectEntries, and type 2
                // in both.
                itemEntryBean.setTitleType(1);
                itemEntryBean.setTitle(program.getName());
                itemEntryBean.setLogo(program.getLogo());
                itemEntryBean.setSid(Integer.valueOf(program.getSid()));
                itemEntryBean.setName(program.getName());
                itemEntryBean.setLanguage(program.getLanguage());
                itemEntryBean.setType(2);
                items.add(itemEntryBean);
            }
            itemAdapter.notifyDataSetChanged();
            // The loading animation is hidden here only when entries exist.
            loadingAnim.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyIcon.setImageResource(R.drawable.recent_play);
            emptyTip.setText(getResources().getString(R.string.home_recent_play_empty));
        }
    }

    public final void animateShake(View v, boolean d) {
        // d true shakes along X and false along Y. The forward animator moves 0 to 10 to 0 pixels
        // and the backward one 0 to -10 to 0, each over 100 ms. Only forward is started here; the
        // listeners and the task posted 500 ms later on this thread's looper work on the animators
        // through these fields.
        if (d) {
            forwardAnimator = ObjectAnimator.ofFloat(v, "translationX", 0, 10, 0);
            backwardAnimator = ObjectAnimator.ofFloat(v, "translationX", 0, -10, 0);
        } else {
            forwardAnimator = ObjectAnimator.ofFloat(v, "translationY", 0, 10, 0);
            backwardAnimator = ObjectAnimator.ofFloat(v, "translationY", 0, -10, 0);
        }
        forwardAnimator.setDuration(100); // 设置动画持续时间
        backwardAnimator.setDuration(100);
        forwardAnimator.getInterpolator();
        backwardAnimator.getInterpolator();
        forwardAnimator.addListener(new StarAnimEndStarter(this));
        backwardAnimator.addListener(new TabAnimEndStarter(this));
        forwardAnimator.start();// 启动动画
        new Handler().postDelayed(new CancelAnimatorsTask(this), 500);
    }


    /**
     * Replaced on every animateShake call. getTabAnimator and setTabAnimator refer to
     * forwardAnimator, and getStarAnimator and setStarAnimator to backwardAnimator.
     */
    public ObjectAnimator forwardAnimator, backwardAnimator;

    //语音搜索
    public final void openSearch() {

        // Opens the voice search screen in a new task with a fixed keyword.
        Intent future = new Intent(getBaseContext(), Search_OnlineSpeechActivity.class);
        future.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        future.putExtra("keyword", "\u5348\u591c\u7684\u67f3\u679d");
        startActivity(future);
    }

    /**
     * Set through setDownloadUrl and read by onActivityResult and getDownloadUrl.
     */
    public String downloadUrl;

    public final void startPlayer(int categoryIndex, int channelIndex) {
        ComponentName cn = new ComponentName(this, MyPlayerActivity.class);
        try {
            Intent swap = new Intent();
            // The live lists reach the player through fields on the application singleton rather
            // than the intent; only the channel ids and the two indexes travel as extras.
            MyApplication.getInstance().classifyList = liveClassifies;
            MyApplication.getInstance().liveProgramList = livePrograms;
            swap.putStringArrayListExtra("ids", channelIds);
            swap.putExtra("classify", categoryIndex);
            swap.putExtra("channelIndex", channelIndex);

            swap.setComponent(cn);
            startActivity(swap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void fetchOnlineList(String documentName, String code) {
        // The path is BASE_URL + "listsinne/" + platform code + "_" + documentName + ".json".
        String urlPath = AppInfo.UrlConfig.BASE_URL + "listsinne/" + AppConfig.platformCode + "_" + documentName +
                ".json";

        Request.Builder w = new Request.Builder();
        w.url(urlPath);
        // Sends the device MAC and model, plus browser-style Accept and User-Agent headers.
        w.addHeader("mac", AppConfig.Device.mac);
        w.addHeader("model", AppConfig.PlayerConfig.MODEL);
        w.addHeader("Accept",
                "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8," +
                        "application/signed-exchange;v=b3");
        w.addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, " +
                "like Gecko) Chrome/76.0.3809.132 Safari/537.36");
        w.addHeader("Content-Type", "application/json;charset=UTF-8");
        w.get();

        Request reqServer = w.build();
        NetClient mOkHttpHelper = NetClient.getInstance();
        Call call = mOkHttpHelper.newCall(reqServer);
        // enqueue returns at once; PlayProgramCallback runs later on an HTTP client thread with
        // the code.
        call.enqueue(new PlayProgramCallback(this, code));
    }

    // 供同包回调类访问的静态方法
    public static TextView getDataView(NewHomeStarActivity activity) {
        // Each static helper below takes the activity and reads or writes one field or calls one
        // method; the setters return the value they were given.
        return activity.tvData;
    }

    public static TextView getTimeView(NewHomeStarActivity activity) {
        return activity.tvTime;
    }

    public static Handler getHandler(NewHomeStarActivity activity) {
        return activity.mHandler;
    }

    public static String getDownloadUrl(NewHomeStarActivity activity) {
        return activity.downloadUrl;
    }

    public static LiveFragment getLiveListView(NewHomeStarActivity activity) {
        return activity.liveFragment;
    }

    /**
     * Returns backwardAnimator, while getTabAnimator below returns forwardAnimator.
     */
    public static ObjectAnimator getStarAnimator(NewHomeStarActivity activity) {
        return activity.backwardAnimator;
    }

    public static ObjectAnimator getTabAnimator(NewHomeStarActivity activity) {
        return activity.forwardAnimator;
    }

    public static TextView getSelectedTitleView(NewHomeStarActivity activity) {
        return activity.currentTitle;
    }

    public static String getTag(NewHomeStarActivity activity) {
        return activity.TAG;
    }

    public static ArrayList getTabList(NewHomeStarActivity activity) {
        return activity.gridTypes;
    }

    public static int getCurrentPosition(NewHomeStarActivity activity) {
        return activity.mPosition;
    }

    public static TextView[] getTabIndicators(NewHomeStarActivity activity) {
        return activity.tipViews;
    }

    public static int getBorderRes(NewHomeStarActivity activity) {
        return activity.borderRes;
    }

    public static HorizontalGridView getTabListView(NewHomeStarActivity activity) {
        return activity.typeList;
    }

    public static LinearLayout getTabLayout(NewHomeStarActivity activity) {
        // Returns the search button layout.
        return activity.searchLayout;
    }

    public static void showFirstTab(NewHomeStarActivity activity) {
        // Shows the live tab, index 0 of the tab row; the Second and Third variants below load
        // history and favourites.
        activity.showLiveContent();
    }

    public static void showSecondTab(NewHomeStarActivity activity) {
        activity.loadHistoryList();
    }

    public static void showThirdTab(NewHomeStarActivity activity) {
        activity.loadCollectList();
    }

    public static LinearLayout getFirstTabView(NewHomeStarActivity activity) {
        // Returns historyLayout; the Second and Third variants return clearHistory and
        // emptyLayout.
        return activity.historyLayout;
    }

    public static TextView getSecondTabView(NewHomeStarActivity activity) {
        return activity.clearHistory;
    }

    public static LinearLayout getThirdTabView(NewHomeStarActivity activity) {
        return activity.emptyLayout;
    }

    public static List getLiveClassifies(NewHomeStarActivity activity) {
        return activity.liveClassifies;
    }

    public static HomeVLayoutFragment getVodFragment(NewHomeStarActivity activity) {
        return activity.vodFragment;
    }

    public static AppListData getAppList(NewHomeStarActivity activity) {
        return activity.appList;
    }

    public static List getLivePrograms(NewHomeStarActivity activity) {
        return activity.livePrograms;
    }

    public static Map getLoadedPositions(NewHomeStarActivity activity) {
        return activity.loadedFlags;
    }

    public static ImageView getLoadingAnim(NewHomeStarActivity activity) {
        return activity.loadingAnim;
    }

    public static String getCurrentName(NewHomeStarActivity activity) {
        return activity.currentName;
    }

    public static void accessLoadHomeData(NewHomeStarActivity activity, String host, int typeId) {
        // Goes straight to loadHomeData, without the 500 ms debounce that loadCategory applies
        // through postLoadMessage.
        activity.loadHomeData(host, typeId);
    }

    public static String parseLiveList(NewHomeStarActivity activity, String pendingPlayUrl) {
        // Only stores the text; onPositionSelected later parses it through loadAppList.
        activity.pendingPlayUrl = pendingPlayUrl;
        return pendingPlayUrl;
    }

    public static int setSpecialTypeId(NewHomeStarActivity activity, int specialTypeId) {
        activity.specialTypeId = specialTypeId;
        return specialTypeId;
    }

    public static String setDownloadUrl(NewHomeStarActivity activity, String downloadUrl) {
        activity.downloadUrl = downloadUrl;
        return downloadUrl;
    }

    public static ObjectAnimator setTabAnimator(NewHomeStarActivity activity, ObjectAnimator forwardAnimator) {
        activity.forwardAnimator = forwardAnimator;
        return forwardAnimator;
    }

    public static ObjectAnimator setStarAnimator(NewHomeStarActivity activity, ObjectAnimator backwardAnimator) {
        activity.backwardAnimator = backwardAnimator;
        return backwardAnimator;
    }

    public static void loadCategory(NewHomeStarActivity activity, int typeId) {
        activity.postLoadMessage(typeId);
    }

    public static TextView setSelectedTitleView(NewHomeStarActivity activity, TextView view) {
        activity.currentTitle = view;
        return view;
    }

    public static int setCurrentPosition(NewHomeStarActivity activity, int mPosition) {
        activity.mPosition = mPosition;
        return mPosition;
    }

    public static void callStartPlayer(NewHomeStarActivity activity, int categoryIndex, int channelIndex) {
        activity.startPlayer(categoryIndex, channelIndex);
    }

    /** Selected tab shows its "pressed" icon (when the tab has one). */
    public static void updateTabState(NewHomeStarActivity activity, int position) {
        // position is an index into gridTypes, unlike the tab id given to onPositionSelected.
        GridTypeBean bean = activity.gridTypes.get(position);
        // The tab view comes from the layout manager; when there is none or the tab is not
        // attached, the view is null and nothing changes.
        View tab = activity.typeList.getLayoutManager() == null ? null : activity.typeList.getLayoutManager().findViewByPosition(position);
        ImageView tabImg = tab == null ? null : tab.findViewById(R.id.tabImg);
        // A getTabImgPre of 0 means the tab has no pressed icon.
        if (tabImg != null && bean.getTabImgPre() != 0) {
            tabImg.setImageResource(bean.getTabImgPre());
        }
    }
}
