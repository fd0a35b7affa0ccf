/*
 * Runs an online video search screen driven by D-pad focus. A letter grid (Latin or zhuyin) and
 * back, space and clear buttons fill an EditText, and every text change sends an HTTP search. The
 * JSON reply is split by category id into menuResults; the left ListView then lists only
 * categories with hits, and the three-column grid shows the first of them. Choosing a grid item
 * opens BaseVideoViewActivity. Public fields and static accessors let the separate listener and
 * handler classes share this state. onCreate must load letters before it binds views and builds
 * adapters, and a per-request tag makes sure only the newest reply is applied.
 */
package com.calvemex.android.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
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
import android.widget.ListView;
import android.widget.TextView;

import com.ev.player.model.VodProgram;
import com.google.gson.Gson;
import com.calvemex.android.model.SearchResModel_Speech;
import com.calvemex.android.model.Second_list_Model;
import com.calvemex.android.player.BaseVideoViewActivity;
import com.yby.v10.mercury.tv.R;

import app.activity.listeners.OnlineCategoryClickListener;
import app.activity.listeners.OnlineKeyboardButtonListener;
import app.activity.listeners.OnlineSearchClickListener;
import app.activity.listeners.OnlineSearchFocusListener;
import app.activity.listeners.OnlineSearchHandler;
import app.activity.listeners.OnlineSuggestionClickListener;
import app.adapter.LetterAdapter;
import app.adapter.SecondListCategoryAdapter;
import app.adapter.VodProgramSearchAdapter;
import app.net.AppConfig;
import app.net.HttpRequester;
import app.net.StatusCallback;
import app.util3.UrlUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Search_OnlineActivity extends Activity {
    public Context mContext;

	/**
	 * 字母键盘
	 */
	public GridView letterGrid;
	/**
	 * Result grid, set to three columns in bindViews; item positions index into programs.
	 */
	public GridView searchGrid;
	public SecondListCategoryAdapter menuAdapter;
    public LetterAdapter letterAdapter;
    public VodProgramSearchAdapter programAdapter;
	/**
	 * Labels shown on the letter keyboard, rebuilt as a new list on every loadLetters call.
	 */
	public List<String> letters;
    /**
     * Kept index-aligned with letters: 47 entries each in zhuyin mode, and the very same list
     * object in letter mode.
     */
    public List<String> letterKeys;
    /**
     * The list the grid currently shows; parseResult points it at one of the menuResults lists, so
     * it can share that list rather than hold a copy.
     */
    public List<VodProgram> programs = new ArrayList<VodProgram>();

    public EditText enter_txt;


    /**
     * Initial search text from the launching intent; it may be null.
     */
    public String keyword = null;

    public LinearLayout search_nullres;
	public LinearLayout resultLayout;
	public LinearLayout search_loading_online;
	public static ImageView loadingImage;
	public LinearLayout linear_back;
	public LinearLayout linear_space;
	public LinearLayout linear_clear;
	public ImageView image_back;
	public ImageView image_space;
	public ImageView image_clear;
	public TextView demoText;
	public InputMethodManager inputManager;
    /**
     * Resource hint text; requestSearch treats it as no input, and clearDefaultText erases it.
     */
    public String defaultHint = "";
    public TextView txt_back;
    public TextView txt_space;
    public TextView txt_clear;
    public TextView tv_page;;
    /**
     * Number of items in the result grid, shown after the slash in tv_page.
     */
    public int pageCount = 0;
    /**
     * Overwritten in onCreate with the device's country code.
     */
    public String locale = "US";
    /**
     * Grid position recorded by GridKeyListener; reset to 0 after each parsed result.
     */
    public int selectedIndex = 0;




	/**
	 * Categories listed in menuList: all six before any search, then only those with at least one
	 * result.
	 */
	public List<Second_list_Model> menuItems = new ArrayList<Second_list_Model> ();
	public ListView menuList;
	/**
	 * Category id to label. LinkedHashMap keeps insertion order 13, 14, 15, 16, 17, 25, which
	 * fixes the menu order and decides which category parseResult shows first.
	 */
	public Map<Integer, String> menuNames = new LinkedHashMap<Integer, String>();
	/**
	 * Category id to its programs; after resetMenuResults it has the same keys as menuNames.
	 */
	public Map<Integer, List<VodProgram>> menuResults = new LinkedHashMap<Integer, List<VodProgram>>();
	public MessageReceiver msgReceiver;
	public boolean zhuyinMode = false;

    /**
     * 重置存放各个菜单数据的map
     */
	public final void resetMenuResults() {
		// Each existing key gets a fresh empty list, so the map's order is kept. Lists handed out
		// earlier, such as programs, keep their old contents. If menuNames is empty this does
		// nothing, so it must run after the names are filled.
		for (Map.Entry<Integer, String> entry : menuNames.entrySet()) {
			menuResults.put(entry.getKey(), new ArrayList<VodProgram>());
		}
	}

	/**
	 * 设置输入框获得焦点，弹出软键盘
	 * 
	 * @param view
	 *            输入框
	 */
	public final void focusInput(View view) {
		// Focusable in touch mode is set so requestFocus also succeeds in touch mode. The hint is
		// cleared before the soft keyboard is shown.
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		view.requestFocus();
		clearDefaultText();
		inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(view, 0);
	}

    /**
     * 初始化控件
     */
    public final void bindViews() {
        enter_txt = (EditText) findViewById(R.id.enter_txt_online);
        enter_txt.setOnFocusChangeListener(new OnlineSearchFocusListener(this));
        enter_txt.setOnClickListener(new OnlineSearchClickListener(this));
        // The watcher fires for programmatic setText too, so both the intent keyword and broadcast
        // messages start a search.
        enter_txt.addTextChangedListener(new SearchTextWatcher());

        linear_back = (LinearLayout) findViewById(R.id.linear_back_online);
        linear_space = (LinearLayout) findViewById(R.id.linear_space_online);
        linear_clear = (LinearLayout) findViewById(R.id.linear_clear_online);
        linear_back.setOnClickListener(actionListener);
        linear_space.setOnClickListener(actionListener);
        linear_clear.setOnClickListener(actionListener);
        image_back = (ImageView) findViewById(R.id.image_back_online);
        image_space = (ImageView) findViewById(R.id.image_space_online);
        image_clear = (ImageView) findViewById(R.id.image_clear_online);
        txt_back = (TextView) findViewById(R.id.txt_back_online);
        txt_space = (TextView) findViewById(R.id.txt_space_online);
        txt_clear = (TextView) findViewById(R.id.txt_clear_online);
        letterGrid = (GridView) findViewById(R.id.letter_grid_online);
        letterGrid.setOnItemClickListener(letterItemListener);
        tv_page = (TextView) findViewById(R.id.tv_page_online);
        searchGrid = (GridView) findViewById(R.id.search_grid_online);
        searchGrid.setNumColumns(3);
        searchGrid.setOnKeyListener(new GridKeyListener());
        searchGrid.setOnItemClickListener(new GridItemClickListener());
        searchGrid.setOnItemSelectedListener((new GridItemSelectedListener()));
        search_nullres = (LinearLayout) findViewById(R.id.search_nullres_online);
        resultLayout = (LinearLayout) findViewById(R.id.search_res_online);
        search_loading_online = (LinearLayout) findViewById(R.id.search_loading_online);
        loadingImage = (ImageView) findViewById(R.id.anmi_loading);
        loadingImage.setImageResource(R.drawable.load_animation);
        // The cast needs load_animation to be an animation-list drawable, or it throws
        // ClassCastException. The animation starts once here; showing and hiding is left to the
        // loading layout.
        AnimationDrawable animationDrawable = (AnimationDrawable) loadingImage.getDrawable();  
        animationDrawable.start();  

		// demoText is looked up in onCreate before bindViews runs; calling this method earlier
		// would throw a NullPointerException.
		demoText.setText("ZTJ");

        menuList = (ListView) findViewById(R.id.search_menu_listview);
        menuList.setOnItemClickListener(new OnlineCategoryClickListener(this));

        // Everything in the left column moves right into the menu, and the menu moves right into
        // the grid. Up and down on the menu, and up on the grid, point at the view itself, so
        // focus stays put at those edges.
        enter_txt.setNextFocusRightId(R.id.search_menu_listview);
        letterGrid.setNextFocusRightId(R.id.search_menu_listview);
        linear_back.setNextFocusRightId(R.id.linear_space_online);
        linear_space.setNextFocusRightId(R.id.linear_clear_online);
        linear_clear.setNextFocusRightId(R.id.search_menu_listview);
        menuList.setNextFocusLeftId(R.id.letter_grid_online);
        menuList.setNextFocusRightId(R.id.search_grid_online);
        menuList.setNextFocusUpId(R.id.search_menu_listview);
        menuList.setNextFocusDownId(R.id.search_menu_listview);
        searchGrid.setNextFocusLeftId(R.id.search_menu_listview);
        searchGrid.setNextFocusUpId(R.id.search_grid_online);
    }

    /**
     * 初始化适配器
     */
    public final void initAdapters() {
		// The adapter is built from the current letters list, so loadLetters must have run first.
		// Focus starts on the first key.
		letterAdapter = new LetterAdapter(mContext, letters);
		letterGrid.setAdapter(letterAdapter);
		letterGrid.requestFocus();
		letterGrid.setSelection(0);
        programAdapter = new VodProgramSearchAdapter(mContext, programs);
        searchGrid.setAdapter(programAdapter);

        menuNames.put(13, getResources().getString(R.string.search_online_dsj));
        menuNames.put(14, getResources().getString(R.string.search_online_dy));
        menuNames.put(15, getResources().getString(R.string.search_online_zy));
        menuNames.put(16, getResources().getString(R.string.search_online_se));
        menuNames.put(17, getResources().getString(R.string.search_online_ty));
        menuNames.put(25, getResources().getString(R.string.search_online_dm));
        // All six categories go into the menu before any search, each with an empty result list.
        resetMenuResults();
		for (Map.Entry<Integer, String> entry : menuNames.entrySet()) {
			menuItems.add(new Second_list_Model(entry.getKey(), entry.getValue()));
		}
        menuAdapter = new SecondListCategoryAdapter(mContext, menuItems);
        menuList.setAdapter(menuAdapter);
	}

	/**
	 * 注册消息接收器
	 */
	public final void registerMessageReceiver() {
		// Paired with the unregisterReceiver call in onDestroy; it is registered last in onCreate.
		IntentFilter filter = new IntentFilter();
		filter.addAction("etv.ai.msg");
		msgReceiver = new MessageReceiver();
		registerReceiver(msgReceiver, filter);
	}


    /**
     * The parameter shadows the field. In zhuyin mode each symbol maps to a Latin key at the same
     * index, for example index 14 "ㄓ" maps to "ZH". Some keys repeat: "Y" is at indices 21 and 23,
     * and "E" at 26 and 27.
     */
    public final void loadLetters(boolean zhuyinMode) {
        letters = new ArrayList<String>();
        letterKeys = new ArrayList<String>();
        if (zhuyinMode) {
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

            letterKeys = letters;
        }
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_online);
        mContext = this;
        keyword = getIntent().getStringExtra("keyword");

			locale = Locale.getDefault().getCountry();
        System.out.println("localeo_nline = " + locale);
        

        defaultHint = getResources().getString(R.string.search_txt);
        demoText = (TextView) findViewById(R.id.demo_txt_online);
        loadLetters(zhuyinMode);
        bindViews();
        initAdapters();
        // Only a keyword that UrlUtils.isEmpty does not reject is written into the input.
        if (!UrlUtils.isEmpty(keyword)) {
            enter_txt.setText(keyword);
        }
        registerMessageReceiver();
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(msgReceiver);
		super.onDestroy();
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //菜单键：切换注音/字母键盘
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            // The keyboard toggle works only for the three listed application package ids. It
            // flips the flag and the demo label, rebuilds the letter lists, and sends message 666;
            // other packages send 777. The event always falls through to super, so the menu key
            // keeps its default handling.
            if (getApplicationContext().getPackageName().equals("com.yby.v10.shark") || getApplicationContext().getPackageName().equals("com.yby.v10.chaoneng") || getApplicationContext().getPackageName().equals("com.yby.v10.mercury.tv")) {
                if (zhuyinMode) {
                    zhuyinMode = false;
                    demoText.setText("ZTJ");
                } else {
                    zhuyinMode = true;
                    demoText.setText("ㄗㄊㄐ");
                }
                loadLetters(zhuyinMode);
                mHandler.sendEmptyMessage(666);
            } else {
                mHandler.sendEmptyMessage(777);
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
	public void onStart() {
		super.onStart();
		Intent intent = new Intent();

		intent.setPackage("com.android.sharjeck.aispeech");
			intent.setAction("com.peasun.aispeech.action.start");

		// The bundle names this app's VodActivity under asr.behavior.activity for the speech
		// service action set above, and the same value is logged.
		Bundle bundle = new Bundle();
		bundle.putString("asr.behavior.activity", AppConfig.PlayerConfig.packageName+"/VodActivity");
		intent.putExtras(bundle);
		Log.e("AAAA", AppConfig.PlayerConfig.packageName+"/VodActivity");
	}

    /**
     * 更新页码显示
     *
     * @param index
     */
    public final void updatePageText(int index, int pageCount) {
		// Converts the 0-based index to 1-based. For example, index 0 with 12 programs shows
		// "1/12".
		tv_page.setText((index + 1) + "/" + pageCount);
	}

	/**
	 * 输入框仍为默认提示文字时清空，并设置文字颜色
	 */
	public final void clearDefaultText() {
		// Only an exact match with the hint is erased; any edited text is kept.
		if (enter_txt.getText().toString().equals(defaultHint)) {
			enter_txt.setText("");
			enter_txt.setTextColor(Color.parseColor("#ffffff"));
		}
	}

	/**
	 * 接收器MessageReceiver，与语音结合，接收keyword并填入输入框
	 */
	class MessageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Setting the text fires SearchTextWatcher, so a voice keyword starts a search. A null
			// or blank keyword is ignored by requestSearch.
			if (intent.getAction().equals("etv.ai.msg")) {
				String message = intent.getStringExtra("keyword");
				enter_txt.setText(message);
			}
		}
	}

	private class GridKeyListener implements View.OnKeyListener {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			// An OnKeyListener runs before the grid handles the key itself, so this records the
			// position from before the key's own move. Returning false lets the grid still move
			// its selection.
			selectedIndex = searchGrid.getSelectedItemPosition();
			return false;
		}
	}

	private class GridItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Valid only while programs is the same list the adapter shows, as parseResult sets
            // up.
            VodProgram program = programs.get(position);
            playProgram(program);
		}
	}

    private class GridItemSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long id) {
            // Uses the pageCount set by the last parseResult.
            updatePageText(position, pageCount);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    public final void playProgram(VodProgram program) {
        Intent intent = new Intent(mContext, BaseVideoViewActivity.class);
        // The "0" source mark is written on the program object itself before it is passed as the
        // "intent_param1" extra.
        program.setFrom("0");
        intent.putExtra("intent_param1", program);
        mContext.startActivity(intent);
    }

    /**
     * 退格、空格、清空按钮的点击监听
     *
     */
    public View.OnClickListener actionListener = new OnlineKeyboardButtonListener(this);

    public AdapterView.OnItemClickListener letterItemListener = new OnlineSuggestionClickListener(this);

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new OnlineSearchHandler(this);

    /**
     * Timestamp string of the latest request. Callbacks carrying an older tag are ignored.
     */
    public String requestTag;

    /**
     * 按输入框文字搜索（同 Search_OnlineSpeechActivity.requestAiSearch）：data=关键字,page=1,size=100
     */
    public final void requestSearch(String keyword) {
        // Empty or whitespace-only input, or the hint itself, sends nothing. Message 2 goes out
        // before the new tag is set. Once the tag is replaced, replies to earlier requests are
        // dropped even if the URL check then fails and sends message 3. For example, " abc " gives
        // the params "data=abc,page=1,size=100".
        if (keyword.trim().length() == 0 || keyword.equals(defaultHint)) {
            return;
        }
        mHandler.sendEmptyMessage(2);
        requestTag = String.valueOf(System.currentTimeMillis());
        String url = AppConfig.search;
        if (!AppConfig.isHttpUrl(url)) {
            mHandler.sendEmptyMessage(3);
            return;
        }
        String params = "data=" + keyword.trim() + ",page=1,size=100";
        HttpRequester.request(url, params, requestTag, false, new OnlineSearchCallback(requestTag));
    }

    /**
     * 解析搜索结果：按 categoryId 分到六个分类，左侧只列有结果的分类，网格显示第一个分类
     */
    public final void parseResult(String json) {
        try {
            // Gson may return null for an empty body; the checks below then leave every category
            // empty.
            SearchResModel_Speech searchRes = new Gson().fromJson(json, SearchResModel_Speech.class);
            resetMenuResults();
            if (searchRes != null && searchRes.getCode() == 0 && searchRes.getData() != null) {
                for (SearchResModel_Speech.ResProgram program : searchRes.getData()) {
                    // categoryId is parsed as an int. Ids outside the six menu ids find no list
                    // and are skipped. A non-numeric id throws and lands in the catch, which sends
                    // 3 then 5. For example, ids "14", "14", "25", "99" give category 14 two
                    // programs and 25 one, and 99 is dropped.
                    List<VodProgram> list = menuResults.get(Integer.parseInt(program.getCategoryId()));
                    if (list != null) {
                        list.add(new VodProgram(program.getS() + "", program.getName(), program.getL(),
                                program.getCategoryId() + "", program.getImage()));
                    }
                }
            }
            // Continuing the example, the menu becomes [14, 25] and the grid shows category 14's
            // two programs, so the page text reads "1/2" and message 1 is sent. With no hits the
            // menu and grid are empty, and message 3 is sent.
            menuItems.clear();
            for (Map.Entry<Integer, List<VodProgram>> entry : menuResults.entrySet()) {
                if (entry.getValue().size() > 0) {
                    menuItems.add(new Second_list_Model(entry.getKey(), menuNames.get(entry.getKey())));
                }
            }
            menuAdapter.notifyDataSetChanged();
            // The grid shares the first category's list object instead of copying it.
            programs = menuItems.isEmpty() ? new ArrayList<VodProgram>() : menuResults.get(menuItems.get(0).getCid());
            programAdapter.setData(programs);
            programAdapter.notifyDataSetChanged();
            // This is the item count, not a count of screens.
            pageCount = programAdapter.getCount();
            selectedIndex = 0;
            updatePageText(selectedIndex, pageCount);
            mHandler.sendEmptyMessage(menuItems.isEmpty() ? 3 : 1);
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(3);
            mHandler.sendEmptyMessage(5);
        }
    }

    /**
     * Every edit, including each typed character, starts a new request; only the reply to the last
     * one is applied.
     */
    private class SearchTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            requestSearch(s.toString());
        }
    }

    /**
     * Holds the tag that was current when its request was sent, so replies from superseded
     * requests are ignored.
     */
    private class OnlineSearchCallback implements StatusCallback {
        private final String tag;

        OnlineSearchCallback(String tag) {
            this.tag = tag;
        }

        @Override
        public void onSuccess(String body) {
            if (tag.equals(requestTag)) {
                parseResult(body);
            }
        }

        @Override
        public void onFailure(String message) {
            if (tag.equals(requestTag)) {
                mHandler.sendEmptyMessage(3);
                // A failure always sends 3, then 4 if the message contains "Code:2004", otherwise
                // 5.
                mHandler.sendEmptyMessage(message != null && message.contains("Code:2004") ? 4 : 5);
            }
        }
    }

    // accessors used by the listeners and the handler
    public static LinearLayout getResultLayout(Search_OnlineActivity a) {
        // Returns the live view field; callers change what is on screen, not a copy.
        return a.resultLayout;
    }

    public static LinearLayout getNullResultLayout(Search_OnlineActivity a) {
        return a.search_nullres;
    }

    public static LinearLayout getLoadingLayout(Search_OnlineActivity a) {
        return a.search_loading_online;
    }

    public static void showInputFor(Search_OnlineActivity a, View view) {
        a.focusInput(view);
    }

    public static void clearDefaultText(Search_OnlineActivity a) {
        a.clearDefaultText();
    }

    /**
     * Returns the live map; changes made through it alter what parseResult and the category click
     * listener see.
     */
    public static Map<Integer, List<VodProgram>> getMenuResults(Search_OnlineActivity a) {
        return a.menuResults;
    }

    public static List<Second_list_Model> getMenuItems(Search_OnlineActivity a) {
        return a.menuItems;
    }

    public static VodProgramSearchAdapter getProgramAdapter(Search_OnlineActivity a) {
        return a.programAdapter;
    }

    /**
     * Only stores the count; the page text changes only when updatePageText is called.
     */
    public static void setPageCount(Search_OnlineActivity a, int pageCount) {
        a.pageCount = pageCount;
    }

    public static int getPageCount(Search_OnlineActivity a) {
        return a.pageCount;
    }

    /**
     * Only stores the index; GridKeyListener and parseResult also overwrite it.
     */
    public static void setSelectedIndex(Search_OnlineActivity a, int selectedIndex) {
        a.selectedIndex = selectedIndex;
    }

    public static int getSelectedIndex(Search_OnlineActivity a) {
        return a.selectedIndex;
    }

    public static void updatePageText(Search_OnlineActivity a, int index, int pageCount) {
        a.updatePageText(index, pageCount);
    }
}
