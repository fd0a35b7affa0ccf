/*
 * Runs the home screen of a remote-driven video app. A single row of tabs decides what the lower
 * area shows. The tabs are live, history, an optional tab with id 9999, then the categories parsed
 * from the "list_guide" intent extra. A click on a tab either shows the live channel fragment,
 * rebuilds the watch-history grid from the local history store, posts a debounced load message to
 * mHandler, or opens or requests a second-level category list. Recommendation JSON is shown first
 * from assets or preferences and then fetched over the network while the tab's loadedFlags entry
 * is false. Fields are public, and the static accessors at the end expose state to the receivers,
 * tasks and callbacks built with this activity.
 */
package com.calvemex.android.newhome;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.annotation.SuppressLint;
import android.app.Instrumentation;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.tordarel.utils.common.Debuger;

import com.ev.player.model.Model_history;
import com.ev.player.model.VodProgram;
import com.calvemex.android.activity.CollectActivity;
import com.calvemex.android.activity.Search_OnlineSpeechActivity;
import com.calvemex.android.activity.SettingActivity;
import com.calvemex.android.broadcast.MsgBroadcastReceiver;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.calvemex.android.model.Main_model;
import com.live.palyer.model.Model_Classify;
import com.live.palyer.model.Model_LiveProgram;
import com.calvemex.android.newhome.model.FirstTitleBean;
import com.calvemex.android.newhome.model.GridTypeBean;
import com.calvemex.android.newhome.model.ItemEntryBean;
import com.calvemex.android.newhome.widget.ExtendRecyclerView;
import com.yby.v10.mercury.tv.R;

import db.service.ServiceLocator;
import app.net.AppConfig;
import app.net.HttpRequester;
import app.net.NetClient;
import app.net.ParamBuilder;
import app.net.PlaylistLoader;
import app.net.crypto.ApkInstaller;
import app.net.crypto.AssetReader;
import app.net.crypto.PrefsHelper;
import app.home.adapter.EntryAdapter;
import app.home.adapter.TypeTabAdapter;
import app.home.content.HomeVLayoutFragment;
import app.home.content.LiveFragment;
import app.home.dynaapi.CacheCleanTask;
import app.home.dynaapi.DelayedLoadTask;
import app.home.dynaapi.HomeDynaApiFirstTitleTypeToken;
import app.home.dynaapi.HomeFetchCallback;
import app.home.dynaapi.HomeMessageHandler;
import app.home.dynaapi.HomeRefreshTask;
import app.home.dynaapi.HomeTabSelectListener;
import app.home.dynaapi.HomeTypeReceiver;
import app.home.dynaapi.InstallPathReceiver;
import app.home.dynaapi.LiveListCallback;
import app.home.dynaapi.ProgramListCallback;
import app.home.dynaapi.ProgramLookupCallback;
import app.home.dynaapi.SecondListCallback;
import app.player.PlayerDelegate;
import app.thread.ThreadUtils;
import app.toast.ToastUtils;
import bus.core.event.MessageBus;
import app.uploadstats.BtUploadStatsTask;
import app.config.AppInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.wxy.appstartfaster.dispatcher.AppStartTaskDispatcher;

import okhttp3.Request;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;

/**
 * Takes click events, removal notices from EntryAdapter, row and live-navigation callbacks from
 * the two fragments, and scroll and first-row callbacks from the card grid.
 */
public class NewHomeDynaApiActivity extends FragmentActivity 
		implements View.OnClickListener, EntryAdapter.OnItemRemovedListener,
                   HomeVLayoutFragment.RowCallback, LiveFragment.LiveNavigationListener, 
				   ExtendRecyclerView.ScrollLoadListener {

	public LinearLayout tipLayout, topLayout, bottomBackLayout, historyLayout;
	public ExtendRecyclerView recyclerView;
	public LinearLayout searchLayout, collectLayout, settingLayout, emptyLayout;
	public TextView tvSearch, tvAbout, tvSetting, dataText, timeText, clearHistoryButton, emptyTip;
	public GridView typeListView;			//全部分类
	public EntryAdapter entryAdapter;
	public ImageView loadingAnimView, emptyIcon;				//页面打开正在获取数据时的loading
	public RequestOptions imageOptions;
	/**
	 * Tabs in display order. Index 0 is always the live tab and index 1 the history tab, and the
	 * item-click listener depends on these positions. A tab's id can differ from its position.
	 */
	public ArrayList<GridTypeBean> gridTypes = new ArrayList<>();
	public View focusedView;
	public TypeTabAdapter mAdapter;
	/**
	 * Keyed by tab id, not by position. Every tab id starts at false in initCategoryGrid.
	 * loadRecommendJson unboxes the value, so a type code must have an entry here before it is
	 * loaded.
	 */
	public Map<Integer, Boolean> loadedFlags = new HashMap<>();
	public String currentTitle;
	public TextView[] focusTipViews;
	/**
	 * True until the worker thread started in initCategoryGrid has sent its synthetic key. While
	 * it is true, clicks on tabs with isclass 0 return early.
	 */
	public  boolean isLoading = true;
	public Context mContext;
	/**
	 * Position and id of the live tab, and the starting value of mPosition.
	 */
	public final int ITEM_LIVE = 1;
	public final int KEY_MENU = 8, KEY_DOWN_10 = 10, KEY_DOWN_11 = 11, KEY_DOWN_12 = 12, KEY_DOWN_13 = 13,
			KEY_DPAD_15 = 15, KEY_DPAD_16 = 16, KEY_DPAD_17 = 17, KEY_DPAD_18 = 18;
	public final int MSG_LOAD_DONE = 1004;
	/**
	 * Digits typed on the remote. setNumber matches them against the hidden codes.
	 */
	public String numberInput = "";
	/**
	 * Created by startClockTimer and cancelled in onDestroy.
	 */
	public Timer clockTimer;
	public HomeVLayoutFragment liveContentFragment;
	public LiveFragment liveChannelFragment;
	public String TAG = "decoder";
	/**
	 * languageTag holds a language_COUNTRY pair, or "en" for any locale not in the list in
	 * initViewsAndLanguage, and it forms part of the recommendation cache key and file name. The
	 * three cached strings hold asset JSON and are used only under the blue theme.
	 */
	public String languageTag, apkUrl, cachedMovieJson, cachedAnimeJson, cachedRecommendJson; // 记录当前语言信息
	public String ipCheckUrl = "https://api.myip.la/en?json";
    public String qrCodeUrl = "http://qr.example/qr6/qr10_2.jpg";
    /**
     * The exit-dialog image skips both the memory cache and the disk cache, so it is fetched again
     * each time the dialog opens. onCreate can replace both the URL and these options for one
     * package.
     */
    public RequestOptions qrOptions = new RequestOptions()
            .placeholder(R.drawable.exit_qrcode)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .error(R.drawable.exit_qrcode)
            .centerCrop();
    public String countryCode,packageName;
    /**
     * Set for one package only, in initViewsAndLanguage. When set, loadRecommendJson reads bundled
     * assets instead of preferences.
     */
    public  boolean isBlueTheme;
    /**
     * mPosition is the index in gridTypes of the last clicked tab, used to restore selection when
     * focus returns to the tab row. itemBgRes is the card border handed to each EntryAdapter. Both
     * drawables change with the package theme.
     */
    public int mPosition = ITEM_LIVE, itemBgRes = R.drawable.item_white_boader_line,
    		focusBgRes = R.drawable.home_type_bg_focus_select;
    /**
     * The message code that postLoadMessage gives its debounced tab-load message.
     */
    public final int MSG_POST_LOAD = 101;
    public List<Model_Classify> classifyList = new ArrayList<>();
	public List<Model_LiveProgram> liveProgramList = new ArrayList<>();
	public Locale locale;
	public ArrayList<String> stringList = new ArrayList<>();

	public MsgBroadcastReceiver msgReceiver;
	/**
	 * Both receivers are built with this activity. registerReceivers registers them and onDestroy
	 * unregisters them.
	 */
	public BroadcastReceiver dataReceiver = new HomeTypeReceiver(this);
	public BroadcastReceiver networkReceiver = new InstallPathReceiver(this);

	/**
	 * HomeMessageHandler interprets the message codes sent to this handler: MSG_POST_LOAD from
	 * postLoadMessage and the plain codes sent elsewhere in this class.
	 */
	@SuppressLint("HandlerLeak")
	public Handler mHandler = new HomeMessageHandler(this);

	/**
	 * Switches the lower area to the history grid and fills it from the local history store, up to
	 * 60 entries. A new adapter is set before the loop and notified once after it. Each stored
	 * JSON record is parsed as a VodProgram, using the type from ProgramListCallback, and becomes
	 * an entry with title type 1 and type 2. The program's sid must parse as an integer. Any
	 * exception, such as malformed JSON, is printed and only hides the loading animation.
	 */
	public final void loadHistoryList() {
		try {
			historyLayout.setVisibility(View.VISIBLE);
			findViewById(com.owen.focus.R.id.content).setVisibility(View.INVISIBLE);
			findViewById(R.id.live_content).setVisibility(View.INVISIBLE);
			List<ItemEntryBean> items = new ArrayList<>();
			entryAdapter = new EntryAdapter(items, this, this, itemBgRes);
			recyclerView.setAdapter(entryAdapter);
			entryAdapter.setEditable(true);
			//获取历史观看记录
			List<Model_history> history_list = ServiceLocator.getModelHistoryService(getBaseContext()).findAllHistory();
			// With no history, the recent-play empty state is shown in place of the grid.
			if(history_list.size() > 0){
				emptyLayout.setVisibility(View.GONE);
				// Example: 75 stored records give 60 entries, and 10 records give 10.
				for (int i = 0; i < history_list.size() && i < 60; i++) {
					ItemEntryBean entry = new ItemEntryBean();
					Gson gson = new Gson();
					String ss = history_list.get(i).getJson();
					VodProgram vodProgram = gson.fromJson(ss, new ProgramListCallback(this).getType());
					entry.setTitleType(1);
					entry.setTitle(vodProgram.getName());
					entry.setLogo(vodProgram.getLogo());
					entry.setSid(Integer.valueOf(vodProgram.getSid()));
					entry.setName(vodProgram.getName());
					entry.setLanguage(vodProgram.getLanguage());
					entry.setType(2);
					items.add(entry);
				}
				entryAdapter.notifyDataSetChanged();
				loadingAnimView.setVisibility(View.GONE);
			} else {
				emptyLayout.setVisibility(View.VISIBLE);
				emptyIcon.setImageResource(R.drawable.recent_play);
				emptyTip.setText(getResources().getString(R.string.home_recent_play_empty));
			}
		} catch (Exception e) {
			loadingAnimView.setVisibility(View.GONE);
			e.printStackTrace();
		}
	}

	/**
	 * When AppConfig.isHide is false and a tab after history is selected (mPosition 2 or more),
	 * Back scrolls the content fragment to its top and hides the back hint. Otherwise, including
	 * on the live and history tabs, Back opens the exit dialog.
	 */
	@Override
	public void onBackPressed() {
		if (!AppConfig.isHide && mPosition > ITEM_LIVE){
			liveContentFragment.backToTop();
			bottomBackLayout.setVisibility(View.GONE);
		} else {
			showExitDialog();
		}
	}

	/**
	 * Handles clicks on the search, collect, setting and clear-history buttons. Clearing history
	 * empties the adapter's list in place, shows the empty state and returns focus to tab 0. The
	 * stored history records are deleted only after that. Any exception is printed.
	 */
	@Override
	public void onClick(View view) {
		int id = view.getId();
		try {
			if (id == R.id.ll_search) {
				NewSearchActivity.start(this);
			} else if (id == R.id.clear_history) {
				topLayout.setVisibility(View.VISIBLE);
				entryAdapter.getItems().clear();
				entryAdapter.notifyDataSetChanged();
				clearHistoryButton.setVisibility(View.GONE);
				emptyLayout.setVisibility(View.VISIBLE);
				emptyIcon.setImageResource(R.drawable.recent_play);
				emptyTip.setText(getResources().getString(R.string.home_recent_play_empty));
				typeListView.requestFocus();
				typeListView.setSelection(0);
				mAdapter.setTabPosition(0);
				//清空历史播放记录
				ServiceLocator.getModelHistoryService(getBaseContext()).deleteAll(Model_history.class);
			} else if(id == R.id.ll_collect){
				startActivity(new Intent(getBaseContext(), CollectActivity.class));
			} else if (id == R.id.ll_setting){
				startActivity(new Intent(getBaseContext(), SettingActivity.class));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Views and fragments are built first, because the later steps use the fields that
	 * initViewsAndLanguage sets. The remote list is fetched only when MyApplication holds both a
	 * source name and a source URL. A non-empty current channel opens the online search screen at
	 * once, with the channel as keyword. The startup dispatcher runs the stats upload task and
	 * await() is called with a 1000 ms wait timeout. Then the player kernel plan is applied and
	 * the country code is read for later live-list loads.
	 */
	@SuppressLint("CheckResult")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_home);
		mContext = this;
		// Logs 主线程 when running on the main looper and 子线程 otherwise.
		String threadinfo = (Looper.myLooper() == Looper.getMainLooper()) ? "主线程" : "子线程";
		Debuger.printfError("StrictMode", threadinfo);
		initViewsAndLanguage();

		// For one package, the exit dialog uses a different image and error drawable.
		if (getApplicationContext().getPackageName().equals("com.android.ev3.jia.vod.super")) {
			qrCodeUrl = "http://images.example/ad/228.jpeg";
			qrOptions = new RequestOptions()
					.placeholder(R.drawable.exit_qrcode)
					.skipMemoryCache(true)
					.diskCacheStrategy(DiskCacheStrategy.NONE)
					.error(R.drawable.exit_qrcode_f)
					.centerCrop();
		}
		registerReceivers();
		String sourceName = MyApplication.sourceName;
		String sourceUrl = MyApplication.sourceUrl;
		if (!TextUtils.isEmpty(sourceName) && !TextUtils.isEmpty(sourceUrl)) {
			fetchRemoteList(sourceUrl, sourceName);
		}
		MyApplication.autoPlay = true;
		if (!TextUtils.isEmpty(MyApplication.currentChannel)){
			Intent intent = new Intent(NewHomeDynaApiActivity.this, Search_OnlineSpeechActivity.class);
			intent.putExtra("keyword", MyApplication.currentChannel);
			startActivity(intent);
		}
		initCategoryGrid();
		AppStartTaskDispatcher update = AppStartTaskDispatcher.getInstance();
		update.setContext(this);
		update.setShowLog(true);
		update.setAllTaskWaitTimeOut(1000L);
		update.addAppStartTask(new BtUploadStatsTask(MyApplication.getInstance()));
		update.start();
		update.await();
		applyPlayerKernelPlan();
		countryCode = ParamBuilder.getCountryCode();
	}

	/**
	 * Reads the saved kernel plan, 1 by default, and passes it to PlayerDelegate. Plans 0, 1 and 2
	 * are passed unchanged and any other value falls back to 1. The toasts in setNumber name the
	 * kernels: 1 is IJK, 2 is EXO and 0 is MediaPlayer. setNumber writes the same preference, so a
	 * plan chosen with a code lasts across restarts. A stored value that is not an Integer makes
	 * the cast throw, and the exception is printed.
	 */
	public final void applyPlayerKernelPlan() {
		try {
			int planId = (Integer) PrefsHelper.get(getBaseContext(), "default_plan_id", 1);
			switch (planId) {
				case 0:
					PlayerDelegate.setKernel(0);
					break;
				case 1:
					PlayerDelegate.setKernel(1);
					break;
				case 2:
					PlayerDelegate.setKernel(2);
					break;
				default:
					PlayerDelegate.setKernel(1);
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only direction 1 is handled. It makes the search button focusable and returns focus to the
	 * tab row at the current tab.
	 */
	@Override
	public void onBorderKey(int dir) {
		if (dir == 1) {
			searchLayout.setFocusable(true);
			typeListView.requestFocus();
			typeListView.setSelection(mPosition);
			mAdapter.setTabPosition(mPosition);
		}
	}

	/**
	 * Takes the first configured locale, from the locale list on API 24 and later or the single
	 * locale before that, and builds language_COUNTRY. Only the listed pairs are kept; every other
	 * locale becomes "en". Example: fr_FR gives "en", while zh_TW stays "zh_TW". The method then
	 * finds the views, applies the package theme, sets the focus effects and adds both fragments.
	 */
	public final void initViewsAndLanguage() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			locale = getResources().getConfiguration().getLocales().get(0);
			languageTag = locale.getLanguage() + "_" + locale.getCountry();
		} else {
			locale = getResources().getConfiguration().locale;
			languageTag = locale.getLanguage() + "_" + locale.getCountry();
		}
		switch (languageTag) {
			case "zh_HK":
			case "in_ID":
			case "zh_TW":
			case "fil_PH":
			case "ms_MY":
			case "ta-rIN":
			case "te-rIN":
			case "ja_JP":
			case "ko_KR":
			case "hi_IN":
			case "th_TH":
			case "vi_VN":
			case "zh_CN":
				break;
			default:
				languageTag = "en";
				break;
		}
		
		tipLayout = (LinearLayout) findViewById(R.id.ll_tip);
		topLayout = findViewById(R.id.ll_top_lay);	
		// The top layout is also published through AppConfig for use outside this activity.
		AppConfig.topLayout = topLayout;
		bottomBackLayout = findViewById(R.id.ll_bottom_back);
		historyLayout = findViewById(R.id.ll_his_lay);
		recyclerView = findViewById(R.id.recycler);
		// Six columns, which matches the last-row test in onScrollPosition.
		GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setItemAnimator(null);
		//控制卡片第一行向上移动的回调与滑动条位置的监听
		recyclerView.setFirstUpListener(this);
		clearHistoryButton = findViewById(R.id.clear_history);
		clearHistoryButton.setOnClickListener(this);
		emptyLayout = findViewById(R.id.ll_empty_lay);
		emptyIcon = findViewById(R.id.iv_empty_icon);
		emptyTip = findViewById(R.id.tv_empty_tip);
		loadingAnimView = findViewById(R.id.loading_anim);
		// The loading view's background must be an AnimationDrawable. The animation starts here,
		// and later code only changes the view's visibility.
		AnimationDrawable animationDrawable = (AnimationDrawable) loadingAnimView.getBackground();
		animationDrawable.start();
		
		searchLayout = (LinearLayout)findViewById(R.id.ll_search);
		settingLayout = (LinearLayout)findViewById(R.id.ll_setting);
		collectLayout = (LinearLayout)findViewById(R.id.ll_collect);
		typeListView = (GridView)findViewById(R.id.type_list);

		tvAbout = (TextView)findViewById(R.id.tvAbout);
		tvSetting = (TextView)findViewById(R.id.tvSetting);
		tvSearch = (TextView)findViewById(R.id.tvSearch);
		//设置不同包名的搜索与收藏的背景
		try {
		 packageName = getPackageName();
		if (packageName.equals("com.yby.v6.indonesia")){
			isBlueTheme = true;
			searchLayout.setVisibility(View.INVISIBLE);
			searchLayout.setBackgroundResource(R.drawable.home_search_selector_blue);
			itemBgRes = R.drawable.blue_boader_line;			//卡片默认边框背景
			focusBgRes = R.drawable.home_type_bg_focus_select_blue;	//顶部分类列表默认边框背景
			((ImageView)findViewById(R.id.iv_toast_back)).setImageResource(R.drawable.back_to_top_blue);
			((TextView)findViewById(R.id.tv_message)).setTextColor(Color.parseColor("#378EEF"));
			clearHistoryButton.setBackgroundResource(R.drawable.home_clear_history_blue_selector);
		} else if (packageName.equals("com.yby.v6.star")){
			searchLayout.setBackgroundResource(R.drawable.home_search_selector_star);
			collectLayout.setBackgroundResource(R.drawable.home_search_selector_star);
			settingLayout.setBackgroundResource(R.drawable.home_search_selector_star);
			itemBgRes = R.drawable.star_boader_line;
			((ImageView)findViewById(R.id.iv_toast_back)).setImageResource(R.drawable.back_to_top_star);
			((TextView)findViewById(R.id.tv_message)).setTextColor(getResources().getColor(R.color.color_ffa54f));
			clearHistoryButton.setBackgroundResource(R.drawable.home_clear_history_orange_selector);
		} else if (packageName.equals("com.yby.v10.shark")){
			searchLayout.setBackgroundResource(R.drawable.home_search_selector_orange);
			collectLayout.setBackgroundResource(R.drawable.home_search_selector_orange);
			settingLayout.setBackgroundResource(R.drawable.home_search_selector_orange);
			itemBgRes = R.drawable.orange_boader_line;
			focusBgRes = R.drawable.home_type_bg_focus_select_orange;
			((ImageView)findViewById(R.id.iv_toast_back)).setImageResource(R.drawable.back_to_top_shark);
			((TextView)findViewById(R.id.tv_message)).setTextColor(getResources().getColor(R.color.color_FF5AC4F1));
			clearHistoryButton.setBackgroundResource(R.drawable.home_clear_history_orange_selector);
		} else {
			searchLayout.setBackgroundResource(R.drawable.home_search_selector);
			itemBgRes = R.drawable.item_white_boader_line;
		}} catch (Exception e){
			e.printStackTrace();
		}
		searchLayout.setOnClickListener(this);
		collectLayout.setOnClickListener(this);
		settingLayout.setOnClickListener(this);
		// Each of the three top buttons grows to 110% and lifts on the Z axis while focused, and
		// shows its icon at full alpha with a white label. Losing focus reverses the scale and
		// lift, sets the icon alpha to 0.6 and turns the label translucent white.
		searchLayout.setOnFocusChangeListener((v, hasFocus) -> {
			if (hasFocus) {
				ViewPropertyAnimatorCompat set1 = ViewCompat.animate(v);
				set1.scaleX(1.1F);
				set1.scaleY(1.1F);
				set1.translationZ(1.0F);
				set1.start();
				searchLayout.findViewById(R.id.imgSearch).setAlpha(1.0F);
				tvSearch.setTextColor(getResources().getColor(R.color.white));
			} else {
				ViewPropertyAnimatorCompat set2 = ViewCompat.animate(v);
				set2.scaleX(1.0F);
				set2.scaleY(1.0F);
				set2.translationZ(0.0F);
				set2.start();
				searchLayout.findViewById(R.id.imgSearch).setAlpha(0.6F);
				tvSearch.setTextColor(getResources().getColor(R.color.color_transparent_white));
			}
		});
		collectLayout.setOnFocusChangeListener((v, hasFocus) -> {
			if (hasFocus) {
				ViewPropertyAnimatorCompat set1 = ViewCompat.animate(v);
				set1.scaleX(1.1F);
				set1.scaleY(1.1F);
				set1.translationZ(1.0F);
				set1.start();
				collectLayout.findViewById(R.id.imgAbout).setAlpha(1.0F);
				tvAbout.setTextColor(getResources().getColor(R.color.white));
			} else {
				ViewPropertyAnimatorCompat set2 = ViewCompat.animate(v);
				set2.scaleX(1.0F);
				set2.scaleY(1.0F);
				set2.translationZ(0.0F);
				set2.start();
				collectLayout.findViewById(R.id.imgAbout).setAlpha(0.6F);
				tvAbout.setTextColor(getResources().getColor(R.color.color_transparent_white));
			}
		});
		settingLayout.setOnFocusChangeListener((v, hasFocus) -> {
			if (hasFocus) {
				ViewPropertyAnimatorCompat setApply = ViewCompat.animate(v);
				setApply.scaleX(1.1F);
				setApply.scaleY(1.1F);
				setApply.translationZ(1.0F);
				setApply.start();
				settingLayout.findViewById(R.id.imgSetting).setAlpha(1.0F);
				tvSetting.setTextColor(getResources().getColor(R.color.white));
			} else {
				ViewPropertyAnimatorCompat setApply = ViewCompat.animate(v);
				setApply.scaleX(1.0F);
				setApply.scaleY(1.0F);
				setApply.translationZ(0.0F);
				setApply.start();
				settingLayout.findViewById(R.id.imgSetting).setAlpha(0.6F);
				tvSetting.setTextColor(getResources().getColor(R.color.color_transparent_white));
			}
		});
		dataText = findViewById(R.id.tv_data);
		timeText = findViewById(R.id.tv_time);
		imageOptions = new RequestOptions();
		imageOptions.priority(Priority.HIGH)
				.placeholder(R.drawable.pic_loading)
				.error(R.drawable.pic_loading);
		// Both fragments are created and added here, so liveContentFragment and
		// liveChannelFragment are set before any tab listener can run.
		attachContentFragment();
		attachLiveFragment();   // 初始化直播 Fragment
	}

	/** 初始化分类列表 */
	public final void initCategoryGrid() {
		// Starts the clock first. Then it builds gridTypes in a fixed order: live (id 1), history
		// (id 2), a tab with id 9999 for three package names, then one tab per entry in the
		// "list_guide" data. Every id gets a false entry in loadedFlags. The grid gets one column
		// per tab, so all tabs sit in a single row.
		startClockTimer();
		// 1. 直播、历史固定项
		gridTypes.add(new GridTypeBean(ITEM_LIVE, getResources().getString(R.string.home_lable_live), 0));
		loadedFlags.put(ITEM_LIVE, false);
		gridTypes.add(new GridTypeBean(2, getResources().getString(R.string.home_lable_history), 0));
		loadedFlags.put(2, false);
		String packageName = getPackageName();
		if (packageName.equals("com.yby.v10.chaoneng") || packageName.equals("com.yby.v10.shark") || packageName.equals("com.yby.v10.mercury.tv")) {
			gridTypes.add(new GridTypeBean(9999, getResources().getString(R.string.home_title_new_year), 0));
			loadedFlags.put(9999, false);
		}
		// The "list_guide" extra is required. It must be JSON whose data list Gson can parse as a
		// FirstTitleBean, because getData() is called on the result with no null check.
		String list_guide = getIntent().getStringExtra("list_guide");
		Type type = new HomeDynaApiFirstTitleTypeToken(this).getType();
		FirstTitleBean firstTitleBean = new Gson().fromJson(list_guide, type);
		List<FirstTitleBean.DataBean> data9 = firstTitleBean.getData();
		for (int i = 0; i < data9.size(); i++) {
			int id = data9.get(i).getId();
			String name = data9.get(i).getName();
			int isClass = firstTitleBean.getData().get(i).getIsclass();
			gridTypes.add(new GridTypeBean(id, name, isClass, 0, 0));
			loadedFlags.put(id, false);
		}
		// 3. 设置适配器
		mAdapter = new TypeTabAdapter(NewHomeDynaApiActivity.this, gridTypes);
		typeListView.setAdapter(mAdapter);
		typeListView.setNumColumns(gridTypes.size());
		typeListView.setSelection(mPosition);
		mAdapter.setSelection(mPosition, false);
		// 2. 触发第一次光标滑动
		typeListView.postDelayed(() -> new Thread(() -> {
			try {
				Instrumentation inst = new Instrumentation();
				inst.sendKeyDownUpSync(KeyEvent.KEYCODE_DPAD_CENTER);
				isLoading = false;
			} catch (Exception e) { e.printStackTrace(); }
		}).start(), 300);
		typeListView.setOnItemSelectedListener(new HomeTabSelectListener(this));
		// When focus leaves the tab row, the view of the current tab is remembered and the tip row
		// is hidden. When focus enters it, the tips show and the content fragment drops its
		// current focus.
		typeListView.setOnFocusChangeListener((v, hasFocus) -> {
			if (!hasFocus) {
				focusedView = typeListView.getChildAt(mPosition);
				tipLayout.setVisibility(View.GONE);
			} else {
				tipLayout.setVisibility(View.VISIBLE);
				HomeVLayoutFragment contentFragment = liveContentFragment;
				if (contentFragment != null)
					contentFragment.unfocusCurrent();
			}
		});
		// Tabs with isclass 0 switch the panel by position: 0 shows live, 1 shows history, and any
		// other position shows the content area and posts a debounced load of that tab's id. Tabs
		// with isclass 1 open the second-level screen if Main_model.Second_Info already holds
		// their id. Otherwise they show the loading animation and request the data. mPosition is
		// updated for every click that the isLoading guard does not drop.
		typeListView.setOnItemClickListener((parent, view, pos, id) -> {
			focusedView = view;
			if (gridTypes.get(pos).getIsclass() == 0) {
			  try {
			  	if (isLoading) return;
				if (pos == 0) {
					showLiveChannels();
				} else if(pos == 1){
					loadHistoryList();
				} else {
					findViewById(com.owen.focus.R.id.content).setVisibility(View.VISIBLE);
					historyLayout.setVisibility(View.GONE);
					clearHistoryButton.setVisibility(View.GONE);
					emptyLayout.setVisibility(View.GONE);
					postLoadMessage(gridTypes.get(pos).getId());
				}} catch (Exception e){
				  e.printStackTrace();
				}
			} else {
				currentTitle = gridTypes.get(pos).getName();
				if (gridTypes.get(pos).getIsclass() == 1) {
					if(Main_model.Second_Info.get(gridTypes.get(pos).getId()) == null){
						loadingAnimView.setVisibility(View.VISIBLE);
						requestCategoryData(gridTypes.get(pos).getId());
					} else {
						NewSecondDynaApiActivity.start(getBaseContext(), gridTypes.get(pos).getId(), currentTitle, "");
					}
				}
			}
			mPosition = pos;
		});
	
		buildFocusTips();
	}

	/**
	 * Requests class data for one tab id from the class endpoint, passing the current time in
	 * milliseconds as a string. SecondListCallback receives the result along with the same id.
	 */
	public final void requestCategoryData(int gridIndex) {
		String to = "" + System.currentTimeMillis();
		HttpRequester.request(AppConfig.Api.CLASS_URL, ParamBuilder.buildClassParams(gridIndex),
				to, false, new SecondListCallback(this, gridIndex));
	}

	/**
	 * Shows the live container and hides the content, history, clear button and empty state. It
	 * then loads the live list for countryCode, which is set at the end of onCreate.
	 */
	public final void showLiveChannels() {
		findViewById(R.id.fl_live).setVisibility(View.VISIBLE);
		loadingAnimView.setVisibility(View.GONE);
		findViewById(R.id.live_content).setVisibility(View.VISIBLE);
		findViewById(com.owen.focus.R.id.content).setVisibility(View.GONE);
		historyLayout.setVisibility(View.GONE);
		clearHistoryButton.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.GONE);
		// 加载直播列表
		PlaylistLoader.loadLiveList(countryCode, new LiveListCallback(this));
	}

	/**
	 * Debounces tab loads. Any pending MSG_POST_LOAD is removed before a new one is queued 500 ms
	 * later, so only the last tab in a quick run of clicks loads. Example: clicks on ids 14 and
	 * then 25 within 500 ms leave one message whose obj is 25.
	 */
	public final void postLoadMessage(int i) {
		mHandler.removeMessages(MSG_POST_LOAD);
		Message msg = mHandler.obtainMessage();
		msg.what = MSG_POST_LOAD;
		msg.obj = i;
		mHandler.sendMessageDelayed(msg, 500);
	}

	/**
	 * Adds the recommendation fragment under the "content" tag and makes this activity its row
	 * callback. commit() is asynchronous, so the fragment's views exist only after the transaction
	 * runs.
	 */
	public final void attachContentFragment() {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		liveContentFragment = new HomeVLayoutFragment();
		liveContentFragment.setCallback(this);
		ft.add(com.owen.focus.R.id.content, liveContentFragment, "content");
		ft.commit();
	}

	/**
	 * Adds the live channel fragment under "live_content", with this activity as its navigation
	 * listener.
	 */
	public final void attachLiveFragment() {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		liveChannelFragment = new LiveFragment();
		liveChannelFragment.setNavigationListener(this);
		ft.add(R.id.live_content, liveChannelFragment, "live_content");
		ft.commit();
	}

	/**
	 * Loads one tab's recommendation page. The key is typeCode_languageTag, for example 14_zh_CN,
	 * and the file is /vodrecommend/main_<key>.json on the given host. The host is swapped for its
	 * IP from AppConfig.hostIpCache when one is cached. Under the blue theme, cached JSON comes
	 * from assets and only for type codes 14, 25 and 8888. Otherwise it comes from preferences
	 * stored under the key.
	 */
	public final void loadRecommendJson(String url, int typeCode) {
		String key = typeCode + "_" + languageTag;
		String endpoint ;
		if (TextUtils.isEmpty(AppConfig.hostIpCache.get(url))){
			endpoint = "http://" + url + "/vodrecommend/main_" + key + ".json";
		} else {
			endpoint = "http://" + AppConfig.hostIpCache.get(url) + "/vodrecommend/main_" + key + ".json";
		}
		Debuger.printfError("url---",endpoint);
		String cachedJson = "";
		Log.e("RRRRR", key + "===url===" + endpoint);
		if (isBlueTheme) {
			// 如果缓存为空，则读取asset
			if (typeCode == 14) {
				if (TextUtils.isEmpty(cachedMovieJson)) {
					cachedMovieJson = AssetReader.readAsset(this, "home_movie.json");
				}
				cachedJson = cachedMovieJson;
			} else if (typeCode == 25) {
				if (TextUtils.isEmpty(cachedAnimeJson)) {
					cachedAnimeJson = AssetReader.readAsset(this, "home_anime.json");
				}
				cachedJson = cachedAnimeJson;
			} else if (typeCode == 8888) {
				if (TextUtils.isEmpty(cachedRecommendJson)) {
					cachedRecommendJson = AssetReader.readAsset(this, "home_recomd.json");
				}
				cachedJson = cachedRecommendJson;
			}
		} else {
			// 读取缓存
			cachedJson = (String) PrefsHelper.get(this, key, "");
		}
		Log.e("RRRRR", key + "==json===" + cachedJson );
		// With cached JSON, DelayedLoadTask shows the page at once, and a fetch is still made
		// while the tab's flag is false, passing true. Without cached JSON, a fetch is made only
		// while the flag is false. Once the flag is true, neither branch makes a request.
		if (!TextUtils.isEmpty(cachedJson)) {
			mHandler.sendEmptyMessage(18);
			runOnUiThread(new DelayedLoadTask(this, cachedJson, typeCode));
			boolean loaded = loadedFlags.get(typeCode);
			if (!loaded) {
				requestJsonAsync(endpoint, url, typeCode, key, true);
			}
		} else {
			boolean loaded = loadedFlags.get(typeCode);
			if (loaded) return;
			requestJsonAsync(endpoint, url, typeCode, key, false);
		}
	}

	/**
	 * Sends an OkGo GET to the endpoint with an explicit Host header carrying the host name, so a
	 * request addressed to a cached IP still names the host. HomeFetchCallback gets the type code,
	 * the cache key and the flag given by loadRecommendJson.
	 */
	public final void requestJsonAsync(String endpoint, String url, int typeCode, String key, boolean loaded) {
		GetRequest req = OkGo.get(endpoint);
		req.headers("host", url);
		req.execute(new HomeFetchCallback(this, typeCode, key, loaded));

	}

    /**
     * DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes the array.
     * Example: Wednesday is 4, and 4-1=3 gives "Wed".
     */
    public String weekdayName(Date d) {
        String[] w = {"Sun","Mon","Tues","Wed","Thur","Fri","Sat"};
        Calendar c = Calendar.getInstance(); c.setTime(d); int i=c.get(Calendar.DAY_OF_WEEK)-1; return i<0?w[0]:w[i];
    }

	/**
	 * Registers the message, network and data receivers, each for its own action from
	 * AppInfo.Actions. onDestroy unregisters all three.
	 */
	public final void registerReceivers() {
		IntentFilter msgFilter = new IntentFilter();
		msgFilter.addAction(AppInfo.Actions.MSG_ACTION);
		msgReceiver = new MsgBroadcastReceiver(this);
		registerReceiver(msgReceiver, msgFilter);
		IntentFilter netFilter = new IntentFilter();
		netFilter.addAction(AppInfo.Actions.NETWORK_ACTION);
		registerReceiver(networkReceiver, netFilter);
		IntentFilter dataFilter = new IntentFilter();
		dataFilter.addAction(AppInfo.Actions.DATA_ACTION);
		registerReceiver(dataReceiver, dataFilter);
	}

	/**
	 * Builds a popup from exit_pop, with the image from qrCodeUrl loaded by Glide. A size of -2 by
	 * -2 means WRAP_CONTENT. Cancel only dismisses the popup. Exit dismisses it, unregisters
	 * msgReceiver, finishes the activity and ends the process with System.exit. Two packages get
	 * recoloured buttons. The popup is focusable, so it receives remote keys while it is shown.
	 */
	public void showExitDialog() {
		View view = View.inflate(this, R.layout.exit_pop, null);
		final PopupWindow popupWindow = new PopupWindow(view, -2, -2);
		TextView cancelButton = (TextView)view.findViewById(R.id.tv_cancel);
		cancelButton.setOnClickListener(v -> {
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
		});
		TextView confirmButton = (TextView)view.findViewById(R.id.tv_exit);
		ImageView iv_exit_qrcode = (ImageView)view.findViewById(R.id.exit_qrcode);
		Glide.with(getBaseContext())
				.load(qrCodeUrl)
				.apply(qrOptions)
				.into(iv_exit_qrcode);
		confirmButton.setOnClickListener(v -> {
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
				unregisterReceiver(msgReceiver);
				finish();
				System.exit(0);
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
		if (packageName.equals("com.yby.v10.shark")){
			cancelButton.setBackgroundResource(R.drawable.exit_btn_orange_selector);
			confirmButton.setBackgroundResource(R.drawable.exit_btn_orange_selector);
		} else if (packageName.equals("com.yby.v6.star")){
			cancelButton.setBackgroundResource(R.drawable.exit_btn_star_selector);
			confirmButton.setBackgroundResource(R.drawable.exit_btn_star_selector);
		}
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color_ee7337)));
		popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
		popupWindow.showAsDropDown(view, 100, 100);
	}

	/**
	 * On every key event, before normal dispatch, the back hint is hidden when AppConfig.isHide is
	 * true and shown otherwise. The event is always passed on unchanged.
	 */
	@SuppressLint("RestrictedApi")
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		if (AppConfig.isHide){
			bottomBackLayout.setVisibility(View.GONE);
		} else {
			bottomBackLayout.setVisibility(View.VISIBLE);
		}
		return super.dispatchKeyEvent(event);
	}

	/**
	 * Forwards the failure to mHandler as message 11.
	 */
	@Override
	public void onLoadFailed() {
		mHandler.sendEmptyMessage(11);
	}

	/**
	 * Moves focus after an entry is removed from the history grid (direction 1) or the collection
	 * grid (direction 2), based on the adapter's list after removal. An empty list shows the
	 * matching empty state and returns focus to the tab row. Removing the first entry while more
	 * than one remain also returns focus to the tab row. Otherwise the laid-out child just before
	 * the removed position takes focus. Example: removing position 3 focuses child 2. History
	 * returns to tab 0 and the collection returns to ITEM_LIVE. Any exception is printed.
	 */
	@Override
	public void onItemRemoved(int pp, int direction) {
		// 1：历史记录  2：收藏
		switch (direction) {
			case 1:
				try {
					if (entryAdapter.getItems().size() == 0) {
						clearHistoryButton.setVisibility(View.GONE);
						emptyLayout.setVisibility(View.VISIBLE);
						emptyIcon.setImageResource(R.drawable.recent_play);
						emptyTip.setText(getResources().getString(R.string.home_recent_play_empty));
						typeListView.requestFocus();
						typeListView.setSelection(0);
						mAdapter.setTabPosition(0);
					}
					else if (entryAdapter.getItems().size() > 1 &&
							pp == 0) {
						typeListView.requestFocus();
						typeListView.setSelection(0);
						mAdapter.setTabPosition(0);
					} else {
						View v = recyclerView.getChildAt(pp-1);
						v.requestFocus();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 2:
				try {
					if (entryAdapter.getItems().size() == 0) {
						typeListView.requestFocus();
						typeListView.setSelection(ITEM_LIVE);
						mAdapter.setTabPosition(ITEM_LIVE);
						emptyLayout.setVisibility(View.VISIBLE);
						emptyIcon.setImageResource(R.drawable.collect_empty);
						emptyTip.setText(getResources().getString(R.string.home_collect_empty));
					} else if (entryAdapter.getItems().size() > 1 &&
							pp == 0) {
						typeListView.requestFocus();
						typeListView.setSelection(ITEM_LIVE);
						mAdapter.setTabPosition(ITEM_LIVE);
					} else {
						View v = recyclerView.getChildAt(pp-1);
						v.requestFocus();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Down from any of the three top buttons jumps to the current tab and consumes the key. Digits
	 * 0 to 4, 6, 8 and 9 feed setNumber and then go on to default handling. 7 opens the online
	 * search and consumes the key. 5 is not handled. Every other key goes to default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_UP:
				break;
			case KeyEvent.KEYCODE_DPAD_DOWN:
				if (typeListView.hasFocusable()) {
					if (searchLayout.hasFocus() || collectLayout.hasFocus() || settingLayout.hasFocus()) {
						typeListView.requestFocus();
						typeListView.setSelection(mPosition);
						mAdapter.setTabPosition(mPosition);
						return true;
					}
				}
				break;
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
			case KeyEvent.KEYCODE_7:
				openOnlineSearch();
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Opens the online speech search in a new task with a fixed keyword.
	 */
	public final void openOnlineSearch() {
		Intent intent = new Intent(getBaseContext(), Search_OnlineSpeechActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("keyword", "午夜的柳枝");
		startActivity(intent);
	}

	/**
	 * Adds each digit to numberInput and checks for hidden codes. 00 runs CacheCleanTask through
	 * ThreadUtils. 1122, 1133 and 1144 set and save kernel plans 1, 2 and 0. 1111 toggles
	 * AppConfig.httpReplayEnabled. A match empties the buffer. When the buffer is no longer a
	 * prefix of any code, it restarts from the last digit. Example: 1,1,3,1 gives 1131, which
	 * matches no code's prefix, so the buffer becomes 1; then 1,2,2 completes 1122.
	 */
	public final void setNumber(String s) {
		numberInput += s;
		if (numberInput.equals("00")) {
			numberInput = "";
			ThreadUtils.execute(new CacheCleanTask(this, null));
		} else if (numberInput.equals("1122")) {
			numberInput = "";
			PlayerDelegate.setKernel(1);
			PrefsHelper.put(getBaseContext(), "default_plan_id", 1);
			ToastUtils.show("Replace the playback kernel IJK");
		} else if (numberInput.equals("1133")) {
			numberInput = "";
			PlayerDelegate.setKernel(2);
			PrefsHelper.put(getBaseContext(), "default_plan_id", 2);
			ToastUtils.show("Replace the playback kernel EXO");
		} else if (numberInput.equals("1144")) {
			numberInput = "";
			PlayerDelegate.setKernel(0);
			PrefsHelper.put(getBaseContext(), "default_plan_id", 0);
			ToastUtils.show("Replace the playback kernel MediaPlayer");
		} else if (numberInput.equals("1111")) {
			numberInput = "";
			if (AppConfig.httpReplayEnabled) {
				AppConfig.httpReplayEnabled = false;
				ToastUtils.show("关闭http回源");
			} else {
				AppConfig.httpReplayEnabled = true;
				ToastUtils.show("开启http回源");
			}
		} else if (!"00".startsWith(numberInput) && !"1122".startsWith(numberInput)
				&& !"1133".startsWith(numberInput) && !"1144".startsWith(numberInput)
				&& !"1111".startsWith(numberInput)) {
			numberInput = s;
		}
	}

	/**
	 * Creates one hidden tip label per tab, each with weight 1, and adds them to the tip row.
	 * focusTipViews[i] belongs to tab i, so the array size follows gridTypes when this runs.
	 */
	public final void buildFocusTips() {
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
		focusTipViews = new TextView[gridTypes.size()];
		for (int i = 0; i < gridTypes.size(); i++) {
			TextView tv = new TextView(this);
			tv.setText(getResources().getString(R.string.home_focus_select_tip));
			tv.setGravity(Gravity.CENTER);
			tv.setLayoutParams(lp);
			tv.setVisibility(View.INVISIBLE);
			tv.setTextColor(0xFFFFFFFF);   // 白色
			tv.setTextSize(13f);           // 字号
			focusTipViews[i] = tv;
			tipLayout.addView(tv);
		}
	}

	/**
	 * Shows the clear-history button only on the history tab (mPosition 1), and only once the
	 * first visible position reaches the last six entries, the last row of the six-column grid.
	 * Example: with 20 entries the button shows from firstPos 14.
	 */
	@Override
	public void onScrollPosition(int firstPos) {
		if(firstPos >= entryAdapter.getItems().size() - 6 && mPosition == 1)
			clearHistoryButton.setVisibility(View.VISIBLE);
		else clearHistoryButton.setVisibility(View.GONE);
	}

	/**
	 * Focus leaving the top of the card grid returns to the current tab.
	 */
	@Override
	public void onFirstUp() {
		typeListView.requestFocus();
		typeListView.setSelection(mPosition);
		mAdapter.setTabPosition(mPosition);
	}

	/**
	 * After a return with ApkInstaller.installCode, the install runs again only if package
	 * installs are now allowed and setApkUrl has stored a URL.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == ApkInstaller.installCode && getPackageManager().canRequestPackageInstalls()
				&& !TextUtils.isEmpty(apkUrl)) {
			new ApkInstaller(this, apkUrl).installApk();
		}
	}

	/**
	 * Cancels the clock timer so HomeRefreshTask stops running. It then unregisters the three
	 * receivers and ends the "app2" bus subscription.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (clockTimer != null) {
			clockTimer.cancel();
			clockTimer = null;
		}
		try {
			unregisterReceiver(msgReceiver);
			unregisterReceiver(networkReceiver);
			unregisterReceiver(dataReceiver);
			MessageBus.unsubscribe("app2");
		} catch (Exception e) { e.printStackTrace(); }
	}

	@Override
	public void onResume() {
		System.gc();
		super.onResume();
	}

	/**
	 * Runs HomeRefreshTask every second, starting after one second, on the Timer's own thread
	 * rather than the main thread.
	 */
	public final void startClockTimer() {
		clockTimer = new Timer();
		clockTimer.schedule(new HomeRefreshTask(this), 1000, 1000);
	}

	/**
	 * 按 id 请求远程列表
	 */
	public final void fetchRemoteList(String id, String name) {
		// The URL is BASE_URL followed by listsinne/<regionId>_<id>.json, so region 3 and id 7
		// give listsinne/3_7.json. onCreate passes MyApplication.sourceUrl as the id. The request
		// carries the device MAC and model headers plus browser-style Accept and User-Agent
		// headers, and ProgramLookupCallback receives the name.
		String url;
		String com = AppInfo.Endpoints.BASE_URL;
		url = com + "listsinne/" + AppConfig.regionId + "_" + id + ".json";
		Request.Builder builder = new Request.Builder();
		builder.url(url);
		builder.addHeader("mac", AppConfig.Device.mac);
		builder.addHeader("model", AppConfig.PlayerConfig.MODEL);
		builder.addHeader("Accept",
				"text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3");
		builder.addHeader("User-Agent",
				"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/76.0.3809.132 Safari/537.36");
		builder.addHeader("Content-Type", "application/json;charset=UTF-8");
		builder.get();
		Request request = builder.build();
		NetClient.getInstance().newCall(request).enqueue(new ProgramLookupCallback(this, name));

	}

	// 供同包回调类访问的静态方法
	public static Handler getHandler(NewHomeDynaApiActivity activity) {
		return activity.mHandler;
	}

	public static TextView getDataText(NewHomeDynaApiActivity activity) {
		return activity.dataText;
	}

	public static TextView getTimeText(NewHomeDynaApiActivity activity) {
		return activity.timeText;
	}

	public static ImageView getLoadingAnim(NewHomeDynaApiActivity activity) {
		return activity.loadingAnimView;
	}

	public static ArrayList<GridTypeBean> getTypeList(NewHomeDynaApiActivity activity) {
		return activity.gridTypes;
	}

	public static int getPosition(NewHomeDynaApiActivity activity) {
		return activity.mPosition;
	}

	public static void setPosition(NewHomeDynaApiActivity activity, int position) {
		activity.mPosition = position;
	}

	public static TextView[] getFocusTipViews(NewHomeDynaApiActivity activity) {
		return activity.focusTipViews;
	}

	/**
	 * Returns the same tab grid as getTypeListView.
	 */
	public static GridView getTabListView(NewHomeDynaApiActivity activity) {
		return activity.typeListView;
	}

	public static GridView getTypeListView(NewHomeDynaApiActivity activity) {
		return activity.typeListView;
	}

	/**
	 * Returns searchLayout, the search button.
	 */
	public static LinearLayout getFocusContainer(NewHomeDynaApiActivity activity) {
		return activity.searchLayout;
	}

	public static void showFirstTab(NewHomeDynaApiActivity activity) {
		activity.showLiveChannels();
	}

	public static void showSecondTab(NewHomeDynaApiActivity activity) {
		activity.loadHistoryList();
	}

	/**
	 * Returns the history container.
	 */
	public static LinearLayout getFirstTabLayout(NewHomeDynaApiActivity activity) {
		return activity.historyLayout;
	}

	/**
	 * Returns the clear-history button.
	 */
	public static TextView getSecondTabLayout(NewHomeDynaApiActivity activity) {
		return activity.clearHistoryButton;
	}

	/**
	 * Returns the empty-state layout.
	 */
	public static LinearLayout getExtraLayout(NewHomeDynaApiActivity activity) {
		return activity.emptyLayout;
	}

	/**
	 * Goes through the 500 ms debounce in postLoadMessage.
	 */
	public static void loadClassContent(NewHomeDynaApiActivity activity, int typeId) {
		activity.postLoadMessage(typeId);
	}

	/**
	 * Runs loadRecommendJson, so the cache and loadedFlags rules apply.
	 */
	public static void loadClassData(NewHomeDynaApiActivity activity, String url, int typeId) {
		activity.loadRecommendJson(url, typeId);
	}

	public static void setSelectedView(NewHomeDynaApiActivity activity, View view) {
		activity.focusedView = view;
	}

	/**
	 * Returns the recommendation content fragment (HomeVLayoutFragment), not the live channel
	 * fragment.
	 */
	public static HomeVLayoutFragment getLiveFragment(NewHomeDynaApiActivity activity) {
		return activity.liveContentFragment;
	}

	/**
	 * Returns the live channel fragment.
	 */
	public static LiveFragment getLivePanel(NewHomeDynaApiActivity activity) {
		return activity.liveChannelFragment;
	}

	public static int getItemBgRes(NewHomeDynaApiActivity activity) {
		return activity.itemBgRes;
	}

	/**
	 * Returns the activity's own map, so changes made by callers are seen by loadRecommendJson.
	 */
	public static Map<Integer, Boolean> getLoadedFlags(NewHomeDynaApiActivity activity) {
		return activity.loadedFlags;
	}

	public static String getCurrentTitle(NewHomeDynaApiActivity activity) {
		return activity.currentTitle;
	}

	public static String getApkUrl(NewHomeDynaApiActivity activity) {
		return activity.apkUrl;
	}

	/**
	 * onActivityResult reads this URL to run the install again.
	 */
	public static void setApkUrl(NewHomeDynaApiActivity activity, String apkUrl) {
		activity.apkUrl = apkUrl;
	}
}
