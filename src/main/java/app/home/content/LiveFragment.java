/*
 * Shows a TV home screen of live content as stacked grid sections in a TvRecyclerView driven by a
 * vlayout DelegateAdapter, and moves a highlight and scale onto the focused tile. onCreateView
 * registers with EventBus and calls initViews, which must run before loadData or parseAndLoad
 * because both use the recycler, adapter and section list it creates. loadData turns a JSON string
 * into section adapters. parseAndLoad parses a channel list and hands further work to a
 * ProgramLoader thread, and openPlayer passes the loaded lists to MyPlayerActivity. Static
 * accessors and setters give the listener, loader and type-token helpers access to the fragment's
 * state.
 */
package app.home.content;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import androidx.fragment.app.Fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.download.DisplayUtils;
import app.home.adapter.LiveClassAdapter;
import app.home.adapter.LiveHeaderAdapter;
import app.home.adapter.LiveItemAdapter;
import app.home.adapter.LiveVlayoutAdapter;
import app.home.adapter.RecommendVlayoutAdapter;
import app.home.adapter.SubtitleAdapter2;
import app.net.HttpRequester;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.google.gson.Gson;
import com.veldavia.http.model.AppListData;
import com.veldavia.http.model.HomeDataBean;
import com.live.palyer.MyPlayerActivity;
import com.live.palyer.model.Model_Classify;
import com.live.palyer.model.Model_LiveProgram;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.VLayoutManager;
import com.yby.v10.mercury.tv.R;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.bus.model.TVBusEvent;

public class LiveFragment extends Fragment {

    public View  rootView ;
    public Context mContext;
    /**
     * Tile that currently holds the highlight; scaleFocusView and unFocus reset it to no border
     * and scale 1.
     */
    public View focusedView;
    /**
     * Background set on a newly focused tile; loadData replaces it with the resource id it is
     * given.
     */
    public int focusBackground = R.drawable.item_white_boader_line;

    public TvRecyclerView mRecyclerView;
    public DelegateAdapter adapter;
    /**
     * Section adapters in display order; loadData rebuilds this list and passes it to the
     * DelegateAdapter.
     */
    public List<DelegateAdapter.Adapter> sectionItems;

    public String         jsonData;
    public  AppListData    appListData;

    /**
     * Filled by the loader started from parseAndLoad and put on the application singleton by
     * openPlayer.
     */
    public List<Model_Classify> classifyList = new ArrayList<Model_Classify>();
    public List<Model_LiveProgram> programList = new ArrayList<Model_LiveProgram>();
    public ArrayList<String> programIds = new ArrayList<String>();

    public int selectedIndex = -1;

    /**
     * Written only through setDataReady, so helper classes can flip it.
     */
    public boolean dataReady;

    /**
     * Set to true by loadData.
     */
    public boolean loadRequested;
  /**
   * Static, so every instance shares these lists; loadData clears all four before it refills them.
   */
  public static ArrayList<HomeDataBean.ListBean> firstRowItems = new ArrayList<>();
  public static ArrayList<HomeDataBean.ListBean> secondRowItems = new ArrayList<>();
  public static ArrayList<HomeDataBean.ListBean> thirdRowItems = new ArrayList<>();
  public static ArrayList<HomeDataBean> homeData = new ArrayList<>();

    public interface LiveNavigationListener {
        void onBorderKey(int i);

        void onLoadFailed();
    }
    /**
     * Optional; when it is null, border keys are not consumed and load failures are reported only
     * in the log.
     */
    public LiveNavigationListener navigationListener;

    public void setNavigationListener(LiveNavigationListener liveNavigationListener) {
        navigationListener = liveNavigationListener;
    }


    /**
     * Gap in pixels applied to every grid section, both between rows and below each section.
     */
    public int verticalSpacing=30;
    public int horizontalSpacing=30;


    public static String getJsonData(LiveFragment liveFragment) {
        return liveFragment.jsonData;
    }

    public static Context getHostContext(LiveFragment liveFragment) {
        return liveFragment.mContext;
    }

    public static List getClassifyList(LiveFragment liveFragment) {
        return liveFragment.classifyList;
    }

    public static AppListData getAppListData(LiveFragment liveFragment) {
        return liveFragment.appListData;
    }

    public static List getProgramList(LiveFragment liveFragment) {
        return liveFragment.programList;
    }

    public static boolean isDataReady(LiveFragment liveFragment) {
        return liveFragment.dataReady;
    }

    public static boolean isLoadRequested(LiveFragment liveFragment) {
        return liveFragment.loadRequested;
    }



    /**
     * Restores the highlighted tile's plain background and animates it back to normal size.
     * focusedView keeps its reference, so the next scaleFocusView resets the same view again,
     * which has no further effect.
     */
    public void unFocus() {
        if (focusedView != null) {
            focusedView.setBackgroundResource(R.drawable.boader_no);
            ViewPropertyAnimatorCompat viewPropertyAnimatorCompat = ViewCompat.animate(focusedView);
            viewPropertyAnimatorCompat.scaleX(1.0f);
            viewPropertyAnimatorCompat.scaleY(1.0f);
            viewPropertyAnimatorCompat.start();
        }
    }




    /**
     * The layout manager from R.layout.layout_live is cast to VLayoutManager, so that layout must
     * supply one or the cast fails.
     */
    public void initViews(View rootView) {
        mRecyclerView = rootView.findViewById(R.id.live_list);
        // Top padding starts at 25 and loadData changes it to 35 once content is loaded.
        mRecyclerView.setPadding(30, 25, 30, 35);
        setListener();
        adapter = new DelegateAdapter((VLayoutManager) mRecyclerView.getLayoutManager(), true);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setSelectedItemAtCentered(true);
        sectionItems = new LinkedList<>();
        // sectionItems is created here and not at declaration, so loadData before initViews would
        // fail with a null list.
        mRecyclerView.addOnScrollListener(new LiveFragmentScrollListener(this));
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_live, container, false);
        // Cached context, used later for toasts and string resources.
        mContext = getContext();
        // Registration here is matched by the unregister in onDestroy, so events keep arriving
        // after the view is destroyed and stop only when the fragment itself is destroyed.
        EventBus.getDefault().register(this);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TVBusEvent event) {
        if (event.event.equals("onInited")) {
            try {
                MyApplication.AuthInfo authInfo = new Gson().fromJson(MyApplication.currentTitle, MyApplication.AuthInfo.class);
                String auth = authInfo.getAuth();
                if(!auth.equals("0")){
                    Toast.makeText(mContext, "error: "+auth, Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }




    public final void setListener() {
        // Direction values are Android focus constants: 33 is FOCUS_UP and 17 is FOCUS_LEFT.
        mRecyclerView.setOnInBorderKeyEventListener((direction, view) -> {
            if (direction == 33) {
                LiveNavigationListener liveNavigationListener = navigationListener;
                // Moving up past the top edge is passed to the listener as 1 and consumed. Without
                // a listener the key falls through to false, and the recycler handles it as usual.
                if (liveNavigationListener != null) {
                    liveNavigationListener.onBorderKey(1);
                    return true;
                }
            } else if (direction == 17) {
                return false;
            }
            return false;
        });
        // Item selection and clicks go to LiveItemListener, which reaches back into this fragment.
        mRecyclerView.setOnItemListener(new LiveItemListener(this));
    }

    /**
     * The category and program lists are too large for the Intent, so they travel on the
     * application singleton. The Intent carries only the id list and the two indices, and the
     * player has to read both sources together. Any failure to start the activity is only logged.
     */
    public final void openPlayer(int classifyIndex, int itemIndex) {
        ComponentName componentName = new ComponentName(getActivity(), MyPlayerActivity.class);
        try {
            Intent intent = new Intent();
            MyApplication.getInstance().classifyList = classifyList;
            MyApplication.getInstance().liveProgramList = programList;
            intent.putStringArrayListExtra("ids", programIds);
            intent.putExtra("classify", classifyIndex);
            intent.putExtra("channelIndex", itemIndex);
            intent.setComponent(componentName);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadFrom(LiveFragment liveFragment, String str, int classifyIndex, int itemIndex) {
        liveFragment.parseAndLoad(str, classifyIndex, itemIndex);
    }

    /**
     * Both local lists and the application copies are cleared first, so an empty, failed or
     * unparsable response leaves everything empty. Example: a body with code 1 clears the lists,
     * shows the load-failed toast and never starts the loader.
     */
    public final void parseAndLoad(String jstr, int classifyIndex, int itemIndex) {
        classifyList.clear();
        programList.clear();
        MyApplication.getInstance().classifyList.clear();
        MyApplication.getInstance().liveProgramList.clear();
        try {
            if (TextUtils.isEmpty(jstr)) {
                Toast.makeText(mContext, HttpRequester.ERROR_EMPTY_DATA, Toast.LENGTH_LONG).show();
                return;
            }
            appListData = new Gson().fromJson(jstr, new AppListTypeToken(this).getType());
            if (appListData == null || appListData.getCode() != 0) {
                Toast.makeText(mContext, HttpRequester.ERROR_LOAD_FAILED, Toast.LENGTH_LONG).show();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, "Code:800", Toast.LENGTH_LONG).show();
            return;
        }
        // Reaching this point requires a successful parse with code 0. The loader runs off the
        // main thread and receives the indices to open once it finishes.
        new Thread(new ProgramLoader(this, classifyIndex, itemIndex)).start();
    }

    /**
     * Rebuilds every section from jstr. Tiles come from the first category's list, but only while
     * MyApplication.historyList is empty; the category grid is built every time. Any exception,
     * including an empty data array, is caught and reported through onLoadFailed.
     */
    public void loadData(String jstr, int focusBgResId) {
        MyApplication.getInstance().classifyList.clear();
        MyApplication.getInstance().liveProgramList.clear();
        jsonData = jstr;
        loadRequested = true;
        mRecyclerView.setPadding(30, 35, 30, 35);
        focusBackground = focusBgResId;
        sectionItems.clear();
        firstRowItems.clear();
        secondRowItems.clear();
        thirdRowItems.clear();
        homeData.clear();
        // Clearing the adapter and lists first keeps repeated calls from stacking duplicate
        // sections.
        adapter.clear();
        try {
            AppListData appListData2 = new Gson().fromJson(jstr, new LiveAppListTypeToken(this).getType());


            int screenWidth = DisplayUtils.getScreenWidth(getContext());
            // quarterUnit and thirdUnit are computed from the screen width minus a 60dp margin and
            // fixed gaps, divided by 4 or 3 columns and then by 16.
            int quarterUnit = (screenWidth - DisplayUtils.dp2px(getContext(), 60.0f) - 90 - 60) / 4 / 16;
            int thirdUnit = (screenWidth - DisplayUtils.dp2px(getContext(), 60.0f) - 60 - 60) / 3 / 16;
            if (MyApplication.historyList.size() <= 0) {
                // The first row takes items 0 to 2 under a subtitle header. The three-column grid
                // is added only when index 2 exists, so a list of two items adds the header but no
                // grid.
                for (int i = 0; i < appListData2.getData().get(0).getList().size(); i++) {
                    if (i < 3) {
                        HomeDataBean.ListBean entryBean = appListData2.getData().get(0).getList().get(i);
                        firstRowItems.add(entryBean);
                    }
                    if (i == 0) {
                        sectionItems.add(new SubtitleAdapter2(getContext()));
                    }
                    if (i == 2) {
                        GridLayoutHelper gridHelper = new GridLayoutHelper(3);
                        gridHelper.setHGap(horizontalSpacing);
                        gridHelper.setVGap(verticalSpacing);
                        gridHelper.setMargin(0, 0, 0, verticalSpacing);
                        sectionItems.add(new LiveVlayoutAdapter(getContext(), gridHelper, firstRowItems, 3, 122));
                        break;
                    }
                }
                // The second row takes items 3 to 6 and adds its four-column grid only when index
                // 6 exists.
                for (int i = 0; i < appListData2.getData().get(0).getList().size(); i++) {
                    if (3 <= i && i <= 6) {
                        HomeDataBean.ListBean entryBean2 = appListData2.getData().get(0).getList().get(i);
                        secondRowItems.add(entryBean2);
                    }
                    if (i == 6) {
                        GridLayoutHelper gridHelper2 = new GridLayoutHelper(4);
                        gridHelper2.setHGap(horizontalSpacing);
                        gridHelper2.setVGap(verticalSpacing);
                        gridHelper2.setMargin(0, 0, 0, verticalSpacing);
                        sectionItems.add(new RecommendVlayoutAdapter(getContext(), gridHelper2, secondRowItems, 4, 122));
                        break;
                    }
                }
                // The third row takes items 7 to 9 and adds an extra "more" tile with classifyId
                // 5555 only when index 10 exists. With exactly 10 items, thirdRowItems is filled
                // but its section is never added.
                for (int i = 0; i < appListData2.getData().get(0).getList().size(); i++) {
                    if (7 <= i && i <= 9) {
                        HomeDataBean.ListBean entryBean3 = appListData2.getData().get(0).getList().get(i);
                        thirdRowItems.add(entryBean3);
                    }
                    if (i == 10) {
                        HomeDataBean.ListBean entryBean4 = new HomeDataBean.ListBean();
                        entryBean4.setClassifyId(5555);
                        entryBean4.setDname(mContext.getResources().getString(R.string.home_item_more));
                        thirdRowItems.add(entryBean4);
                        GridLayoutHelper gridHelper3 = new GridLayoutHelper(4);
                        gridHelper3.setHGap(horizontalSpacing);
                        gridHelper3.setVGap(verticalSpacing);
                        gridHelper3.setMargin(0, 0, 0, verticalSpacing);
                        sectionItems.add(new LiveItemAdapter(getContext(), gridHelper3, thirdRowItems, 4, 122));
                        break;
                    }
                }
            }
            // Takes at most the first three categories and then a "more" entry. Example: with 5
            // categories the limit is min(2, 4) = 2, so categories 0 to 2 plus the extra entry
            // become the grid. With 1 category the limit is 0, so the header and the grid are both
            // added on that one pass.
            for (int i = 0; i < appListData2.getData().size(); i++) {
                HomeDataBean homeDataBean = appListData2.getData().get(i);
                homeData.add(homeDataBean);
                if (i == 0) {

                    sectionItems.add(new LiveHeaderAdapter(getContext()));
                }

                if (i == Math.min(2, appListData2.getData().size() - 1)) {
                    HomeDataBean homeDataBean2 = new HomeDataBean();
                    homeDataBean2.setClassifyId(6666);
                    homeDataBean2.setClassify(mContext.getResources().getString(R.string.home_item_more));
                    homeData.add(homeDataBean2);
                    GridLayoutHelper gridHelper4 = new GridLayoutHelper(4);
                    gridHelper4.setHGap(horizontalSpacing);
                    gridHelper4.setVGap(verticalSpacing);
                    gridHelper4.setMargin(0, 0, 0, verticalSpacing);
                    sectionItems.add(new LiveClassAdapter(getContext(), gridHelper4, homeData, 4, 122));
                    break;
                }
            }
            // The adapters go to the DelegateAdapter only after every section is built, so a
            // failure partway through leaves the list that adapter.clear() emptied.
            adapter.setAdapters(sectionItems);
            adapter.notifyDataSetChanged();
            MyApplication.showHome = false;
        } catch (Exception e) {
            e.printStackTrace();
            LiveNavigationListener liveNavigationListener = navigationListener;
            if (liveNavigationListener != null) {
                liveNavigationListener.onLoadFailed();
            }
        }
    }



    /**
     * Returns the value it stored, so a caller can use it inside a condition.
     */
    public static boolean setDataReady(LiveFragment liveFragment, boolean dataReady) {
        liveFragment.dataReady = dataReady;
        return dataReady;
    }

    public static void openPlayerFor(LiveFragment liveFragment, int classifyIndex, int itemIndex) {
        liveFragment.openPlayer(classifyIndex, itemIndex);
    }

    /**
     * Moves the highlight by resetting the previous tile to no border and scale 1, then giving
     * focusView focusBackground and the requested scale. For example, 1.1 grows the tile by 10
     * percent. Exceptions are logged, so focusedView is updated only when the animation calls
     * succeed.
     */
    public void scaleFocusView(View focusView, float scale, float elevation) {
        try {
            if (focusedView != null) {
                focusedView.setBackgroundResource(R.drawable.boader_no);

                ViewPropertyAnimatorCompat animatorCompat = ViewCompat.animate(focusedView);
                animatorCompat.scaleX(1.0f);
                animatorCompat.scaleY(1.0f);
                animatorCompat.start ();

                TextView titleView = focusedView.findViewById(R.id.tv_mv_title);
            }
            focusView.setBackgroundResource(focusBackground);

            ViewPropertyAnimatorCompat animatorCompat2 = ViewCompat.animate(focusView);
            animatorCompat2.scaleX(scale);
            animatorCompat2.scaleY(scale);
            animatorCompat2.start();

            focusedView = focusView;

            TextView titleView2 = focusedView.findViewById(R.id.tv_mv_title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
