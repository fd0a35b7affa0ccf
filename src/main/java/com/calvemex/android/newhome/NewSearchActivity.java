package com.calvemex.android.newhome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvemex.android.model.SearchResModel_Speech;
import com.calvemex.android.model.SearchResModel_Speech.ResProgram;
import com.calvemex.android.model.Second_list_Model;
import com.calvemex.android.newhome.widget.FocusListView;
import com.calvemex.android.player.BaseVideoViewActivity;
import com.ev.player.model.VodProgram;
import com.google.gson.Gson;
import com.yby.v10.mercury.tv.R;

import app.adapter.LetterAdapter;
import app.adapter.SearchColorCategoryAdapter;
import app.adapter.SpeechProgramQualityAdapter;
import app.home.dynaapi.SearchFocusListener;
import app.home.dynaapi.SearchItemClickListener;
import app.home.dynaapi.SearchListFocusListener;
import app.home.dynaapi.SearchSpeechSelectListener;
import app.home.dynaapi.SearchSpinnerSelectListener;
import app.home.dynaapi.SearchTabFocusListener;
import app.home.dynaapi.SpeechModelTypeToken;
import app.net.AppConfig;
import app.net.HttpRequester;
import app.net.StatusCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 新首页的搜索页：左边按键键盘（菜单键切换注音键盘），中间有结果的分类，右边分类的节目网格；
 * 输入框文字变化即搜索（AppConfig.search，每页 100 条，extra "id" 限定分类），网格选到末尾时加载下一页。
 */
public class NewSearchActivity extends Activity {
    public static final int PAGE_SIZE = 100;

    private EditText searchInput;
    private GridView keyGrid;
    private LetterAdapter keyAdapter;
    private int keySelection = 0;
    private int keyboardType = 1;
    private final List<String> defaultKeys = new ArrayList<String>(Arrays.asList(
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
            "S", "T", "U", "V", "W", "X", "Y", "Z", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9"));
    private final List<String> alternateKeys = new ArrayList<String>(Arrays.asList(
            "ㄅ", "ㄆ", "ㄇ", "ㄈ", "ㄉ", "ㄊ", "ㄋ", "ㄌ", "ㄍ", "ㄎ", "ㄏ", "ㄐ", "ㄑ", "ㄒ", "ㄓ", "ㄔ", "ㄕ", "ㄖ",
            "ㄗ", "ㄘ", "ㄙ", "ㄧ", "ㄨ", "ㄩ", "ㄚ", "ㄛ", "ㄜ", "ㄝ", "ㄞ", "ㄟ", "ㄠ", "ㄡ", "ㄢ", "ㄣ", "ㄤ", "ㄥ",
            "ㄦ", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9"));

    private FocusListView categoryListView;
    private SearchColorCategoryAdapter categoryAdapter;
    private final Map<Integer, String> categoryNames = new LinkedHashMap<Integer, String>();
    private final List<Second_list_Model> categoryList = new ArrayList<Second_list_Model>();
    private final Map<Integer, List<ResProgram>> resultMap = new LinkedHashMap<Integer, List<ResProgram>>();
    private int categoryIndex = 0;
    private int pageIndex = 0;

    private View resultLayout;
    private View loadingLayout;
    private View emptyLayout;
    private TextView positionText;
    private GridView resultGrid;
    private SpeechProgramQualityAdapter resultAdapter;
    private List<ResProgram> resultList = new ArrayList<ResProgram>();
    private int resultCount = 0;
    private int selectedResult = 0;

    private String keyword = "";
    private int searchType;
    private int page = 0;
    private boolean more = false;
    private boolean loading = false;
    private String requestTag;

    public static void start(Context context) {
        Intent intent = new Intent(context, NewSearchActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void open(Context context) {
        start(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_search);
        searchType = getIntent().getIntExtra("id", 0);

        searchInput = (EditText) findViewById(R.id.enter_txt);
        searchInput.addTextChangedListener(new KeywordWatcher());

        keyGrid = (GridView) findViewById(R.id.letter_grid);
        keyAdapter = new LetterAdapter(this, defaultKeys);
        keyGrid.setAdapter(keyAdapter);
        keyGrid.setOnItemClickListener(new SearchItemClickListener(this));
        keyGrid.setOnItemSelectedListener(new SearchSpinnerSelectListener(this));
        keyGrid.setOnFocusChangeListener(new SearchFocusListener(this));

        categoryNames.put(13, getString(R.string.search_online_dsj));
        categoryNames.put(14, getString(R.string.search_online_dy));
        categoryNames.put(15, getString(R.string.search_online_zy));
        categoryNames.put(16, getString(R.string.search_online_se));
        categoryNames.put(17, getString(R.string.search_online_ty));
        categoryNames.put(25, getString(R.string.search_online_dm));
        for (Integer cid : categoryNames.keySet()) {
            resultMap.put(cid, new ArrayList<ResProgram>());
        }

        SearchSpeechSelectListener selectListener = new SearchSpeechSelectListener(this);
        categoryListView = (FocusListView) findViewById(R.id.speech_list);
        categoryAdapter = new SearchColorCategoryAdapter(this, categoryList);
        categoryListView.setAdapter(categoryAdapter);
        categoryListView.setOnItemSelectedListener(selectListener);
        categoryListView.setOnFocusChangeListener(new SearchTabFocusListener(this));

        resultGrid = (GridView) findViewById(R.id.speech_grid);
        resultAdapter = new SpeechProgramQualityAdapter(this, resultList);
        resultGrid.setAdapter(resultAdapter);
        resultGrid.setOnItemSelectedListener(selectListener);
        resultGrid.setOnItemClickListener(new ResultClickListener());

        resultLayout = findViewById(R.id.speech_layres);
        resultLayout.setOnFocusChangeListener(new SearchListFocusListener(this));
        loadingLayout = findViewById(R.id.speech_loading_online);
        emptyLayout = findViewById(R.id.speech_nullres);
        positionText = (TextView) findViewById(R.id.speech_page);
        ImageView loadingImage = (ImageView) findViewById(R.id.speech_anmi_loading);
        loadingImage.setImageResource(R.drawable.load_animation);
        ((AnimationDrawable) loadingImage.getDrawable()).start();

        keyGrid.requestFocus();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            keyboardType = keyboardType == 2 ? 1 : 2;
            keyAdapter.setData(keyboardType == 2 ? alternateKeys : defaultKeys);
            keyAdapter.notifyDataSetChanged();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showState(View shown) {
        resultLayout.setVisibility(shown == resultLayout ? View.VISIBLE : View.GONE);
        loadingLayout.setVisibility(shown == loadingLayout ? View.VISIBLE : View.GONE);
        emptyLayout.setVisibility(shown == emptyLayout ? View.VISIBLE : View.GONE);
    }

    private void search(String url, int pageNo, String word, int type) {
        keyword = word;
        if (word == null || word.trim().length() == 0 || !AppConfig.isHttpUrl(url)) {
            return;
        }
        loading = true;
        if (pageNo == 1) {
            showState(loadingLayout);
        }
        requestTag = String.valueOf(System.currentTimeMillis());
        String params = "data=" + word.trim() + ",page=" + pageNo + ",size=" + PAGE_SIZE
                + (type != 0 ? ",border=" + type : "");
        HttpRequester.request(url, params, requestTag, false, new ResultCallback(requestTag, pageNo));
    }

    private void showResults(String json, int pageNo) {
        SearchResModel_Speech res = new Gson().fromJson(json, new SpeechModelTypeToken(this).getType());
        List<ResProgram> data = res != null && res.getCode() == 0 && res.getData() != null
                ? res.getData() : new ArrayList<ResProgram>();
        if (pageNo == 1) {
            for (List<ResProgram> list : resultMap.values()) {
                list.clear();
            }
            categoryIndex = 0;
            selectedResult = 0;
            pageIndex = 0;
        }
        page = pageNo;
        more = data.size() >= PAGE_SIZE;
        for (ResProgram program : data) {
            try {
                List<ResProgram> list = resultMap.get(Integer.parseInt(program.getCategoryId()));
                if (list != null) {
                    list.add(program);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        categoryList.clear();
        for (Map.Entry<Integer, List<ResProgram>> entry : resultMap.entrySet()) {
            if (entry.getValue().size() > 0) {
                categoryList.add(new Second_list_Model(entry.getKey(), categoryNames.get(entry.getKey())));
            }
        }
        categoryAdapter.notifyDataSetChanged();
        if (categoryIndex >= categoryList.size()) {
            categoryIndex = 0;
        }
        resultList = categoryList.isEmpty() ? new ArrayList<ResProgram>()
                : resultMap.get(categoryList.get(categoryIndex).getCid());
        resultAdapter.setData(resultList);
        resultAdapter.notifyDataSetChanged();
        resultCount = resultAdapter.getCount();
        updatePositionText(this, selectedResult, resultCount);
        showState(categoryList.isEmpty() ? emptyLayout : resultLayout);
    }

    private class KeywordWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            search(AppConfig.search, 1, s.toString(), searchType);
        }
    }

    private class ResultCallback implements StatusCallback {
        private final String tag;
        private final int pageNo;

        ResultCallback(String tag, int pageNo) {
            this.tag = tag;
            this.pageNo = pageNo;
        }

        @Override
        public void onSuccess(String body) {
            if (!tag.equals(requestTag)) {
                return;
            }
            loading = false;
            try {
                showResults(body, pageNo);
            } catch (Exception e) {
                e.printStackTrace();
                if (pageNo == 1) {
                    showState(emptyLayout);
                }
            }
        }

        @Override
        public void onFailure(String message) {
            if (!tag.equals(requestTag)) {
                return;
            }
            loading = false;
            if (pageNo == 1) {
                showState(emptyLayout);
            }
        }
    }

    private class ResultClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ResProgram program = resultList.get(position);
            Intent intent = new Intent(NewSearchActivity.this, BaseVideoViewActivity.class);
            intent.putExtra("intent_param1", new VodProgram(program.getS() + "", program.getName(),
                    program.getL(), program.getCategoryId() + "", program.getImage()));
            startActivity(intent);
        }
    }

    // accessors used by the helpers in app.home.dynaapi
    public static LetterAdapter getKeyAdapter(NewSearchActivity a) {
        return a.keyAdapter;
    }

    public static int getKeySelection(NewSearchActivity a) {
        return a.keySelection;
    }

    public static void setKeySelection(NewSearchActivity a, int selection) {
        a.keySelection = selection;
    }

    public static int getKeyboardType(NewSearchActivity a) {
        return a.keyboardType;
    }

    public static List<String> getDefaultKeys(NewSearchActivity a) {
        return a.defaultKeys;
    }

    public static List<String> getAlternateKeys(NewSearchActivity a) {
        return a.alternateKeys;
    }

    public static EditText getSearchInput(NewSearchActivity a) {
        return a.searchInput;
    }

    public static SpeechProgramQualityAdapter getResultAdapter(NewSearchActivity a) {
        return a.resultAdapter;
    }

    public static GridView getResultGrid(NewSearchActivity a) {
        return a.resultGrid;
    }

    public static Map<Integer, List<ResProgram>> getResultMap(NewSearchActivity a) {
        return a.resultMap;
    }

    public static List<ResProgram> getResultList(NewSearchActivity a) {
        return a.resultList;
    }

    public static void setResultList(NewSearchActivity a, List<ResProgram> list) {
        a.resultList = list;
    }

    public static int getResultCount(NewSearchActivity a) {
        return a.resultCount;
    }

    public static void setResultCount(NewSearchActivity a, int count) {
        a.resultCount = count;
    }

    public static int getSelectedResult(NewSearchActivity a) {
        return a.selectedResult;
    }

    public static void setSelectedResult(NewSearchActivity a, int position) {
        a.selectedResult = position;
    }

    public static void updatePositionText(NewSearchActivity a, int position, int count) {
        a.positionText.setText(count == 0 ? "0/0" : (position + 1) + "/" + count);
    }

    public static List<Second_list_Model> getCategoryList(NewSearchActivity a) {
        return a.categoryList;
    }

    public static FocusListView getCategoryListView(NewSearchActivity a) {
        return a.categoryListView;
    }

    public static SearchColorCategoryAdapter getCategoryAdapter(NewSearchActivity a) {
        return a.categoryAdapter;
    }

    public static void setCategoryIndex(NewSearchActivity a, int index) {
        a.categoryIndex = index;
    }

    public static void setPageIndex(NewSearchActivity a, int index) {
        a.pageIndex = index;
    }

    public static boolean hasMore(NewSearchActivity a) {
        return a.more;
    }

    public static boolean isLoading(NewSearchActivity a) {
        return a.loading;
    }

    public static int getNextPage(NewSearchActivity a) {
        return a.page + 1;
    }

    public static String getKeyword(NewSearchActivity a) {
        return a.keyword;
    }

    public static int getSearchType(NewSearchActivity a) {
        return a.searchType;
    }

    public static void loadSearchResults(NewSearchActivity a, String url, int page, String keyword, int searchType) {
        a.search(url, page, keyword, searchType);
    }
}
