/*
 * Shows voice-search results: a keyword arrives either with the launching intent or through an
 * "etv.ai.msg" broadcast, is shown as a styled prompt, and then message 1000 is posted to the
 * handler. Server JSON is parsed in parseResult, which files each program under its numeric
 * category id, lists only the categories that got results, and fills the grid with the first one's
 * programs. An "etv.ai.pressnum" broadcast picks a grid item by number and starts the player with
 * it. The listeners, handler and HTTP callback reach the activity's state through the static
 * accessors at the end.
 */
package com.calvemex.android.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.tordarel.utils.common.Debuger;

import com.ev.player.model.VodProgram;
import com.google.gson.Gson;
import com.calvemex.android.model.SearchResModel_Speech;
import com.calvemex.android.model.Second_list_Model;
import com.calvemex.android.player.BaseVideoViewActivity;
import com.yby.v10.mercury.tv.R;

import app.util.StringUtils;
import app.net.AppConfig;
import app.net.HttpRequester;
import app.activity.listeners.SpeechSearchCallback;
import app.activity.listeners.SpeechSearchHandler;
import app.activity.listeners.SpeechResultAdapter;
import app.activity.listeners.SpeechGridSelectListener;
import app.activity.listeners.SpeechListClickListener;
import app.adapter.SpeechProgramAdapter;
import app.adapter.SearchCategoryAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Search_OnlineSpeechActivity extends Activity {
	/**
	 * Zero-based; updatePageText shows it plus one.
	 */
	public int pageIndex;
	/**
	 * Sets the grid's column count and is also the row width in the "etv.ai.pressnum" index
	 * arithmetic, so both change together.
	 */
	public int columnCount = 5;// 列数
	/**
	 * Set from the grid adapter's count after each successful parse.
	 */
	public int itemCount = 0;// 条目数
	public String keyword = null;
	public String requestTag;
	/**
	 * Category id to display name; the LinkedHashMap keeps insertion order, so categories appear
	 * as 13, 14, 15, 16, 17, 25.
	 */
	public Map<Integer, String> categoryNames = new LinkedHashMap<Integer, String>();
	/**
	 * Same keys as categoryNames; each value is the list of programs found for that category in
	 * the latest parse.
	 */
	public Map<Integer, List<SearchResModel_Speech.ResProgram>> programsByCategory = new LinkedHashMap<Integer, List<SearchResModel_Speech.ResProgram>>();
	public List<Second_list_Model> categoryList = new ArrayList<Second_list_Model>();
	/**
	 * Programs backing the grid; after a parse it refers to the list held in programsByCategory
	 * for the first listed category.
	 */
	public List<SearchResModel_Speech.ResProgram> programs = new ArrayList<SearchResModel_Speech.ResProgram>();
	public Context mContext;
	public SearchCategoryAdapter listAdapter;
	public SpeechProgramAdapter gridAdapter;
	public ListView resultList;
	public GridView resultGrid;
	public ImageView loadingImage;
	public TextView tv_page;
	public LinearLayout search_nullres, search_loading_online;
	public LinearLayout resLayout;
	public TextView speech_txt;

	public SpeechReceiver receiver;

	@SuppressLint("HandlerLeak")
	public Handler mHandler = new SpeechSearchHandler(this);

	/**
	 * One instance of each listener is shared by the category list and the program grid.
	 */
	public AdapterView.OnItemSelectedListener itemSelectedListener = new SpeechGridSelectListener(this);
	
	public AdapterView.OnItemClickListener itemClickListener = new SpeechListClickListener(this);

	/**
	 * Replaces each category's list with a fresh empty one, keyed by categoryNames, so it only
	 * does anything after categoryNames is filled.
	 */
	public final void initProgramLists() {
		for (Map.Entry<Integer, String> entry : categoryNames.entrySet()) {
			programsByCategory.put(entry.getKey(), new ArrayList<SearchResModel_Speech.ResProgram>());
		}
	}

	public final void initViews() {
		tv_page = (TextView) findViewById(R.id.speech_page);
		speech_txt = (TextView) findViewById(R.id.speech_txt);

		resultList = (ListView) findViewById(R.id.speech_list);
		resultList.setOnItemClickListener(itemClickListener);
		resultList.setOnItemSelectedListener(itemSelectedListener);

		resultGrid = (GridView) findViewById(R.id.speech_grid);
		resultGrid.setNumColumns(columnCount);
		resultGrid.setOnItemClickListener(itemClickListener);
		resultGrid.setOnItemSelectedListener(itemSelectedListener);

		search_nullres = (LinearLayout) findViewById(R.id.speech_nullres);
		resLayout = (LinearLayout) findViewById(R.id.speech_layres);
		search_loading_online = (LinearLayout) findViewById(R.id.speech_loading_online);
		loadingImage = (ImageView) findViewById(R.id.speech_anmi_loading);
		// The loading image must be set to the animation resource first, because getDrawable is
		// cast to AnimationDrawable on the next line.
		loadingImage.setImageResource(R.drawable.load_animation);
		AnimationDrawable drawable = (AnimationDrawable) loadingImage.getDrawable();
		drawable.start();
		
		 // Picks the list's focus highlight by the running package name; any name not matched gets
		 // the default selector.
		 try {
			String pkgname=getPackageName();
		   if(pkgname.equals("com.yby.v6.indonesia")){
		       resultList.setSelector(R.drawable.listview_left_focus_blue);
		   }else if(pkgname.equals("com.yby.v6.star")||pkgname.equals("com.yby.v10.shark")){
		       resultList.setSelector(R.drawable.listview_left_focus_orange);
		   }else{
			   resultList.setSelector(R.drawable.listview_left_focus);
		   }
		 } catch (Exception e) {
			 e.printStackTrace();
		 }
	}

	/**
	 * Maps a status to handler messages: 1, 2 and 3 are forwarded as is, 4 sends 3 then 4, 5 sends
	 * 3 then 10, and any other value sends nothing.
	 */
	public final void sendStatusMessage(int status) {
		switch (status) {
		case 1:
			mHandler.sendEmptyMessage(1);
			break;
		case 2:
			mHandler.sendEmptyMessage(2);
			break;
		case 3:
			mHandler.sendEmptyMessage(3);
			break;
		case 4:
			mHandler.sendEmptyMessage(3);
			mHandler.sendEmptyMessage(4);
			break;
		case 5:
			mHandler.sendEmptyMessage(3);
			mHandler.sendEmptyMessage(10);
			break;
		default:
			break;
		}
	}

	/**
	 * Must run after initViews, since it sets adapters on resultList and resultGrid; categoryNames
	 * is filled before initProgramLists so the per-category lists exist.
	 */
	public final void initAdapters() {
		categoryNames.put(13, getResources().getString(R.string.search_online_dsj));
		categoryNames.put(14, getResources().getString(R.string.search_online_dy));
		categoryNames.put(15, getResources().getString(R.string.search_online_zy));
		categoryNames.put(16, getResources().getString(R.string.search_online_se));
		categoryNames.put(17, getResources().getString(R.string.search_online_ty));
		categoryNames.put(25, getResources().getString(R.string.search_online_dm));
		
		initProgramLists();
		
		for (Map.Entry<Integer, String> entry : categoryNames.entrySet()) {
			categoryList.add(new Second_list_Model(entry.getKey(), entry.getValue()));
		}
		
		listAdapter = new SearchCategoryAdapter(mContext, categoryList);
		resultList.setAdapter(listAdapter);
		
		gridAdapter = new SpeechProgramAdapter(mContext, programs);
		resultGrid.setAdapter(gridAdapter);
	}
	
	/**
	 * The receiver is kept in a field so onDestroy can unregister it.
	 */
	public final void registerAiReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("etv.ai.msg");
		intentFilter.addAction("etv.ai.pressnum");
		receiver = new SpeechReceiver();
		registerReceiver(receiver, intentFilter);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_online_speech);
		mContext = this;
		
		// Order matters: views first, then adapters that attach to them, then the receiver that
		// can touch both.
		initViews();
		initAdapters();
		registerAiReceiver();
		
		keyword = getIntent().getStringExtra("keyword");
		if (!StringUtils.isEmpty(keyword)) {
			// With keyword "abc" the text starts "'abc'  ", so the span end keyword.length() + 2 =
			// 5 colors, enlarges and bolds the quoted keyword, quotes included.
			String speech_content ="'"+ keyword + "'  " + getResources().getString(R.string.speech_txt);
			SpannableString styledText = new SpannableString(speech_content);
			styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#84C009")), 0, keyword.length() + 2,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			styledText.setSpan(new AbsoluteSizeSpan(25,true),0,keyword.length() + 2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			styledText.setSpan(new StyleSpan(Typeface.BOLD),0,keyword.length() + 2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			speech_txt.setText(styledText);

			mHandler.sendEmptyMessage(1000);
		}
	}

	/**
	 * Inner class, so it reads and writes the activity's keyword, programs and views directly.
	 */
	class SpeechReceiver extends BroadcastReceiver {
		public SpeechReceiver() {
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("etv.ai.msg")) {
				// Replaces the current keyword and restarts the same prompt-and-message sequence
				// as onCreate.
				keyword = intent.getStringExtra("keyword");
				if (!StringUtils.isEmpty(keyword)) {
					String speech_content ="'"+ keyword + "'  " + getResources().getString(R.string.speech_txt);
					SpannableString styledText = new SpannableString(speech_content);
					styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#84C009")), 0, keyword.length() + 2,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					styledText.setSpan(new AbsoluteSizeSpan(25,true),0,keyword.length() + 2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					styledText.setSpan(new StyleSpan(Typeface.BOLD),0,keyword.length() + 2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					speech_txt.setText(styledText);
					
					mHandler.sendEmptyMessage(1000);
				}
			} else if (intent.getAction().equals("etv.ai.pressnum")) {
				// Number picks are ignored while no results are shown.
				if (programs != null && programs.size() > 0) {
					try {
						int num = intent.getIntExtra("num", 1);
						int col = intent.getIntExtra("col", 1);
						// One-based index into programs: num 0 means the last item, num 1 means
						// column col, otherwise row num and column col; e.g. num 2, col 3 with 5
						// columns gives (2-1)*5+3 = 8, selecting grid position 7.
						int index = -1;
						if (num == 0) {// 最后一集
							index = programs.size();
						} else if (num == 1) {// 选第几集
							index = col;
						} else {// 第几行第几集
							index = (num - 1) * columnCount + col;
						}
						// Out-of-range picks are dropped without feedback.
						if (index > 0 && index <= programs.size()) {
							resultGrid.requestFocus();
							resultGrid.setSelection(index - 1);
							Intent intentplay = new Intent();
							intentplay.putExtra("isAuto", "0");
							intentplay.setClass(mContext, BaseVideoViewActivity.class);
							SearchResModel_Speech.ResProgram program = programs.get(index - 1);
							// VodProgram receives the id and category id as strings, converted
							// with + "".
							intentplay.putExtra("intent_param1", new VodProgram(program.getS() + "", program.getName(), program.getL(),
									program.getCategoryId() + "", program.getImage()));
							mContext.startActivity(intentplay);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}

	}

	@Override
	public void onDestroy() {
		// Unregisters before super.onDestroy; receiver is null only if onCreate did not reach
		// registerAiReceiver.
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
		super.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();
		Intent intent = new Intent(); //创建Intent对象
		intent.setPackage("com.android.sharjeck.aispeech"); //设置目标应用包名
		intent.setAction("com.peasun.aispeech.action.start");
		Bundle bundle=new Bundle();
		bundle.putString("asr.behavior.activity", AppConfig.PlayerConfig.packageName+"/VodActivity");
		intent.putExtras(bundle);
		Log.e("AAAA", AppConfig.PlayerConfig.packageName + "/VodActivity");
	}
	
	/**
	 * e.g. pageIndex 0 and itemCount 12 shows "1/12".
	 */
	public final void updatePageText(int pageIndex, int itemCount) {
		tv_page.setText((pageIndex + 1) + "/" + itemCount);
	}
	
	/**
	 * e.g. ("x", "1", "20") yields "data=x,page=1,size=20"; values are appended as given, without
	 * escaping.
	 */
	public final String buildParams(String keyword, String pageNo,String pageSize) {
		StringBuffer sb = new StringBuffer();
		sb.append("data=").append(keyword).append(",");
		sb.append("page=").append(pageNo).append(",");
		sb.append("size=").append(pageSize);
		
		return sb.toString();
	}
	
	public final void parseResult(String json) {
		try {
			Debuger.printfError("parseResult", json);
			Gson gson = new Gson();
			// The target type comes from SpeechResultAdapter's getType, not from the class
			// literal.
			SearchResModel_Speech searchRes = gson.fromJson(json,
					new SpeechResultAdapter(Search_OnlineSpeechActivity.this).getType());
			// A null result, a nonzero code, or empty data all count as "no results" (status 3).
			if (searchRes != null && searchRes.getCode() == 0 && searchRes.getData() != null
					&& searchRes.getData().size() > 0) {
				List<SearchResModel_Speech.ResProgram> resPrograms = searchRes.getData();
				
				// Clears the previous search's groupings before refilling them.
				initProgramLists();
				for (SearchResModel_Speech.ResProgram program : resPrograms) {
					// Category ids are parsed as integers; a non-numeric id throws and ends in
					// status 5, and ids not in categoryNames are skipped.
					if (programsByCategory.get(Integer.parseInt(program.getCategoryId())) != null) {
						programsByCategory.get(Integer.parseInt(program.getCategoryId())).add(program);
					}
				}
				// A new list is built and given to the adapter, so only categories with at least
				// one program are shown, in map order.
				categoryList = new ArrayList<Second_list_Model>();
				for (Map.Entry<Integer, List<SearchResModel_Speech.ResProgram>> entry : programsByCategory.entrySet()) {
					if (entry.getValue() != null && entry.getValue().size()>0) {
						categoryList.add(new Second_list_Model(entry.getKey(), categoryNames.get(entry.getKey())));
					}
				}
				listAdapter.setItems(categoryList);
				listAdapter.notifyDataSetChanged();
				
				// Clears the list the grid showed before, then points programs at the first shown
				// category's list. If no program matched a known category, categoryList is empty,
				// get(0) throws, and the catch sends status 5.
				programs.clear();
				programs = programsByCategory.get(categoryList.get(0).getCid());
				gridAdapter.setData(programs);
				gridAdapter.notifyDataSetChanged();

				// Status 1 is sent only after both adapters hold the new data; focus then goes to
				// the first category.
				sendStatusMessage(1);
				resultList.requestFocus();
				resultList.setSelection(0);
				itemCount = gridAdapter.getCount();
				pageIndex = 0;
				updatePageText(pageIndex, itemCount);
			} else {
				sendStatusMessage(3);
			}
		} catch (Exception e) {
			// Status 5 posts 3 and then 10 to the handler.
			sendStatusMessage(5);
			e.printStackTrace();
		}
	}

	public final void requestAiSearch(String keyword, String pageNo,final int startindex,final int endindex) {
		sendStatusMessage(2);
		// A per-request tag from the current time, handed to HttpRequester with the request.
		requestTag = String.valueOf(System.currentTimeMillis());
		
		String aiUrl = AppConfig.ai_search;
		// If the configured URL is not an HTTP URL the method returns after status 2 has already
		// been sent, and no request or callback follows.
		if (!AppConfig.isHttpUrl(aiUrl)) {
			return;
		}
		AppConfig.log("step:ai search start " + aiUrl);
		// the second argument is sent as the search data, the two numbers as page and size
		String params = buildParams(pageNo, String.valueOf(startindex), String.valueOf(endindex));
		// The reply goes to SpeechSearchCallback, which is given this activity.
		HttpRequester.request(aiUrl, params, requestTag,false,
				new SpeechSearchCallback(this));
	}

	// accessors used by the listeners and the handler
	public static LinearLayout getResLayout(Search_OnlineSpeechActivity a) {
		return a.resLayout;
	}

	public static LinearLayout getSearchNullres(Search_OnlineSpeechActivity a) {
		return a.search_nullres;
	}

	public static LinearLayout getSearchLoadingOnline(Search_OnlineSpeechActivity a) {
		return a.search_loading_online;
	}

	/**
	 * Passes url and keyword on as requestAiSearch's keyword and pageNo, and page and size as its
	 * start and end numbers.
	 */
	public static void startSearch(Search_OnlineSpeechActivity a, String url, String keyword, int page, int size) {
		a.requestAiSearch(url, keyword, page, size);
	}

	public static String getKeyword(Search_OnlineSpeechActivity a) {
		return a.keyword;
	}

	public static void callParseResult(Search_OnlineSpeechActivity a, String json) {
		a.parseResult(json);
	}

	public static Handler getHandler(Search_OnlineSpeechActivity a) {
		return a.mHandler;
	}

	public static SpeechProgramAdapter getResultGrid(Search_OnlineSpeechActivity a) {
		return a.gridAdapter;
	}

	public static int getItemCount(Search_OnlineSpeechActivity a) {
		return a.itemCount;
	}

	public static void setItemCount(Search_OnlineSpeechActivity a, int count) {
		a.itemCount = count;
	}

	public static void updatePage(Search_OnlineSpeechActivity a, int pageIndex, int itemCount) {
		a.updatePageText(pageIndex, itemCount);
	}

	public static SearchCategoryAdapter getListAdapter(Search_OnlineSpeechActivity a) {
		return a.listAdapter;
	}

	/**
	 * Returns the live map, not a copy, so callers change the activity's own grouping.
	 */
	public static Map<Integer, List<SearchResModel_Speech.ResProgram>> getProgramsByCategory(Search_OnlineSpeechActivity a) {
		return a.programsByCategory;
	}

	public static List<Second_list_Model> getCategoryList(Search_OnlineSpeechActivity a) {
		return a.categoryList;
	}

	/**
	 * Replaces the grid's list reference only; the grid adapter is not updated here.
	 */
	public static void setPrograms(Search_OnlineSpeechActivity a, List<SearchResModel_Speech.ResProgram> programs) {
		a.programs = programs;
	}

	public static List<SearchResModel_Speech.ResProgram> getPrograms(Search_OnlineSpeechActivity a) {
		return a.programs;
	}

	public static void setPageIndex(Search_OnlineSpeechActivity a, int pageIndex) {
		a.pageIndex = pageIndex;
	}

	public static int getPageIndex(Search_OnlineSpeechActivity a) {
		return a.pageIndex;
	}
}
