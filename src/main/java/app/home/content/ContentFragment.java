/*
 * Fills one home-screen tab with Leanback rows: a vertical grid whose ArrayObjectAdapter holds
 * ListRow items for live channels, catch-up channels or on-demand titles, followed by a Footer.
 * Loading starts off the main thread. It begins with loaderThread, started by startLoading, and
 * continues through LiveListBuilder threads and PlaylistLoader callbacks. ContentHandler, created
 * in onAttach, acts on each Message by its what code. sendLiveContent and sendLiveBackContent
 * build LiveChannelContent and LBChannelContent models in pages of four, convert them through JSON
 * into the Parcelable LiveContent and LiveBackContent, and post them a second later as messages
 * 102 and 103. Shared list fields are read and replaced by these builders and by the package's
 * listeners and tasks through the static helpers at the end.
 */
package app.home.content;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import app.net.AppConfig;
import app.net.HttpRequester;
import app.net.ParamBuilder;
import app.net.PlaylistLoader;
import app.net.crypto.PrefsHelper;
import app.player.data.store.ProgramStore;
import app.auth.flow.AesCipher;
import app.tv.main.base.BaseFragment;
import app.home.delegate.HomeAdapterManager;
import app.home.rows.ClassNamePresenter;
import app.home.rows.LiveBackPosterPresenter;
import app.home.rows.LiveChannelNamePresenter;
import app.home.rows.LiveChannelPosterPresenter;
import app.home.rows.Vod1Presenter;
import app.home.rows.Vod2Presenter;
import app.home.rows.Vod3Presenter;
import app.home.rows.Vod4Presenter;
import app.home.rows.Vod5Presenter;
import app.util2.DimensionUtils;
import app.json.JsonUtil;

import com.google.gson.Gson;
import com.veldavia.http.model.AppListData;
import com.veldavia.http.model.HomeDataBean;
import com.live.palyer.model.Model_Classify;
import com.live.palyer.model.Model_LiveProgram;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.calvemex.android.model.LBChannelContent;
import com.calvemex.android.model.LiveBackContent;
import com.calvemex.android.model.LiveChannelContent;
import com.calvemex.android.model.LiveContent;
import com.calvemex.android.model.TvListBean;
import com.calvemex.android.model.Vod1Content;
import com.calvemex.android.newhome.NewHomeV10Activity;
import com.calvemex.android.newhome.model.Footer;
import com.calvemex.android.newhome.widget.TabVerticalGridView;
import com.tencent.bugly.crashreport.CrashReport;
import com.yby.v10.mercury.tv.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 首页内容列表（按 Tab 位置与 Tab 编码加载）
 */
public class ContentFragment extends BaseFragment {
    /** Fragment 参数：当前 Tab 位置 */
    private static final String bundleKeyPosition = "bundleKeyPosition";
    /** Fragment 参数：当前 Tab 编码 */
    private static final String bundleKeyTabCode = "bundleKeyTabCode";

    /** 错误提示主线程通知 */
    public final int errorWhat=1004;
    /** 当前 Tab 位置 */
    public int position;
    /** 当前 Tab 编码 */
    public String tabCode;
    /** 外部事件回调 */
    public OnContentInteractionListener mListener;
    /** 根视图 */
    public View mRootView;
    /** 首屏占位视图 */
    public View v_kong;
    /** 加载进度 */
    public ProgressBar loadingBar;
    /** 垂直内容列表 */
    public TabVerticalGridView contentGrid;
    /** 主线程消息处理 */
    public Handler mHandler;
    /** 适配器 */
    public ArrayObjectAdapter mAdapter;
    /** 宿主 Activity */
    public NewHomeV10Activity homeActivity;
    /** 应用上下文 */
    public Context mContext;
    /** 数据拉取工作线程 */
    public final Thread loaderThread;
    /** 应用列表数据 */
    public AppListData appList;
    /** 分区类型集合 */
    public List<Model_Classify> classifies= new ArrayList<>();
    /** 节目集合 */
    public List<Model_LiveProgram> programs= new ArrayList<>();
    /** 名称集合 */
    public ArrayList<String> names= new ArrayList<>();
    /**
     * Passed as the classifyId argument of loadAppList when ContentHandler receives message 105.
     */
    public int classifyId = 1;
    /** 当前 Tab 索引 */
    public int tabIndex = 0;
    /** 当前国家code */
    public String countryCode;
    /** 历史记录 JSON */
    public String historyJson;
    /** 当前语言标签 */
    public String localeTag;
    /** 存储模块*/
    public ProgramStore programStore;
    /** 最近 12 条节目 */
    public List<Model_LiveProgram> recentPrograms;
    /**最终展示列表*/
    public List<Model_LiveProgram> displayPrograms=new ArrayList<>() ;
    /** 近期观看 */
    public List<HomeDataBean.ListBean> historyList;
    /** 非空时 onResume 重新生成直播内容 */
    public String pendingKey;

    /** 直播栏目数据 */
    public LiveChannelContent liveContent = new LiveChannelContent();
    /**
     * Live sections built by the add*Section methods. Each method appends one DataBean here and
     * sets the whole list again as liveContent's data. sendLiveContent clears the list first, so
     * every call rebuilds the rows from nothing.
     */
    public List<LiveChannelContent.DataBean> liveBeans = new ArrayList<>();
    /** 回看栏目数据 */
    public LBChannelContent lbContent = new LBChannelContent();
    /**
     * Catch-up sections. Each addLb* method appends one DataBean and sets the whole list as
     * lbContent's data.
     */
    public List<LBChannelContent.DataBean> lbBeans = new ArrayList<>();

    /** 回看频道信息 */
    public List<TvListBean> tvLists;
    /** 当前显示语种 */
    public Locale locale;

    /**
     * Keeps the position and tab code in the argument Bundle rather than in fields. The framework
     * restores arguments when it recreates the fragment, and onCreate reads them back from there.
     */
    public static ContentFragment newInstance(int position, String tabCode) {
        // Goes through the public no-arg constructor, which also creates the loader thread without
        // starting it.
        ContentFragment fragment = new ContentFragment();
        Bundle args = new Bundle();
        args.putInt(bundleKeyPosition, position);
        args.putString(bundleKeyTabCode, tabCode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The loader thread is created here but not started. startLoading starts it, and a second
     * start on the same Thread throws IllegalThreadStateException, so loading can begin only once
     * per fragment instance.
     */
    public ContentFragment() {
        // Required empty public constructor
        loaderThread = new Thread(new ContentLoadTask(this));
    }

    /**
     * Runs before onCreate and onCreateView. Everything later relies on the homeActivity and
     * mHandler it sets.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnContentInteractionListener. It must also be a
        // NewHomeV10Activity, because the next cast fails with ClassCastException for any other
        // host.
        if (context instanceof OnContentInteractionListener) {
            mListener = (OnContentInteractionListener) context;
            homeActivity = (NewHomeV10Activity) context;
            // A no-arg Handler binds to the Looper of the constructing thread. onAttach runs on
            // the main thread, so every message is handled there and may touch views.
            mHandler = new ContentHandler();
        } else {
            // Any host that lacks the listener interface stops attachment with this exception.
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("ContentFragment pos:", "onCreate: " );
        // Without arguments, position stays 0 and tabCode stays null.
        if (getArguments() == null) {
            return;
        }
        // Reads back the values stored by newInstance under the same keys.
        position = getArguments().getInt(bundleKeyPosition);
        tabCode = getArguments().getString(bundleKeyTabCode);
        Log.e("ContentFragment pos:"+position, " tabCode: "+tabCode );    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 仅首次创建布局与控件，后续复用
        if (mRootView == null) {
            // The layout is inflated only when mRootView is still null. Later calls return the
            // cached view and skip the setup below, so the grid, adapter and store are created
            // once per instance.
            mRootView = inflater.inflate(R.layout.fragment_content, container, false);
            // mContext is captured here, so getContext2 and the toasts in ContentHandler see null
            // before the first onCreateView.
            mContext=getContext();
            initView();
            initListener();
            // The store must exist before sendLiveContent or onResume read it.
            programStore = new ProgramStore(mContext);
           // Used as the country suffix in loadCountryLogo and as the argument of
           // refreshByCountry.
           countryCode= ParamBuilder.getCountryCode();
            displayPrograms=new ArrayList<>();
            // Keeps at most the last 12 stored programs. Example: with 15 stored, subList(3, 15)
            // takes indexes 3 to 14, and the reverse puts index 14 first. With 12 or fewer, the
            // stored order is kept and nothing is reversed.
            if (programStore.getAllPrograms()!=null&&programStore.getAllPrograms().size()>12){
                recentPrograms=new ArrayList<>();
                recentPrograms= programStore.getAllPrograms().subList((programStore.getAllPrograms().size()-12),programStore.getAllPrograms().size());
                displayPrograms=recentPrograms;
                Collections.reverse(displayPrograms);
            }else {
                displayPrograms= programStore.getAllPrograms();
            }
        }
        return mRootView;
    }

    /** 初始化控件，并按系统语种确定语言标签 */
    public final void initView() {
        // Expects mRootView to be inflated and homeActivity to be set by onAttach.
        loadingBar = mRootView.findViewById(R.id.pb_loading);
        contentGrid = mRootView.findViewById(R.id.hg_content);
        // Hands the grid the host's horizontal tab grid and group view. resetScrollPosition later
        // shows that same group again.
        contentGrid.setTabView(homeActivity.getHorizontalGrid());
        contentGrid.setGroup(homeActivity.getGroup());
        // Converts the 24 dp row spacing into pixels for the current display.
        contentGrid.setVerticalSpacing(DimensionUtils.dpToPx(homeActivity,24));
        // One ArrayObjectAdapter backs every row type. HomeAdapterManager chooses the presenter,
        // and the ItemBridgeAdapter wrapper lets the RecyclerView-based grid display it.
        mAdapter = new ArrayObjectAdapter(new HomeAdapterManager(mContext));
        ItemBridgeAdapter wrapAdapter = new ItemBridgeAdapter(mAdapter);
        contentGrid.setAdapter(wrapAdapter);
        v_kong=mRootView.findViewById(R.id.v_kong);
        // On API 24 and later the first locale of the configuration list is used, and earlier
        // versions read the single locale field. Both give a tag such as "zh_CN" from the language
        // and country codes.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            locale=  getResources().getConfiguration().getLocales().get(0);
            localeTag=locale.getLanguage()+"_"+locale.getCountry();
        }else {
            locale=  getResources().getConfiguration().locale;
            localeTag=locale.getLanguage()+"_"+locale.getCountry();
        }
        // Listed tags are kept as they are. Every other tag becomes "en": for example "fr_FR" and
        // "en_US" both end as "en".
        switch (localeTag) {
            case "zh_CN":
            case "zh_HK":
            case "ja_JP":
            case "ko_KR":
            case"in_ID":
            case"ms_MY":
            case"vi_VN":
            case"fil_PH":
            case"zh_TW":
            case"th_TH":
            case"hi_IN":
            case"ta-rIN":
            case"te-rIN":
                break;
            default:
                localeTag="en";
                break;
        }
    }

    /** 注册列表滚动与选中监听 */
    public final void initListener() {
        // Both listeners are instance fields, initialised before the constructor body runs, so
        // they already exist here. onDestroy removes these same instances.
        contentGrid.addOnScrollListener(scrollListener);
        contentGrid.addOnChildViewHolderSelectedListener(selectedListener);
    }

    /** 列表滚动监听 */
    public final RecyclerView.OnScrollListener scrollListener = new FragmentScrollListener(this);
    /** 列表子项选中监听 */
    public final OnChildViewHolderSelectedListener selectedListener = new TitleSelectListener(this);

    /**
     * Rebuilds the live rows only after setPendingKey has stored a non-null key. The key is not
     * reset here, so every later resume rebuilds as well.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (pendingKey!=null){
            // Clears the current list before the store's list replaces it. sendLiveContent then
            // applies the top-12 rule to the store's list again.
            displayPrograms.clear();
            displayPrograms= programStore.getAllPrograms();
            // sendLiveContent clears liveBeans itself too.
            liveBeans.clear();
            sendLiveContent();
        }

    }

    /**
     * Only the listener reference is dropped. homeActivity and mHandler stay set, and the static
     * helpers can still reach them.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * A tab that becomes hidden is scrolled back to its first row and the banner group is shown
     * again. When the user returns, the tab starts from the top.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            resetScrollPosition();
        }
    }

    /**
     * BaseFragment's hook for the moment this tab should load. It shows the progress bar and
     * starts loaderThread.
     */
    @Override
    public void onLoadRequested() {
        startLoading();
    }


    /**
     * Cleans up in three steps, and the order of the later steps does not matter.
     */
    @Override
    public void onDestroy() {
        // Interrupt only sets the thread's interrupt flag. The task stops only where it checks the
        // flag or blocks in an interruptible call.
        super.onDestroy();

        // 安全停止线程
        loaderThread.interrupt();
        // 移除消息队列中的任务
        if (this.mHandler != null) {
            // A null token removes every pending message and callback. This includes the
            // one-second delayed 102 and 103 posts, which would otherwise add rows to views that
            // are gone.
            mHandler.removeCallbacksAndMessages(null);
        }
        // 移除列表上的监听
        if (contentGrid != null) {
            // Detaches exactly the listener instances registered in initListener.
            contentGrid.removeOnScrollListener(scrollListener);
            contentGrid.removeOnChildViewHolderSelectedListener(selectedListener);
        }
    }

    /** 生成近期观看、直播收藏与分区栏目，并延时发送给主线程 */
    public final void sendLiveContent() {
        // Applies the same last-12-reversed rule as onCreateView, so displayPrograms never holds
        // more than 12 programs.
        if (programStore.getAllPrograms()!=null&&programStore.getAllPrograms().size()>12){
            recentPrograms=new ArrayList<>();
            recentPrograms= programStore.getAllPrograms().subList((programStore.getAllPrograms().size()-12),programStore.getAllPrograms().size());
            displayPrograms=recentPrograms;
            Collections.reverse(displayPrograms);
        }else {
            displayPrograms= programStore.getAllPrograms();
        }
        // Reads the saved viewing history as a JSON string under the preference key
        // "history_data". Without saved data historyList can end up null, and the checks below
        // allow for that.
        historyJson = (String) PrefsHelper.get(homeActivity, "history_data", "");
        Gson gson = new Gson();
        // ListBeanCallback supplies the generic Type that lets Gson parse a list of
        // HomeDataBean.ListBean.
        historyList = gson.fromJson(historyJson, new ListBeanCallback(this).getType());
        //把list里面的数据全部提出来，翻转一下，重新添加到list里面
        if (historyList!=null){
            // Reversed so the entry saved last comes first.
            Collections.reverse(historyList);
        }

        // Empties the on-screen rows at once. The rebuilt rows arrive only when message 102 is
        // handled a second later.
        mAdapter.clear();
        liveBeans.clear();
        // totalCount is the number of favourite programs shown. History and classify rows are not
        // counted in it.
        liveContent.setCode(200);
        liveContent.setTotalCount(displayPrograms.size());
        Gson gson1 = new Gson();
        /* 近期观看 */
        if (historyList!=null){
            if (historyList.size()>0){
                if (historyList.size()<=4){
                    addHistorySection();
                } else if (4<historyList.size()&&historyList.size()<=8){
                    addHistorySection();
                    addHistorySecondPage();
                }else if (8<historyList.size()&&historyList.size()<=12){
                    addHistorySection();
                    addHistorySecondPage();
                    addHistoryOverflowSection();
                }
            }
        }
        // displayPrograms was cut to 12 above, so these three branches cover every non-empty size.
        // The pages follow the same 4/8/12 split as the history rows.
        if (displayPrograms.size()!=0) {
            //添加直播收藏的section
            if (displayPrograms.size()<=4){
                addFavoriteSection();
            } else if (4<displayPrograms.size()&&displayPrograms.size()<=8){
                addFavoriteSection();
                addLiveSecondPage();
            }else if (8<displayPrograms.size()&&displayPrograms.size()<=12){
                addFavoriteSection();
                addLiveSecondPage();
                addLiveOverflowSection();
            }
        }

        // classifies is empty until it is filled elsewhere, and loadAppList clears it. Both
        // classify rows are added together.
        if (classifies.size() != 0) {
            //分区Section  默认是0--》所有
            addClassifyLeftSection(classifies);
            addClassifyRightSection(classifies);
        }
        // LiveChannelContent is serialised and parsed into LiveContent so the data can travel in a
        // Bundle as a Parcelable. The local variable hides the field of the same name.
        String jsonString = gson1.toJson(liveContent);
        LiveContent liveContent = JsonUtil.parseJson(jsonString, LiveContent.class);
        Message msg = Message.obtain();
        msg.what = 102;
        Bundle bundle = new Bundle();
        bundle.putParcelable("msgBundleKeyItemLive", liveContent);
        msg.setData(bundle);
        // Drops a 102 message that has not been delivered yet. Several calls within the one-second
        // window then deliver only the latest build.
        mHandler.removeMessages(102);
        mHandler.sendMessageDelayed(msg, 1000);
    }

    /**
     * Third live page: copies displayPrograms entries 8 to 11 into an untitled row. Content code
     * 114 makes addLiveSection use the poster presenter. Every live section uses id 9999.
     */
    public final void addLiveOverflowSection(){
        LiveChannelContent.DataBean data = new LiveChannelContent.DataBean();
        data.setId(9999);
        data.setTitle("");
        data.setShowTitle(false);
        data.setContentCode(114);
        List<LiveChannelContent.DataBean.WidgetsBean> widgets = new ArrayList<>();
        // Walks the whole list but copies only the index window, so a shorter list simply yields
        // fewer widgets.
        for (int j = 0; j < displayPrograms.size(); j++) {
            if (j >= 8 && j < 12) {
                LiveChannelContent.DataBean.WidgetsBean widget = new LiveChannelContent.DataBean.WidgetsBean();
                widget.setClassifyId(displayPrograms.get(j).getClassifyId());
                widget.setDname(displayPrograms.get(j).getDname());
                widget.setHd(displayPrograms.get(j).getHd());
                widget.setIcon(displayPrograms.get(j).getIcon());
                widget.setId(displayPrograms.get(j).getId());
                widget.setIndex(displayPrograms.get(j).getIndex());
                widget.setIsrecord(displayPrograms.get(j).getIsrecord());
                widget.setNote(displayPrograms.get(j).getNote());
                widget.setOrder(displayPrograms.get(j).getOrder());
                widget.setRecordid(displayPrograms.get(j).getRecordid());
                widget.setTimeshift(displayPrograms.get(j).getTimeshift());
                widget.setType(displayPrograms.get(j).getType());
                widget.setUrl(displayPrograms.get(j).getUrl());
                widgets.add(widget);
            }
        }
        data.setWidgets(widgets);
        liveBeans.add(data);
        liveContent.setData(liveBeans);
    }

    /**
     * First live page: entries 0 to 3, titled with the home_fav_channel string. It is the only
     * favourite row that shows its header.
     */
    public final void addFavoriteSection(){
        LiveChannelContent.DataBean data = new LiveChannelContent.DataBean();
        data.setId(9999);
        data.setTitle(getResources().getString(R.string.home_fav_channel));
        data.setShowTitle(true);
        data.setContentCode(114);
        List<LiveChannelContent.DataBean.WidgetsBean> widgets = new ArrayList<>();
        // The field-by-field copy is the same in all three live pages. Only the index window
        // differs.
        for (int j = 0; j < displayPrograms.size(); j++) {
            if (j < 4) {
                LiveChannelContent.DataBean.WidgetsBean widget = new LiveChannelContent.DataBean.WidgetsBean();
                widget.setClassifyId(displayPrograms.get(j).getClassifyId());
                widget.setDname(displayPrograms.get(j).getDname());
                widget.setHd(displayPrograms.get(j).getHd());
                widget.setIcon(displayPrograms.get(j).getIcon());
                widget.setId(displayPrograms.get(j).getId());
                widget.setIndex(displayPrograms.get(j).getIndex());
                widget.setIsrecord(displayPrograms.get(j).getIsrecord());
                widget.setNote(displayPrograms.get(j).getNote());
                widget.setOrder(displayPrograms.get(j).getOrder());
                widget.setRecordid(displayPrograms.get(j).getRecordid());
                widget.setTimeshift(displayPrograms.get(j).getTimeshift());
                widget.setType(displayPrograms.get(j).getType());
                widget.setUrl(displayPrograms.get(j).getUrl());
                widgets.add(widget);
            }
        }
        data.setWidgets(widgets);
        liveBeans.add(data);
        liveContent.setData(liveBeans);
    }

    /**
     * Second live page: entries 4 to 7 as an untitled poster row directly below the favourites
     * row.
     */
    public final void addLiveSecondPage(){
        LiveChannelContent.DataBean data = new LiveChannelContent.DataBean();
        data.setId(9999);
        data.setTitle("");
        data.setShowTitle(false);
        data.setContentCode(114);
        List<LiveChannelContent.DataBean.WidgetsBean> widgets = new ArrayList<>();
        for (int j = 0; j < displayPrograms.size(); j++) {
            if (j >= 4 && j < 8) {
                LiveChannelContent.DataBean.WidgetsBean widget = new LiveChannelContent.DataBean.WidgetsBean();
                widget.setClassifyId(displayPrograms.get(j).getClassifyId());
                widget.setDname(displayPrograms.get(j).getDname());
                widget.setHd(displayPrograms.get(j).getHd());
                widget.setIcon(displayPrograms.get(j).getIcon());
                widget.setId(displayPrograms.get(j).getId());
                widget.setIndex(displayPrograms.get(j).getIndex());
                widget.setIsrecord(displayPrograms.get(j).getIsrecord());
                widget.setNote(displayPrograms.get(j).getNote());
                widget.setOrder(displayPrograms.get(j).getOrder());
                widget.setRecordid(displayPrograms.get(j).getRecordid());
                widget.setTimeshift(displayPrograms.get(j).getTimeshift());
                widget.setType(displayPrograms.get(j).getType());
                widget.setUrl(displayPrograms.get(j).getUrl());
                widgets.add(widget);
            }
        }
        data.setWidgets(widgets);
        liveBeans.add(data);
        liveContent.setData(liveBeans);
    }



    /**
     * Third history page: history entries 8 to 11, untitled, in the same poster layout (code 114)
     * as the live rows.
     */
    public final void addHistoryOverflowSection(){
        LiveChannelContent.DataBean data = new LiveChannelContent.DataBean();
        data.setId(9999);
        data.setTitle("");
        data.setShowTitle(false);
        data.setContentCode(114);
        List<LiveChannelContent.DataBean.WidgetsBean> widgets = new ArrayList<>();
        // History widgets copy the same fields as live widgets except index, which is never set on
        // these widgets.
        for (int j = 0; j < historyList.size(); j++) {
            if (j >= 8 && j < 12) {
                LiveChannelContent.DataBean.WidgetsBean widget = new LiveChannelContent.DataBean.WidgetsBean();
                widget.setClassifyId(historyList.get(j).getClassifyId());
                widget.setDname(historyList.get(j).getDname());
                widget.setHd(historyList.get(j).getHd());
                widget.setIcon(historyList.get(j).getIcon());
                widget.setId(historyList.get(j).getId());
                widget.setIsrecord(historyList.get(j).getIsrecord());
                widget.setNote(historyList.get(j).getNote());
                widget.setOrder(historyList.get(j).getOrder());
                widget.setRecordid(historyList.get(j).getRecordid());
                widget.setTimeshift(historyList.get(j).getTimeshift());
                widget.setType(historyList.get(j).getType());
                widget.setUrl(historyList.get(j).getUrl());
                widgets.add(widget);
            }
        }
        data.setWidgets(widgets);
        liveBeans.add(data);
        liveContent.setData(liveBeans);
    }

    /**
     * First history page: entries 0 to 3 under the my_txt2 title. It is added before any favourite
     * row, so history appears at the top.
     */
    public final void addHistorySection(){
        LiveChannelContent.DataBean data = new LiveChannelContent.DataBean();
        data.setId(9999);
        data.setTitle(getResources().getString(R.string.my_txt2));
        data.setShowTitle(true);
        data.setContentCode(114);
        List<LiveChannelContent.DataBean.WidgetsBean> widgets = new ArrayList<>();
        for (int j = 0; j < historyList.size(); j++) {
            if (j < 4) {
                LiveChannelContent.DataBean.WidgetsBean widget = new LiveChannelContent.DataBean.WidgetsBean();
                widget.setClassifyId(historyList.get(j).getClassifyId());
                widget.setDname(historyList.get(j).getDname());
                widget.setHd(historyList.get(j).getHd());
                widget.setIcon(historyList.get(j).getIcon());
                widget.setId(historyList.get(j).getId());
                widget.setIsrecord(historyList.get(j).getIsrecord());
                widget.setNote(historyList.get(j).getNote());
                widget.setOrder(historyList.get(j).getOrder());
                widget.setRecordid(historyList.get(j).getRecordid());
                widget.setTimeshift(historyList.get(j).getTimeshift());
                widget.setType(historyList.get(j).getType());
                widget.setUrl(historyList.get(j).getUrl());
                widgets.add(widget);
            }
        }
        data.setWidgets(widgets);
        liveBeans.add(data);
        liveContent.setData(liveBeans);
    }

    /**
     * Second history page: entries 4 to 7, untitled.
     */
    public final void addHistorySecondPage(){
        LiveChannelContent.DataBean data = new LiveChannelContent.DataBean();
        data.setId(9999);
        data.setTitle("");
        data.setShowTitle(false);
        data.setContentCode(114);
        List<LiveChannelContent.DataBean.WidgetsBean> widgets = new ArrayList<>();
        for (int j = 0; j < historyList.size(); j++) {
            if (j >= 4 && j < 8) {
                LiveChannelContent.DataBean.WidgetsBean widget = new LiveChannelContent.DataBean.WidgetsBean();
                widget.setClassifyId(historyList.get(j).getClassifyId());
                widget.setDname(historyList.get(j).getDname());
                widget.setHd(historyList.get(j).getHd());
                widget.setIcon(historyList.get(j).getIcon());
                widget.setId(historyList.get(j).getId());
                widget.setIsrecord(historyList.get(j).getIsrecord());
                widget.setNote(historyList.get(j).getNote());
                widget.setOrder(historyList.get(j).getOrder());
                widget.setRecordid(historyList.get(j).getRecordid());
                widget.setTimeshift(historyList.get(j).getTimeshift());
                widget.setType(historyList.get(j).getType());
                widget.setUrl(historyList.get(j).getUrl());
                widgets.add(widget);
            }
        }
        data.setWidgets(widgets);
        liveBeans.add(data);
        liveContent.setData(liveBeans);
    }

    /** 列表末尾添加页脚 */
    public final void addFooter(){
        // Every content message adds the footer after its last row, so it stays at the bottom of
        // the grid.
        addItem(new Footer());
    }

    /** 按栏目类型添加直播行 */
    public final void addLiveSection(LiveContent.DataBean dataBean) {
        // Code 113 gives a name row with LiveChannelNamePresenter, such as the classify rows. Code
        // 114 gives a poster row with LiveChannelPosterPresenter. Other codes add nothing.
        switch (dataBean.getContentCode()) {
            case 113: {
                HeaderItem itemTitleHeader = null;
                ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(new LiveChannelNamePresenter());
                List<LiveContent.DataBean.WidgetsBean> widgetsBeans = dataBean.getWidgets();
                // A section without widgets is skipped, with no empty row or header.
                if(widgetsBeans == null) return;
                // Each row shows at most six items. The builders above produce up to four per live
                // page and up to six per classify row.
                listRowAdapter.addAll(0, (widgetsBeans.size() > 6) ? (widgetsBeans.subList(0, 6)) : widgetsBeans);
                if (dataBean.isShowTitle()) {
                    itemTitleHeader = new HeaderItem(dataBean.getTitle());
                }
                // A null header makes a ListRow without a title. This is how the untitled
                // follow-up pages sit under their titled first row.
                ListRow listRow = new ListRow(itemTitleHeader, listRowAdapter);
                addItem(listRow);
                break;
            }
            case 114: {
                HeaderItem itemTitleHeader = null;
                ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(new LiveChannelPosterPresenter());
                List<LiveContent.DataBean.WidgetsBean> widgetsBeans = dataBean.getWidgets();
                if(widgetsBeans == null) return;
                listRowAdapter.addAll(0, (widgetsBeans.size() > 6) ? (widgetsBeans.subList(0, 6)) : widgetsBeans);
                if (dataBean.isShowTitle()) {
                    itemTitleHeader = new HeaderItem(dataBean.getTitle());
                }
                ListRow listRow = new ListRow(itemTitleHeader, listRowAdapter);
                addItem(listRow);
                break;
            }
            default:
                break;
        }
    }

    /***
     * 根据栏目类型添加相应数据
     *
     * @param dataBean 栏目数据
     */
    public final void addLiveBackSection(LiveBackContent.DataBean dataBean) {
        // Mirrors addLiveSection for catch-up data. Code 113 uses ClassNamePresenter for group
        // names, and 114 uses LiveBackPosterPresenter for channels.
        switch (dataBean.getContentCode()) {
            case 113: {
                HeaderItem itemTitleHeader = null;
                ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(new ClassNamePresenter());
                List<LiveBackContent.DataBean.WidgetsBean> widgetsBeans = dataBean.getWidgets();
                if (widgetsBeans == null)  return;
                 // Caps the row at six items, like the live rows.
                 listRowAdapter.addAll(0, (widgetsBeans.size() > 6) ? (widgetsBeans.subList(0, 6)) : widgetsBeans);
                if (dataBean.isShowTitle()) {
                    itemTitleHeader = new HeaderItem(dataBean.getTitle()); }
                ListRow listRow = new ListRow(itemTitleHeader, listRowAdapter);
                addItem(listRow);
                break;
            }
            case 114: {
                HeaderItem itemTitleHeader = null;
                ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(new LiveBackPosterPresenter());
                List<LiveBackContent.DataBean.WidgetsBean> widgetsBeans = dataBean.getWidgets();
                if(widgetsBeans == null) return;
                listRowAdapter.addAll(0, (widgetsBeans.size() > 6) ? (widgetsBeans.subList(0, 6)) : widgetsBeans);
                if (dataBean.isShowTitle()) {
                    itemTitleHeader = new HeaderItem(dataBean.getTitle());
                }
                ListRow listRow = new ListRow(itemTitleHeader, listRowAdapter);
                addItem(listRow);
                break;
            }
            default:
                break;
        }
    }

    /** 按栏目类型添加点播行 */
    public final void addVodSection(Vod1Content.DataBean dataBean) {
        // Each on-demand code has its own presenter and item cap: 115 two, 116 four, 117 six from
        // widgets2, 118 six and 119 three. Unknown codes add nothing.
        switch (dataBean.getContentCode()) {
            case 115: {
                // Code 115 builds its row without a HeaderItem and ignores showTitle.
                ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(new Vod1Presenter());
                List<Vod1Content.DataBean.WidgetsBean> widgetsBeans = dataBean.getWidgets();
                listRowAdapter.addAll(0, (widgetsBeans != null && widgetsBeans.size() > 2) ? (widgetsBeans.subList(0, 2)) : widgetsBeans);
                ListRow listRow = new ListRow(listRowAdapter);
                addItem(listRow);
                break;
            }
            case 116: {
                HeaderItem itemTitleHeader = null;
                ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(new Vod2Presenter());
                List<Vod1Content.DataBean.WidgetsBean> widgetsBeans = dataBean.getWidgets();
                if(widgetsBeans == null ) return;
                listRowAdapter.addAll(0, (widgetsBeans.size() > 4) ? (widgetsBeans.subList(0, 4)) : widgetsBeans);
                if (dataBean.isShowTitle()) {
                    itemTitleHeader = new HeaderItem(dataBean.getTitle());
                }
                ListRow listRow = new ListRow(itemTitleHeader, listRowAdapter);
                addItem(listRow);
                break;
            }
            case 117: {
                HeaderItem itemTitleHeader = null;
                ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(new Vod3Presenter());
                // Code 117 reads the second widget list, getWidgets2, instead of getWidgets.
                List<Vod1Content.DataBean.WidgetsBean2> widgetsBeans = dataBean.getWidgets2();
                if(widgetsBeans==null)return;
                listRowAdapter.addAll(0, (widgetsBeans.size() > 6) ? (widgetsBeans.subList(0, 6)) : widgetsBeans);
                if (dataBean.isShowTitle()) {
                    itemTitleHeader = new HeaderItem(dataBean.getTitle());
                }
                ListRow listRow = new ListRow(itemTitleHeader, listRowAdapter);
                addItem(listRow);
                break;
            }
            case 118: {
                HeaderItem itemTitleHeader = null;
                ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(new Vod4Presenter());
                List<Vod1Content.DataBean.WidgetsBean> widgetsBeans = dataBean.getWidgets();
                if(widgetsBeans==null){
                    return;
                }
                listRowAdapter.addAll(0, (widgetsBeans.size() > 6) ? (widgetsBeans.subList(0, 6)) : widgetsBeans);
                if (dataBean.isShowTitle()) {
                    itemTitleHeader = new HeaderItem(dataBean.getTitle());
                }
                ListRow listRow = new ListRow(itemTitleHeader, listRowAdapter);
                addItem(listRow);
                break;
            }
            case 119: {
                HeaderItem itemTitleHeader = null;
                ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(new Vod5Presenter());
                List<Vod1Content.DataBean.WidgetsBean> widgetsBeans = dataBean.getWidgets();
                if(widgetsBeans == null) return;
                listRowAdapter.addAll(0, widgetsBeans.size() > 3 ? widgetsBeans.subList(0, 3) : widgetsBeans);
                if (dataBean.isShowTitle()) {
                    itemTitleHeader = new HeaderItem(dataBean.getTitle());
                }
                ListRow listRow = new ListRow(itemTitleHeader, listRowAdapter);
                addItem(listRow);
                break;
            }
            default:
                break;
        }
    }

    /** 列表未在计算布局时才添加条目 */
    public final void addItem(Object object) {
        // An item offered while RecyclerView is computing layout is dropped instead of added,
        // because changing the adapter then throws IllegalStateException. Other exceptions are
        // only printed.
        try {
            if (!contentGrid.isComputingLayout()) {
                mAdapter.add(object);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /** 显示加载进度并启动数据拉取线程 */
    public final void startLoading() {
        // The grid stays invisible until message 102, 103 or 104 has added its rows. Message 101
        // hides only the progress bar.
        loadingBar.setVisibility(View.VISIBLE);
        contentGrid.setVisibility(View.INVISIBLE);
        // Runs the ContentLoadTask built in the constructor. Thread.start may be called only once.
        loaderThread.start();
    }

    /** 滚回顶部并显示首页 banner */
    public final void resetScrollPosition() {

        // contentGrid is null until onCreateView has run, so a visibility change before that does
        // nothing.
        if (contentGrid != null) {
            contentGrid.scrollToPosition(0);
            // Makes the host's group visible again in case it was hidden.
            if (homeActivity.getGroup() != null) {
                if (homeActivity.getGroup().getVisibility() != View.VISIBLE) {
                    homeActivity.getGroup().setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /** 按国家代码（前加下划线）加载 */
    public final void loadCountryLogo() {
        // The suffix is an underscore followed by the country code, for example "US" becomes
        // "_US". With no country code the suffix is an empty string. LiveListHandler receives the
        // result.
        PlaylistLoader.loadPbLeft(!TextUtils.isEmpty(countryCode) ? ("_" + countryCode) : "", new LiveListHandler(ContentFragment.this));
    }

    /** 按国家代码加载直播列表 */
    public final void refreshByCountry(boolean refreshLogo) {
            // Requests the live list for countryCode. LiveListCallback receives the result.
            PlaylistLoader.loadLiveList(countryCode,new LiveListCallback(ContentFragment.this));

    }



    /****
     *  Container Activity must implement this interface
     */
    public interface OnContentInteractionListener {
        /**
         * The host receives navigation requests through this single method.
         */
        void navigate(Uri uri);
    }

    /**
     * Runs on the main thread and dispatches on what: 101 hides progress, 102 to 104 add live,
     * catch-up or on-demand rows, 105 parses an app list, 111 decrypts a catch-up list, 112 and
     * 1004 show toasts, and 301 and 302 toggle the placeholder.
     */
    @SuppressLint("HandlerLeak")
    class ContentHandler extends Handler {
        /**
         * The implicit no-arg Handler constructor binds to the calling thread's Looper, so this
         * handler must be created on the main thread.
         */
        public ContentHandler() {

        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 101: {

                    // Hides only the progress bar. The grid's visibility is left as it is.
                    loadingBar.setVisibility(View.GONE);
                    break;
                }
                case 102: {
                    try {
                        // The key must match the one used in sendLiveContent.
                        LiveContent live = msg.getData().getParcelable("msgBundleKeyItemLive");
                        // An empty message returns early, and the progress bar stays visible.
                        if(live == null) return;
                        List<LiveContent.DataBean> cards = live.getData();
                        // Cards are added in the order sendLiveContent built them: history,
                        // favourites, then classify rows.
                        for (int i = 0; i < cards.size(); i++) {
                            LiveContent.DataBean child = cards.get(i);
                            addLiveSection(child);
                        }
                        addFooter();
                        loadingBar.setVisibility(View.GONE);
                        // The grid is shown only after all rows and the footer are in the adapter.
                        contentGrid.setVisibility(View.VISIBLE);
                    }catch (Exception e){
                        // If any step above throws, the remaining rows are not added and the grid
                        // stays hidden.
                        e.getMessage();
                    }

                    break;
                }
                case 103: {
                    // The key must match the one used in sendLiveBackContent.
                    LiveBackContent live = msg.getData().getParcelable("msgBundleKeyItemLiveBack");
                    if (live == null) return;
                    // This case has no try block, unlike 102.
                    List<LiveBackContent.DataBean> cards = live.getData();
                    for (int i = 0; i < cards.size(); i++) {
                        LiveBackContent.DataBean child = cards.get(i);
                        addLiveBackSection(child);
                    }
                    addFooter();
                    loadingBar.setVisibility(View.GONE);
                    contentGrid.setVisibility(View.VISIBLE);
                    break;
                }
                case 104: {
                    // Reads on-demand content under its own key. The handler does not post it
                    // itself.
                    Vod1Content vod = msg.getData().getParcelable("msgBundleKeyItemVod");
                    if (vod == null) return;
                    List<Vod1Content.DataBean> cards = vod.getData();
                    for (int i = 0; i < cards.size(); i++) {
                        Vod1Content.DataBean child = cards.get(i);
                        addVodSection(child);
                    }
                    addFooter();
                    loadingBar.setVisibility(View.GONE);
                    contentGrid.setVisibility(View.VISIBLE);
                    break;
                }

                case 105: {
                   try{
                       // msg.obj holds the response body. Its text is passed to loadAppList.
                       String body = msg.obj.toString();
                       if (TextUtils.isEmpty(body)) {
                           Toast.makeText(mContext, HttpRequester.ERROR_EMPTY, Toast.LENGTH_LONG).show();
                           return;
                       }
                       // The field classifyId and tabIndex values are passed along with the body.
                       loadAppList(body,classifyId,tabIndex);
                   }catch (Exception e){
                       e.printStackTrace();
                       // Code 800 marks a parsing failure. The exception message is sent to the
                       // crash reporter together with the raw JSON.
                       Toast.makeText(mContext, "Code:800", Toast.LENGTH_LONG).show();
                       Throwable ex=new Throwable("----800="+e.getMessage()+",json="+msg.obj.toString());
                       CrashReport.postCatchedException(ex);
                   }
                    break;
                }
                case 111: {
                        try {
                            // msg.obj is AES-encrypted text. It is decrypted with the key from
                            // AppConfig before Gson parses it.
                            String jsonStr = AesCipher.decryptAes((String) msg.obj, AppConfig.AES_KEY);
                            Gson gson = new Gson();
                             // TvListCallback supplies the generic Type for a list of TvListBean.
                             tvLists = gson.fromJson(jsonStr, new TvListCallback(this).getType());
                             // Rebuilds the catch-up model from the new tvLists. Its 103 message
                             // comes back to this handler a second later.
                             sendLiveBackContent();
                        }catch (Exception e){e.printStackTrace();}
                    break;
                }
                case 112: {
                    // String.valueOf shows the text "null" for a null object.
                    Toast.makeText(mContext, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
                    break;
                }
                // errorWhat is 1004, a constant field, so it is allowed as a case label.
                case errorWhat:{
                    Toast.makeText(mContext, "Code:101", Toast.LENGTH_SHORT).show();
                    break;
                }
                case 301:{
                    // 301 shows the first-screen placeholder view, and 302 hides it again.
                    v_kong.setVisibility(View.VISIBLE);
                    break;
                }
                case 302:{
                    v_kong.setVisibility(View.GONE);
                    break;
                }
            }

        }
    }

    /** 解析应用列表，成功后在后台线程继续处理 */
    public final void loadAppList(String body,int classifyId,int tabIndex) {
        // The local and app-wide lists are cleared before any check. Even an empty or failed
        // response leaves them empty.
        classifies.clear();
        programs.clear();
        names.clear();
        // These lists live on the application singleton, so every screen that reads them sees the
        // cleared state.
        MyApplication.getInstance().classifyList.clear();
        MyApplication.getInstance().liveProgramList.clear();

        try {
            if (TextUtils.isEmpty(body)) {
                Toast.makeText(mContext, HttpRequester.ERROR_EMPTY, Toast.LENGTH_LONG).show();
                return;
            }
            Gson gson = new Gson();
            // ContentAppListTypeToken supplies the Type for AppListData.
            appList = gson.fromJson(body, new ContentAppListTypeToken(this).getType());
            // A code other than 0 counts as a data error and stops the build.
            if (appList == null || appList.getCode() != 0) {
                Toast.makeText(mContext, HttpRequester.ERROR_DATA, Toast.LENGTH_LONG).show();
                return;
            }
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(mContext, "Code:800", Toast.LENGTH_LONG).show();
            return;
        }

        // Each successful call starts a new LiveListBuilder thread. Only loaderThread is the one
        // interrupted in onDestroy.
        new Thread(new LiveListBuilder(this)).start();
    }

    /**
     * Third catch-up page: channels 8 to 11 of the first TV list group, each labelled with that
     * group's name.
     */
    public final void addLbOverflowSection(){
        LBChannelContent.DataBean data = new LBChannelContent.DataBean();
        data.setId(9999);
        data.setTitle("");
        data.setShowTitle(false);
        data.setContentCode(114);
        List<LBChannelContent.DataBean.WidgetsBean> widgets = new ArrayList<>();
        // Reads tvLists.get(0), so tvLists must hold at least one group.
        for (int j = 0; j < tvLists.get(0).getTvlists().size(); j++) {
            if (j >= 8 && j < 12) {
                LBChannelContent.DataBean.WidgetsBean widget = new LBChannelContent.DataBean.WidgetsBean();
                widget.setClassName(tvLists.get(0).getName());
                widget.setAlias(tvLists.get(0).getTvlists().get(j).getAlias());
                widget.setHd(tvLists.get(0).getTvlists().get(j).getHd());
                widget.setIco(tvLists.get(0).getTvlists().get(j).getIco());
                widget.setId(tvLists.get(0).getTvlists().get(j).getId());
                widget.setKbps(tvLists.get(0).getTvlists().get(j).getKbps());
                widget.setName(tvLists.get(0).getTvlists().get(j).getName());
                widget.setRid(tvLists.get(0).getTvlists().get(j).getRid());
                widget.setType(tvLists.get(0).getTvlists().get(j).getType());
                widgets.add(widget);
            }
        }
        data.setWidgets(widgets);
        lbBeans.add(data);
        lbContent.setData(lbBeans);
    }
    /**
     * Second catch-up page: channels 4 to 7 of the first group, untitled.
     */
    public final void addLbSecondPage(){
        LBChannelContent.DataBean data = new LBChannelContent.DataBean();
        data.setId(9999);
        data.setTitle("");
        data.setShowTitle(false);
        data.setContentCode(114);
        List<LBChannelContent.DataBean.WidgetsBean> widgets = new ArrayList<>();
        for (int j = 0; j < tvLists.get(0).getTvlists().size(); j++) {
            if (j >= 4 && j < 8) {
                LBChannelContent.DataBean.WidgetsBean widget = new LBChannelContent.DataBean.WidgetsBean();
                widget.setClassName(tvLists.get(0).getName());
                widget.setAlias(tvLists.get(0).getTvlists().get(j).getAlias());
                widget.setHd(tvLists.get(0).getTvlists().get(j).getHd());
                widget.setIco(tvLists.get(0).getTvlists().get(j).getIco());
                widget.setId(tvLists.get(0).getTvlists().get(j).getId());
                widget.setKbps(tvLists.get(0).getTvlists().get(j).getKbps());
                widget.setName(tvLists.get(0).getTvlists().get(j).getName());
                widget.setRid(tvLists.get(0).getTvlists().get(j).getRid());
                widget.setType(tvLists.get(0).getTvlists().get(j).getType());
                widgets.add(widget);
            }
        }
        data.setWidgets(widgets);
        lbBeans.add(data);
        lbContent.setData(lbBeans);
    }
    /**
     * First catch-up page: channels 0 to 3 of the first group, titled with home_lbhot_channel.
     */
    public final void addLbHotSection(){
        LBChannelContent.DataBean data = new LBChannelContent.DataBean();
        data.setId(9999);
        data.setTitle(getResources().getString(R.string.home_lbhot_channel));
        data.setShowTitle(true);
        data.setContentCode(114);
        List<LBChannelContent.DataBean.WidgetsBean> widgets = new ArrayList<>();
        for (int j = 0; j < tvLists.get(0).getTvlists().size(); j++) {
            if (j < 4) {
                LBChannelContent.DataBean.WidgetsBean widget = new LBChannelContent.DataBean.WidgetsBean();
                widget.setClassName(tvLists.get(0).getName());
                widget.setAlias(tvLists.get(0).getTvlists().get(j).getAlias());
                widget.setHd(tvLists.get(0).getTvlists().get(j).getHd());
                widget.setIco(tvLists.get(0).getTvlists().get(j).getIco());
                widget.setId(tvLists.get(0).getTvlists().get(j).getId());
                widget.setKbps(tvLists.get(0).getTvlists().get(j).getKbps());
                widget.setName(tvLists.get(0).getTvlists().get(j).getName());
                widget.setRid(tvLists.get(0).getTvlists().get(j).getRid());
                widget.setType(tvLists.get(0).getTvlists().get(j).getType());
                widgets.add(widget);
            }
        }
        data.setWidgets(widgets);
        lbBeans.add(data);
        lbContent.setData(lbBeans);
    }

    /** 生成回看热门与分类栏目，并延时发送给主线程 */
    public final void sendLiveBackContent() {
        // Needs tvLists to hold at least one group, because get(0) is read before any size check.
        // From message 111 an empty list throws and is caught there.
        mAdapter.clear();
        lbContent.setCode(200);
        // totalCount counts the channels of the first group only.
        lbContent.setTotalCount(tvLists.get(0).getTvlists().size());
        Gson gson = new Gson();
        // Pages split at 4 and 8, and the last branch has no upper bound. Example: 20 channels
        // give rows with indexes 0–3, 4–7 and 8–11, and channels from 12 on are not shown.
        if (tvLists.get(0).getTvlists().size()!=0){
            if(tvLists.get(0).getTvlists().size()<=4){
                addLbHotSection();
            } else if (4<tvLists.get(0).getTvlists().size()&&tvLists.get(0).getTvlists().size()<=8){
                addLbHotSection();
                addLbSecondPage();
            }else if (8<tvLists.get(0).getTvlists().size()){
                addLbHotSection();
                addLbSecondPage();
                addLbOverflowSection();
            }
        }

        // After the channel pages come the group-name rows: groups 0–5, then 6–11.
        if (tvLists.size() != 0) {
            addLbClassifySection(tvLists);
            addLbClassifyTail(tvLists);
        }

        // Converted to Parcelable LiveBackContent through JSON, the same way as the live path.
        String jsonString = gson.toJson(lbContent);
        LiveBackContent liveBackContent = JsonUtil.parseJson(jsonString, LiveBackContent.class);
        Message msg = Message.obtain();
        msg.what = 103;
        Bundle bundle = new Bundle();
        bundle.putParcelable("msgBundleKeyItemLiveBack",liveBackContent);
        msg.setData(bundle);
        // Posted a second later as message 103. Unlike sendLiveContent, earlier 103 messages are
        // not removed first.
        mHandler.sendMessageDelayed(msg, 1000);
    }
    /**
     * Groups 0 to 5 become name-only widgets (only className is set). Code 113 makes
     * addLiveBackSection use ClassNamePresenter. Example: 9 groups put 0–5 here and 6–8 in the
     * tail row.
     */
    public final void addLbClassifySection(List<TvListBean> classifies) {
        LBChannelContent.DataBean data = new LBChannelContent.DataBean();
        data.setId(9999);
        data.setTitle(getResources().getString(R.string.str_classify));
        data.setShowTitle(true);
        data.setContentCode(113);
        List<LBChannelContent.DataBean.WidgetsBean> widgets = new ArrayList<>();
        // The j <= 5 test keeps six groups.
        for (int j = 0; j < classifies.size(); j++) {
            if (j <= 5) {
                LBChannelContent.DataBean.WidgetsBean widget = new LBChannelContent.DataBean.WidgetsBean();
                widget.setClassName(classifies.get(j).getName());
                widgets.add(widget);
            }
        }
        data.setWidgets(widgets);
        lbBeans.add(data);
        lbContent.setData(lbBeans);
    }
    /**
     * Groups 6 to 11 form a second untitled name row under the classify title. Groups from 12 on
     * are not shown.
     */
    public final void addLbClassifyTail(List<TvListBean> classifies) {
        LBChannelContent.DataBean data = new LBChannelContent.DataBean();
        data.setId(9999);
        data.setTitle("");
        data.setShowTitle(false);
        data.setContentCode(113);
        List<LBChannelContent.DataBean.WidgetsBean> widgets = new ArrayList<>();
        for (int j = 0; j < classifies.size(); j++) {
            if (j > 5 && j <= 11) {
                LBChannelContent.DataBean.WidgetsBean widget = new LBChannelContent.DataBean.WidgetsBean();
                widget.setClassName(classifies.get(j).getName());
                widgets.add(widget);
            }
        }
        data.setWidgets(widgets);
        lbBeans.add(data);
        lbContent.setData(lbBeans);
    }
    /**
     * Starts at index 1, skipping entry 0, and keeps indexes 1 to 6. Each widget carries the
     * classify id, its name as dname, and its icon. Example: 10 classifies put 1–6 here and 7–9 in
     * the right-hand row.
     */
    public final void addClassifyLeftSection(List<Model_Classify> classifies) {
        LiveChannelContent.DataBean data = new LiveChannelContent.DataBean();
        data.setId(9999);
        data.setTitle(getResources().getString(R.string.str_classify));
        data.setShowTitle(true);
        data.setContentCode(113);
        List<LiveChannelContent.DataBean.WidgetsBean> widgets = new ArrayList<>();
        for (int j = 1; j < classifies.size(); j++) {
            if (j <= 6) {
                LiveChannelContent.DataBean.WidgetsBean widget = new LiveChannelContent.DataBean.WidgetsBean();
                widget.setClassifyId(classifies.get(j).getClassifyId());
                widget.setDname(classifies.get(j).getClassify());
                widget.setIcon(classifies.get(j).getIcon());
                widgets.add(widget);
            }
        }
        data.setWidgets(widgets);
        liveBeans.add(data);
        liveContent.setData(liveBeans);
    }
    /**
     * Takes classify indexes 7 to 12 as an untitled second name row. Entries from 13 on are not
     * shown.
     */
    public final void addClassifyRightSection(List<Model_Classify> classifies) {
        LiveChannelContent.DataBean data = new LiveChannelContent.DataBean();
        data.setId(9999);
        data.setTitle("");
        data.setShowTitle(false);
        data.setContentCode(113);
        List<LiveChannelContent.DataBean.WidgetsBean> widgets = new ArrayList<>();
        for (int j = 1; j < classifies.size(); j++) {
            if (j > 6&&j<=12) {
                LiveChannelContent.DataBean.WidgetsBean widget = new LiveChannelContent.DataBean.WidgetsBean();
                widget.setClassifyId(classifies.get(j).getClassifyId());
                widget.setDname(classifies.get(j).getClassify());
                widget.setIcon(classifies.get(j).getIcon());
                widgets.add(widget);
            }
        }
        data.setWidgets(widgets);
        liveBeans.add(data);
        liveContent.setData(liveBeans);
    }

    // Static access helpers used by the listeners and tasks of this package
    public static Handler getHandler(ContentFragment f) { return f.mHandler; }
    /**
     * Each helper returns the field as it is at the time of the call. mHandler is null before
     * onAttach, and contentGrid and mContext are null before onCreateView.
     */
    public static String getTabCode(ContentFragment f) { return f.tabCode; }
    public static Context getContext2(ContentFragment f) { return f.mContext; }
    /**
     * A static overload that forwards to the fragment's own getActivity, which returns null while
     * the fragment is not attached.
     */
    public static android.app.Activity getActivity(ContentFragment f) { return f.getActivity(); }
    public static TabVerticalGridView getContentGrid(ContentFragment f) { return f.contentGrid; }
    public static OnContentInteractionListener getListener(ContentFragment f) { return f.mListener; }
    public static List<Model_Classify> getClassifies(ContentFragment f) { return f.classifies; }
    public static List<Model_LiveProgram> getPrograms(ContentFragment f) { return f.programs; }
    public static AppListData getAppList(ContentFragment f) { return f.appList; }
    /**
     * A non-null key makes every following onResume rebuild the live rows from the store.
     */
    public static void setPendingKey(ContentFragment f, String key) { f.pendingKey = key; }
    /**
     * Rebuilds the live model and posts message 102 through mHandler, so the handler must already
     * exist.
     */
    public static void triggerLiveSend(ContentFragment f) { f.sendLiveContent(); }
    public static void triggerLoadCountryLogo(ContentFragment f) { f.loadCountryLogo(); }
    /**
     * Forwards refreshLogo unchanged to the instance method.
     */
    public static void refreshByCountry(ContentFragment f, boolean refreshLogo) { f.refreshByCountry(refreshLogo); }
}
