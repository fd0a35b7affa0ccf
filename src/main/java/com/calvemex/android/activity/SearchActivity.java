/*
 * Provides a television-style search screen where the user builds a query on an on-screen letter
 * grid and browses paged program results in a four-column grid. onCreate loads the key set, binds
 * views and adapters, and the confirm button or scrolling near the end of the results calls
 * search, which sends a request tagged with requestTag. The response reaches showResults, which
 * appends to or replaces the shared programs list and refreshes the adapter and page counter. The
 * loading flag and mPageCount are shared with the listener classes through the static accessors,
 * so that at most one page load is started from scrolling at a time.
 */
package com.calvemex.android.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.tordarel.utils.common.Debuger;

import com.ev.player.model.VodProgram;
import com.google.gson.Gson;
import com.calvemex.android.model.SearchResModel_Speech;
import com.calvemex.android.model.SearchResModel_Speech.ResProgram;
import com.calvemex.android.player.BaseVideoViewActivity;
import com.yby.v10.mercury.tv.R;

import app.net.HttpRequester;
import app.net.AppConfig;
import app.activity.listeners.SearchInputWatcher;
import app.activity.listeners.SearchHandler;
import app.activity.listeners.SearchSpeechAdapter;
import app.activity.listeners.FocusEnterTextTask;
import app.activity.listeners.EnterTextFocusListener;
import app.activity.listeners.EnterTextClickListener;
import app.activity.listeners.KeyboardButtonListener;
import app.activity.listeners.SearchCallback;
import app.activity.listeners.SearchSuggestionClickListener;
import app.adapter.LetterAdapter;
import app.adapter.SpeechProgramSimpleAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchActivity extends Activity implements View.OnClickListener {
	public TextView demoText;
	public EditText enter_txt;
	public LinearLayout linear_back, linear_space, linear_clear;
	public ImageView image_back, image_space, image_clear;
	public TextView txt_back, txt_space, txt_clear;
	public GridView letterGrid;
	public LetterAdapter letterAdapter;
	public GridView resultGrid;
	public LinearLayout search_nullres;
	public SpeechProgramSimpleAdapter resultAdapter;

	/**
	 * Items shown on one page of the letter grid; not read by the methods in this class.
	 */
	public final int lettersPerPage = 24;

	public final int numColumns = 4;

	public List<String> letters;
	public List<String> letterKeys;
	/**
	 * Results accumulated across every page loaded for the current query; the result adapter is
	 * built on this same list, so changes appear after notifyDataSetChanged.
	 */
	public List<ResProgram> programs = new ArrayList<ResProgram>();

	public Context mContext;
	public int programCount = 0;
	/**
	 * Zero-based position of the focused result, shown one-based by updatePageText.
	 */
	public int selectedIndex = 0;
	public TextView tv_page;
	public String hintText = "";
	public InputMethodManager inputMethodManager;
	public ImageView loadingView;
	public String locale = "US";
	public boolean useZhuyin = false;

	/**
	 * One-based page number sent with the next request; reset to 1 for a new query and incremented
	 * when scrolling asks for more.
	 */
	public int mPageCount = 1;
	/**
	 * Items requested per page; also used to judge whether the last page was full and another may
	 * exist.
	 */
	public int pageSize = 100;
	/**
	 * Category filter read from the launching intent; 0 means no filter.
	 */
	public int categoryId;
	/**
	 * True while a request is outstanding, so scrolling does not start a second page load.
	 */
	public boolean loading;

	public int itemBackground = R.drawable.boader_white;

	/**
	 * Set to the request time in milliseconds for each request, so each request carries a
	 * different tag.
	 */
	public String requestTag;

	@SuppressLint("HandlerLeak")
	@SuppressWarnings("deprecation")
	public Handler mHandler = new SearchHandler(this);

	public View.OnClickListener clickListener = new KeyboardButtonListener(this);

	public AdapterView.OnItemClickListener letterClickListener = new SearchSuggestionClickListener(
			this);
	public TextWatcher searchTextWatcher = new SearchInputWatcher(this);

	// Accessors used by the listener classes
	public static ImageView getLoadingView(SearchActivity activity) {
		return activity.loadingView;
	}

	public static boolean isLoading(SearchActivity activity) {
		return activity.loading;
	}

	public static int getProgramCount(SearchActivity activity) {
		return activity.programCount;
	}

	public static SpeechProgramSimpleAdapter getResultAdapter(SearchActivity activity) {
		return activity.resultAdapter;
	}

	public static List getPrograms(SearchActivity activity) {
		return activity.programs;
	}

	public static int getPageSize(SearchActivity activity) {
		return activity.pageSize;
	}

	/**
	 * Increments before returning, so a caller on page 1 gets 2 and the field is already 2.
	 */
	public static int nextPage(SearchActivity activity) {
		return ++activity.mPageCount;
	}

	public static void startSearch(SearchActivity activity) {
		activity.search();
	}

	public static TextWatcher getSearchTextWatcher(SearchActivity activity) {
		return activity.searchTextWatcher;
	}

	public static GridView getResultGrid(SearchActivity activity) {
		return activity.resultGrid;
	}

	public static int getSelectedIndex(SearchActivity activity) {
		return activity.selectedIndex;
	}

	public static void clearHintText(SearchActivity activity) {
		activity.clearHint();
	}

	public static InputMethodManager getInputMethodManager(SearchActivity activity) {
		return activity.inputMethodManager;
	}

	public static Handler getHandler(SearchActivity activity) {
		return activity.mHandler;
	}

	public static void showResults(SearchActivity activity, String data) {
		activity.showResults(data);
	}

	/**
	 * Returns the value just stored so callers can assign and test in one expression.
	 */
	public static boolean setLoading(SearchActivity activity, boolean loading) {
		activity.loading = loading;
		return loading;
	}

	public static void updatePage(SearchActivity activity, int selectedIndex, int programCount) {
		activity.updatePageText(selectedIndex, programCount);
	}

	public static int setSelectedIndex(SearchActivity activity, int selectedIndex) {
		activity.selectedIndex = selectedIndex;
		return selectedIndex;
	}

	public static InputMethodManager setInputMethodManager(SearchActivity activity,
			InputMethodManager manager) {
		activity.inputMethodManager = manager;
		return manager;
	}

	/**
	 * Does nothing for empty input, so no spinner and no request appear for a blank box.
	 */
	public final void search() {
		String content = enter_txt.getText().toString();
		if (TextUtils.isEmpty(content)) {
			return;
		}
		// Drops one trailing full-width period, e.g. "news。" becomes "news", so sentence
		// punctuation is not sent as part of the query.
		if (content.endsWith("。")) {
			content = content.substring(0, content.length() - 1);
		}

		loadingView.setVisibility(View.VISIBLE);
		// 设置本次网络请求的唯一标识
		requestTag = System.currentTimeMillis() + "";
		String sf = buildQuery(content, mPageCount + "", pageSize + "",
				categoryId);

		HttpRequester.request(AppConfig.search, sf, requestTag, false,
				new SearchCallback(this));
		// The flag is raised only after the request has been handed off; the callback clears it
		// through setLoading.
		loading = true;
	}

	// 组装
	public final String buildQuery(String site, String page, String size,
			int category) {

		Debuger.printfError("border", String.valueOf(category));
		StringBuffer buffer = new StringBuffer();
		buffer.append("data=");
		buffer.append(site);
		buffer.append(",");
		buffer.append("page=");
		buffer.append(page);
		buffer.append(",");
		buffer.append("size=");
		buffer.append(size);

		// A category of 0 omits the border pair entirely, e.g. ("abc", "2", "100", 0) gives
		// "data=abc,page=2,size=100".
		if (category != 0) {
			buffer.append(",");
			buffer.append("border=");

			buffer.append(category);
		}

		return buffer.toString();
	}

	/**
	 * Must run after setContentView and after demoText is found, because it sets demoText's label
	 * here.
	 */
	public final void initViews() {
		loadingView = (ImageView) findViewById(R.id.loading);
		// The loading view's background must be an AnimationDrawable, or this cast fails; the
		// animation is started once and then only shown or hidden.
		AnimationDrawable animationDrawable = (AnimationDrawable) loadingView
				.getBackground();
		animationDrawable.start();

		enter_txt = (EditText) findViewById(R.id.enter_txt);
		// The text watcher is attached before any text is set, so later edits to enter_txt go
		// through it.
		enter_txt.addTextChangedListener(searchTextWatcher);
		enter_txt.setOnFocusChangeListener(new EnterTextFocusListener(this));
		enter_txt.setOnClickListener(new EnterTextClickListener(this));

		linear_back = (LinearLayout) findViewById(R.id.linear_back);
		linear_space = (LinearLayout) findViewById(R.id.linear_space);
		linear_clear = (LinearLayout) findViewById(R.id.linear_clear);
		linear_back.setOnClickListener(clickListener);
		linear_space.setOnClickListener(clickListener);
		linear_clear.setOnClickListener(clickListener);

		image_back = (ImageView) findViewById(R.id.image_back);
		image_space = (ImageView) findViewById(R.id.image_space);
		image_clear = (ImageView) findViewById(R.id.image_clear);
		txt_back = (TextView) findViewById(R.id.txt_back);
		txt_space = (TextView) findViewById(R.id.txt_space);
		txt_clear = (TextView) findViewById(R.id.txt_clear);

		letterGrid = (GridView) findViewById(R.id.letter_grid);
		letterGrid.setOnItemClickListener(letterClickListener);

		tv_page = (TextView) findViewById(R.id.tv_page);

		resultGrid = (GridView) findViewById(R.id.search_grid);
		// Four columns means one grid row is four items, which the paging rule in
		// ResultItemSelectedListener relies on.
		resultGrid.setNumColumns(4);
		resultGrid.setOnKeyListener(new SearchKeyListener());// key监听事件
		resultGrid.setOnItemClickListener(new ResultItemClickListener()); // 条目单击事件
		resultGrid.setOnItemSelectedListener(new ResultItemSelectedListener());
		search_nullres = (LinearLayout) findViewById(R.id.search_nullres);
		demoText.setText("ZTJ");

		LinearLayout ll_ok = (LinearLayout) findViewById(R.id.ll_ok);
		ll_ok.setOnClickListener(this);

		// Picks a blue, orange or default set of selectors and backgrounds according to the
		// installed package name.
		String packageName = getPackageName();
		if (packageName.equals("com.yby.v6.indonesia")) {
			ll_ok.setBackgroundResource(R.drawable.search_select_blue_bg);
			letterGrid.setSelector(R.drawable.grid_item_blue_letter);

			linear_back.setBackgroundResource(R.drawable.selector_tag_blue);
			linear_space.setBackgroundResource(R.drawable.selector_tag_blue);
			linear_clear.setBackgroundResource(R.drawable.selector_tag_blue);

			resultGrid.setSelector(R.drawable.bg_program_blue);
			TextView menutxt = (TextView) findViewById(R.id.menutxt);
			menutxt.setTextColor(getResources().getColor(R.color.color_378EEF));
			// This later call replaces the blue selector set a few lines above, so the result grid
			// uses the transport drawable in this branch too.
			resultGrid.setSelector(R.drawable.transport);
		} else if (packageName.equals("com.yby.v6.star")
				|| packageName.equals("com.yby.v10.shark")) {
			ll_ok.setBackgroundResource(R.drawable.search_select_orange_bg);
			letterGrid.setSelector(R.drawable.grid_item_orange_letter);
			linear_back.setBackgroundResource(R.drawable.selector_tag_orange);
			linear_space.setBackgroundResource(R.drawable.selector_tag_orange);
			linear_clear.setBackgroundResource(R.drawable.selector_tag_orange);

			resultGrid.setSelector(R.drawable.bg_program_orange);
			TextView menutxt = (TextView) findViewById(R.id.menutxt);
			menutxt.setTextColor(getResources().getColor(R.color.color_ee7337));

			// As in the blue branch, the transport selector replaces the orange one just set.
			resultGrid.setSelector(R.drawable.transport);
		} else {
			ll_ok.setBackgroundResource(R.drawable.search_select_bg);
			letterGrid.setSelector(R.drawable.grid_item_letter);

			linear_back.setBackgroundResource(R.drawable.selector_tag);
			linear_space.setBackgroundResource(R.drawable.selector_tag);
			linear_clear.setBackgroundResource(R.drawable.selector_tag);

			resultGrid.setSelector(R.drawable.transport);
		}

	}

	/**
	 * Depends on letters from loadLetters and on both grids from initViews, so it must follow
	 * both.
	 */
	@SuppressWarnings("null")
	public final void initAdapters() {
		Intent intent = this.getIntent();// 获取已有的intent对象
		// A missing extra yields 0, which buildQuery treats as no category.
		categoryId = intent.getIntExtra("id", 0);// 获取数据
		letterAdapter = new LetterAdapter(mContext, letters);
		letterGrid.setAdapter(letterAdapter);
		// Starts with focus on the first key of the letter grid rather than on the text box.
		letterGrid.requestFocus();
		letterGrid.setSelection(0);
		// The adapter holds the programs list itself, so later additions only need
		// notifyDataSetChanged.
		resultAdapter = new SpeechProgramSimpleAdapter(this, programs,
				itemBackground);
		resultGrid.setAdapter(resultAdapter);
	}

	// 显示结果
	public final void showResults(String data) {
		Gson gson = new Gson();
		Type type = new SearchSpeechAdapter(this).getType();
		SearchResModel_Speech resModel = gson.fromJson(data, type);
		if (resModel != null && resModel.getCode() == 0
				&& resModel.getData() != null && resModel.getData().size() > 0) {

			// Page 1 is a new query, so earlier results are dropped and selection returns to the
			// first item; later pages append.
			if (mPageCount == 1) {
				programs.clear();
				selectedIndex = 0;
			}
			int packageSize = resModel.getData().size();
			for (int i = 0; i < packageSize; i++) {
				programs.add((ResProgram) resModel.getData().get(i));
			}

			if (programs == null || programs.size() == 0) {
				search_nullres.setVisibility(View.VISIBLE);
				resultGrid.setVisibility(View.GONE);
			} else {
				search_nullres.setVisibility(View.GONE);
				resultGrid.setVisibility(View.VISIBLE);
			}
			// The count is the running total across pages, e.g. two full pages give 200.
			programCount = programs.size();
			resultAdapter.notifyDataSetChanged();

			// After an appended page, a delayed task is posted on the empty-result view; the 300
			// ms delay lets the grid lay out the new items first.
			if (mPageCount > 1) {
				search_nullres.postDelayed(new FocusEnterTextTask(this), 300);

			}

			updatePageText(selectedIndex, programCount);

		} else {
			// A failed or empty page only shows the empty view when nothing was loaded before, so
			// a failed later page keeps the current results on screen.
			if (programs == null || programs.size() == 0) {
				search_nullres.setVisibility(View.VISIBLE);
				resultGrid.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Builds two parallel lists: letters holds the labels shown on keys and letterKeys holds, at
	 * the same index, the text each key stands for.
	 */
	public final void loadLetters(boolean zhuyin) {
		letters = new ArrayList<String>();
		letterKeys = new ArrayList<String>();

		if (zhuyin) {
			letters.add("ㄅ");
			letters.add("ㄆ");
			letters.add("ㄇ");
			letters.add("ㄈ");
			letters.add("ㄉ");
			letters.add("ㄊ");
			letters.add("ㄋ");
			letters.add("ㄌ");
			letters.add("ㄍ");
			letters.add("ㄎ");
			letters.add("ㄏ");
			letters.add("ㄐ");
			letters.add("ㄑ");
			letters.add("ㄒ");
			letters.add("ㄓ");
			letters.add("ㄔ");
			letters.add("ㄕ");
			letters.add("ㄖ");
			letters.add("ㄗ");
			letters.add("ㄘ");
			letters.add("ㄙ");
			letters.add("ㄧ");
			letters.add("ㄨ");
			letters.add("ㄩ");
			letters.add("ㄚ");
			letters.add("ㄛ");
			letters.add("ㄜ");
			letters.add("ㄝ");
			letters.add("ㄞ");
			letters.add("ㄟ");
			letters.add("ㄠ");
			letters.add("ㄡ");
			letters.add("ㄢ");
			letters.add("ㄣ");
			letters.add("ㄤ");
			letters.add("ㄥ");
			letters.add("ㄦ");
			letters.add("0");
			letters.add("1");
			letters.add("2");
			letters.add("3");
			letters.add("4");
			letters.add("5");
			letters.add("6");
			letters.add("7");
			letters.add("8");
			letters.add("9");
			letterKeys.add("B");
			letterKeys.add("P");
			letterKeys.add("M");
			letterKeys.add("F");
			letterKeys.add("D");
			letterKeys.add("T");
			letterKeys.add("N");
			letterKeys.add("L");
			letterKeys.add("G");
			letterKeys.add("K");
			letterKeys.add("H");
			letterKeys.add("J");
			letterKeys.add("Q");
			letterKeys.add("X");
			letterKeys.add("ZH");
			letterKeys.add("CH");
			letterKeys.add("SH");
			letterKeys.add("R");
			letterKeys.add("Z");
			letterKeys.add("C");
			letterKeys.add("S");
			letterKeys.add("Y");
			letterKeys.add("W");
			letterKeys.add("Y");
			letterKeys.add("A");
			letterKeys.add("O");
			letterKeys.add("E");
			letterKeys.add("E");
			letterKeys.add("AI");
			letterKeys.add("EI");
			letterKeys.add("AO");
			letterKeys.add("OU");
			letterKeys.add("AN");
			letterKeys.add("EN");
			letterKeys.add("ANG");
			letterKeys.add("NG");
			letterKeys.add("ER");
			letterKeys.add("0");
			letterKeys.add("1");
			letterKeys.add("2");
			letterKeys.add("3");
			letterKeys.add("4");
			letterKeys.add("5");
			letterKeys.add("6");
			letterKeys.add("7");
			letterKeys.add("8");
			letterKeys.add("9");
		} else {
			letters.add("A");
			letters.add("B");
			letters.add("C");
			letters.add("D");
			letters.add("E");
			letters.add("F");
			letters.add("G");
			letters.add("H");
			letters.add("I");
			letters.add("J");
			letters.add("K");
			letters.add("L");
			letters.add("M");
			letters.add("N");
			letters.add("O");
			letters.add("P");
			letters.add("Q");
			letters.add("R");
			letters.add("S");
			letters.add("T");
			letters.add("U");
			letters.add("V");
			letters.add("W");
			letters.add("X");
			letters.add("Y");
			letters.add("Z");
			letters.add("0");
			letters.add("1");
			letters.add("2");
			letters.add("3");
			letters.add("4");
			letters.add("5");
			letters.add("6");
			letters.add("7");
			letters.add("8");
			letters.add("9");
			// In this branch label and key text are the same, so letterKeys becomes the same list
			// object as letters rather than a copy.
			letterKeys = letters;

		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the country part of the default locale is kept, e.g. "US".
		locale = Locale.getDefault().getCountry();
		System.out.println("locale = " + locale);
		setContentView(R.layout.activity_search);
		mContext = this;
		hintText = getResources().getString(R.string.search_txt);
		demoText = (TextView) findViewById(R.id.demo_txt);
		// Starts with useZhuyin false, so the Latin A-Z and 0-9 keys are loaded first.
		loadLetters(useZhuyin);

		initViews();
		initAdapters();
	}

	@Override
	public void onStart() {
		super.onStart();
		Intent intent = new Intent();
		intent.setPackage("com.android.sharjeck.aispeech");
		intent.setAction("com.peasun.aispeech.action.start");
		Bundle bundle = new Bundle();
		// The extra names this app's VodActivity in package/class form.
		bundle.putString("asr.behavior.activity",
				AppConfig.PlayerConfig.packageName + "/VodActivity");
		intent.putExtras(bundle);
		Log.e("AAAA", AppConfig.PlayerConfig.packageName + "/VodActivity");
	}

	/**
	 * Shows a one-based position over the total, e.g. index 0 of 100 gives "1/100".
	 */
	public final void updatePageText(int selectedIndex, int programCount) {
		tv_page.setText((selectedIndex + 1) + "/" + programCount);
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// For three listed package names the menu key toggles between the two key sets, reloads
		// the letters and sends message 666; other packages send message 777 instead.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			if (getApplicationContext().getPackageName().equals(
					"com.yby.v10.shark")
					|| getApplicationContext().getPackageName().equals(
							"com.yby.v10.chaoneng")
					|| getApplicationContext().getPackageName().equals(
							"com.yby.v10.mercury.tv")) {
				if (useZhuyin) {
					useZhuyin = false;
					demoText.setText("ZTJ");
				} else {
					useZhuyin = true;
					demoText.setText("ㄗㄊㄐ");
				}
				loadLetters(useZhuyin);
				mHandler.sendEmptyMessage(666);
			} else {
				mHandler.sendEmptyMessage(777);
			}

			// Both branches still pass the key to the superclass, so the default menu handling is
			// not suppressed.
			return super.onKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Clears the box only when it still holds the hint text, so typed text is kept; the text
	 * colour is set to white for user input.
	 */
	public final void clearHint() {
		String content = enter_txt.getText().toString();
		if (content.equals(hintText)) {
			enter_txt.setText("");
			enter_txt.setTextColor(Color.parseColor("#ffffff"));
		}
	}

	/**
	 * Records the grid's selected position on every key event and returns false so the grid still
	 * moves focus normally.
	 */
	private class SearchKeyListener implements View.OnKeyListener {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			selectedIndex = resultGrid.getSelectedItemPosition();
			return false;
		}
	}

	/**
	 * Opens the player for the clicked result, passing a VodProgram built from the result's fields
	 * and an "isAuto" extra of "0".
	 */
	private class ResultItemClickListener implements
			AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			Intent newIntent = new Intent(mContext, BaseVideoViewActivity.class);
			newIntent.putExtra("isAuto", "0");
			ResProgram resProgram = programs.get(position);
			// The empty-string prefixes turn getS and getTypeId results into strings for the
			// VodProgram constructor.
			VodProgram program = new VodProgram("" + resProgram.getS(),
					resProgram.getName(), resProgram.getL(),
					"" + resProgram.getTypeId(), resProgram.getImage());
			newIntent.putExtra("intent_param1",
					program);
			mContext.startActivity(newIntent);
		}
	}

	/**
	 * Keeps the page counter and the adapter's focused item in step with grid selection, and loads
	 * the next page when focus nears the end.
	 */
	private class ResultItemSelectedListener implements
			AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {

			updatePageText(position, programCount);

			// 加载焦点变化
			resultAdapter.setFocusedPosition(position);
			// Reaching the last row of four triggers a check, e.g. with 100 items any position
			// from 96 to 99.
			if (position >= programs.size() - 4) {
				// A total that is an exact multiple of pageSize means the last page was full and
				// more may exist; e.g. 100 or 200 loads on, 137 does not.
				if (!loading && (programs.size() % pageSize == 0)) {
					// Raising the flag here before search blocks repeat loads while focus keeps
					// moving across the last row.
					loading = true;
					mPageCount++;

					search();
				}
			}

		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

	@Override
	public void onClick(View v) {
		// The confirm button always starts a fresh query from page 1, so showResults replaces
		// rather than appends.
		if (v.getId() == R.id.ll_ok) {
			mPageCount = 1;
			search();
		}
	}
}
