/*
 * Shows a TV catch-up screen with three linked lists: channel categories, the channels in the
 * chosen category, and the programs of the chosen channel on the chosen date. In onCreate the
 * category list comes from an encrypted local cache. getDate, loadRemoteConfig and fetchPrograms
 * hand their results to callback objects built with this activity. Choosing a channel or date
 * fills programList, either from programCache (keyed by channel id plus date) or from a network
 * fetch. Clicking a program converts the whole list into player entries and opens the player at
 * that index.
 */
package com.jalderen;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.calvemex.android.model.TvListBean;
import com.jalderen.model.DateModel;
import com.jalderen.model.ItemModel;
import com.jalderen.model.PBVodVideo;
import com.jalderen.player.PBMyPlayerActivity;
import com.yby.v10.mercury.tv.R;

import app.net.PlaylistLoader;
import app.net.ParamBuilder;
import app.net.AppConfig;
import app.config.AppInfo;
import app.auth.flow.AesCipher;
import app.util3.ContextSupportChecker;
import app.menu.ChannelListType;
import app.menu.DateListType;
import app.menu.PbDateCallback;
import app.menu.PlayBackHandler;
import app.menu.ProgramListCallback;
import app.menu.RemoteConfigCallback;
import app.menu.adapter.DateMenuAdapter;
import app.menu.adapter.ChannelMenuAdapter;
import app.menu.adapter.ContentListAdapter;
import app.menu.adapter.MenuListAdapter;
import app.net.crypto.PrefsHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlayBackActivity extends Activity {

	public List<TvListBean> channelGroups;// 频道分类列表
	public MenuListAdapter tvAdapter;// 适配 电视栏目
	public List<TvListBean.Tvlist> tvList;// 当前选中电视列表
	public ListView menuList;// 电视分类菜单
	public ChannelMenuAdapter menuAdapter;
	public String className,channelName;
	public ListView contentList;// 电视内容列表
	public TextView allChannelText;
	public ListView leftMenuList;// 电视列表
	public ContentListAdapter contentAdapter;
	public GridView dateGrid;// 节目日期
	public DateMenuAdapter dateAdapter;
	/**
	 * Keyed by currentRid + currentDate, so a channel "7" on date "d1" is stored under "7d1";
	 * values are program lists for that pair.
	 */
	public HashMap<String, List<ItemModel.Data>> programCache = new HashMap<String, List<ItemModel.Data>>();// 数据
	public List<DateModel> dateList;// 日期列表
	/**
	 * Null means no channel's programs are loaded yet, which forces selectTvChannel to load even
	 * for a channel already highlighted.
	 */
	public String currentRid = null;// 记录频道ID
	public String currentDate = null;
	/**
	 * Stays -1 until the first loadPrograms call.
	 */
	public int dateIndex = -1;
	public List<ItemModel.Data> programList = new ArrayList<ItemModel.Data>();// 回看节目列表
	public PrefsHelper cacheStore;
	public String adJson = null;
	/**
	 * Starts true and is cleared only when a cached category list is found in onCreate.
	 */
	public boolean loadFailed = true;
	public int menuIndex=0;
	public int leftIndex=0;
	public final int stateFirst = 100;
	public final int stateSecond = 101;
	public final int stateThird = 102;
	public final int stateFourth = 103;
	public ImageView loadingImage;
	public String countryCode;
	public int qrcodeResId = R.drawable.local_qrcode;// 二维码
	public Handler mHandler = new PlayBackHandler(this);

	/**
	 * Highlights the channel at position and loads its programs for the first date, but only when
	 * its id differs from currentRid. Reselecting the same channel keeps the programs already
	 * shown.
	 */
	public final void selectTvChannel(final int position) {
		if (tvList == null || tvList.size() <= 0)
			return;
		// A zero delay still posts the call, so the list scrolls after the work already queued on
		// the UI thread has run.
		leftMenuList.postDelayed(new Runnable() {
			@Override
			public void run() {
					leftMenuList.setSelection(position);
			}
		}, 0);
		tvAdapter.setSelectedPosition(position);
		TvListBean.Tvlist channelGroup = tvList.get(position);
		if (!channelGroup.getRid().equals(currentRid)) {
			currentRid = channelGroup.getRid();
			loadPrograms(currentRid, 0);
		}
	}

	/**
	 * Every program becomes a player entry, not just the clicked one, and index tells the player
	 * which entry to start from.
	 */
	public final void playProgram(int index) {
		List<PBVodVideo> videoList = new ArrayList<PBVodVideo>();
		for (ItemModel.Data program : programList) {
			PBVodVideo video = new PBVodVideo();
			String str = program.getUrl();
			String[] channelId = str.split("/");
			video.setChannelId(channelId[3]);
			video.setLink("11");
			video.setName(program.getName());
			video.setStreamip(channelId[2]);
			video.setType("mp4");
			video.setUrl(str);
			videoList.add(video);
		}
		ComponentName componentName = new ComponentName(PlayBackActivity.this,
				PBMyPlayerActivity.class);
		try {
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("programName", programList.get(index).getName());
			intent.putExtra("videolist", (Serializable) videoList);
			intent.putExtra("index", index);
			intent.putExtra("tvOrPad", AppInfo.tvOrPad);
			intent.putExtra("Adjson", adJson);
			intent.putExtra("now_rid", currentRid);
			// The date list and program list are sent as JSON strings, while the video list
			// travels as a Serializable.
			intent.putExtra("mDate", new Gson().toJson(dateList));
			intent.putExtra("listContent", new Gson().toJson(programList));
			intent.setComponent(componentName);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void saveProgramCache() {
		// Stores the list object itself under the current key; a later fetchPrograms assigns a new
		// list instead of clearing this one, so the stored copy survives.
		programCache.put(currentRid + currentDate, programList);
	}

	public final String buildCacheKey() {
		return currentRid + currentDate;
	}

	/**
	 * A non-empty country code adds the suffix "_" + code, for example "XY" becomes "_XY";
	 * otherwise an empty suffix is sent.
	 */
	public final void loadRemoteConfig() {
		String code="";
		if (!TextUtils.isEmpty(countryCode)) {
			code="_"+countryCode;
		}
		PlaylistLoader.loadPbLeft(code, new RemoteConfigCallback(this));
	}

	/**
	 * Reads the date list from the encrypted cache entry, decrypts it and parses it. Any failure
	 * in these steps is caught and printed, and the grid keeps its old state.
	 */
	public final void loadDateList() {
		try {
			String cache = cacheStore.getValue("date_list_key");
			cache = AesCipher.decryptAes(cache, AppConfig.AES_KEY);
			if (!TextUtils.isEmpty(cache)) {
				List<DateModel> dateModels = new Gson().fromJson(cache,
						new DateListType(this)
								.getType());
				if (dateModels != null && dateModels.size() > 0) {
					dateList = dateModels;
					if (dateList != null && dateList.size() > 0) {
						// Sets one column per date, so all dates fit in a single row.
						dateGrid.setNumColumns(dateList.size());
						dateAdapter = new DateMenuAdapter(PlayBackActivity.this,
								dateList);
						dateGrid.setAdapter(dateAdapter);
						currentRid = null;// 日期到达前选中的频道还没有节目
						selectTvChannel(0);// 加载完节目日期后加载节目内容
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Picks the category named by className, or the first one when no name was passed. If no
	 * category name matches, tvList keeps its earlier value. getDate is always requested at the
	 * end.
	 */
	public final void loadMenu() {

		menuAdapter = new ChannelMenuAdapter(this, channelGroups);
		menuList.setAdapter(menuAdapter);

		// 设置主菜单列表的默认选中值
		if (className == null || "".equals(className)) {
			tvList = channelGroups.get(0).getTvlist();
		} else {
			for (int i = 0; i < channelGroups.size(); i++) {
				if (className.equals(channelGroups.get(i).getName())) {
					tvList = channelGroups.get(i).getTvlist();
					menuIndex = i;
					menuAdapter.setSelectedPosition(menuIndex);
					break;
				}
			}
		}

		tvAdapter = new MenuListAdapter(this, tvList);
		leftMenuList.setAdapter(tvAdapter);

		// 设置电视列表的默认位置
		if (tvList != null && tvList.size() > 0) {
			leftMenuList.requestFocus();
			// 默认选中
			if (channelName == null || "".equals(channelName)) {
				leftMenuList.setSelection(0);
			} else {
				// If no channel matches channelName, leftIndex keeps its previous value, which is
				// 0 on first use.
				for (int i = 0; i < tvList.size(); i++) {
					if (channelName.equals(tvList.get(i).getName())) {
						leftIndex = i;
						break;
					}
				}
				leftMenuList.setSelection(leftIndex);
			}
		}
		getDate();
	}

	/**
	 * Posts to the UI thread, so callers off the main thread can use it; a new adapter is built
	 * each time.
	 */
	public final void refreshUi() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				contentAdapter = new ContentListAdapter(PlayBackActivity.this,
						programList);
				contentList.setAdapter(contentAdapter);
			}
		});
	}

	/**
	 * hasCountryCode and the "_"-prefixed suffix are both derived from the same countryCode, so
	 * they always agree.
	 */
	public final void getDate() {
		String pb = AppConfig.pb_date;
		boolean hasCountryCode = false;
		String code="";
		if (!TextUtils.isEmpty(countryCode)) {
			hasCountryCode = true;
			code="_"+countryCode;
		}
		PlaylistLoader.loadPbDate(pb, hasCountryCode,code, new PbDateCallback(this));
	}

	public final void initView() {
		// className and channelName from the launching intent set the default category and channel
		// in loadMenu.
		Intent it = getIntent();
		className = it.getStringExtra("className");
		channelName = it.getStringExtra("channelName");
		loadingImage = (ImageView) this.findViewById(R.id.loading_anim);
		// The view's background must be an AnimationDrawable, or this cast throws.
		AnimationDrawable animationDrawable = (AnimationDrawable) loadingImage
				.getBackground();
		animationDrawable.start();
		// cacheStore is created here, so initView must run before onCreate reads the cached
		// category list.
		cacheStore = new PrefsHelper(PlayBackActivity.this);
		this.findViewById(R.id.layout);
		menuList = (ListView) findViewById(R.id.main_listmenu);
		menuList.setOnItemClickListener(menuClickListener);
		menuList.setOnItemSelectedListener(mOnItemSelectedListener);
		// On gaining focus the list scrolls back to the stored category; on losing it the adapter
		// keeps that category highlighted.
		menuList.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					((ListView) v).setSelectionFromTop(menuIndex, 0);
				} else {
					menuAdapter.setSelectedPosition(menuIndex);
				}
			}
		});
		dateGrid = (GridView) findViewById(R.id.main_date);
		leftMenuList = (ListView) findViewById(R.id.main_leftmenu);
		contentList = (ListView) findViewById(R.id.main_list_content);
		contentList.setOnItemClickListener(contentClickListener);
		leftMenuList.setOnItemClickListener(leftMenuClickListener);
		leftMenuList.setOnItemSelectedListener(leftMenuSelectedListener);
		dateGrid.setOnItemClickListener(dateClickListener);
		contentList.setOnItemSelectedListener(contentSelectedListener);
		contentList.setNextFocusUpId(R.id.main_date);
		contentList.setNextFocusLeftId(R.id.main_leftmenu);
		allChannelText = (TextView) findViewById(R.id.main_txt_allchannel);
		// Up and down point back to the same list, so vertical focus stays inside the category
		// list; right moves to the channel list.
		menuList.setNextFocusUpId(R.id.main_listmenu);
		menuList.setNextFocusDownId(R.id.main_listmenu);
		menuList.setNextFocusLeftId(R.id.main_listmenu);
		menuList.setNextFocusRightId(R.id.main_leftmenu);

		leftMenuList.setNextFocusUpId(R.id.main_leftmenu);
		leftMenuList.setNextFocusDownId(R.id.main_leftmenu);
		leftMenuList.setNextFocusLeftId(R.id.main_listmenu);
		// The app's package name chooses which selector drawable all four lists share.
		String str = getPackageName();
		if (str.equals("com.yby.v10.shark")) {
			leftMenuList.setSelector(R.drawable.list_selector_shark);
			menuList.setSelector(R.drawable.list_selector_shark);
			contentList.setSelector(R.drawable.list_selector_shark);
			dateGrid.setSelector(R.drawable.list_selector_shark);
		} else if (str.equals("com.yby.v10.chaoneng")) {
			leftMenuList.setSelector(R.drawable.list_selector_cn);
			menuList.setSelector(R.drawable.list_selector_cn);
			contentList.setSelector(R.drawable.list_selector_cn);
			dateGrid.setSelector(R.drawable.list_selector_cn);
		}else{
			leftMenuList.setSelector(R.drawable.list_selector_star);
			menuList.setSelector(R.drawable.list_selector_star);
			contentList.setSelector(R.drawable.list_selector_star);
			dateGrid.setSelector(R.drawable.list_selector_star);
		}
	}

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_playback);
		initView();
		// The flag set here is global and is later passed to the player as "tvOrPad".
		if (ContextSupportChecker.isSupported(this)) {
			AppInfo.tvOrPad = "1";
		} else {
			AppInfo.tvOrPad = "0";
		}
		countryCode=ParamBuilder.getCountryCode();
		// 初始化栏目列表
		try {
			String cache = cacheStore.getValue("listKey");
			cache = AesCipher.decryptAes(cache, AppConfig.AES_KEY);
			// loadMenu runs only when a cached category list exists; the remote config request
			// below is made either way.
			if (!TextUtils.isEmpty(cache)) {
				loadFailed = false;
				channelGroups = new Gson().fromJson(cache, new ChannelListType(this)
						.getType());
				loadMenu();
			}
		} catch (Exception e) {
			loadFailed = true;
			e.printStackTrace();
		}
		loadRemoteConfig();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	// 上下左右按钮进行选择
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Android calls this only when the focused view did not use the key. A list at its first
		// or last item lets up or down through, so the code here wraps selection around.
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_LEFT:
			// Left from the channel list jumps to the stored category, and returning true stops
			// further handling.
			if (leftMenuList.isFocused()) {
				menuList.setSelection(menuIndex);
				menuList.requestFocus();
				return true;
			}
			break;
		case KeyEvent.KEYCODE_DPAD_UP:
			if (menuList != null && menuList.isFocused() && menuList.getCount() > 0) {
				menuList.setSelection(menuList.getCount() - 1);
			}
			if (leftMenuList != null && leftMenuList.isFocused()
					&& leftMenuList.getCount() > 0) {
					leftMenuList.setSelection(leftMenuList.getCount() - 1);
			}
			break;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			if (menuList != null && menuList.isFocused() && menuList.getCount() > 0) {
				menuList.setSelection(0);
			}
			if (leftMenuList != null && leftMenuList.isFocused()
					&& leftMenuList.getCount() > 0) {
				leftMenuList.setSelection(0);
			}
			break;
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * For index 3 and total 20 the label reads as the base text followed by "(3/20)".
	 */
	public final void updateChannelCount(int index, int total) {
		if (allChannelText != null) {
			allChannelText.setText(getResources().getString(
					R.string.main_list_txt_allchannel)
					+ "("
					+ index
					+ "/"
					+ total
					+ ")");
		}
	}

	public AdapterView.OnItemSelectedListener mOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {
			// Moving through categories swaps in that category's channels without loading any
			// programs.
			menuIndex=pos;
			menuAdapter.setSelectedPosition(pos);
			tvList = channelGroups.get(pos).getTvlist();
			tvAdapter=new MenuListAdapter(PlayBackActivity.this,tvList);
			leftMenuList.setAdapter(tvAdapter);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	};
	// 左侧节目列表选择监听
	public AdapterView.OnItemSelectedListener leftMenuSelectedListener = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {
			selectTvChannel(pos);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	};

	/**
	 * A null date list or an out-of-range dateIndex throws inside the try block, so it is only
	 * printed.
	 */
	public final void loadPrograms(String programId, int dateIndex) {
		this.dateIndex = dateIndex;
		try {
			currentDate = dateList.get(dateIndex).getDate();
			if (programCache.get(buildCacheKey()) == null)// 如果没有进行缓存
			{
				fetchPrograms(dateIndex, programId);
			} else {
				programList = programCache.get(buildCacheKey());
				refreshUi();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void fetchPrograms(int dateIndex, String programId) {
		// A fresh empty list replaces programList, so the list saved in programCache is not
		// changed while the request is in flight.
		programList = new ArrayList<ItemModel.Data>();
		loadingImage.setVisibility(View.VISIBLE);
		PlaylistLoader.sendReport(new ProgramListCallback(this), dateList.get(dateIndex)
				.getDate(), programId);
	}

	// 选择电视栏目的监听
	public AdapterView.OnItemClickListener menuClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
			// Unlike the selection listener, a click also moves focus to the channel list and
			// selects its first item.
			menuIndex=pos;
			menuAdapter.setSelectedPosition(menuIndex);
			tvList = channelGroups.get(pos).getTvlist();
			tvAdapter=new MenuListAdapter(PlayBackActivity.this,tvList);
			leftMenuList.setAdapter(tvAdapter);
				leftMenuList.requestFocus();
				leftMenuList.setSelection(0);
		}
	};
	// 选择电视的监听
	public AdapterView.OnItemClickListener leftMenuClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			selectTvChannel(position);
			contentList.setFocusable(true);
			contentList.requestFocus();
			contentList.setSelection( position);
		}
	};

	// 选择日期的监听 显示对应日期的数据
	public AdapterView.OnItemClickListener dateClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Saves the programs shown now under the old date's key before loadPrograms changes
			// currentDate.
			saveProgramCache();
			loadPrograms(currentRid, position);
		}

	};
	// 选择对应日期数据的监听
	public AdapterView.OnItemSelectedListener contentSelectedListener = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			// Positions start at 0, so one is added for a 1-based counter.
			updateChannelCount(position + 1, programList.size());
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	};

	// 点击节目列表 播放节目
	public AdapterView.OnItemClickListener contentClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			playProgram(position);
		}

	};
}
