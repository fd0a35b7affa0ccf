/*
 * Shows one category screen for a TV remote: a left list of sub-categories, a five-column grid of
 * videos and up to five rows of filter options. initData parses the category JSON for the intent's
 * classId, fills the left list and builds one filter row per entry in scrList. Picking a
 * sub-category either reads cached video JSON from DbUtil or posts a delayed message to mHandler.
 * Picking a filter option stores its id in filterValues and calls loadVodPage, whose response goes
 * to SecondStarFilterCallback. The listener and callback classes in app.home.dynaapi read and
 * change this activity's fields through the static accessors, so mPosition, filterMode, the paging
 * counters and the loading flags are shared with them.
 */
package com.calvemex.android.newhome;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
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

import app.util3.ContextSupportChecker;
import app.home.dynaapi.EnableFocusRunnable;
import app.home.dynaapi.SecondStarFilterCallback;
import app.home.dynaapi.ItemSelectListener;
import app.home.dynaapi.RestoreSelectionRunnable;
import app.home.dynaapi.SecondStarScrollStateListener;
import app.home.dynaapi.SecondAdapter;
import app.home.dynaapi.SecondStarListCallback;
import app.home.dynaapi.SecondStarSlot0Listener;
import app.home.dynaapi.SecondStarSlot1Listener;
import app.home.dynaapi.SecondStarSlot2Listener;
import app.home.dynaapi.SecondStarSlot4Listener;
import app.home.dynaapi.SecondStarMessageHandler;
import app.home.dynaapi.VodDataListToken;
import app.home.adapter.FilterAdapter;
import app.home.adapter.LeftCategoryAdapter;
import app.home.adapter.VodGridAdapter;
import app.home.ui.text.TextUtil;
import app.http.HttpClient2;
import app.json.GsonHolder;
import app.net.AppConfig;
import app.net.HttpRequester;
import app.net.ParamBuilder;

import cn.tordarel.utils.common.DbUtil;
import cn.tordarel.utils.common.Debuger;

import com.kk.taurus.playerbase.entity.VodBean;
import com.calvemex.android.model.Main_model;
import com.calvemex.android.newhome.model.ItemLeftDataBean;
import com.calvemex.android.newhome.model.SecondModelBean;
import com.calvemex.android.newhome.widget.ExtendRecyclerView;
import com.yby.v10.mercury.tv.R;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * The activity passes itself as its own focus, click, scroll-load, background-change and
 * empty-state listener in initViews, so each handler below serves several views and branches on
 * the view id.
 */
@SuppressLint("HandlerLeak")
public class NewSecondStarActivity extends Activity implements View.OnFocusChangeListener, ExtendRecyclerView.ScrollLoadListener, View.OnClickListener, VodGridAdapter.BackgroundChangeListener, VodGridAdapter.EmptyStateListener {

    public TextView lev_name;
    public ListView leftList;
    /**
     * Backs contentAdapter. switchCategory clears and refills it in place, and getDataList hands
     * the same object to the callbacks.
     */
    public ArrayList<VodBean.DataBean> vodList = new ArrayList<>();//列表数据
    public ArrayList<ItemLeftDataBean> leftItems = new ArrayList<>();
    public LeftCategoryAdapter leftAdapter;
    /**
     * Index of the chosen left item. It is set as soon as a row is clicked, before the delayed
     * message fires, and is the suffix of the DbUtil cache key in switchCategory.
     */
    public int mPosition = 0;//点击左侧item的position
    /**
     * One selected option id per filter slot (index 0 to 4, matching initFilter1 to initFilter5),
     * where 0 means nothing is selected. resetFilters zeroes all five.
     */
    public int[] filterValues = new int[5];//筛选参数
    /**
     * Query prefix per slot from getFilterParam. Only slots whose initFilterN ran are set; the
     * others stay null.
     */
    public String[] filterParams = new String[5];
    public VodGridAdapter contentAdapter;

    public ExtendRecyclerView contentRecycler;
    public TextView countText;
    public TextView emptyText;
    public ImageView loadingAnim;//加载动画
    public LinearLayout shaixuanLayout, sousuoLayout;
    public LinearLayout filterLayout, totalLayout;
    public FilterAdapter filterAdapter1, filterAdapter2, filterAdapter3, filterAdapter4, filterAdapter5;
    public RecyclerView filterRecycler1, filterRecycler2, filterRecycler3, filterRecycler4, filterRecycler5;
    public TextView filterTitle1, filterTitle2, filterTitle3, filterTitle4, filterTitle5;
    /**
     * initData creates one empty list per left index, keyed 0 to n-1. The callbacks reach it
     * through getListCache.
     */
    public TreeMap<Integer, List<VodBean.DataBean>> pagesByPosition = new TreeMap<>();
    public LinearLayout hideLayout, hideSearchLayout, hideFilterLayout;
    /**
     * loadVodPage(false) resets this to 1, and nextPage returns it before incrementing.
     */
    public int currentPage = 1;//当前请求的页数
    public int pageIndex = 1;//当前加载的页数
    /**
     * onLoadMore only pages while this is true. switchCategory clears it, and setHasMore sets it
     * from outside.
     */
    public boolean dataReady = true;
    public int classId;
    public String levName;
    public String secondLevName;
    public ImageView downDirectIcon;

    public SecondModelBean.DataBean secondData;

    public static int staticClassId;
    public static String staticLevName;
    public DbUtil dbUtil;
    /**
     * Name of the last file requested by downloadRightList. The next call uses it as the key to
     * cancel that request before overwriting it.
     */
    public String cacheFileName;

    /*----------------接口消息----------*/
    public final int msgCode100 = 100;
    public final int msgCode101 = 101;
    public final int msgCode102 = 102;
    public final int msgCode103 = 103;
    public final int msgCode104 = 104;
    public final int msgCode105 = 105;
    /**
     * Tested for 1 and 2. In mode 1, showing the filters clears the selections; in mode 2,
     * onLoadMore requests further filtered pages.
     */
    public int filterMode = 1;
    /**
     * In mode 2, this blocks a second paged filter request until it is cleared through
     * setFilterLoading or switchCategory.
     */
    public boolean loadingMore = false;
    /**
     * In mode 1, onLoadMore only sets this flag, and only while it is false.
     */
    public boolean refreshPending = false;
    public boolean totalLayoutEnabled = true;
    /**
     * Counts onFirstUp calls toward showing the total layout on the second one.
     */
    public int totalClickCount;
    /**
     * msgLoadDetail and msgSelectLeft are the what codes of the debounced messages posted by
     * scheduleDetailLoad and the left-list click listener.
     */
    public final int msgLoadDetail = 108;
    public final int msgSelectLeft = 109;
    /**
     * Stays true until the left list first loses focus. While it is true, the first focus on the
     * list preselects the row matching secondLevName.
     */
    public boolean pendingLeftSelect = true;
    public int leftSelection = 0;
    public Handler mHandler = new SecondStarMessageHandler(this);

    // 供外部回调类使用的静态访问方法
    public static int getPosition(NewSecondStarActivity activity) {
        // Each accessor reads or writes exactly one field or forwards to one method, so any rule
        // on a field holds equally for changes made through these methods.
        return activity.mPosition;
    }

    public static Handler getHandler(NewSecondStarActivity activity) {
        return activity.mHandler;
    }

    public static FilterAdapter getSlot2Adapter(NewSecondStarActivity activity) {
        return activity.filterAdapter3;
    }

    public static FilterAdapter getSlot4Adapter(NewSecondStarActivity activity) {
        return activity.filterAdapter5;
    }

    public static String getCurrentCategoryId(NewSecondStarActivity activity) {
        return activity.cacheFileName;
    }

    public static int getCacheKey(NewSecondStarActivity activity) {
        return activity.classId;
    }

    public static DbUtil getJsonCache(NewSecondStarActivity activity) {
        return activity.dbUtil;
    }

    public static ImageView getLoadingView(NewSecondStarActivity activity) {
        return activity.loadingAnim;
    }

    public static TextView getEmptyView(NewSecondStarActivity activity) {
        return activity.emptyText;
    }

    public static ExtendRecyclerView getListView(NewSecondStarActivity activity) {
        return activity.contentRecycler;
    }

    public static ArrayList getDataList(NewSecondStarActivity activity) {
        return activity.vodList;
    }

    public static VodGridAdapter getAdapter(NewSecondStarActivity activity) {
        return activity.contentAdapter;
    }

    public static TreeMap getListCache(NewSecondStarActivity activity) {
        return activity.pagesByPosition;
    }

    public static int getPage(NewSecondStarActivity activity) {
        return activity.currentPage;
    }

    public static int nextPage(NewSecondStarActivity activity) {
        // Post-increment: with currentPage 1 this returns 1 and leaves currentPage at 2.
        return activity.currentPage++;
    }

    public static LinearLayout getShaixuanLayout(NewSecondStarActivity activity) {
        return activity.shaixuanLayout;
    }

    public static ListView getLeftList(NewSecondStarActivity activity) {
        return activity.leftList;
    }

    public static int getLeftSelection(NewSecondStarActivity activity) {
        return activity.leftSelection;
    }

    public static FilterAdapter getSlot0Adapter(NewSecondStarActivity activity) {
        return activity.filterAdapter1;
    }

    public static int[] getSelectedIds(NewSecondStarActivity activity) {
        return activity.filterValues;
    }

    public static FilterAdapter getSlot1Adapter(NewSecondStarActivity activity) {
        return activity.filterAdapter2;
    }

    public static int setPosition(NewSecondStarActivity activity, int mPosition) {
        // Each setter returns the value it just stored.
        activity.mPosition = mPosition;
        return mPosition;
    }

    public static int setRequestType(NewSecondStarActivity activity, int filterMode) {
        activity.filterMode = filterMode;
        return filterMode;
    }

    public static boolean setTotalLayoutEnabled(NewSecondStarActivity activity, boolean totalLayoutEnabled) {
        activity.totalLayoutEnabled = totalLayoutEnabled;
        return totalLayoutEnabled;
    }

    public static boolean setHasMore(NewSecondStarActivity activity, boolean dataReady) {
        activity.dataReady = dataReady;
        return dataReady;
    }

    public static void refreshSelection(NewSecondStarActivity activity, boolean loadMore) {
        // With loadMore false, loadVodPage restarts at page 1; with true, it requests whatever
        // currentPage holds.
        activity.loadVodPage(loadMore);
    }

    public static boolean setFilterLoading(NewSecondStarActivity activity, boolean loadingMore) {
        activity.loadingMore = loadingMore;
        return loadingMore;
    }

    public static boolean setListLoading(NewSecondStarActivity activity, boolean refreshPending) {
        activity.refreshPending = refreshPending;
        return refreshPending;
    }

    public static void selectItem(NewSecondStarActivity activity, int position) {
        activity.switchCategory(position);
    }

    public static List convertList(NewSecondStarActivity activity, List list) {
        return activity.filterVods(list);
    }

    public static void updateItem(NewSecondStarActivity activity, int leftPosition, int pageIdx) {
        activity.downloadRightList(leftPosition, pageIdx);
    }


    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_second);

        // initViews must run first, because initData writes to lev_name, leftAdapter,
        // shaixuanLayout and the filter recyclers that it creates.
        initViews();
        initData();
    }

    public final void initViews() {

        lev_name = (TextView) findViewById(R.id.lev_name);
        downDirectIcon = (ImageView) findViewById(R.id.iv_down_direct);
        emptyText = (TextView) findViewById(R.id.tv_empty);
        loadingAnim = (ImageView) findViewById(R.id.loading_anim);
        // The background of loading_anim must be an AnimationDrawable or this cast throws. It is
        // started once here, and later code only toggles the view's visibility.
        AnimationDrawable drawable = (AnimationDrawable) loadingAnim.getBackground();

        drawable.start();
        countText = (TextView) findViewById(R.id.tv_count);

        totalLayout = (LinearLayout) findViewById(R.id.ll_total_lay);

        hideLayout = (LinearLayout) findViewById(R.id.ll_hide_lay);
        hideFilterLayout = (LinearLayout) findViewById(R.id.ll_hide_filter_lay);
        hideFilterLayout.setOnClickListener(this);
        hideFilterLayout.setOnFocusChangeListener(this);
        hideSearchLayout = (LinearLayout) findViewById(R.id.ll_hide_search_lay);
        hideSearchLayout.setOnClickListener(this);
        hideSearchLayout.setOnFocusChangeListener(this);

        sousuoLayout = (LinearLayout) findViewById(R.id.ll_sousuo);
        sousuoLayout.setOnFocusChangeListener(this);
        sousuoLayout.setOnClickListener(this);

        shaixuanLayout = (LinearLayout) findViewById(R.id.ll_shaixuan);
        // The filter button starts out non-focusable.
        shaixuanLayout.setFocusable(false);
        shaixuanLayout.setOnFocusChangeListener(this);
        shaixuanLayout.setOnClickListener(this);

        leftList = (ListView) findViewById(R.id.left_list);//左侧
        leftAdapter = new LeftCategoryAdapter(this, leftItems);
        leftList.setAdapter(leftAdapter);
        leftList.setOnFocusChangeListener(this);
        leftList.setOnItemSelectedListener(new ItemSelectListener(this));
        // Debounces left-list clicks. Any pending msgSelectLeft is removed and a new one carrying
        // the position in arg1 fires 500 ms later, so only the last of quick successive clicks is
        // delivered. Clicking the row already at mPosition posts nothing.
        leftList.setOnItemClickListener((parent, view, position, id) -> {
            leftList.requestFocus();
            if (mPosition != position) {
                mHandler.removeMessages(msgSelectLeft);
                Message message = mHandler.obtainMessage();
                message.arg1 = position;
                message.what = msgSelectLeft;
                mHandler.sendMessageDelayed(message, 500);
                mPosition = position;
            }

        });

        contentRecycler = (ExtendRecyclerView) findViewById(R.id.recycler);//内容
        // 给RecyclerView设置布局管理器
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        contentRecycler.setLayoutManager(manager);
        // Without an item animator, the notifyItemChanged calls redraw rows without change
        // animations.
        contentRecycler.setItemAnimator(null);
        contentAdapter = new VodGridAdapter(this, vodList, this, this);
        contentRecycler.setAdapter(contentAdapter);
        contentRecycler.setFirstUpListener(this);
        contentRecycler.setFocusable(true);
        contentRecycler.setOnScrollListener(new SecondStarScrollStateListener(this));

        filterLayout = (LinearLayout) findViewById(R.id.filter_layout);//筛选

        filterRecycler1 = (RecyclerView) findViewById(R.id.recycler_filter1);
        filterTitle1 = (TextView) findViewById(R.id.tv_filter_tv1);
        // Each filter row is a horizontal list, and its first item is the one
        // FilterAdapter.isFirst checks in onKeyDown.
        filterRecycler1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filterRecycler2 = (RecyclerView) findViewById(R.id.recycler_filter2);
        filterTitle2 = (TextView) findViewById(R.id.tv_filter_tv2);
        filterRecycler2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filterRecycler3 = (RecyclerView) findViewById(R.id.recycler_filter3);
        filterTitle3 = (TextView) findViewById(R.id.tv_filter_tv3);
        filterRecycler3.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filterRecycler4 = (RecyclerView) findViewById(R.id.recycler_filter4);
        filterTitle4 = (TextView) findViewById(R.id.tv_filter_tv4);
        filterRecycler4.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filterRecycler5 = (RecyclerView) findViewById(R.id.recycler_filter5);
        filterTitle5 = (TextView) findViewById(R.id.tv_filter_tv5);
        filterRecycler5.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));


        // Picks the selector and background drawables by package name, falling back to the default
        // drawables for any other package. One branch also hides the search entry.
        try {//修改主题颜色
            String packageName = getPackageName();
            if (packageName.equals("com.yby.v6.indonesia")) {
                leftList.setSelector(R.drawable.left_list_item_bg_selector_blue);
                hideSearchLayout.setBackgroundResource(R.drawable.filter_select_bg_blue_selctor);
                hideFilterLayout.setBackgroundResource(R.drawable.filter_select_bg_blue_selctor);
                sousuoLayout.setVisibility(View.INVISIBLE);
            } else if (packageName.equals("com.yby.v6.star")) {
                leftList.setSelector(R.drawable.left_list_item_bg_selector_star);
                hideSearchLayout.setBackgroundResource(R.drawable.filter_select_bg_star_selctor);
                hideFilterLayout.setBackgroundResource(R.drawable.filter_select_bg_star_selctor);
            }else if (packageName.equals("com.yby.v10.shark")) {
                leftList.setSelector(R.drawable.left_list_item_bg_selector_orange);
                hideSearchLayout.setBackgroundResource(R.drawable.filter_select_bg_orange_selctor);
                hideFilterLayout.setBackgroundResource(R.drawable.filter_select_bg_orange_selctor);
            }else {
                leftList.setSelector(R.drawable.leftlist_select_bg);
                hideSearchLayout.setBackgroundResource(R.drawable.filter_select_bg);
                hideFilterLayout.setBackgroundResource(R.drawable.filter_select_bg);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    public final void initData() {
        dbUtil = new DbUtil(this);
        // Falls back to 0 when the extra is missing; this id keys both Main_model.Second_Info and
        // the DbUtil cache.
        classId = getIntent().getIntExtra("classId", 0);
        levName = getIntent().getStringExtra("levName");
        secondLevName = getIntent().getStringExtra("secondLevName");
        lev_name.setText(levName);
        // With no JSON for this id, Gson returns null, the left list stays empty, and the catch
        // below absorbs any exception raised during the rest of the setup.
        String second_json = Main_model.Second_Info.get(classId);
        try {
            secondData = new Gson().fromJson(second_json, new SecondAdapter(this).getType());
            if (secondData != null && secondData.getSpeList() != null) {
                leftItems.addAll(filterLeftItems(secondData.getSpeList()));
            }
            // Nine or more rows show the down-arrow hint.
            if (leftItems.size() >= 9) {
                downDirectIcon.setVisibility(View.VISIBLE);
            }

            leftAdapter.notifyDataSetChanged();

            for (int i = 0; i < leftItems.size(); i++) {
                pagesByPosition.put(i, new ArrayList<VodBean.DataBean>());
            }

            shaixuanLayout.requestFocus();
            // 延时模拟按下方向键下
            countText.postDelayed(() -> {
                new Thread(() -> {
                    try {
                        Instrumentation inst = new Instrumentation();
                        inst.sendKeyDownUpSync(KeyEvent.KEYCODE_DPAD_DOWN);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }).start();
            }, 500);

            // Sizes 1 to 5 fill that many slots in order. An empty list or one with more than five
            // entries matches no branch, so no filter row is shown.
            List<SecondModelBean.DataBean.ScrListBean> scrList = secondData.getScrList();
            if (scrList != null) {
                if (scrList.size() == 1) {
                    initFilter1(scrList.get(0).getList(), scrList.get(0).getName(), scrList.get(0).getId());
                } else if (scrList.size() == 2) {
                    initFilter1(scrList.get(0).getList(), scrList.get(0).getName(), scrList.get(0).getId());
                    initFilter2(scrList.get(1).getList(), scrList.get(1).getName(), scrList.get(1).getId());
                } else if (scrList.size() == 3) {
                    initFilter1(scrList.get(0).getList(), scrList.get(0).getName(), scrList.get(0).getId());
                    initFilter2(scrList.get(1).getList(), scrList.get(1).getName(), scrList.get(1).getId());
                    initFilter3(scrList.get(2).getList(), scrList.get(2).getName(), scrList.get(2).getId());
                } else if (scrList.size() == 4) {
                    initFilter1(scrList.get(0).getList(), scrList.get(0).getName(), scrList.get(0).getId());
                    initFilter2(scrList.get(1).getList(), scrList.get(1).getName(), scrList.get(1).getId());
                    initFilter3(scrList.get(2).getList(), scrList.get(2).getName(), scrList.get(2).getId());
                    initFilter4(scrList.get(3).getList(), scrList.get(3).getName(), scrList.get(3).getId());
                } else if (scrList.size() == 5) {
                    initFilter1(scrList.get(0).getList(), scrList.get(0).getName(), scrList.get(0).getId());
                    initFilter2(scrList.get(1).getList(), scrList.get(1).getName(), scrList.get(1).getId());
                    initFilter3(scrList.get(2).getList(), scrList.get(2).getName(), scrList.get(2).getId());
                    initFilter4(scrList.get(3).getList(), scrList.get(3).getName(), scrList.get(3).getId());
                    initFilter5(scrList.get(4).getList(), scrList.get(4).getName(), scrList.get(4).getId());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The Handler is created on the main thread here, so the runnable runs on the UI thread
        // 1.5 s later.
        new Handler().postDelayed(new EnableFocusRunnable(this), 1500);
    }

    public final void initFilter1(List<SecondModelBean.DataBean.ListBean> filterData, String filterName, int id) {
        findViewById(R.id.ll_filter_layout1).setVisibility(View.VISIBLE);
        // Each initFilterN shows its row, stores the query prefix at index N-1 of filterParams,
        // and wires a slot listener that updates filterValues at the same index.
        filterParams[0] = getFilterParam(id);
        filterTitle1.setText(filterName);
        filterAdapter1 = new FilterAdapter(this, filterData, new SecondStarSlot0Listener(this, filterData));
        filterRecycler1.setAdapter(filterAdapter1);
    }

    public final void initFilter2(List<SecondModelBean.DataBean.ListBean> filterData, String filterName, int id) {
        findViewById(R.id.ll_filter_layout2).setVisibility(View.VISIBLE);
        filterTitle2.setText(filterName);
        filterParams[1] = getFilterParam(id);
        filterAdapter2 = new FilterAdapter(this, filterData, new SecondStarSlot1Listener(this, filterData));
        filterRecycler2.setAdapter(filterAdapter2);
    }

    public final void initFilter3(List<SecondModelBean.DataBean.ListBean> filterData, String filterName, int id) {
        findViewById(R.id.ll_filter_layout3).setVisibility(View.VISIBLE);
        filterTitle3.setText(filterName);
        filterParams[2] = getFilterParam(id);
        filterAdapter3 = new FilterAdapter(this, filterData, new SecondStarSlot2Listener(this, filterData));
        filterRecycler3.setAdapter(filterAdapter3);
    }

    public final void initFilter4(List<SecondModelBean.DataBean.ListBean> filterData, String filterName, int id) {
        findViewById(R.id.ll_filter_layout4).setVisibility(View.VISIBLE);
        filterTitle4.setText(filterName);
        filterParams[3] = getFilterParam(id);
        // Single-choice toggle for slot 3. Tapping flips the item. If it is now selected and
        // another id was stored, that item is found by id and deselected. For example, with id 7
        // stored and id 9 tapped, 9 becomes selected, 7 is cleared and filterValues[3] becomes 9.
        // Tapping 9 again stores 0. Either way, results reload from page 1.
        filterAdapter4 = new FilterAdapter(this, filterData, position -> {
            boolean select = filterAdapter4.getItems().get(position).isSelect();
            filterAdapter4.getItems().get(position).setSelect(!select);
            if (filterAdapter4.getItems().get(position).isSelect()) {
                if (filterValues[3] != 0) {
                    for (int i = 0; i < filterData.size(); i++) {
                        if (filterAdapter4.getItems().get(i).getId() == filterValues[3]) {
                            filterAdapter4.getItems().get(i).setSelect(false);
                            filterAdapter4.notifyItemChanged(i);
                            break;
                        }
                    }
                }
                filterValues[3] = filterData.get(position).getId();
            } else {
                filterValues[3] = 0;
            }
            filterAdapter4.notifyItemChanged(position);
            loadVodPage(false);
        });
        filterRecycler4.setAdapter(filterAdapter4);
    }

    public final void initFilter5(List<SecondModelBean.DataBean.ListBean> filterData, String filterName, int id) {
        findViewById(R.id.ll_filter_layout5).setVisibility(View.VISIBLE);
        filterTitle5.setText(filterName);
        filterParams[4] = getFilterParam(id);
        filterAdapter5 = new FilterAdapter(this, filterData, new SecondStarSlot4Listener(this, filterData));
        filterRecycler5.setAdapter(filterAdapter5);
    }

    /**
     * Maps filter ids 1 to 5 to a query key prefix; for example, id 3 gives "dateid=". Any other
     * id gives an empty prefix.
     */
    public final String getFilterParam(int id) {
        String filter = "";
        switch (id) {
            case 1:
                filter = "regionid=";
                break;
            case 2:
                filter = "typeid=";
                break;
            case 3:
                filter = "dateid=";
                break;
            case 4:
                filter = "subtitleid=";
                break;
            case 5:
                filter = "languageid=";
                break;
        }
        return filter;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Dispatches on the view id. The whole body is wrapped so that a failed lookup, such as
        // getChildAt returning null for a row that is not on screen, is only logged.
        try {
            // Gaining focus shows the filter rows (cleared first in mode 1) and removes the
            // highlight from the left row at mPosition. The total layout is hidden on both gain
            // and loss of focus.
            if (v.getId() == R.id.ll_shaixuan) {
                if (hasFocus) {
                    filterLayout.setVisibility(View.VISIBLE);
                    if (filterMode == 1) {
                        resetFilters();
                    }
                }
                totalLayout.setVisibility(View.GONE);

                if (leftItems.size() > mPosition && hasFocus) {
                    leftList.getChildAt(mPosition).setBackground(null);
                }
            } else if (v.getId() == R.id.left_list) {
                // On losing focus, the adapter keeps mPosition highlighted. On the first focus,
                // the first row whose normalized name equals or is contained in secondLevName is
                // selected; for example, "Action Movies" matches a row named "Action". If nothing
                // matches, leftSelection keeps its previous value, which starts at 0.
                totalLayout.setVisibility(View.VISIBLE);
                if (!hasFocus) {
                    leftAdapter.setSelectedPosition(mPosition);
                    if (pendingLeftSelect) {
                        pendingLeftSelect = false;
                    }
                } else {
                    if (secondLevName != null && pendingLeftSelect) {
                        for (int i = 0; i < leftItems.size(); i++) {
                            if (secondLevName.equals(TextUtil.normalize(leftItems.get(i).getName())) || secondLevName.contains(TextUtil.normalize(leftItems.get(i).getName()))) {

                                leftList.setSelection(i);
                                leftSelection = i;
                                break;
                            }
                        }
                        leftAdapter.setSelectedPosition(leftSelection);
                        filterLayout.setVisibility(View.GONE);
                        leftList.postDelayed(new RestoreSelectionRunnable(this), 0);
                    } else {
                        leftAdapter.setSelectedPosition(-1);
                        filterLayout.setVisibility(View.GONE);
                    }
                }
            } else if (v.getId() == R.id.ll_hide_search_lay || v.getId() == R.id.ll_hide_filter_lay) {
                // The hide layout disappears only when neither of its two buttons holds focus, so
                // moving focus between them keeps it visible.
                if (!hideSearchLayout.hasFocus() && !hideFilterLayout.hasFocus()) {
                    hideLayout.setVisibility(View.GONE);
                }
            } else if (v.getId() == R.id.ll_sousuo) {
                if (hasFocus) {
                    filterLayout.setVisibility(View.GONE);
                }
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // With filters hidden, LEFT on a first-column grid item (positions 0, 5, 10 and so on)
        // moves focus to the left list and consumes the key. With filters visible, LEFT on the
        // first item of any focused filter row returns focus to the filter button.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && filterLayout.getVisibility() == View.GONE && contentAdapter.getPosition() % 5 == 0) {//左键显示左侧类型
            leftList.requestFocus();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && filterLayout.getVisibility() == View.VISIBLE) {
            if (filterAdapter1 != null && filterAdapter1.isFirst() && filterRecycler1.hasFocus()) {
                shaixuanLayout.requestFocus();
                return true;
            } else if (filterAdapter2 != null && filterAdapter2.isFirst() && filterRecycler2.hasFocus()) {
                shaixuanLayout.requestFocus();
                return true;
            } else if (filterAdapter3 != null && filterAdapter3.isFirst() && filterRecycler3.hasFocus()) {
                shaixuanLayout.requestFocus();
                return true;
            } else if (filterAdapter4 != null && filterAdapter4.isFirst() && filterRecycler4.hasFocus()) {
                shaixuanLayout.requestFocus();
                return true;
            } else if (filterAdapter5 != null && filterAdapter5.isFirst() && filterRecycler5.hasFocus()) {
                shaixuanLayout.requestFocus();
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && shaixuanLayout.hasFocus()) {//默认选中左侧第一项
            // start2 passes an empty secondLevName, which is non-null, so this takes the matching
            // branch instead of switchCategory(0). If no row matches, no category is loaded here.
            if (secondLevName != null) {
                for (int i = 0; i < leftItems.size(); i++) {
                    if (secondLevName.equals(TextUtil.normalize(leftItems.get(i).getName())) || secondLevName.contains(TextUtil.normalize(leftItems.get(i).getName()))) {
                        switchCategory(i);
                        break;
                    }
                }
            } else {
                switchCategory(0);
            }

        }

        // DOWN is not consumed, so normal focus movement still happens after switchCategory.
        return super.onKeyDown(keyCode, event);


    }

    @Override
    public void onLoadMore(int indexOfLastItem) {
        // loadVodPage(true) does not advance currentPage, so paging depends on nextPage being
        // called elsewhere.
        if (filterMode == 1 && !refreshPending && dataReady) {
            refreshPending = true;
        } else if (filterMode == 2 && !loadingMore && dataReady) {
            Log.e("----filter=", "get loadmore");
            loadingMore = true;
            loadVodPage(true);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();


    }

    @Override
    public void onFirstUp() {
        // With the total layout enabled, the first call does nothing, the second shows the layout
        // and showTotalLayout resets the count to 0. With it disabled, the count runs 1, 2, 3 and
        // then resets to 0.
        totalClickCount++;
        if (totalClickCount == 2 && totalLayoutEnabled) {
            showTotalLayout();
        } else if (totalClickCount > 2) {
            totalClickCount = 0;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_sousuo) {
            sousuoLayout.requestFocus();
            openSearch();
        } else if (v.getId() == R.id.ll_hide_filter_lay) {
            filterLayout.setVisibility(View.VISIBLE);
            // Focuses the first visible option of slot 0. The hide layout closes only if that
            // option exists.
            View view = filterRecycler1.getChildAt(0);
            if (view != null) {
                view.requestFocus();
                setHideLayoutVisible(false);
            }
        } else if (v.getId() == R.id.ll_hide_search_lay) {
            openSearch();
            setHideLayoutVisible(false);
        } else if (v.getId() == R.id.ll_shaixuan) {
            shaixuanLayout.requestFocus();
            filterLayout.setVisibility(View.VISIBLE);
            // Repeats the filter button's focus handling, but with a null check before clearing
            // the left-row highlight.
            if (filterMode == 1) {
                resetFilters();
            }
            totalLayout.setVisibility(View.GONE);
            if (leftItems.size() > mPosition) {
                View view = leftList.getChildAt(mPosition);
                if (view != null) {
                    view.setBackground(null);
                }
            }


        }
    }

    @Override
    public void onScrollStateChanged(int newState) {
    }

    public final void setHideLayoutVisible(boolean flag) {
        hideLayout.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    /**
     * The request is built from classId, currentPage, filterValues and filterParams, plus the
     * current time in milliseconds as a string. Its result is handled by SecondStarFilterCallback.
     */
    public final void loadVodPage(boolean loadMore) {
        if (!loadMore) {
            currentPage = 1;
        }
        loadingAnim.setVisibility(View.VISIBLE);
        String url = AppConfig.filter;
        AppConfig.log("step:filter start ");
        HttpRequester.request(url, ParamBuilder.buildFilterParams(classId, currentPage, filterValues, filterParams), "" + System.currentTimeMillis(), false, new SecondStarFilterCallback(this));

    }

    /**
     * Clears the selected flag in every adapter that exists, notifying only the rows that changed,
     * then zeroes all five filterValues. It does not start a reload.
     */
    public final void resetFilters() {
        if (filterAdapter1 != null) {
            for (int j = 0; j < filterAdapter1.getItems().size(); j++) {
                if (filterAdapter1.getItems().get(j).isSelect()) {
                    filterAdapter1.getItems().get(j).setSelect(false);
                    filterAdapter1.notifyItemChanged(j);
                }
            }
        }
        if (filterAdapter2 != null) {
            for (int j = 0; j < filterAdapter2.getItems().size(); j++) {
                if (filterAdapter2.getItems().get(j).isSelect()) {
                    filterAdapter2.getItems().get(j).setSelect(false);
                    filterAdapter2.notifyItemChanged(j);
                }
            }
        }
        if (filterAdapter3 != null) {
            for (int j = 0; j < filterAdapter3.getItems().size(); j++) {
                if (filterAdapter3.getItems().get(j).isSelect()) {
                    filterAdapter3.getItems().get(j).setSelect(false);
                    filterAdapter3.notifyItemChanged(j);
                }
            }
        }
        if (filterAdapter4 != null) {
            for (int j = 0; j < filterAdapter4.getItems().size(); j++) {
                if (filterAdapter4.getItems().get(j).isSelect()) {
                    filterAdapter4.getItems().get(j).setSelect(false);
                    filterAdapter4.notifyItemChanged(j);
                }
            }
        }
        if (filterAdapter5 != null) {
            for (int j = 0; j < filterAdapter5.getItems().size(); j++) {
                if (filterAdapter5.getItems().get(j).isSelect()) {
                    filterAdapter5.getItems().get(j).setSelect(false);
                    filterAdapter5.notifyItemChanged(j);
                }
            }
        }
        for (int j = 0; j < filterValues.length; j++) {
            filterValues[j] = 0;
        }

    }

    /**
     * Cancels the previous download by its file name before replacing it. The name is
     * packageId_classId_pageIdx.txt, so classId 12 and pageIdx 3 give "<packageId>_12_3.txt",
     * which is appended to AppConfig.second_right. A URL that AppConfig.isHttpUrl rejects ends the
     * method before any request is made.
     */
    public final void downloadRightList(final int leftPosition, final int pageIdx) {
        if (!TextUtils.isEmpty(cacheFileName)) {
            String oldUrl = cacheFileName;
            HttpClient2.getInstance().cancel(oldUrl);//取消网络连接
        }
        loadingAnim.setVisibility(View.VISIBLE);
        StringBuffer fileBuffer = new StringBuffer();
        fileBuffer.append(AppConfig.packageId);
        fileBuffer.append("_");
        fileBuffer.append(classId);
        fileBuffer.append("_");
        fileBuffer.append(pageIdx);
        fileBuffer.append(".txt");
        cacheFileName = fileBuffer.toString();
        String requrl = AppConfig.second_right + cacheFileName;//获取数据的url

        if (!AppConfig.isHttpUrl(requrl)) {
            return;
        }
        AppConfig.log("step:second right start " + requrl);
        HttpRequester.fetchFile(requrl, cacheFileName, false, new SecondStarListCallback(this, cacheFileName, leftPosition));
    }

    /**
     * Resets the paging state and empties the grid first, then looks for cached JSON under
     * "classId_position" (for example "12_3"), using that key for both arguments. On a hit, the
     * list is parsed, passed through filterVods and shown from the top, and an empty parse shows a
     * toast. On a miss, the chosen row's id is passed to scheduleDetailLoad.
     */
    public final void switchCategory(int position) {
        filterLayout.setVisibility(View.GONE);
        mPosition = position;
        dataReady = false;
        pageIndex = 1;
        loadingMore = false;
        refreshPending = false;
        String key = classId + "_" + mPosition;
        String vodJson = dbUtil.GetJsonTxt(key, key);
        Debuger.printfError("----key=", key);
        vodList.clear();
        contentAdapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(vodJson)) {
            loadingAnim.setVisibility(View.GONE);
            emptyText.setVisibility(View.GONE);
            contentRecycler.setVisibility(View.VISIBLE);
            Type listType = new VodDataListToken(this).getType();
            List<VodBean.DataBean> vodDataBeans = GsonHolder.getGson().fromJson(vodJson, listType);
            if (vodDataBeans != null && !vodDataBeans.isEmpty()) {
                vodList.clear();
                vodList.addAll(filterVods(vodDataBeans));
                contentAdapter.notifyDataSetChanged();
                contentRecycler.scrollToPosition(0);
            } else {
                Toast.makeText(this, "202", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Guards the get below when the category JSON produced no left rows.
            if (leftItems == null || leftItems.size() == 0) {
                Toast.makeText(this, "請返回重試", Toast.LENGTH_LONG).show();
                return;
            }
            int secondId = leftItems.get(mPosition).getId();
            scheduleDetailLoad(secondId, mPosition);

        }
    }

    public final void scheduleDetailLoad(int secondId, int position) {
        // Debounces in the same way as left-list clicks. Any earlier pending msgLoadDetail is
        // dropped, and the new one carries the row id boxed in obj and the position in arg1.
        mHandler.removeMessages(msgLoadDetail);
        Message message = mHandler.obtainMessage();
        message.what = msgLoadDetail;
        message.obj = secondId;
        message.arg1 = position;
        mHandler.sendMessageDelayed(message, 500);

    }

    /**
     * Also resets the onFirstUp counter, so the next two up presses are needed to show it again.
     */
    public final void showTotalLayout() {
        filterLayout.setVisibility(View.GONE);
        totalLayout.setVisibility(View.VISIBLE);
        totalClickCount = 0;
    }

    public final void openSearch() {
        Intent intent = new Intent();
        // The search screen receives the category as the "id" extra.
        intent.putExtra("id", classId);
        intent.setClass(this, NewSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void onStart() {//语音识别功能
        // Prepares an intent for a speech service with a bundle that names the player's
        // VodActivity, and logs that name.
        super.onStart();
        Intent intent = new Intent();
        intent.setPackage("com.android.sharjeck.aispeech");
        intent.setAction("com.peasun.aispeech.action.start");
        Bundle bundle = new Bundle();
        bundle.putString("asr.behavior.activity", AppConfig.PlayerConfig.packageName + "/VodActivity");
        intent.putExtras(bundle);
        Log.e("AAAA", AppConfig.PlayerConfig.packageName + "/VodActivity");

    }

    @Override
    public void onContentItemFocus() {
        // Focus on a grid item hides the filter rows.
        filterLayout.setVisibility(View.GONE);
    }

    public final List<VodBean.DataBean> filterVods(List<VodBean.DataBean> list) {
        // On API 24 and above, when ContextSupportChecker reports no support, the input list
        // itself is returned unchanged. Otherwise a new list drops items of quality 2 or 3; for
        // example, qualities [1, 2, 3, 4] give [1, 4].
        if (Build.VERSION.SDK_INT >= 24 && !ContextSupportChecker.isSupported(getBaseContext())) {
            return list;
        } else {
            List<VodBean.DataBean> results = new ArrayList<>();
            for (VodBean.DataBean item : list) {
                if (item.getQuality() != 3 && item.getQuality() != 2) {
                    results.add(item);
                }
            }
            return results;
        }
    }

    public final List<ItemLeftDataBean> filterLeftItems(List<ItemLeftDataBean> list) {
        // Uses the same gate as filterVods. When filtering applies, rows with ids 491, 492, 493
        // and 496 are dropped.
        if (Build.VERSION.SDK_INT >= 24 && !ContextSupportChecker.isSupported(getBaseContext())) {
            return list;
        } else {
            List<ItemLeftDataBean> results = new ArrayList<>();
            for (ItemLeftDataBean item : list) {
                if (item.getId() != 493 && item.getId() != 492 && item.getId() != 491 && item.getId() != 496) {
                    results.add(item);
                }
            }
            return results;
        }
    }

    public static void start2(Context context, int classId, String levName) {
        // Stores the id and name in the static fields as well as the extras. It passes an empty
        // secondLevName, which onKeyDown and onFocusChange treat as non-null.
        staticClassId = classId;
        staticLevName = levName;
        System.out.println("---==staticActivity");
        Intent intent = new Intent(context, NewSecondStarActivity.class);
        intent.putExtra("classId", classId);
        intent.putExtra("levName", levName);
        intent.putExtra("secondLevName", "");
        context.startActivity(intent);

    }


}
