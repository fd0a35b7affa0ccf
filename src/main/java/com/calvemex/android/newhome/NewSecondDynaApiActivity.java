/*
 * Runs the second-level browse screen on a TV-style, D-pad driven UI: a left list of categories, a
 * five-column grid of videos, and a panel of up to five filter rows. onCreate builds the views,
 * then loadData reads the category and filter definitions for classId from Main_model.Second_Info.
 * Browsing has two modes. Page mode (filterMode 1) shows a category from the DbUtil cache or pages
 * it in from the server through loadVodPage. Filter mode (filterMode 2) sends the chosen filter
 * ids through requestVods. Helper listeners, callbacks and SecondMessageHandler are each built
 * with this activity and reach its fields through the static accessor and setter methods.
 */
package com.calvemex.android.newhome;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.tordarel.utils.common.DbUtil;
import cn.tordarel.utils.common.Debuger;

import com.google.gson.Gson;
import com.kk.taurus.playerbase.entity.VodBean;
import com.calvemex.android.model.Main_model;
import com.calvemex.android.newhome.model.ItemLeftDataBean;
import com.calvemex.android.newhome.model.SecondModelBean;
import com.calvemex.android.newhome.widget.ExtendRecyclerView;
import com.yby.v10.mercury.tv.R;

import app.net.AppConfig;
import app.net.HttpRequester;
import app.net.ParamBuilder;
import app.http.HttpClient2;
import app.home.adapter.VodGridAdapter;
import app.home.adapter.FilterAdapter;
import app.home.adapter.LeftCategoryAdapter;
import app.home.dynaapi.SecondListItemClickListener;
import app.home.dynaapi.SecondActivityCallback;
import app.home.dynaapi.SecondPageCallback;
import app.home.dynaapi.VodListCallback;
import app.home.dynaapi.SecondMessageHandler;
import app.home.dynaapi.SpinnerSelectionListener;
import app.home.dynaapi.ScrollStateListener;
import app.home.dynaapi.SecondModelCallback;
import app.home.dynaapi.RestoreSelectionTask;
import app.home.dynaapi.ItemToggleListener;
import app.home.dynaapi.DynaSelectFirstListener;
import app.home.dynaapi.DynaSelectSecondListener;
import app.home.dynaapi.DynaSelectThirdListener;
import app.home.ui.text.TextUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 二级界面 - 筛选/分页/搜索
 */
@SuppressLint("HandlerLeak")
public class NewSecondDynaApiActivity extends Activity implements View.OnFocusChangeListener, ExtendRecyclerView.ScrollLoadListener, View.OnClickListener, VodGridAdapter.BackgroundChangeListener, VodGridAdapter.EmptyStateListener {

    // ==================== 常量 ====================
    public final int msgInit = 100;
    public final int msgPage = 101;
    public final int msgFilter = 102;
    public final int msgTimeout = 103;
    public final int msgRetry = 104;
    public final int msgSecond = 105;
    /**
     * Message code that selectCategory posts to mHandler when a category has no cached JSON,
     * carrying the category id in obj and the list position in arg1.
     */
    public final int msgLoadVods = 106;

    /**
     * Selects the branch in onLoadMore and tells onClick and onFocusChange whether to clear filter
     * choices; set from outside through setLoadState.
     */
    private static final int FILTER_MODE_PAGE = 1;     // 分页模式
    private static final int FILTER_MODE_FILTER = 2;    // 筛选模式

    // ==================== 成员变量 ====================
    public int firstUpCount;
    /**
     * Index of the left-list row whose name matches secondLevName, found the first time the left
     * list gains focus; read back through getSelectionIndex.
     */
    public int selectedIndex = 0;
    /**
     * Category id from the launching intent (0 if absent); it keys Main_model.Second_Info,
     * prefixes the cache key and is sent with every request.
     */
    public int classId;
    /**
     * Starts in page mode, so scrolling to the end pages through the current category until
     * something switches it to filter mode.
     */
    public int filterMode = FILTER_MODE_PAGE;

    public String levName;
    public String secondLevName;

    public TextView lev_name;
    public TextView emptyText;
    public TextView countText;

    public ImageView loadingImage;
    public ImageView downArrow;

    public LinearLayout totalLayout;
    public LinearLayout hideLayout;
    public LinearLayout hideFilterLayout;
    public LinearLayout hideSearchLayout;
    public LinearLayout searchLayout;
    public LinearLayout filterEntry;
    public LinearLayout filterPanel;

    public ListView leftList;
    public ExtendRecyclerView contentRecycler;

    // 筛选面板
    public RecyclerView filterRecycler1;
    public RecyclerView filterRecycler2;
    public RecyclerView filterRecycler3;
    public RecyclerView filterRecycler4;
    public RecyclerView filterRecycler5;

    public TextView filterTitle1;
    public TextView filterTitle2;
    public TextView filterTitle3;
    public TextView filterTitle4;
    public TextView filterTitle5;

    public FilterAdapter filterAdapter1;
    public FilterAdapter filterAdapter2;
    public FilterAdapter filterAdapter3;
    public FilterAdapter filterAdapter4;
    public FilterAdapter filterAdapter5;

    public LeftCategoryAdapter leftAdapter;
    public VodGridAdapter gridAdapter;

    public DbUtil dbUtil;

    public SecondModelBean secondModel;

    public ArrayList<VodBean.DataBean> vodList = new ArrayList<>();
    public ArrayList<ItemLeftDataBean> leftItems = new ArrayList<>();

    /**
     * Left-list position of the category being shown; it picks the category id in onLoadMore and
     * the row to highlight when the list loses focus.
     */
    public int mPosition = 0;
    /**
     * One selected id per filter row, index 0 for row 1 up to index 4 for row 5; 0 means nothing
     * chosen, which resetFilterSelection restores.
     */
    public int[] filterIds = new int[5];
    /**
     * Query-key prefix per filter row, filled by initFilter1 to initFilter5 through filterKeyFor
     * and sent beside filterIds in requestVods.
     */
    public String[] filterKeys = new String[5];
    /**
     * Per-category video lists keyed by left-list position; loadData seeds an empty list for each
     * position and selectCategory replaces the entry with a copy of cached data.
     */
    public TreeMap<Integer, List<VodBean.DataBean>> pageCache = new TreeMap<>();
    /**
     * Page number for filter-mode requests; requestVods resets it to 1 unless appending, and
     * nextPage advances it.
     */
    public int pageNo = 1;
    /**
     * Last page loaded for the current category in page mode; selectCategory resets it to 1 and
     * onLoadMore moves it forward one step per request.
     */
    public int loadPage = 1;
    /**
     * These three flags gate onLoadMore: a new request starts only while canLoadMore is true and
     * the loading flag for the current mode is false.
     */
    public boolean canLoadMore = true;
    public boolean filterLoading = false;
    public boolean pageLoading = false;
    /**
     * When false, a second up-press at the top of the grid no longer opens the overlay in
     * onFirstUp; set through setScrollIdle.
     */
    public boolean autoShowFilter = true;
    /**
     * Set just before the activity finishes through back; exposed as isLoadCancelled so work that
     * finishes later can tell the screen is closing.
     */
    public boolean exiting = false;
    /**
     * True until the left list first loses focus; only while it holds does gaining focus jump to
     * the row matching secondLevName.
     */
    public boolean firstFocus = true;

    /**
     * Built with this activity, so queued messages such as msgLoadVods can call back into it.
     */
    public Handler mHandler = new SecondMessageHandler(this);

    public NewSecondDynaApiActivity() {
    }

    // ==================== 供外部回调访问 ====================

    public static ImageView getLoadingView(NewSecondDynaApiActivity activity) {
        // The static accessors below read or write single fields for the helper classes; each
        // setter stores its argument and returns that same value.
        return activity.loadingImage;
    }

    public static TextView getEmptyView(NewSecondDynaApiActivity activity) {
        return activity.emptyText;
    }

    public static int getCurrentIndex(NewSecondDynaApiActivity activity) {
        // Returns loadPage, the page counter of page mode, not the list position.
        return activity.loadPage;
    }

    public static ListView getLeftList(NewSecondDynaApiActivity activity) {
        return activity.leftList;
    }

    public static int getSelectionIndex(NewSecondDynaApiActivity activity) {
        return activity.selectedIndex;
    }

    public static FilterAdapter getItemAdapter(NewSecondDynaApiActivity activity) {
        return activity.filterAdapter1;
    }

    public static int[] getSelectedFilterIds(NewSecondDynaApiActivity activity) {
        return activity.filterIds;
    }

    public static FilterAdapter getFirstFilterAdapter(NewSecondDynaApiActivity activity) {
        return activity.filterAdapter2;
    }

    public static ExtendRecyclerView getContentRecycler(NewSecondDynaApiActivity activity) {
        return activity.contentRecycler;
    }

    public static FilterAdapter getSecondFilterAdapter(NewSecondDynaApiActivity activity) {
        return activity.filterAdapter3;
    }

    public static FilterAdapter getThirdFilterAdapter(NewSecondDynaApiActivity activity) {
        return activity.filterAdapter4;
    }

    public static FilterAdapter getSpeAdapter(NewSecondDynaApiActivity activity) {
        return activity.filterAdapter5;
    }

    public static boolean isLoadCancelled(NewSecondDynaApiActivity activity) {
        return activity.exiting;
    }

    public static int getCacheFileName(NewSecondDynaApiActivity activity) {
        // Returns classId, which is also the prefix of the cache key built in selectCategory.
        return activity.classId;
    }

    public static DbUtil getDbUtil(NewSecondDynaApiActivity activity) {
        return activity.dbUtil;
    }

    public static TreeMap<Integer, List<VodBean.DataBean>> getPages(NewSecondDynaApiActivity activity) {
        return activity.pageCache;
    }

    public static ArrayList getContentList(NewSecondDynaApiActivity activity) {
        return activity.vodList;
    }

    public static VodGridAdapter getContentAdapter(NewSecondDynaApiActivity activity) {
        return activity.gridAdapter;
    }

    public static int getCurrentPage(NewSecondDynaApiActivity activity) {
        return activity.pageNo;
    }

    public static int nextPage(NewSecondDynaApiActivity activity) {
        // Post-increment: returns the page number before the step, so with pageNo at 3 the caller
        // gets 3 and pageNo becomes 4.
        return activity.pageNo++;
    }

    public static Handler getHandler(NewSecondDynaApiActivity activity) {
        return activity.mHandler;
    }

    public static int getRequestedIndex(NewSecondDynaApiActivity activity) {
        return activity.mPosition;
    }

    public static void loadPage(NewSecondDynaApiActivity activity, int cid, int pos, int page) {
        activity.loadVodPage(cid, pos, page);
    }

    public static void loadFilterData(NewSecondDynaApiActivity activity, boolean append) {
        // append true keeps pageNo for the next filtered page; false restarts from page 1.
        activity.requestVods(append);
    }

    public static boolean setLoadingDone(NewSecondDynaApiActivity activity, boolean filterLoading) {
        activity.filterLoading = filterLoading;
        return filterLoading;
    }

    public static boolean setLoadingFlag(NewSecondDynaApiActivity activity, boolean pageLoading) {
        activity.pageLoading = pageLoading;
        return pageLoading;
    }

    public static boolean setHasMore(NewSecondDynaApiActivity activity, boolean canLoadMore) {
        activity.canLoadMore = canLoadMore;
        return canLoadMore;
    }

    public static void onFilterSelected(NewSecondDynaApiActivity activity, int pos) {
        activity.selectCategory(pos);
    }

    public static int setLoadState(NewSecondDynaApiActivity activity, int filterMode) {
        activity.filterMode = filterMode;
        return filterMode;
    }

    public static int setCurrentIndex(NewSecondDynaApiActivity activity, int mPosition) {
        activity.mPosition = mPosition;
        return mPosition;
    }

    public static boolean setScrollIdle(NewSecondDynaApiActivity activity, boolean autoShowFilter) {
        activity.autoShowFilter = autoShowFilter;
        return autoShowFilter;
    }

    // ==================== 筛选面板 ====================

    @Override
    public void onContentItemFocus() {
        // Moving focus onto a grid item closes the filter panel so it does not cover the results.
        filterPanel.setVisibility(View.GONE);
    }

    /**
     * 重置所有筛选
     */
    public final void resetFilterSelection() {
        // i is reused by the loops for the first four adapters and for clearing filterIds; row 5
        // walks with its own counter i2.
        int i;
        int i2 = 0;
        // Each adapter exists only if loadData built that many rows, so absent rows are skipped;
        // only items that were selected get notifyItemChanged, which limits redraws.
        if (this.filterAdapter1 != null) {
            for (i = 0; i < this.filterAdapter1.getItems().size(); i++) {
                if (((SecondModelBean.DataBean.ListBean) this.filterAdapter1.getItems().get(i)).isSelect()) {
                    ((SecondModelBean.DataBean.ListBean) this.filterAdapter1.getItems().get(i)).setSelect(false);
                    this.filterAdapter1.notifyItemChanged(i);
                }
            }
        }
        if (this.filterAdapter2 != null) {
            for (i = 0; i < this.filterAdapter2.getItems().size(); i++) {
                if (((SecondModelBean.DataBean.ListBean) this.filterAdapter2.getItems().get(i)).isSelect()) {
                    ((SecondModelBean.DataBean.ListBean) this.filterAdapter2.getItems().get(i)).setSelect(false);
                    this.filterAdapter2.notifyItemChanged(i);
                }
            }
        }
        if (this.filterAdapter3 != null) {
            for (i = 0; i < this.filterAdapter3.getItems().size(); i++) {
                if (((SecondModelBean.DataBean.ListBean) this.filterAdapter3.getItems().get(i)).isSelect()) {
                    ((SecondModelBean.DataBean.ListBean) this.filterAdapter3.getItems().get(i)).setSelect(false);
                    this.filterAdapter3.notifyItemChanged(i);
                }
            }
        }
        if (this.filterAdapter4 != null) {
            for (i = 0; i < this.filterAdapter4.getItems().size(); i++) {
                if (((SecondModelBean.DataBean.ListBean) this.filterAdapter4.getItems().get(i)).isSelect()) {
                    ((SecondModelBean.DataBean.ListBean) this.filterAdapter4.getItems().get(i)).setSelect(false);
                    this.filterAdapter4.notifyItemChanged(i);
                }
            }
        }
        if (this.filterAdapter5 != null) {
            while (i2 < this.filterAdapter5.getItems().size()) {
                if (((SecondModelBean.DataBean.ListBean) this.filterAdapter5.getItems().get(i2)).isSelect()) {
                    ((SecondModelBean.DataBean.ListBean) this.filterAdapter5.getItems().get(i2)).setSelect(false);
                    this.filterAdapter5.notifyItemChanged(i2);
                }
                i2++;
            }
        }
        // Clears every chosen id as well, so a later requestVods sends no leftover filter values.
        for (i = 0; i < this.filterIds.length; i++) {
            this.filterIds[i] = 0;
        }
    }

    /**
     * 选中分类项，加载视频数据
     */
    public final void selectCategory(int pos) {
        // Resets the paging state for the new category so the next onLoadMore asks for page 2 of
        // this category rather than continuing the old one.
        filterPanel.setVisibility(View.GONE);
        this.mPosition = pos;
        this.canLoadMore = true;
        this.filterLoading = false;
        this.pageLoading = false;
        this.loadPage = 1;
        // Cache key is classId and position joined by an underscore; for example classId 12 at
        // position 3 gives "12_3", passed to GetJsonTxt as both arguments.
        String key = classId + "_" + this.mPosition;
        String cached = this.dbUtil.GetJsonTxt(key, key);
        Debuger.printfError("---==key=", key);
        // No cached JSON means the list must come from the server, which is only possible once
        // leftItems holds categories to take an id from.
        if (TextUtils.isEmpty(cached)) {
            if (this.leftItems == null || this.leftItems.size() == 0) {
                Toast.makeText(NewSecondDynaApiActivity.this, "請返回重試", Toast.LENGTH_LONG).show();
                return;
            }
            // Removing any queued msgLoadVods before posting a new one after 500 ms means fast
            // moves through the list only load the category that is finally selected.
            this.mHandler.removeMessages(msgLoadVods);
            Message m = this.mHandler.obtainMessage();
            m.what = msgLoadVods;
            m.obj = this.leftItems.get(pos).getId();
            m.arg1 = pos;
            this.mHandler.sendMessageDelayed(m, 500);
            return;
        }
        // With cached data the loading spinner and empty text are hidden at once, before parsing,
        // so the grid shows even if the JSON is rejected.
        loadingImage.setVisibility(View.GONE);
        emptyText.setVisibility(View.GONE);
        contentRecycler.setVisibility(View.VISIBLE);
        // The Type from VodListCallback lets Gson build the generic VodBean; a null result, a
        // non-zero code or missing data shows a short toast and leaves the grid unchanged.
        VodBean ch = (VodBean) new Gson().fromJson(cached, new VodListCallback(this).getType());
        if (ch == null || ch.getCode() != 0 || ch.getData() == null) {
            Toast.makeText(NewSecondDynaApiActivity.this, "code:202", Toast.LENGTH_SHORT).show();
        } else {
            // Grid contents are replaced in place because gridAdapter holds this same list;
            // pageCache gets its own copy so later edits to vodList do not change it.
            this.vodList.clear();
            this.vodList.addAll(ch.getData());
            this.pageCache.put(pos, new ArrayList<>(ch.getData()));
            this.gridAdapter.notifyDataSetChanged();
            this.contentRecycler.scrollToPosition(0);
        }
    }

    public final void showHideLayout() {
        // Shows the overlay with its filter and search buttons, gives focus to the filter button
        // and resets the up-press counter so onFirstUp counts afresh.
        this.hideLayout.setVisibility(View.VISIBLE);
        this.hideFilterLayout.requestFocus();
        this.filterPanel.setVisibility(View.GONE);
        this.totalLayout.setVisibility(View.VISIBLE);
        this.firstUpCount = 0;
    }

    public final void openSearch() {
        // Passes classId under "id" so the search screen can work within the same category.
        Intent intent = new Intent();
        intent.putExtra("id", this.classId);
        intent.setClass(NewSecondDynaApiActivity.this, NewSearchActivity.class);
        NewSecondDynaApiActivity.this.startActivity(intent);
    }

    // ==================== 初始化 ====================

    public final void initViews() {
        // initViews must run before loadData, which writes into lev_name, downArrow, leftAdapter
        // and the filter recyclers found here.
        this.lev_name = (TextView) findViewById(R.id.lev_name);
        this.downArrow = (ImageView) findViewById(R.id.iv_down_direct);
        this.emptyText = (TextView) findViewById(R.id.tv_empty);
        this.loadingImage = (ImageView) findViewById(R.id.loading_anim);
        ((AnimationDrawable) this.loadingImage.getBackground()).start();
        this.countText = (TextView) findViewById(R.id.tv_count);
        this.totalLayout = (LinearLayout) findViewById(R.id.ll_total_lay);
        this.hideLayout = (LinearLayout) findViewById(R.id.ll_hide_lay);
        this.hideFilterLayout = (LinearLayout) findViewById(R.id.ll_hide_filter_lay);
        this.hideFilterLayout.setOnClickListener(this);
        this.hideFilterLayout.setOnFocusChangeListener(this);
        this.hideSearchLayout = (LinearLayout) findViewById(R.id.ll_hide_search_lay);
        this.hideSearchLayout.setOnClickListener(this);
        this.hideSearchLayout.setOnFocusChangeListener(this);
        this.searchLayout = (LinearLayout) findViewById(R.id.ll_sousuo);
        this.searchLayout.setOnFocusChangeListener(this);
        this.searchLayout.setOnClickListener(this);
        this.filterEntry = (LinearLayout) findViewById(R.id.ll_shaixuan);
        this.filterEntry.setOnFocusChangeListener(this);
        this.filterEntry.setOnClickListener(this);
        this.leftList = (ListView) findViewById(R.id.left_list);
        this.leftAdapter = new LeftCategoryAdapter(this, this.leftItems);
        this.leftList.setAdapter(this.leftAdapter);
        this.leftList.setOnFocusChangeListener(this);
        this.leftList.setOnItemSelectedListener(new SpinnerSelectionListener(this));
        // Clicking the row already shown does nothing, so a repeat click does not reload the
        // category.
        this.leftList.setOnItemClickListener((parent, view, pos, id) -> {
            if (mPosition != pos) {
                selectCategory(pos);
                mPosition = pos;
            }
        });
        this.contentRecycler = (ExtendRecyclerView) findViewById(R.id.recycler);
        // Five columns; onKeyDown relies on this when it treats position % 5 == 0 as the left edge
        // of the grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        this.contentRecycler.setLayoutManager(gridLayoutManager);
        // No item animator, so data swaps through notifyDataSetChanged redraw at once.
        this.contentRecycler.setItemAnimator(null);
        this.gridAdapter = new VodGridAdapter(this, this.vodList, this, this);
        this.contentRecycler.setAdapter(this.gridAdapter);
        // This activity receives the grid's first-up and load-more events through onFirstUp and
        // onLoadMore.
        this.contentRecycler.setFirstUpListener(this);
        this.contentRecycler.setFocusable(true);
        this.contentRecycler.setOnScrollListener(new ScrollStateListener(this));
        this.filterPanel = (LinearLayout) findViewById(R.id.filter_layout);
        this.filterRecycler1 = (RecyclerView) findViewById(R.id.recycler_filter1);
        this.filterTitle1 = (TextView) findViewById(R.id.tv_filter_tv1);
        // Each filter row scrolls horizontally; its adapter is attached later only if loadData
        // finds a definition for that row.
        this.filterRecycler1.setLayoutManager(new LinearLayoutManager(NewSecondDynaApiActivity.this, LinearLayoutManager.HORIZONTAL, false));
        this.filterRecycler2 = (RecyclerView) findViewById(R.id.recycler_filter2);
        this.filterTitle2 = (TextView) findViewById(R.id.tv_filter_tv2);
        this.filterRecycler2.setLayoutManager(new LinearLayoutManager(NewSecondDynaApiActivity.this, LinearLayoutManager.HORIZONTAL, false));
        this.filterRecycler3 = (RecyclerView) findViewById(R.id.recycler_filter3);
        this.filterTitle3 = (TextView) findViewById(R.id.tv_filter_tv3);
        this.filterRecycler3.setLayoutManager(new LinearLayoutManager(NewSecondDynaApiActivity.this, LinearLayoutManager.HORIZONTAL, false));
        this.filterRecycler4 = (RecyclerView) findViewById(R.id.recycler_filter4);
        this.filterTitle4 = (TextView) findViewById(R.id.tv_filter_tv4);
        this.filterRecycler4.setLayoutManager(new LinearLayoutManager(NewSecondDynaApiActivity.this, LinearLayoutManager.HORIZONTAL, false));
        this.filterRecycler5 = (RecyclerView) findViewById(R.id.recycler_filter5);
        this.filterTitle5 = (TextView) findViewById(R.id.tv_filter_tv5);
        this.filterRecycler5.setLayoutManager(new LinearLayoutManager(NewSecondDynaApiActivity.this, LinearLayoutManager.HORIZONTAL, false));
        // When the package name matches the given value, blue selectors are used and the top
        // search entry is made invisible; any other package gets the default backgrounds.
        try {
            if (getPackageName().equals("com.yby.v6.indonesia")) {
                leftList.setSelector(R.drawable.left_list_item_bg_selector_blue);
                hideSearchLayout.setBackgroundResource(R.drawable.filter_select_bg_blue_selctor);
                hideFilterLayout.setBackgroundResource(R.drawable.filter_select_bg_blue_selctor);
                searchLayout.setVisibility(View.INVISIBLE);
            } else {
                leftList.setSelector(R.drawable.left_list_item_bg);
                hideSearchLayout.setBackgroundResource(R.drawable.filter_select_bg);
                hideFilterLayout.setBackgroundResource(R.drawable.filter_select_bg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadData() {
        // The DbUtil built here is used by selectCategory for the cache lookup and shared with
        // helpers through getDbUtil.
        this.dbUtil = new DbUtil(this);
        this.classId = getIntent().getIntExtra("classId", 0);
        this.levName = getIntent().getStringExtra("levName");
        this.secondLevName = getIntent().getStringExtra("secondLevName");
        this.lev_name.setText(this.levName);
        // The category and filter definitions are JSON text held in Main_model.Second_Info under
        // classId; any exception from here to the end of the try block is printed and the
        // remaining setup is skipped.
        String sj = Main_model.Second_Info.get(this.classId);
        try {
            this.secondModel = (SecondModelBean) new Gson().fromJson(sj, new SecondModelCallback(this).getType());
            // Left-list categories come from the spe list; if any link in that chain is null the
            // list stays empty.
            if (!(this.secondModel == null || this.secondModel.getData() == null || this.secondModel.getData().getSpeList() == null)) {
                this.leftItems.addAll(this.secondModel.getData().getSpeList());
            }
            // With nine or more categories the down arrow is shown as a hint that the list
            // scrolls.
            if (this.leftItems.size() >= 9) {
                this.downArrow.setVisibility(View.VISIBLE);
            }
            this.leftAdapter.notifyDataSetChanged();
            // Seeding an empty list per position means pageCache holds a key for every category
            // before any data arrives.
            for (int i = 0; i < this.leftItems.size(); i++) {
                this.pageCache.put(i, new ArrayList<>());
            }
            // Focus goes to the filter entry first so the synthetic down key sent below reaches
            // onKeyDown while filterEntry has focus, which picks the starting category.
            this.filterEntry.requestFocus();
            // 模拟一次方向下键
            this.countText.postDelayed(() -> new Thread(() -> {
                try {
                    // Instrumentation's synchronous key injection may not run on the main thread,
                    // so it runs on a new thread started 500 ms after the filter entry takes
                    // focus.
                    new Instrumentation().sendKeyDownUpSync(KeyEvent.KEYCODE_DPAD_DOWN);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start(), 500);
            // Only list sizes 1 to 5 build rows; an empty list or one with more than five entries
            // builds none, and each row's listener type depends on its position.
            List<SecondModelBean.DataBean.ScrListBean> list = this.secondModel.getData().getScrList();
            if (list != null) {
                if (list.size() == 1) {
                    initFilter1(list.get(0).getList(), list.get(0).getName(), list.get(0).getId());
                } else if (list.size() == 2) {
                    initFilter1(list.get(0).getList(), list.get(0).getName(), list.get(0).getId());
                    initFilter2(list.get(1).getList(), list.get(1).getName(), list.get(1).getId());
                } else if (list.size() == 3) {
                    initFilter1(list.get(0).getList(), list.get(0).getName(), list.get(0).getId());
                    initFilter2(list.get(1).getList(), list.get(1).getName(), list.get(1).getId());
                    initFilter3(list.get(2).getList(), list.get(2).getName(), list.get(2).getId());
                } else if (list.size() == 4) {
                    initFilter1(list.get(0).getList(), list.get(0).getName(), list.get(0).getId());
                    initFilter2(list.get(1).getList(), list.get(1).getName(), list.get(1).getId());
                    initFilter3(list.get(2).getList(), list.get(2).getName(), list.get(2).getId());
                    initFilter4(list.get(3).getList(), list.get(3).getName(), list.get(3).getId());
                } else if (list.size() == 5) {
                    initFilter1(list.get(0).getList(), list.get(0).getName(), list.get(0).getId());
                    initFilter2(list.get(1).getList(), list.get(1).getName(), list.get(1).getId());
                    initFilter3(list.get(2).getList(), list.get(2).getName(), list.get(2).getId());
                    initFilter4(list.get(3).getList(), list.get(3).getName(), list.get(3).getId());
                    initFilter5(list.get(4).getList(), list.get(4).getName(), list.get(4).getId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ==================== 滚动回调 ====================

    @Override
    public void onLoadMore(int scrollState) {
        // Page mode: mark loading before the request so further scroll events do not start a
        // second one, then ask for the page after loadPage; with loadPage 1 this requests page 2
        // and leaves loadPage at 2.
        if (this.filterMode == FILTER_MODE_PAGE && !this.pageLoading && this.canLoadMore) {
            this.pageLoading = true;
            loadVodPage(this.leftItems.get(this.mPosition).getId(), this.mPosition, this.loadPage + 1);
            this.loadPage++;
        } else if (this.filterMode == FILTER_MODE_FILTER && !this.filterLoading && this.canLoadMore) {
            Log.e("----filter=", "get loadmore");
            this.filterLoading = true;
            requestVods(true);
        }
    }

    /**
     * No action on scroll state changes here; loading is driven by onLoadMore.
     */
    @Override
    public void onScrollStateChanged(int newState) {
    }

    @Override
    public void onFirstUp() {
        // Counts up-presses at the top of the grid: the second press opens the overlay if
        // autoShowFilter is set, and showHideLayout resets the count; with autoShowFilter off the
        // count reaches 3 and wraps back to 0.
        this.firstUpCount++;
        if (this.firstUpCount == 2 && this.autoShowFilter) {
            showHideLayout();
        } else if (this.firstUpCount > 2) {
            this.firstUpCount = 0;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the overlay if it is showing; only when it is hidden does back mark
        // exiting and leave the screen.
        if (this.hideLayout.getVisibility() == View.VISIBLE) {
            this.hideLayout.setVisibility(View.GONE);
        } else {
            this.exiting =true;
            super.onBackPressed();
        }
    }

    // ==================== 点击事件 ====================

    @Override
    public void onClick(View v) {
        // The search entry and the overlay's search button both open search; the overlay button
        // also hides the overlay.
        if (v.getId() == R.id.ll_sousuo) {
            openSearch();
        } else if (v.getId() == R.id.ll_hide_filter_lay) {
            // Focus moves to the first item of filter row 1; if that row has no laid-out child the
            // overlay stays visible.
            this.filterPanel.setVisibility(View.VISIBLE);
            View view = this.filterRecycler1.getChildAt(0);
            if (view != null) {
                view.requestFocus();
                setHideLayoutVisible(false);
            }
        } else if (v.getId() == R.id.ll_hide_search_lay) {
            openSearch();
            setHideLayoutVisible(false);
        } else if (v.getId() == R.id.ll_shaixuan) {
            // Same steps as gaining focus in onFocusChange: the panel opens, choices are cleared
            // when coming from page mode, the total bar hides and the current row loses its
            // background.
            this.filterPanel.setVisibility(View.VISIBLE);
            if (this.filterMode == FILTER_MODE_PAGE) {
                resetFilterSelection();
            }
            this.totalLayout.setVisibility(View.GONE);
            if (this.leftItems.size() > this.mPosition) {
                View child = this.leftList.getChildAt(this.mPosition);
                if (child != null) {
                    child.setBackground(null);
                }
            }
        }
    }

    // ==================== Activity 生命周期 ====================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must precede initViews, whose findViewById calls need the inflated
        // layout, and initViews must precede loadData.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_second);
        initViews();
        loadData();
    }

    // ==================== 焦点变化 ====================

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        try {
            // Hiding the total bar happens on both gaining and losing focus of the filter entry;
            // the panel and row background changes happen only on gaining.
            if (v.getId() == R.id.ll_shaixuan) {
                if (hasFocus) {
                    this.filterPanel.setVisibility(View.VISIBLE);
                    if (this.filterMode == FILTER_MODE_PAGE) {
                        resetFilterSelection();
                    }
                }
                this.totalLayout.setVisibility(View.GONE);
                if (hasFocus && this.leftItems.size() > this.mPosition) {
                    this.leftList.getChildAt(this.mPosition).setBackground(null);
                }
            } else if (v.getId() == R.id.left_list) {
                // On the first gain of focus with a second-level name, the matching row is
                // selected and highlighted and RestoreSelectionTask is posted; later gains clear
                // the highlight with -1.
                this.totalLayout.setVisibility(View.VISIBLE);
                if (hasFocus) {
                    if (this.secondLevName == null || !this.firstFocus) {
                        this.leftAdapter.setSelectedPosition(-1);
                        this.filterPanel.setVisibility(View.GONE);
                        return;
                    }
                    int i = 0;
                    // A row matches when secondLevName equals the row's normalized name or
                    // contains it; for example a secondLevName of "Action Movies" matches a row
                    // named "Action". The first match wins, and with none selectedIndex keeps its
                    // earlier value.
                    while (i < this.leftItems.size()) {
                        if (this.secondLevName.equals(TextUtil.normalize(this.leftItems.get(i).getName())) || this.secondLevName.contains(TextUtil.normalize(this.leftItems.get(i).getName()))) {
                            this.leftList.setSelection(i);
                            this.selectedIndex = i;
                            break;
                        }
                        i++;
                    }
                    this.leftAdapter.setSelectedPosition(this.selectedIndex);
                    this.filterPanel.setVisibility(View.GONE);
                    this.leftList.postDelayed(new RestoreSelectionTask(this), 0L);
                    return;
                }
                // Losing focus re-highlights the category being shown and ends the first-focus
                // phase.
                this.leftAdapter.setSelectedPosition(this.mPosition);
                if (this.firstFocus) {
                    this.firstFocus = false;
                }
            } else if (v.getId() == R.id.ll_hide_search_lay || v.getId() == R.id.ll_hide_filter_lay) {
                // The overlay closes only once focus has left both of its buttons, so moving
                // between them keeps it open.
                if (!(this.hideSearchLayout.hasFocus() || this.hideFilterLayout.hasFocus())) {
                    this.hideLayout.setVisibility(View.GONE);
                }
            } else if (v.getId() == R.id.ll_sousuo && hasFocus) {
                this.filterPanel.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ==================== 按键处理 ====================

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key opens the filter panel on row 1 but is not consumed, so the event still
        // reaches super.onKeyDown.
        int code = event.getKeyCode();
        int i = 0;
        if (code == KeyEvent.KEYCODE_MENU) {
            this.filterPanel.setVisibility(View.VISIBLE);
            View first = this.filterRecycler1.getChildAt(0);
            if (first != null) {
                first.requestFocus();
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && this.filterPanel.getVisibility() == View.GONE && this.gridAdapter.getPosition() % 5 == 0) {
            this.leftList.requestFocus();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && this.filterPanel.getVisibility() == View.VISIBLE) {
            if (this.filterAdapter1 != null && this.filterAdapter1.isFirst() && this.filterRecycler1.hasFocus()) {
                this.filterEntry.requestFocus();
                return true;
            } else if (this.filterAdapter2 != null && this.filterAdapter2.isFirst() && this.filterRecycler2.hasFocus()) {
                this.filterEntry.requestFocus();
                return true;
            } else if (this.filterAdapter3 != null && this.filterAdapter3.isFirst() && this.filterRecycler3.hasFocus()) {
                this.filterEntry.requestFocus();
                return true;
            } else if (this.filterAdapter4 != null && this.filterAdapter4.isFirst() && this.filterRecycler4.hasFocus()) {
                this.filterEntry.requestFocus();
                return true;
            } else if (this.filterAdapter5 != null && this.filterAdapter5.isFirst() && this.filterRecycler5.hasFocus()) {
                this.filterEntry.requestFocus();
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && this.filterEntry.hasFocus()) {
            if (this.secondLevName != null) {
                while (i < this.leftItems.size()) {
                    if (this.secondLevName.equals(TextUtil.normalize(this.leftItems.get(i).getName())) || this.secondLevName.contains(TextUtil.normalize(this.leftItems.get(i).getName()))) {
                        selectCategory(i);
                        break;
                    }
                    i++;
                }
            } else {
                selectCategory(0);
            }
        }
        // Keys handled above without an early return, including the synthetic down key, still go
        // to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    // ==================== 内部方法 ====================

    public final void requestVods(boolean append) {
        // A fresh filter query starts again at page 1; appends reuse the current pageNo.
        if (!append) {
            this.pageNo = 1;
        }
        // The shared HttpClient2 instance is switched to Dec mode before every request from this
        // screen, as loadVodPage also does.
        HttpClient2.getInstance().setEncryptMode(AppConfig.EncryptMode.Dec);
        this.loadingImage.setVisibility(View.VISIBLE);
        // The current time in milliseconds, as a string, is passed with each request; the result
        // goes to SecondActivityCallback, which is built with this activity.
        HttpRequester.request(AppConfig.filter, ParamBuilder.buildFilterParams(this.classId, this.pageNo, this.filterIds, this.filterKeys), System.currentTimeMillis() + "", false, new SecondActivityCallback(this));
    }

    public final void setHideLayoutVisible(boolean visible) {
        this.hideLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void start(Context context, int classId2, String levName2, String levName3) {
        System.out.println("---==dynamicActivity");
        Intent intent = new Intent(context, NewSecondDynaApiActivity.class);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK on Android, so it is added only in that case.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("classId", classId2);
        intent.putExtra("levName", levName2);
        intent.putExtra("secondLevName", levName3);
        context.startActivity(intent);
    }

    // ==================== 筛选面板初始化 ====================

    public final void initFilter4(List<SecondModelBean.DataBean.ListBean> subs, String filterTitle, int filterId) {
        // Each initFilter method shows its row layout, sets the title, stores the row's query-key
        // prefix and attaches an adapter whose click listener is tied to that row's items; row 4
        // uses DynaSelectThirdListener.
        findViewById(R.id.ll_filter_layout4).setVisibility(View.VISIBLE);
        this.filterTitle4.setText(filterTitle);
        this.filterKeys[3] = filterKeyFor(filterId);
        this.filterAdapter4 = new FilterAdapter(this, subs, new DynaSelectThirdListener(this, subs));
        this.filterRecycler4.setAdapter(this.filterAdapter4);
    }

    public final void initFilter5(List<SecondModelBean.DataBean.ListBean> subs, String filterTitle, int filterId) {
        findViewById(R.id.ll_filter_layout5).setVisibility(View.VISIBLE);
        this.filterTitle5.setText(filterTitle);
        this.filterKeys[4] = filterKeyFor(filterId);
        this.filterAdapter5 = new FilterAdapter(this, subs, new SecondListItemClickListener(this, subs));
        this.filterRecycler5.setAdapter(this.filterAdapter5);
    }

    public final void initFilter3(List<SecondModelBean.DataBean.ListBean> subs, String filterTitle, int filterId) {
        findViewById(R.id.ll_filter_layout3).setVisibility(View.VISIBLE);
        this.filterTitle3.setText(filterTitle);
        this.filterKeys[2] = filterKeyFor(filterId);
        this.filterAdapter3 = new FilterAdapter(this, subs, new DynaSelectSecondListener(this, subs));
        this.filterRecycler3.setAdapter(this.filterAdapter3);
    }

    public final void initFilter2(List<SecondModelBean.DataBean.ListBean> subs, String filterTitle, int filterId) {
        findViewById(R.id.ll_filter_layout2).setVisibility(View.VISIBLE);
        this.filterTitle2.setText(filterTitle);
        this.filterKeys[1] = filterKeyFor(filterId);
        this.filterAdapter2 = new FilterAdapter(this, subs, new DynaSelectFirstListener(this, subs));
        this.filterRecycler2.setAdapter(this.filterAdapter2);
    }

    public final void initFilter1(List<SecondModelBean.DataBean.ListBean> subs, String filterTitle, int filterId) {
        findViewById(R.id.ll_filter_layout1).setVisibility(View.VISIBLE);
        // Row 1 is the row that the menu key, the overlay button and onClick focus first, and its
        // adapter is also exposed through getItemAdapter.
        this.filterKeys[0] = filterKeyFor(filterId);
        this.filterTitle1.setText(filterTitle);
        this.filterAdapter1 = new FilterAdapter(this, subs, new ItemToggleListener(this, subs));
        this.filterRecycler1.setAdapter(this.filterAdapter1);
    }

    // ==================== 工具方法 ====================

    public final void loadVodPage(int cid, int pos, int page) {
        // Shows the spinner, then asks for one page of a category with 80 items per page;
        // SecondPageCallback gets the list position and page number to place the result.
        this.loadingImage.setVisibility(View.VISIBLE);
        HttpClient2.getInstance().setEncryptMode(AppConfig.EncryptMode.Dec);
        HttpRequester.request(AppConfig.Api.SPE_PAGE_URL, ParamBuilder.buildPageParams(this.classId, cid, page, 80), System.currentTimeMillis() + "", false, new SecondPageCallback(this, pos, page));
    }

    public final String filterKeyFor(int filterId) {
        // Maps a filter definition id to the key prefix sent for that row: 1 to 5 give region,
        // type, date, subtitle and language keys, and any other id gives an empty string.
        switch (filterId) {
            case 1:
                return "regionid=";
            case 2:
                return "typeid=";
            case 3:
                return "dateid=";
            case 4:
                return "subtitleid=";
            case 5:
                return "languageid=";
            default:
                return "";
        }
    }
}
