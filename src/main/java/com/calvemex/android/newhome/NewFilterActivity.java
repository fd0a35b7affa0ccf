/*
 * Shows a D-pad driven video browser with three parts: a left list of sub-categories, up to five
 * horizontal filter rows, and a six-column grid of video entries. On creation it reads the
 * category's JSON from Main_model.Second_Info. That JSON fills the left list and builds one filter
 * row per configured group; delayed work is then queued on mHandler and on a plain Handler.
 * Choosing a category goes through loadPage, which shows JSON cached in DbUtil under the key
 * "classId_position" or else schedules a debounced load message. Changing a filter calls
 * requestVods, which sends classId, page, filterValues and filterParams to AppConfig.filter. The
 * static accessors expose fields and methods to helper objects built with this activity, and page,
 * canLoad and the loading flags coordinate paging between onLoadMore and those helpers.
 */
package com.calvemex.android.newhome;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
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

import com.kk.taurus.playerbase.entity.VodBean;
import com.calvemex.android.model.Main_model;
import com.calvemex.android.newhome.model.ItemLeftDataBean;
import com.calvemex.android.newhome.model.SecondModelBean;
import com.calvemex.android.newhome.widget.ExtendRecyclerView;
import com.yby.v10.mercury.tv.R;

import app.util.StringUtils;
import app.json.GsonHolder;
import app.util3.ContextSupportChecker;
import app.home.dynaapi.DelayedInitTask;
import app.home.dynaapi.FifthFilterListener;
import app.home.dynaapi.FilterCallback;
import app.home.dynaapi.FilterHandler;
import app.home.dynaapi.FilterScrollListener;
import app.home.dynaapi.FilterVodListTypeToken;
import app.home.dynaapi.FirstFilterListener;
import app.home.dynaapi.PageLoadCallback;
import app.home.dynaapi.SecondDataTypeToken;
import app.home.dynaapi.SecondFilterListener;
import app.home.dynaapi.ThirdFilterListener;
import app.home.adapter.FilterAdapter;
import app.home.adapter.OnIndexChangeListener;
import app.home.adapter.LeftCategoryAdapter;
import app.home.adapter.VodGridAdapter;
import app.net.AppConfig;
import app.net.HttpRequester;
import app.net.ParamBuilder;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.TreeMap;

/**
 * The activity is itself the focus, click, scroll-load, background and empty-state listener, so
 * every view and adapter set up in initViews is handed this; the handler warning is suppressed for
 * the mHandler field at the end of the class.
 */
@SuppressLint("HandlerLeak")
public class NewFilterActivity extends Activity implements View.OnFocusChangeListener, ExtendRecyclerView.ScrollLoadListener, View.OnClickListener, VodGridAdapter.BackgroundChangeListener, VodGridAdapter.EmptyStateListener {

    public ExtendRecyclerView vodList;
    /**
     * Backing list of vodAdapter; it is cleared and refilled in place so the adapter keeps
     * pointing at the same list object.
     */
    public ArrayList<VodBean.DataBean> vodItems = new ArrayList<>();
    public VodGridAdapter vodAdapter;
    /**
     * Backing list of leftAdapter; the position of an entry here is the mPosition used in cache
     * keys and the load message.
     */
    public ArrayList<ItemLeftDataBean> leftItems = new ArrayList<>();
    public LeftCategoryAdapter leftAdapter;
    /**
     * Index of the chosen left category; loadPage sets it before building the cache key.
     */
    public int mPosition = 0;
    /**
     * Counts calls to onFirstUp, wrapping back to 0 after passing 2.
     */
    public int focusStep;
    /**
     * Selected item id for each of the five filter rows, indexed 0 to 4 like the rows; 0 means
     * nothing chosen in that row.
     */
    public int[] filterValues = new int[5];
    /**
     * Query key for each filter row, filled by setupFilterN from filterParamKey; rows never set up
     * stay null.
     */
    public String[] filterParams = new String[5];
    /**
     * One list per left category index, created empty in loadData.
     */
    public TreeMap<Integer, List<VodBean.DataBean>> pageCache = new TreeMap<>();
    /**
     * Page number sent with the next filter request; requestVods resets it to 1 for a fresh load,
     * and increasePage advances it.
     */
    public int page = 1;
    public int startPage = 1;
    public int classId;
    public SecondModelBean.DataBean secondData;
    public DbUtil dbUtil;
    /**
     * Gates onLoadMore; loadPage clears it when switching category.
     */
    public boolean canLoad = true;

    public TextView emptyText, countText, filterTitle1, filterTitle2, filterTitle3, filterTitle4, filterTitle5;
    public LinearLayout filterToggle, totalLayout, searchLayout, filterContainer;
    public ImageView loadingAnim, downArrow, home_bg;
    public ListView leftList;
    public RecyclerView filterList1, filterList2, filterList3, filterList4, filterList5;
    public TransitionDrawable backgroundTransition;
    public final int msgSlot1 = 100, msgSlot2 = 101, msgSlot3 = 102, msgSlot4 = 103, msgSlot5 = 104, msgSlot6 = 105;
    /**
     * Paging mode checked by onLoadMore: only mode 2 issues a load-more request, and in mode 1 a
     * tap on the filter toggle also clears selections.
     */
    public int filterMode = 1;
    public boolean loadingMore = false, loadingFirst = false, focusLeftEnabled = true;
    /**
     * Path of the last filter-config request, used both as its OkGo tag and to cancel it when a
     * newer one starts.
     */
    public String pendingUrl;
    public final int MSG_SEARCH_DELAY = 108, MSG_FIRST_LOAD = 109;
    public FilterAdapter filterAdapter1, filterAdapter2, filterAdapter3, filterAdapter4, filterAdapter5;
    /**
     * Background drawables indexed by currentBackground and by the random index chosen in
     * changeBackground.
     */
    public int[] backgrounds = new int[]{R.drawable.bg01, R.drawable.bg02, R.drawable.bg03, R.drawable.bg04, R.drawable.bg05,
            R.drawable.bg06};
    public Random random = new Random();
    public int index = 0;
    public int currentBackground = 0;

    /**
     * Static accessors give code holding an instance access to its fields and methods; each setter
     * returns the value it just stored, so the assignment can also be used as an expression.
     */
    public static boolean setScrollIdle(NewFilterActivity activity, boolean focusLeftEnabled) {
        activity.focusLeftEnabled = focusLeftEnabled;
        return focusLeftEnabled;
    }

    public static boolean setLoadingMore(NewFilterActivity activity, boolean loadingMore) {
        activity.loadingMore = loadingMore;
        return loadingMore;
    }

    public static boolean setLoadingFirst(NewFilterActivity activity, boolean loadingFirst) {
        activity.loadingFirst = loadingFirst;
        return loadingFirst;
    }

    public static boolean setHasMore(NewFilterActivity activity, boolean canLoad) {
        activity.canLoad = canLoad;
        return canLoad;
    }

    public static int setFilterMode(NewFilterActivity activity, int filterMode) {
        activity.filterMode = filterMode;
        return filterMode;
    }

    public static DbUtil getDbUtil(NewFilterActivity activity) {
        return activity.dbUtil;
    }

    public static ImageView getLoadingView(NewFilterActivity activity) {
        return activity.loadingAnim;
    }

    public static TextView getEmptyView(NewFilterActivity activity) {
        return activity.emptyText;
    }

    public static ExtendRecyclerView getContentView(NewFilterActivity activity) {
        return activity.vodList;
    }

    public static int getPosition(NewFilterActivity activity) {
        return activity.mPosition;
    }

    public static FilterAdapter getFilterAdapter1(NewFilterActivity activity) {
        return activity.filterAdapter1;
    }

    public static ArrayList getDataList(NewFilterActivity activity) {
        return activity.vodItems;
    }

    public static VodGridAdapter getAdapter(NewFilterActivity activity) {
        return activity.vodAdapter;
    }

    public static TreeMap getPageCache(NewFilterActivity activity) {
        return activity.pageCache;
    }

    public static int getPage(NewFilterActivity activity) {
        return activity.page;
    }

    /**
     * Post-increment: returns the page number before the increase, so a caller sees 1 while page
     * becomes 2.
     */
    public static int increasePage(NewFilterActivity activity) {
        return activity.page++;
    }

    public static int[] getFilterValues(NewFilterActivity activity) {
        return activity.filterValues;
    }

    public static FilterAdapter getFilterAdapter2(NewFilterActivity activity) {
        return activity.filterAdapter2;
    }

    public static FilterAdapter getFilterAdapter3(NewFilterActivity activity) {
        return activity.filterAdapter3;
    }

    public static FilterAdapter getFilterAdapter5(NewFilterActivity activity) {
        return activity.filterAdapter5;
    }

    public static Handler getHandler(NewFilterActivity activity) {
        return activity.mHandler;
    }

    public static LinearLayout getFilterToggle(NewFilterActivity activity) {
        return activity.filterToggle;
    }

    public static String getPendingUrl(NewFilterActivity activity) {
        return activity.pendingUrl;
    }

    public static int getClassId(NewFilterActivity activity) {
        return activity.classId;
    }

    /**
     * Delegates to requestVods; true keeps the current page, false restarts from page 1.
     */
    public static void requestVodsFor(NewFilterActivity activity, boolean isLoadMore) {
        activity.requestVods(isLoadMore);
    }

    public static List convertData(NewFilterActivity activity, List list) {
        return activity.filterVods(list);
    }

    public static void requestFilterData(NewFilterActivity activity, String url, int position, int id) {
        activity.loadFilterConfig(url, position, id);
    }

    public static void selectCategory(NewFilterActivity activity, int position) {
        activity.loadPage(position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_filter);
        initViews();
        loadData();
    }

    public final void initViews() {
        home_bg = findViewById(R.id.home_bg);
        downArrow = findViewById(R.id.iv_down_direct);
        emptyText = findViewById(R.id.tv_empty);
        loadingAnim = findViewById(R.id.loading_anim);
        // The loading view's background must be an AnimationDrawable, otherwise this cast throws;
        // the animation keeps running while the view is toggled visible and gone.
        AnimationDrawable drawable = (AnimationDrawable) loadingAnim.getBackground();
        drawable.start();
        countText = findViewById(R.id.tv_count);
        totalLayout = findViewById(R.id.ll_total_lay);
        searchLayout = findViewById(R.id.ll_sousuo);
        searchLayout.setOnFocusChangeListener(this);
        searchLayout.setOnClickListener(this);
        filterToggle = findViewById(R.id.ll_shaixuan);
        // The filter toggle starts out not focusable; focus and click both route to this
        // activity's handlers.
        filterToggle.setFocusable(false);
        filterToggle.setOnFocusChangeListener(this);
        filterToggle.setOnClickListener(this);
        leftList = findViewById(R.id.left_list);
        leftAdapter = new LeftCategoryAdapter(this, leftItems);
        leftList.setAdapter(leftAdapter);
        leftList.setOnFocusChangeListener(this);
        mPosition = 0;
        // Removing any queued first-load message before sending ensures only one is pending; it
        // carries arg1 0, the first left index, and fires after 500 ms.
        mHandler.removeMessages(MSG_FIRST_LOAD);
        Message msg = mHandler.obtainMessage();
        msg.arg1 = 0;
        msg.what = MSG_FIRST_LOAD;
        mHandler.sendMessageDelayed(msg, 500);
        vodList = findViewById(R.id.recycler);

        // Six columns; onKeyDown relies on this count when it tests position % 6 to detect the
        // leftmost column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        vodList.setLayoutManager(gridLayoutManager);
        // With no item animator, notifyDataSetChanged swaps the grid contents without change
        // animations.
        vodList.setItemAnimator(null);
        vodAdapter = new VodGridAdapter(this, vodItems, this, this);
        vodList.setAdapter(vodAdapter);
        vodList.setFirstUpListener(this);
        vodList.setFocusable(true);
        // Scroll events go to FilterScrollListener, which is given this activity.
        vodList.setOnScrollListener(new FilterScrollListener(this));
        filterContainer = findViewById(R.id.filter_layout);
        filterList1 = findViewById(R.id.recycler_filter1);
        filterTitle1 = findViewById(R.id.tv_filter_tv1);
        filterList1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filterList2 = findViewById(R.id.recycler_filter2);
        filterTitle2 = findViewById(R.id.tv_filter_tv2);
        filterList2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filterList3 = findViewById(R.id.recycler_filter3);
        filterTitle3 = findViewById(R.id.tv_filter_tv3);
        filterList3.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filterList4 = findViewById(R.id.recycler_filter4);
        filterTitle4 = findViewById(R.id.tv_filter_tv4);
        filterList4.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filterList5 = findViewById(R.id.recycler_filter5);
        filterTitle5 = findViewById(R.id.tv_filter_tv5);
        filterList5.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        try {
            // The left list's selector drawable is chosen from the running package name, and one
            // package also hides the search entry; any other package gets the default selector.
            String packageName=getPackageName();
            if (packageName.equals("com.yby.v6.indonesia")){
                leftList.setSelector(R.drawable.left_list_item_bg_selector_blue);
                //搜索关闭
                searchLayout.setVisibility(View.INVISIBLE);
            }else if (packageName.equals("com.yby.v6.star")){
                leftList.setSelector(R.drawable.left_list_item_bg_selector_star);
            }else if (packageName.equals("com.yby.v10.shark")){
                leftList.setSelector(R.drawable.left_list_item_bg_selector_orange);
            }
            else {
                leftList.setSelector(R.drawable.left_list_item_bg);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        
    }

    public final void loadData() {
        dbUtil = new DbUtil(this);
        Intent intent = getIntent();
        // The category id defaults to 0 when the intent has no extra; it keys
        // Main_model.Second_Info, every cache key and every request.
        classId = intent.getIntExtra("classId", 0);
        String infoJson = Main_model.Second_Info.get(classId);
        try {
            // If the JSON is missing or parses to null, the getScrList call below throws and the
            // catch skips filter setup, but the delayed task at the end is still posted.
            secondData = new Gson().fromJson(infoJson, new SecondDataTypeToken(this).getType());
            if (secondData != null && secondData.getSpeList() != null) {
                // Left entries pass through filterLeftItems first, so the list and all indexes
                // into it already exclude the removed ids.
                leftItems.addAll(filterLeftItems(secondData.getSpeList()));
            }
            // With nine or more categories the down arrow is shown to hint that the list extends
            // beyond view.
            if(leftItems.size()>=9){
                downArrow.setVisibility(View.VISIBLE);
            }
            leftAdapter.notifyDataSetChanged();
            // Creates one empty page list per category so pageCache holds a key for every valid
            // left index.
            for (int i = 0; i < leftItems.size(); i++) {
                pageCache.put(i, new ArrayList<>());
            }
            filterToggle.requestFocus();
            // Simulate one D-pad down press shortly after the screen is set up
            countText.postDelayed(() -> new Thread(() -> {
                try {
                    Instrumentation inst = new Instrumentation();
                    inst.sendKeyDownUpSync(KeyEvent.KEYCODE_DPAD_DOWN);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start(), 500);
            // Each scrList entry becomes one filter row in order; sizes 1 to 5 set up that many
            // rows, while an empty list or more than five entries sets up none.
            List<SecondModelBean.DataBean.ScrListBean> filterList = secondData.getScrList();
            if (filterList != null) {
                if (filterList.size() == 1) {
                    setupFilter1(filterList.get(0).getList(), filterList.get(0).getName(), filterList.get(0).getId());
                } else if (filterList.size() == 2) {
                    setupFilter1(filterList.get(0).getList(), filterList.get(0).getName(), filterList.get(0).getId());
                    setupFilter2(filterList.get(1).getList(), filterList.get(1).getName(), filterList.get(1).getId());
                } else if (filterList.size() == 3) {
                    setupFilter1(filterList.get(0).getList(), filterList.get(0).getName(), filterList.get(0).getId());
                    setupFilter2(filterList.get(1).getList(), filterList.get(1).getName(), filterList.get(1).getId());
                    setupFilter3(filterList.get(2).getList(), filterList.get(2).getName(), filterList.get(2).getId());
                } else if (filterList.size() == 4) {
                    setupFilter1(filterList.get(0).getList(), filterList.get(0).getName(), filterList.get(0).getId());
                    setupFilter2(filterList.get(1).getList(), filterList.get(1).getName(), filterList.get(1).getId());
                    setupFilter3(filterList.get(2).getList(), filterList.get(2).getName(), filterList.get(2).getId());
                    setupFilter4(filterList.get(3).getList(), filterList.get(3).getName(), filterList.get(3).getId());
                } else if (filterList.size() == 5) {
                    setupFilter1(filterList.get(0).getList(), filterList.get(0).getName(), filterList.get(0).getId());
                    setupFilter2(filterList.get(1).getList(), filterList.get(1).getName(), filterList.get(1).getId());
                    setupFilter3(filterList.get(2).getList(), filterList.get(2).getName(), filterList.get(2).getId());
                    setupFilter4(filterList.get(3).getList(), filterList.get(3).getName(), filterList.get(3).getId());
                    setupFilter5(filterList.get(4).getList(), filterList.get(4).getName(), filterList.get(4).getId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // DelayedInitTask runs 1.5 s after creation on the main looper, after the 500 ms
        // first-load message and key press have been queued.
        new Handler().postDelayed(new DelayedInitTask(this), 1500);
    }

    @Override
    public void onLoadMore(int direction) {
        if (filterMode == 1 && !loadingFirst && canLoad) {
            loadingFirst = true;
        } else if (filterMode == 2 && !loadingMore && canLoad) {
            Log.e("----filter=", "get loadmore");
            loadingMore = true;
            requestVods(true);
        }
    }

    @Override
    public void onFirstUp() {
        focusStep++;
        if (focusStep == 2 && focusLeftEnabled) {
            hideFilterPanel();
        } else if (focusStep > 2) {
            focusStep = 0;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_sousuo) {
            searchLayout.requestFocus();
            openSearch();
        } else if (view.getId() == R.id.ll_hide_filter_lay) {
            filterContainer.setVisibility(View.VISIBLE);
            View child = filterList1.getChildAt(0);
            if (child != null) {
                child.requestFocus();
            }
        } else if (view.getId() == R.id.ll_hide_search_lay) {
            openSearch();
        } else if (view.getId() == R.id.ll_shaixuan) {
            filterToggle.requestFocus();
            filterContainer.setVisibility(View.VISIBLE);
            if (filterMode == 1) {
                clearSelections();
            }
            totalLayout.setVisibility(View.GONE);
            int size = leftItems.size();
            if (size > mPosition) {
                View view1 = leftList.getChildAt(mPosition);
                if (view1 != null) {
                    view1.setBackground(null);
                }
            }
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {

        try {
            if (view.getId() == R.id.ll_shaixuan) {
                if (hasFocus) {
                    filterContainer.setVisibility(View.VISIBLE);
                    if (filterMode == 1) {
                        clearSelections();
                    }
                }
                // The total layout hides on both gaining and losing focus of the filter toggle;
                // only focus on the left list shows it again.
                totalLayout.setVisibility(View.GONE);
                if (hasFocus) {
                    if (leftItems.size() > mPosition) {
                        leftList.getChildAt(mPosition)
                                .setBackground(null);
                    }
                }
            } else if (view.getId() == R.id.left_list) {
                totalLayout.setVisibility(View.VISIBLE);
                // While the left list has focus no row is marked selected (-1); on leaving it the
                // chosen category is marked, so the highlight shows only when focus is elsewhere.
                if (!hasFocus) {
                    leftAdapter.setSelectedPosition(mPosition);
                } else {
                    leftAdapter.setSelectedPosition(-1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The switch reads the code from the event while the branches below read the keyCode
        // argument; for a normal key press the two match.
        switch (event.getKeyCode()) {
            // Menu opens the filter panel and focuses the first chip of row 1 if it is laid out;
            // the key still goes on to the superclass.
            case KeyEvent.KEYCODE_MENU:
                filterContainer.setVisibility(View.VISIBLE);
                View firstFilter = filterList1.getChildAt(0);
                if (firstFilter != null) {
                    firstFilter.requestFocus();
                }
                break;
            default:
                // Example: focused grid position 12 gives 12 % 6 = 0, the first column, so left
                // moves focus to the category list and the key is consumed.
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && filterContainer.getVisibility() == View.GONE) {
                    if (vodAdapter.getPosition() % 6 == 0) {
                        leftList.requestFocus();
                        return true;
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && filterContainer.getVisibility() == View.VISIBLE) {
                    if (filterAdapter1 != null && filterAdapter1.isFirst() && filterList1.hasFocus()) {
                        filterToggle.requestFocus();
                        return true;
                    } else if (filterAdapter3 != null && filterAdapter3.isFirst() && filterList3.hasFocus()) {
                        filterToggle.requestFocus();
                        return true;
                    } else if (filterAdapter4 != null && filterAdapter4.isFirst() && filterList4.hasFocus()) {
                        filterToggle.requestFocus();
                        return true;
                    } else if (filterAdapter5 != null && filterAdapter5.isFirst() && filterList5.hasFocus()) {
                        filterToggle.requestFocus();
                        return true;
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && filterToggle.hasFocus()) {
                    loadPage(0);
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Any in-flight request tagged FILTER is cancelled before a new one, so a new load replaces
     * the previous one. The current millisecond time is passed as a string argument, and the
     * response goes to PageLoadCallback.
     */
    public final void requestVods(boolean isLoadMore) {
        if (!isLoadMore) {
            page = 1;
        }
        OkGo.getInstance().cancelTag(AppConfig.RequestTag.FILTER);
        loadingAnim.setVisibility(View.VISIBLE);
        HttpRequester.request(AppConfig.filter,
                ParamBuilder.buildFilterParams(classId, page, filterValues, filterParams),
                "" + System.currentTimeMillis(), false, new PageLoadCallback(this));
    }

    // On devices below Android 7.0 or when the checker reports so, quality 2 and 3 entries are left out
    public final List<VodBean.DataBean> filterVods(List<VodBean.DataBean> vodList) {
        // Filtering applies below API 24 or when ContextSupportChecker.isSupported returns true;
        // it builds a new list, and otherwise the input list itself is returned.
        if (Build.VERSION.SDK_INT < 24 || ContextSupportChecker.isSupported(getBaseContext())) {
            List<VodBean.DataBean> filtered = new ArrayList<>();
            for (VodBean.DataBean vod : vodList) {
                if (vod.getQuality() != 3 && vod.getQuality() != 2) {
                    filtered.add(vod);
                }
            }
            return filtered;
        }
        return vodList;
    }

    /**
     * Same condition as filterVods; when it holds, left entries with the four listed ids are
     * dropped into a new list, otherwise the input list is returned.
     */
    public final List<ItemLeftDataBean> filterLeftItems(List<ItemLeftDataBean> leftList) {
        if (Build.VERSION.SDK_INT < 24 || ContextSupportChecker.isSupported(getBaseContext())) {
            List<ItemLeftDataBean> filtered = new ArrayList<>();
            for (ItemLeftDataBean item : leftList) {
                if (item.getId() != 493 && item.getId() != 492 && item.getId() != 491 && item.getId() != 496) {
                    filtered.add(item);
                }
            }
            return filtered;
        }
        return leftList;
    }

    /**
     * Switching category resets the paging state first, so onLoadMore does nothing until a result
     * sets canLoad again.
     */
    public final void loadPage(int position) {
        mPosition = position;
        canLoad = false;
        loadingMore = false;
        loadingFirst = false;
        startPage = 1;
        // Example: classId 5 and position 2 give the key "5_2", used as both arguments to
        // GetJsonTxt.
        String cacheKey = classId + "_" + mPosition;
        String cached = dbUtil.GetJsonTxt(cacheKey, cacheKey);
        Debuger.printfError("----key=", cacheKey);
        // The grid is emptied before deciding where data comes from, so old entries never show
        // under the new category.
        vodItems.clear();
        vodAdapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(cached)) {
            loadingAnim.setVisibility(View.GONE);
            emptyText.setVisibility(View.GONE);
            vodList.setVisibility(View.VISIBLE);
            // Cached JSON is shown straight away and filtered like network results; a cache hit
            // sends no request.
            List<VodBean.DataBean> list = GsonHolder.getGson().fromJson(cached, new FilterVodListTypeToken(this).getType());
            if (list != null && !list.isEmpty()) {
                vodItems.clear();
                vodItems.addAll(filterVods(list));
                vodAdapter.notifyDataSetChanged();
                vodList.scrollToPosition(0);
            } else {
                Toast.makeText(this, "202", Toast.LENGTH_SHORT).show();
            }
        } else if (leftItems == null || leftItems.size() == 0) {
            Toast.makeText(this, "\u8acb\u8fd4\u56de\u91cd\u8a66", Toast.LENGTH_LONG).show();
        } else {
            // On a cache miss the load is scheduled through the handler with the category's own
            // id, not its index; this assumes position is a valid index into leftItems.
            sendDelayedLoad(leftItems.get(mPosition)
                    .getId(), position);
        }
    }

    public final void sendDelayedLoad(int classId, int position) {
        // Dropping any pending message first debounces the load: moving quickly through categories
        // only loads the one still chosen 500 ms after the last move.
        mHandler.removeMessages(MSG_SEARCH_DELAY);
        Message message = mHandler.obtainMessage();
        message.what = MSG_SEARCH_DELAY;
        message.obj = classId;
        message.arg1 = position;
        mHandler.sendMessageDelayed(message, 500);
    }
    @Override
    public void onContentItemFocus() {

    }

    /**
     * Deselects every chip in each existing filter adapter, notifying only rows that changed, then
     * zeroes all five filter values so the next request carries no filter.
     */
    public final void clearSelections() {
        for (int i = 0; filterAdapter1 != null && i < filterAdapter1.getItems()
                .size(); i++) {
            if (filterAdapter1.getItems().get(i)
                    .isSelect()) {
                filterAdapter1.getItems().get(i)
                        .setSelect(false);
                filterAdapter1.notifyItemChanged(i);
            }
        }
        for (int i = 0; filterAdapter2 != null && i < filterAdapter2.getItems()
                .size(); i++) {
            if (filterAdapter2.getItems().get(i)
                    .isSelect()) {
                filterAdapter2.getItems().get(i)
                        .setSelect(false);
                filterAdapter2.notifyItemChanged(i);
            }
        }
        for (int i = 0; filterAdapter3 != null && i < filterAdapter3.getItems()
                .size(); i++) {
            if (filterAdapter3.getItems().get(i)
                    .isSelect()) {
                filterAdapter3.getItems().get(i)
                        .setSelect(false);
                filterAdapter3.notifyItemChanged(i);
            }
        }
        for (int i = 0; filterAdapter4 != null && i < filterAdapter4.getItems()
                .size(); i++) {
            if (filterAdapter4.getItems().get(i)
                    .isSelect()) {
                filterAdapter4.getItems().get(i)
                        .setSelect(false);
                filterAdapter4.notifyItemChanged(i);
            }
        }
        for (int i = 0; filterAdapter5 != null && i < filterAdapter5.getItems()
                .size(); i++) {
            if (filterAdapter5.getItems().get(i)
                    .isSelect()) {
                filterAdapter5.getItems().get(i)
                        .setSelect(false);
                filterAdapter5.notifyItemChanged(i);
            }
        }

        for (int i = 0; i < filterValues.length; i++) {
            filterValues[i] = 0;
        }
    }

    /**
     * Moves focus to row 4, hides the total layout and sets the counter to 1, so onFirstUp needs
     * another call to reach 2 again.
     */
    public final void hideFilterPanel() {
        filterList4.requestFocus();
        totalLayout.setVisibility(View.GONE);
        focusStep = 1;
    }

    /**
     * Starts the search screen with the current category id under the extra "id".
     */
    public final void openSearch() {
        Intent intent = new Intent();
        intent.putExtra("id", classId);
        intent.setClass(this, NewSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void changeBackground(int position) {
        index = random.nextInt(5);
        backgroundTransition = new TransitionDrawable(new Drawable[]{getResources().getDrawable(backgrounds[currentBackground]),
                getResources().getDrawable(backgrounds[index])});
        home_bg.setImageDrawable(backgroundTransition);
        backgroundTransition.startTransition(1000);
    }

    /**
     * Each setupFilterN makes its row visible, sets its title, stores the query key at index N-1
     * of filterParams and gives the row an adapter with its own selection listener.
     */
    public final void setupFilter1(List<SecondModelBean.DataBean.ListBean> items, String title, int typeKey) {
        findViewById(R.id.ll_filter_layout1).setVisibility(View.VISIBLE);
        filterParams[0] = filterParamKey(typeKey);
        filterTitle1.setText(title);
        filterAdapter1 = new FilterAdapter(this, items, new FirstFilterListener(this, items));
        filterList1.setAdapter(filterAdapter1);
    }

    public final void setupFilter2(List<SecondModelBean.DataBean.ListBean> items, String title, int typeKey) {
        findViewById(R.id.ll_filter_layout2).setVisibility(View.VISIBLE);
        filterTitle2.setText(title);
        filterParams[1] = filterParamKey(typeKey);
        filterAdapter2 = new FilterAdapter(this, items, new SecondFilterListener(this, items));
        filterList2.setAdapter(filterAdapter2);
    }

    public final void setupFilter3(List<SecondModelBean.DataBean.ListBean> items, String title, int typeKey) {
        findViewById(R.id.ll_filter_layout3).setVisibility(View.VISIBLE);
        filterTitle3.setText(title);
        filterParams[2] = filterParamKey(typeKey);

        filterAdapter3 = new FilterAdapter(this, items, new ThirdFilterListener(this, items));
        filterList3.setAdapter(filterAdapter3);
    }

    public final void setupFilter4(List<SecondModelBean.DataBean.ListBean> items, String title, int typeKey) {
        findViewById(R.id.ll_filter_layout4).setVisibility(View.VISIBLE);
        filterTitle4.setText(title);
        filterParams[3] = filterParamKey(typeKey);
        // Only one item of this row can be selected; selecting one clears the previous choice
        filterAdapter4 = new FilterAdapter(this, items, new OnIndexChangeListener() {
            @Override
            public void onIndexChanged(int position) {
                boolean selected = filterAdapter4.getItems()
                        .get(position)
                        .isSelect();
                filterAdapter4.getItems()
                        .get(position)
                        .setSelect(!selected);
                if (filterAdapter4.getItems()
                        .get(position)
                        .isSelect()) {
                    if (filterValues[3] != 0) {
                        // The search loop runs up to items.size() while reading filterAdapter4's
                        // list, so it assumes the adapter holds the same items it was built with.
                        for (int i = 0; i < items.size(); i++) {
                            if (filterAdapter4.getItems()
                                    .get(i)
                                    .getId() == filterValues[3]) {
                                filterAdapter4.getItems()
                                        .get(i)
                                        .setSelect(false);
                                filterAdapter4.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                    filterValues[3] = items.get(position)
                            .getId();
                } else {
                    filterValues[3] = 0;
                }
                filterAdapter4.notifyItemChanged(position);
                requestVods(false);
            }
        });
        filterList4.setAdapter(filterAdapter4);
    }

    public final void setupFilter5(List<SecondModelBean.DataBean.ListBean> items, String title, int typeKey) {
        findViewById(R.id.ll_filter_layout5).setVisibility(View.VISIBLE);
        filterTitle5.setText(title);
        filterParams[4] = filterParamKey(typeKey);
        filterAdapter5 = new FilterAdapter(this, items, new FifthFilterListener(this, items));
        filterList5.setAdapter(filterAdapter5);
    }

    /**
     * Maps a filter group's type id 1 to 5 to its request key prefix; any other id gives an empty
     * string.
     */
    public final String filterParamKey(int type) {
        switch (type) {
            case 1: {
                return "regionid=";
            }
            case 2: {
                return "typeid=";
            }
            case 3: {
                return "dateid=";
            }
            case 4: {
                return "subtitleid=";
            }
            case 5: {
                return "languageid=";
            }
            default: {
                return "";
            }
        }
    }

    public final void loadFilterConfig(final String url, final int position, final int id) {
        // A previous config request still tagged with pendingUrl is cancelled before the new one,
        // so only the latest result reaches FilterCallback.
        if (!StringUtils.isEmpty(pendingUrl)) {
            OkGo.getInstance()
                    .cancelTag(pendingUrl);
        }
        loadingAnim.setVisibility(View.VISIBLE);
        // Path is built from AppConfig.packageId, the activity's classId and the id argument, and
        // is then used as both the request tag and the value later compared by cancelTag.
        final String fullUrl = '/' + "quartz6" + '/' + "file" + '/' + "vodspe" + '/' + AppConfig.packageId + '_' + classId + '_' + id + ".txt";
        pendingUrl = fullUrl;
        String requestUrl;
        // When a resolved address for this host is cached, the request goes to that address; the
        // Host header below still carries the original name, so the server sees the intended host
        // either way.
        if (TextUtils.isEmpty(AppConfig.hostIpCache.get(url))) {
            requestUrl = "http://" + url + fullUrl;
        } else {
            requestUrl = "http://" + AppConfig.hostIpCache.get(url) + fullUrl;
        }
        Debuger.printfError("url---", requestUrl);
        BaseRequest request = OkGo.get(requestUrl);
        request.headers("host", url);
        GetRequest getRequest = (GetRequest) request;
        getRequest.tag(fullUrl);
        // The callback gets the path and the position, so it can tell which request and which
        // category the response belongs to.
        getRequest.execute(new FilterCallback(this, fullUrl, position));
    }

    /**
     * Field initializers run while the activity is constructed, before onCreate, so initViews can
     * already queue messages on this handler.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new FilterHandler(this);

}
