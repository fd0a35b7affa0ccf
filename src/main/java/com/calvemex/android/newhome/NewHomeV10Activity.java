/*
 * Runs the TV home screen: a horizontal bar of first-level titles above a ViewPager of content
 * pages, with search, collect and setting buttons on the right. onCreate builds the views, then
 * initData starts a thread running FirstTitleLoader; message 100 on MainHandler carries a title
 * list that fills the title adapter, creates the pager and moves the selection to index 2. Focus
 * changes anywhere in the window go through the handler (message 8195) to setCurrentView, and
 * background changes go from updateBackground through message 8196 to the cross-fade in
 * applyBackground. Title clicks branch on currentPage: page 0 opens playback, page 1 opens the
 * live player, and other pages open or fetch a second-level screen. The skipNextPageSelect and
 * pageSwiped flags are shared with the title and page listeners so the title bar and the pager
 * follow each other without looping.
 */
package com.calvemex.android.newhome;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.FocusHighlightHelper;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.viewpager.widget.ViewPager;

import cn.tordarel.utils.common.Debuger;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.live.palyer.MyPlayerActivity;
import com.calvemex.android.activity.Collect3Activity;
import com.calvemex.android.activity.History3Activity;
import com.calvemex.android.activity.Search_OnlineSpeechActivity;
import com.calvemex.android.activity.SettingActivity;
import com.calvemex.android.base.BaseActivity;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.calvemex.android.model.Main_model;
import com.calvemex.android.newhome.model.FirstTitleBean;
import com.calvemex.android.newhome.model.TitlePresenter2;
import com.calvemex.android.newhome.widget.ImgConstraintLayout;
import com.calvemex.android.newhome.widget.TabHorizontalGridView;
import com.calvemex.android.service.ConfigService;
import com.calvemex.android.service.NetworkRequestService;
import com.jalderen.PlayBackActivity;
import com.yby.v10.mercury.tv.R;

import app.nav.core.util.launch.ActivityLauncher;
import app.net.AppConfig;
import app.net.HttpRequester;
import app.net.crypto.PrefsHelper;
import com.wxy.appstartfaster.dispatcher.AppStartTaskDispatcher;
import app.config.AppInfo.Actions;
import app.home.dynaapi.DebugBroadcastReceiver;
import app.home.dynaapi.FirstTitleLoader;
import app.tv.core.home.PosterCaptureRunnable;
import app.tv.core.home.SecondLevelCallback;
import app.home.dynaapi.TabPageChangeListener;
import app.tv.core.home.TitleCaptureRunnable;
import app.tv.core.home.TitleSelectedListener;
import app.home.adapter.TitlePagerAdapter;
import app.home.content.ContentFragment;
import app.tv.core.listener.OnTitleClickListener;
import app.tv.core.listener.OnTitleFocusListener;
import app.uploadstats.BtUploadStatsTask;
import app.util2.DimensionUtils;
import app.tv.core.util.PlayerConfig;
import bus.core.event.MessageBus;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 主页面
 */
public class NewHomeV10Activity extends BaseActivity implements
        ContentFragment.OnContentInteractionListener,
        ViewTreeObserver.OnGlobalFocusChangeListener, View.OnClickListener, OnTitleClickListener, OnTitleFocusListener {

    /**
     * Index of the pager page treated as selected; only selectPage changes it, and only when the
     * index differs. onBackPressed and onTitleClick branch on the values 0, 1 and 2.
     */
    public int currentPage = 0;

    /**
     * Name of the last clicked title, set in onTitleClick.
     */
    public String currentTitle;
    /**
     * Created in the constructor, so it is bound to the looper of the thread that builds the
     * activity; every UI update from focus, background and list loading is posted here.
     */
    public Handler mHandler;

    /**
     * Set in initView to "language_country" when that code is in the supported list, otherwise
     * "en"; for example en_US becomes "en" while zh_TW is kept. loadSecondLevel puts it into the
     * requested file name.
     */
    public String localeCode;
    public Locale locale;

    /**
     * Keeps up to eight pages on each side of the current one alive, as set in initView.
     */
    public ViewPager contentPager;

    /**
     * Replaced by the id of whichever title gains focus in onTitleFocus.
     */
    public int selectedId = 8888;

    /**
     * Read from the launching intent's "list_guide" extra in initData and handed out through
     * getTitleJson.
     */
    public String listGuide;

    /**
     * Text view of the title cell chosen after the list loads; it stays unchanged when that cell
     * has not been laid out yet, because getChildAt returns null.
     */
    public TextView selectedTitle;

    /**
     * Group whose visibility setTitleVisible toggles together with the three button layouts.
     */
    public Group mGroup;

    /**
     * Last drawable picked by updateBackground, which is also the object sent in message 8196.
     */
    public Drawable backgroundDrawable = null;

    public LinearLayout searchLayout;
    public LinearLayout collectLayout;
    public LinearLayout settingLayout;

    // Title
    public TabHorizontalGridView titleGrid;

    /**
     * After the first applyBackground call this view holds bgTransition, which later calls check
     * for.
     */
    public ImageView iv_home_bg;
    public TextView tvSearch;
    public TextView tvCollect;
    public TextView tvSetting;

    /**
     * Holds FirstTitleBean.DataBean items drawn by TitlePresenter2; message 100 inserts the loaded
     * list at index 0.
     */
    public ArrayObjectAdapter titleAdapter;

    /**
     * Last focused view passed through message 8195; applyBackground releases its drawing cache,
     * and message 56 checks whether it is a poster.
     */
    public View currentView;

    public ProgressBar loadingBar;

    public final int msgPrepare = 18;
    /**
     * Same value as the handler's case 15, which opens a second-level screen.
     */
    public final int msgOpenSecond = 15;
    public final int msgReserved = 16;

    /**
     * Same value as the handler's case 56, which switches to the first background for poster
     * focus.
     */
    public final int msgCheckPoster = 56;

    public ViewTreeObserver treeObserver;

    /**
     * Two-layer cross-fade reused for every background change after the first, so only one
     * TransitionDrawable is ever attached to iv_home_bg.
     */
    public TransitionDrawable bgTransition;

    /**
     * Replaced wholesale by message 100 and scanned by id in onTitleClick to find the clicked
     * title's page.
     */
    public List<FirstTitleBean.DataBean> titleList = new ArrayList<>();

    public boolean pendingLoad = false;
    public boolean firstLoad = true;

    /** set when the title bar changed the page itself, so that TabPageChangeListener does not take it for a swipe */
    public boolean skipNextPageSelect = false;
    /** set when the page was swiped, so that the title bar only follows it */
    public boolean pageSwiped = false;

    /**
     * The four package names updateLauncher checks in this order; only the first one found
     * installed is removed.
     */
    public final String launcherPackage = "com.android.evlauncher.v10";
    public final String eplayPackage = "com.launcher.v10.eplay";
    public final String launcher618Package = "com.android.evlauncher618.v10";
    public final String eplay618Package = "com.launcher.v10.eplay618";

    /**
     * Exit QR image options: no memory or disk cache, so each dialog opening fetches the image
     * again, with the same drawable used while loading and on error.
     */
    public RequestOptions mRequestOptions = new RequestOptions()
            .placeholder(R.drawable.exit_qrcode)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)     // NONE 不开启缓存
            .error(R.drawable.exit_qrcode)  // 异常图片或者无法加载
            .centerCrop();

    /**
     * Registered for HOME_ACTION in onCreate and unregistered in onDestroy.
     */
    public BroadcastReceiver actionReceiver = new DebugBroadcastReceiver(this);

    /**
     * Created with the activity and started once in initData; a Thread can only be started once,
     * so a second start would throw IllegalThreadStateException.
     */
    public Thread initThread = new Thread(new FirstTitleLoader(this));

    public NewHomeV10Activity() {
        // Handed a reference to this activity, which the handler holds only weakly.
        this.mHandler = new MainHandler(this);
    }

    /**
     * 记录当前焦点视图, 开启绘制缓存后在子线程中处理
     */
    public final void setCurrentView(View view) {
        // A null focus target leaves currentView as it was.
        if (view == null) {
            return;
        }
        this.currentView = view;
        View focused = this.currentView;
        // Only title text views and poster layouts get a drawing cache and a capture thread; any
        // other view is stored without capture, and each qualifying focus change starts a new
        // thread.
        if (focused instanceof AppCompatTextView) {
            focused.setDrawingCacheEnabled(true);
            new Thread(new TitleCaptureRunnable(this)).start();
        } else if (focused instanceof ImgConstraintLayout) {
            focused.setDrawingCacheEnabled(true);
            new Thread(new PosterCaptureRunnable(this)).start();
        }
    }

    /**
     * Static accessors give code that holds the activity read and write access to its handler,
     * title JSON, title grid, page index and page-sync flags.
     */
    public static Handler getHandler(NewHomeV10Activity activity) {
        return activity.mHandler;
    }

    public static String getTitleJson(NewHomeV10Activity activity) {
        return activity.listGuide;
    }

    public static HorizontalGridView getTabGridView(NewHomeV10Activity activity) {
        return activity.titleGrid;
    }

    public static int getSelectedTab(NewHomeV10Activity activity) {
        return activity.currentPage;
    }

    /**
     * Read by the page-change path to tell a title-driven page change from a swipe.
     */
    public static boolean isSkipNextPageSelect(NewHomeV10Activity activity) {
        return activity.skipNextPageSelect;
    }

    public static void setSkipNextPageSelect(NewHomeV10Activity activity, boolean skip) {
        activity.skipNextPageSelect = skip;
    }

    public static void setPageSwiped(NewHomeV10Activity activity, boolean swiped) {
        activity.pageSwiped = swiped;
    }

    public ArrayObjectAdapter getTitleAdapter() {
        return titleAdapter;
    }

    public HorizontalGridView getHorizontalGrid() {
        return titleGrid;
    }

    /**
     * 设置标题是否可见
     * 通过控制Group是否可见，来控制 标题栏 右侧的搜索、收藏、设置按钮
     */
    public final void setTitleVisible(boolean visible) {
        // Views are touched only when the group's state actually changes, so repeated calls with
        // the same value do nothing.
        if (visible) {
            if (mGroup.getVisibility() != View.VISIBLE) {
                mGroup.setVisibility(View.VISIBLE);
                searchLayout.setVisibility(View.VISIBLE);
                collectLayout.setVisibility(View.VISIBLE);
                settingLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (mGroup.getVisibility() != View.GONE) {
                mGroup.setVisibility(View.GONE);
                searchLayout.setVisibility(View.GONE);
                collectLayout.setVisibility(View.GONE);
                settingLayout.setVisibility(View.GONE);
            }
        }
    }

    public final void updateLauncher() {
        // The APK is looked up in the app's external Downloads folder under the app name plus
        // "_launchers.apk".
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), getString(com.owen.R.string.app_name)+"_launchers.apk");
        // At most one package is uninstalled per call, checked in field order; the install step
        // runs whether or not any of them was found.
        if (PlayerConfig.isAppInstalled(NewHomeV10Activity.this, launcherPackage)) {
            PlayerConfig.uninstallApp(NewHomeV10Activity.this, launcherPackage);
        } else if (PlayerConfig.isAppInstalled(NewHomeV10Activity.this, eplayPackage)) {
            PlayerConfig.uninstallApp(NewHomeV10Activity.this, eplayPackage);
        } else if (PlayerConfig.isAppInstalled(NewHomeV10Activity.this, launcher618Package)) {
            PlayerConfig.uninstallApp(NewHomeV10Activity.this, launcher618Package);
        } else if (PlayerConfig.isAppInstalled(NewHomeV10Activity.this, eplay618Package)) {
            PlayerConfig.uninstallApp(NewHomeV10Activity.this, eplay618Package);
        }
        PlayerConfig.installApk(NewHomeV10Activity.this, this, file, "");
    }

    public final void registerActionReceiver() {
        IntentFilter filter = new IntentFilter();
        // Only broadcasts with HOME_ACTION reach DebugBroadcastReceiver.
        filter.addAction(Actions.Home.HOME_ACTION);
        registerReceiver(actionReceiver, filter);
    }

    public void showExitDialog() {
        // Builds the exit popup from the exit_pop layout; cancel only closes it, while exit also
        // ends the process.
        View view = View.inflate(this, R.layout.exit_pop, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(v-> {
            if (null != popupWindow && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });
        TextView tv_exit = (TextView) view.findViewById(R.id.tv_exit);
        ImageView ivQrcode = (ImageView) view.findViewById(R.id.exit_qrcode);
            // One specific application package name loads the alternate exit QR URL; every other
            // package loads the default one.
            if (MyApplication.getInstance().getPackageName().equals("com.yby.v10.chaoneng")) {
                Glide.with(getBaseContext()).load(AppConfig.exitQrUrlAlt).apply(mRequestOptions).into(ivQrcode);
            }else{
                Glide.with(getBaseContext()).load(AppConfig.exitQrUrl).apply(mRequestOptions).into(ivQrcode);
            }

        // The exit button acts only while the popup is showing; it dismisses it, finishes the
        // activity and then kills the whole process.
        tv_exit.setOnClickListener(v-> {
            if (null != popupWindow && popupWindow.isShowing()) {
                popupWindow.dismiss();
                this.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        tv_cancel.setBackgroundResource(R.drawable.exit_btn_star_selector);
        tv_exit.setBackgroundResource(R.drawable.exit_btn_star_selector);
        popupWindow.setTouchable(true);
        // Making the popup focusable lets the remote's keys move between its two buttons instead
        // of the screen behind it.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color_ee7337)));
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        popupWindow.showAsDropDown(view, 100, 100);
    }

    public Group getGroup() {
        return mGroup;
    }

    public void startConfigService() {
        // Starts ConfigService with a bundle holding one "key" string extra.
        Intent intent = new Intent(this, ConfigService.class);
        Bundle b = new Bundle();
        b.putString("key", "当前值：123");
        intent.putExtras(b);
        startService(intent);
    }

    public final void initListener() {
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalFocusChangeListener(this);
        // tabSelectionListener is a field initializer, and field initializers run during
        // construction, so it is already set when onCreate reaches this call.
        titleGrid.addOnChildViewHolderSelectedListener(tabSelectionListener);
    }

    public final void initView() {
        // API 24 and above read the first locale from the locale list; older versions use the
        // single deprecated locale field.
        if (android.os.Build.VERSION.SDK_INT>= 24) {
            locale = getResources().getConfiguration().getLocales().get(0);    //API 24
            localeCode = locale.getLanguage() + "_" + locale.getCountry();
        } else {
            locale = getResources().getConfiguration().locale;
            localeCode = locale.getLanguage() + "_" + locale.getCountry();
        }
        // Any language_country pair not listed here collapses to "en", so requests only use these
        // codes or "en".
        switch (this.localeCode) {
            case "zh_CN":
            case "zh_HK":
            case "ja_JP":
            case "ko_KR":
            case "in_ID":
            case "ms_MY":
            case "vi_VN":
            case "fil_PH":
            case "zh_TW":      //台湾
            case "th_TH":     //泰国
            case "hi_IN":
            case "ta-rIN":
            case "te-rIN":
                //当前语言
                break;
            default:
                localeCode = "en";
                break;
        }
        Debuger.printfError("当前系统语言 ---- " + localeCode);

        iv_home_bg = (ImageView) findViewById(R.id.iv_home_bg);

        loadingBar = (ProgressBar) findViewById(R.id.pb_loading);

        treeObserver = getWindow().getDecorView().getViewTreeObserver();
        treeObserver.addOnGlobalFocusChangeListener(this);

        titleGrid = (TabHorizontalGridView) findViewById(R.id.hg_title);
        contentPager = (ViewPager) findViewById(R.id.vp_content);

        mGroup = (Group) findViewById(R.id.id_group);
        // Keeping eight offscreen pages avoids recreating nearby content fragments while the user
        // moves along the title bar.
        contentPager.setOffscreenPageLimit(8);
        // Spacing between title cells is 15 dp converted to pixels for the current screen density.
        titleGrid.setHorizontalSpacing(DimensionUtils.dpToPx(this, 15));

        titleAdapter = new ArrayObjectAdapter(new TitlePresenter2(this, this, this));

        ItemBridgeAdapter mainTitleAdapter = new ItemBridgeAdapter(titleAdapter);
        titleGrid.setAdapter(mainTitleAdapter);
        // Zoom factor 2 is leanback's medium focus zoom, with no dimming of unfocused items.
        FocusHighlightHelper.setupBrowseItemFocusHighlight(mainTitleAdapter, 2, false);
        titleGrid.setFocusable(true);
        // The title bar takes initial focus so the remote starts on the titles.
        titleGrid.requestFocus();

        searchLayout = (LinearLayout) findViewById(R.id.ll_search);
        collectLayout = (LinearLayout) findViewById(R.id.ll_collect);
        settingLayout = (LinearLayout) findViewById(R.id.ll_setting);

        searchLayout.setOnClickListener(this);
        collectLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);

        tvSearch = (TextView) findViewById(R.id.tvSearch);
        tvCollect = (TextView) findViewById(R.id.tvCollect);
        tvSetting = (TextView) findViewById(R.id.tvSetting);

        // Shared by the three right-hand buttons: on focus, the button scales to 1.1, lifts on Z
        // and shows a fully opaque icon with white text; on losing focus, it returns to scale 1.0,
        // Z 0, 0.6 icon alpha and the translucent white text colour.
        View.OnFocusChangeListener focusListener = (v, hasFocus) -> {
            if (hasFocus) {
                if (v instanceof LinearLayout) {
                    LinearLayout layout = (LinearLayout) v;
                    ViewPropertyAnimatorCompat animator = ViewCompat.animate(v);
                    animator.scaleX(1.1f);
                    animator.scaleY(1.1f);
                    animator.translationZ(1f);
                    animator.start();
                    if (layout.getId() == R.id.ll_search) {
                        searchLayout.findViewById(R.id.imgSearch).setAlpha(1.0f);
                        tvSearch.setTextColor(getResources().getColor(R.color.white));
                    } else if (layout.getId() == R.id.ll_collect) {
                        collectLayout.findViewById(R.id.imgCollect).setAlpha(1.0f);
                        tvCollect.setTextColor(getResources().getColor(R.color.white));
                    } else if (layout.getId() == R.id.ll_setting) {
                        settingLayout.findViewById(R.id.imgSetting).setAlpha(1.0f);
                        tvSetting.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            } else {
                if (v instanceof LinearLayout) {
                    LinearLayout layout = (LinearLayout) v;
                    ViewPropertyAnimatorCompat animator = ViewCompat.animate(v);
                    animator.scaleX(1.0f);
                    animator.scaleY(1.0f);
                    animator.translationZ(0f);
                    animator.start();
                    if (layout.getId() == R.id.ll_search) {
                        searchLayout.findViewById(R.id.imgSearch).setAlpha(0.6f);
                        tvSearch.setTextColor(getResources().getColor(R.color.color_transparent_white));
                    } else if (layout.getId() == R.id.ll_collect) {
                        collectLayout.findViewById(R.id.imgCollect).setAlpha(0.6f);
                        tvCollect.setTextColor(getResources().getColor(R.color.color_transparent_white));
                    } else if (layout.getId() == R.id.ll_setting) {
                        settingLayout.findViewById(R.id.imgSetting).setAlpha(0.6f);
                        tvSetting.setTextColor(getResources().getColor(R.color.color_transparent_white));
                    }
                }
            }
        };

        searchLayout.setOnFocusChangeListener(focusListener);
        collectLayout.setOnFocusChangeListener(focusListener);
        settingLayout.setOnFocusChangeListener(focusListener);
    }

    @Override
    public void onBackPressed() {
        // Back on any page except index 2 scrolls the title bar to index 2; only a back press
        // while already on page 2 opens the exit dialog.
        if (currentPage != 2) {
            titleGrid.smoothScrollToPosition(2);
        } else {
            showExitDialog();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // The ll_search button opens History3Activity, ll_collect opens Collect3Activity and
            // ll_setting opens SettingActivity; any launch exception is printed and ignored.
            switch (v.getId()) {
                case R.id.ll_search:
                    startActivity(new Intent(getBaseContext(), History3Activity.class));
                    break;
                case R.id.ll_collect:
                    startActivity(new Intent(getBaseContext(), Collect3Activity.class));
                    break;
                case R.id.ll_setting:
                    startActivity(new Intent(getBaseContext(), SettingActivity.class));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main10);
        // initView must run first: initData starts the loader whose result fills titleAdapter, and
        // initListener uses titleGrid.
        initView();
        initData();
        initListener();

        registerActionReceiver();

        // A non-empty current channel makes the home screen immediately open speech search with
        // that channel as the keyword.
        MyApplication.autoPlay = true;
        if (!TextUtils.isEmpty(MyApplication.currentChannel)) {
            Intent intent = new Intent(NewHomeV10Activity.this, Search_OnlineSpeechActivity.class);
            intent.putExtra("keyword", MyApplication.currentChannel);
            startActivity(intent);
        }
        try {
            // The dispatcher runs BtUploadStatsTask, and await holds onCreate until the task ends
            // or the wait limit set here runs out.
            AppStartTaskDispatcher builder = AppStartTaskDispatcher.getInstance();
            builder.setContext(this);
            builder.setShowLog(true);
            builder.setAllTaskWaitTimeOut(1000);
            builder.addAppStartTask(new BtUploadStatsTask(MyApplication.getInstance()));
            builder.start();
            builder.await();
            // The network service and the launcher update each run only when their AppConfig flag
            // is set.
            if (AppConfig.start_server) {
                startService(new Intent(this, NetworkRequestService.class));
            }
            if (AppConfig.isUpdateLauncher) {
                updateLauncher();
            }
        } catch (Exception e) {
            // An exception anywhere in this block skips the remaining steps without logging.
            e.getMessage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is caught here together with bus unsubscribe errors.
            unregisterReceiver(actionReceiver);
            MessageBus.unsubscribe("app2");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        // Both views must be non-null. Moving between titles makes the new one bold and the old
        // one plain, both white. Entering the bar from outside makes the title bold and white.
        // Leaving the bar keeps the old title bold in color_FFD0A84D, which marks the active tab.
        if (newFocus != null && oldFocus != null) {
            if (newFocus.getId() == R.id.tv_main_title && oldFocus.getId() == R.id.tv_main_title) {
                TextView tv = (TextView) newFocus;
                tv.setTextColor(getResources().getColor(R.color.white));
                tv.getPaint().setFakeBoldText(true);
                TextView newTv = (TextView) oldFocus;
                newTv.setTextColor(getResources().getColor(R.color.white));
                newTv.getPaint().setFakeBoldText(false);
            } else if (newFocus.getId() == R.id.tv_main_title && oldFocus.getId() != R.id.tv_main_title) {
                TextView tv = (TextView) newFocus;
                tv.setTextColor(getResources().getColor(R.color.white));
                tv.getPaint().setFakeBoldText(true);
            } else if (newFocus.getId() != R.id.tv_main_title && oldFocus.getId() == R.id.tv_main_title) {
                TextView newTv = (TextView) oldFocus;
                newTv.setTextColor(getResources().getColor(R.color.color_FFD0A84D));
                newTv.getPaint().setFakeBoldText(true);
            }
            // Any pending focus message is dropped first, so only the latest focus reaches
            // setCurrentView; the zero delay still defers it until after this callback returns.
            mHandler.removeMessages(8195);
            Message msg = mHandler.obtainMessage();
            msg.what = 8195;
            msg.obj = newFocus;
            mHandler.sendMessageDelayed(msg, 0);
        }
    }

    /***
     * 初始化配置信息
     */
    public final void initData() {
        // Reads the guide extra and starts ConfigService before the title loader thread begins.
        listGuide = getIntent().getStringExtra("list_guide");
        startConfigService();
        // initThread is assigned at construction, so this check passes on the first call.
        if (null != initThread) {
            initThread.start();
        }

    }


    public final OnChildViewHolderSelectedListener tabSelectionListener = new TitleSelectedListener(this);

    public final void setupContentPager(List<FirstTitleBean.DataBean> titleItems) {
        // Builds a fresh pager adapter from the title list, so page i matches title i, and
        // attaches a TabPageChangeListener that syncs the title bar with swipes.
        TitlePagerAdapter pagerAdapter = new TitlePagerAdapter(getSupportFragmentManager());
        pagerAdapter.setData(titleItems);
        contentPager.setAdapter(pagerAdapter);
        contentPager.addOnPageChangeListener(new TabPageChangeListener(this));
    }

    public final void startPlayerActivity(int types, int currentChannelId) {
        // Outside live mode, this only starts the application task if it is not running and opens
        // no screen. In live mode, MyPlayerActivity opens only when both paused and updating are
        // true, with the history ids, classify type and channel index as extras.
        if (!MyApplication.liveMode) {
            Log.d("TVBusServer", MyApplication.paused + "," + MyApplication.updating + ","
                    + MyApplication.taskRunning + "," + MyApplication.liveMode);
            if (MyApplication.taskRunning == false) {
                MyApplication.getInstance().startTask();
            }
        } else {
            if (MyApplication.paused && MyApplication.updating) {
                ComponentName name = new ComponentName(NewHomeV10Activity.this,
                        MyPlayerActivity.class);
                try {
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("ids", MyApplication.getInstance().historyKeys);
                    intent.putExtra("classify", types);
                    intent.putExtra("channelIndex", currentChannelId);
                    intent.setComponent(name);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public final void updateBackground(int position) {
        Log.e("SSSS", position + "===执行切换背景===");
        // Positions 0 to 5 map to bg01 to bg06, and any other value falls back to bg01; for
        // example, position 3 picks bg04 and position 9 picks bg01.
        switch (position) {
            case 0:
                backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.bg01);
                break;
            case 1:
                backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.bg02);
                break;
            case 2:
                backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.bg03);
                break;
            case 3:
                backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.bg04);
                break;
            case 4:
                backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.bg05);
                break;
            case 5:
                backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.bg06);
                break;
            default:
                backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.bg01);
                break;
        }
        // The drawable goes to the handler as message 8196 for the fade, and the pending-switch
        // flag in AppConfig is cleared only when a drawable was found.
        if (null != backgroundDrawable) {
            Message msg = mHandler.obtainMessage();
            msg.what = 8196;
            msg.obj = backgroundDrawable;
            mHandler.sendMessage(msg);
            //赋值标识
            AppConfig.bgSwitchPending = false;
        }
    }

    /**
     * Example: with currentPage 2, selectPage(2) does nothing, while selectPage(4) sets
     * currentPage to 4 before setCurrentItem, so anything reacting to the page change reads the
     * new index.
     */
    public final void selectPage(int position) {
        ViewPager pager = contentPager;
        if (pager != null && position != currentPage) {
            currentPage = position;
            pager.setCurrentItem(position);
        }
    }

    /***
     * 以渐变方式切换首页背景
     */
    @SuppressLint("NewApi")
    public final void applyBackground(Drawable targetDrawable) {
        // The first call fades from bg06 to the target and attaches bgTransition. Later calls
        // reuse it, moving the previous end layer to the start: with bg03 showing and bg05
        // requested, layer 0 becomes bg03 and layer 1 becomes bg05, then a 1000 ms cross-fade
        // runs.
        if (targetDrawable == null) {
            return;
        }
        Drawable currentDrawable = iv_home_bg.getDrawable();
        if ((currentDrawable instanceof TransitionDrawable)) {
            TransitionDrawable td = (TransitionDrawable) currentDrawable;
            Drawable secondDrawable = td.getDrawable(1);
            this.bgTransition.setDrawable(0, secondDrawable);
            this.bgTransition.setDrawable(1, targetDrawable);
        } else {
            Drawable defaultDrawable = getDrawable(R.drawable.bg06);
            this.bgTransition = new TransitionDrawable(new Drawable[]{defaultDrawable, targetDrawable});
            this.bgTransition.setCrossFadeEnabled(true);
            this.iv_home_bg.setImageDrawable(this.bgTransition);
        }
        this.bgTransition.startTransition(1000);

        // This requires currentView to have been set by a focus change; its drawing cache, enabled
        // in setCurrentView, is released once the fade has started.
        currentView.destroyDrawingCache();
        currentView.setDrawingCacheEnabled(false);
    }

    public final void loadSecondLevel(int classId) {
        // The file name is packageId, class id and locale code joined by underscores plus ".txt";
        // for class 12 with code "en" it ends in "_12_en.txt". Requests whose full URL fails the
        // HTTP check are never sent.
        String localeLink = AppConfig.packageId + "_" + classId + "_"
                + localeCode + ".txt";
        String s = AppConfig.second_left + localeLink;
        if (!AppConfig.isHttpUrl(s)) {
            return;
        }
        AppConfig.log("step:second left start " + s);
        // SecondLevelCallback receives the activity and class id so the fetched result can be tied
        // back to the clicked title.
        HttpRequester.fetchFile(s, localeLink, false, new SecondLevelCallback(this, classId));
    }

    /**
     * Holds the activity through a WeakReference so queued messages do not keep a finished
     * activity in memory.
     */
    private class MainHandler extends Handler {
        public final WeakReference<NewHomeV10Activity> activityRef;

        public MainHandler(NewHomeV10Activity activity) {
            activityRef = new WeakReference<NewHomeV10Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // 防止内存泄露
            NewHomeV10Activity activity = activityRef.get();
            // After the activity is collected, every message is dropped.
            if (activity != null) {
                switch (msg.what) {
                    case 100:
                        // Message 100 replaces titleList with the delivered list, inserts it at
                        // the front of the adapter and builds the pager. More than two titles
                        // selects index 2; one or two titles select index 0. Afterwards the grid
                        // takes focus and is set and scrolled to index 2.
                        titleList = (List) msg.obj;
                        ArrayObjectAdapter titleAdapter = activity.getTitleAdapter();
                        if (titleAdapter != null) {
                            titleAdapter.addAll(0, titleList);
                            activity.setupContentPager(titleList);

                            HorizontalGridView titleGrid = activity.getHorizontalGrid();
                            if (titleList.size() > 2) {
                                if (titleGrid != null) {
                                    titleGrid.setSelectedPositionSmooth(2);
                                    View view = titleGrid.getChildAt(2);
                                    if (view != null) {
                                        activity.selectedTitle = (TextView) view.findViewById(R.id.tv_main_title);
                                    }
                                }
                            } else if (titleList.size() > 0
                                    && activity.getHorizontalGrid() != null) {
                                titleGrid.setSelectedPositionSmooth(0);
                                View view = titleGrid.getChildAt(0);
                                if (view != null) {
                                    activity.selectedTitle = (TextView) view.findViewById(R.id.tv_main_title);
                                }
                            }
                        }
                        titleGrid.requestFocus();
                        titleGrid.setSelectedPosition(2);
                        activity.titleGrid.smoothScrollToPosition(2);
                        break;
                    // Message 56: when a poster has focus and the poster background URL in
                    // AppConfig is empty, the background switches to position 0.
                    case 56:
                        try {
                            if (currentView != null && currentView instanceof ImgConstraintLayout
                                    && "".equals(AppConfig.posterBgUrl)) {
                                //服务器地址为空, 执行切换背景
                                updateBackground(0);
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        break;
                    // Message 8195 carries the newly focused view from onGlobalFocusChanged.
                    case 8195:
                        setCurrentView((View) msg.obj);
                        break;
                    // Message 8196 carries the drawable chosen in updateBackground.
                    case 8196:
                        applyBackground((Drawable) msg.obj);
                        break;
                    // Message 15 opens the second-level screen with arg1 as the class id and obj
                    // as the title name, then hides the loading bar; errors are printed.
                    case 15:
                        try {
                            startSecondLevelActivity(NewHomeV10Activity.this.getBaseContext(), msg.arg1, (String) msg.obj);
                            loadingBar.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void navigate(Uri uri) {
        Log.e("NewHomeV10Activity", "onFragmentInteraction: " + uri);
        // Content fragments send the plain strings "uriHideTitle" and "uriShowTitle" as URIs; any
        // other value is ignored.
        switch (uri.toString()) {
            case "uriHideTitle":
                //隐藏标题栏
                setTitleVisible(false);
                break;
            case "uriShowTitle":
                //显示标题栏
                setTitleVisible(true);
                // Focus returns to the title bar on show only when AppConfig allows it.
                if (AppConfig.focusTitleOnShow) {
                    titleGrid.setFocusable(true);
                    titleGrid.requestFocus();
                }
                break;
        }
    }

    /***
     * 标题点击: 第0页后台播放, 第1页进入直播, 其余按需加载二级
     */
    @Override
    public void onTitleClick(FirstTitleBean.DataBean dataBean) {
        currentTitle = dataBean.getName();
        int currentId = dataBean.getId();
        // Every title whose id matches selects its page without breaking the loop, so with
        // duplicate ids the last match decides currentPage.
        for (int i = 0; i < titleList.size(); i++) {
            if (currentId == titleList.get(i).getId()) {
                titleGrid.requestFocus();
                titleGrid.setSelectedPosition(i);
                selectPage(i);
            }
        }
        // Page 0 opens PlayBackActivity only when the application is both paused and updating.
        if (currentPage == 0) {
            if (MyApplication.paused && MyApplication.updating) {
                ActivityLauncher.start(this, PlayBackActivity.class);
            }
        } else if (currentPage == 1) {
            //判断记忆
            String saveTypes = new PrefsHelper(this).getValue("channel_classifyid");
            String currentChannelId = new PrefsHelper(this).getValue("channel_index");
            // The saved classify id and channel index are used only when both are non-empty,
            // otherwise it uses classify 1 and channel 0; a stored non-numeric value makes
            // parseInt throw NumberFormatException.
            if (null != saveTypes && !saveTypes.equals("") && null != currentChannelId && !currentChannelId.equals("")) {
                int types = Integer.parseInt(saveTypes);
                int channelIndex = Integer.parseInt(currentChannelId);
                startPlayerActivity(types, channelIndex);
            } else {
                startPlayerActivity(1, 0);
            }
        } else {
            //判断是直接操作还是加载二级
            if (dataBean.getLinkType() == 1) {
                if (Main_model.Second_Info.get(dataBean.getId()) == null) {
                    loadingBar.setVisibility(View.VISIBLE);
                    loadSecondLevel(dataBean.getId());
                } else {
                    startSecondLevelActivity(NewHomeV10Activity.this.getBaseContext(), dataBean.getId(), dataBean.getName());
                    loadingBar.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * onFocus
     */
    @Override
    public void onTitleFocus(FirstTitleBean.DataBean dataBean, boolean isFocused) {
        // Gaining focus records the title id and shows the three buttons; they are made focusable
        // on both gain and loss of focus.
        if (isFocused) {
            //影响Search按钮, 显示 隐藏
            selectedId = dataBean.getId();
            searchLayout.setVisibility(View.VISIBLE);
            collectLayout.setVisibility(View.VISIBLE);
            settingLayout.setVisibility(View.VISIBLE);
        }
        searchLayout.setFocusable(true);
        collectLayout.setFocusable(true);
        settingLayout.setFocusable(true);
    }

    /**
     * Static so the handler can call it with a base context; because that context is not an
     * activity, FLAG_ACTIVITY_NEW_TASK is needed to start NewSecondStarActivity. The second-level
     * name is always sent empty, and launch exceptions are ignored.
     */
    public static void startSecondLevelActivity(Context context, int classId, String levName) {
        try {
            Intent intent = null;
            System.out.println("---==dynamicActivity");
            intent = new Intent(context, NewSecondStarActivity.class);
            intent.putExtra("classId", classId);
            intent.putExtra("levName", levName);
            intent.putExtra("secondLevName", "");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
