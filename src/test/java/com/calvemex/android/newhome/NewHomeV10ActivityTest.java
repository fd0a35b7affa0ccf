package com.calvemex.android.newhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.RowPresenter;

import com.calvemex.android.activity.Collect3Activity;
import com.calvemex.android.activity.History3Activity;
import com.calvemex.android.activity.IndexActivity;
import com.calvemex.android.activity.SettingActivity;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.calvemex.android.model.LiveContent;
import com.calvemex.android.service.ConfigService;
import com.calvemex.android.service.NetworkRequestService;
import com.ev.player.model.VodProgram;
import com.yby.v10.mercury.tv.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.home.content.ContentFragment;
import app.net.AppConfig;
import app.net.ParamBuilder;
import app.net.crypto.PrefsHelper;
import testutil.TestServer;

@RunWith(RobolectricTestRunner.class)
public class NewHomeV10ActivityTest {
    @Rule public TestServer server = new TestServer();

    /** Starts the home as IndexActivity.startHome does and waits for its title bar. */
    public static NewHomeV10Activity startHome() throws Exception {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), IndexActivity.HOME_ACTIVITY)
                .putExtra("list_guide", TestServer.get("/home/titles"));
        NewHomeV10Activity home = Robolectric.buildActivity(NewHomeV10Activity.class, intent).setup().get();
        TestServer.waitFor(() -> home.titleAdapter.size() > 0);
        return home;
    }

    /** Selects a title and waits until its page has rows. */
    private static ContentFragment open(NewHomeV10Activity home, int position) throws Exception {
        home.titleGrid.setSelectedPosition(position);
        TestServer.waitFor(() -> page(home, position) != null && page(home, position).mAdapter.size() > 1);
        return page(home, position);
    }

    public static ContentFragment page(NewHomeV10Activity home, int position) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ContentFragment && ((ContentFragment) f).position == position) return (ContentFragment) f;
        }
        return null;
    }

    /** The view of item index in row row of a page, as laid out. */
    public static View item(ContentFragment page, int row, int index) throws Exception {
        page.contentGrid.setSelectedPosition(row);
        TestServer.waitFor(() -> page.contentGrid.findViewHolderForAdapterPosition(row) != null);
        ItemBridgeAdapter.ViewHolder holder = (ItemBridgeAdapter.ViewHolder) page.contentGrid.findViewHolderForAdapterPosition(row);
        RowPresenter.ViewHolder rowHolder = ((RowPresenter) holder.getPresenter()).getRowViewHolder(holder.getViewHolder());
        return ((ListRowPresenter.ViewHolder) rowHolder).getGridView().getChildAt(index);
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void opensWithItsOwnTitlesBeforeTheServersOnRecommend() throws Exception {
        NewHomeV10Activity home = startHome();
        String[] names = new String[home.titleAdapter.size()];
        for (int i = 0; i < names.length; i++) names[i] = home.titleList.get(i).getName();
        assertEquals(Arrays.asList("Playback", "Live", "Recommend", "Home", "Films", "Series", "Classics"), Arrays.asList(names));
        assertEquals(2, home.contentPager.getCurrentItem());
        TestServer.waitFor(() -> page(home, 2).mAdapter.size() > 1);
    }

    @Test
    public void filmClickStartsTheVodScreenWithTheFilm() throws Exception {
        ContentFragment recommend = open(startHome(), 2);
        View film = item(recommend, 0, 0);
        assertEquals("The Last Harbour", text(film, R.id.tv_name));
        film.performClick();
        Intent started = shadowOf(recommend.getActivity()).getNextStartedActivity();
        assertEquals("com.calvemex.android.player.BaseVideoViewActivity", started.getComponent().getClassName());
        assertEquals("101", ((VodProgram) started.getSerializableExtra("intent_param1")).getSid());
    }

    @Test
    public void categoryClickOpensTheSecondLevelScreen() throws Exception {
        ContentFragment recommend = open(startHome(), 2);
        View category = item(recommend, 2, 0);
        assertEquals("Action", text(category, R.id.tv_type_vod3_name));
        category.performClick();
        TestServer.waitFor(() -> shadowOf(recommend.getActivity()).peekNextStartedActivity() != null);
        Intent started = shadowOf(recommend.getActivity()).getNextStartedActivity();
        assertEquals(NewSecondStarActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("classId", 0));
        assertEquals("", started.getStringExtra("levName"));
        assertEquals("Action", started.getStringExtra("secondLevName"));
    }

    @Test
    public void playbackPageListsTheCatchUpChannelsAndAClickOpensTheCatchUpScreen() throws Exception {
        ContentFragment playback = open(startHome(), 0);
        View channel = item(playback, 0, 0);
        assertEquals("World News 24", text(channel, R.id.tv_type_three_name));
        assertEquals("Sport", text(item(playback, 1, 1), R.id.tv_type_four_name));
        item(playback, 0, 0).performClick();
        Intent started = shadowOf(playback.getActivity()).getNextStartedActivity();
        assertEquals("com.jalderen.PlayBackActivity", started.getComponent().getClassName());
        assertEquals("News", started.getStringExtra("className"));
        assertEquals("World News 24", started.getStringExtra("channelName"));
    }

    @Test
    public void livePageListsTheChannelsAndAClickStartsTheLivePlayer() throws Exception {
        PrefsHelper.put(RuntimeEnvironment.getApplication(), "history_data", "[{\"classifyId\":1,\"dname\":\"World News 24\",\"id\":\"1001\"}]");
        ContentFragment live = open(startHome(), 1);
        assertEquals("World News 24", text(item(live, 0, 0), R.id.tv_type_three_name));
        assertEquals("Sport", text(item(live, 1, 1), R.id.tv_type_four_name));
        assertEquals(7, MyApplication.getInstance().liveProgramList.size());
        item(live, 0, 0).performClick();
        Intent started = shadowOf(live.getActivity()).getNextStartedActivity();
        assertEquals("com.live.palyer.MyPlayerActivity", started.getComponent().getClassName());
        assertEquals(Arrays.asList("1001", "1002", "1003", "1007", "1004", "1005", "1006"), started.getStringArrayListExtra("ids"));
        assertEquals(1, started.getIntExtra("classify", 0));
        assertEquals(1001, started.getIntExtra("channelIndex", 0));
    }

    @Test
    public void cachedLiveListIsReplacedByTheRefreshedOne() throws Exception {
        String path = "/live/" + AppConfig.packageId + "_" + ParamBuilder.getCountryCode() + ".txt";
        MyApplication.db.saveListCache(TestServer.get(path).replace("Sport", "Old Sport"));
        // the refresh is asked once the cached list is built and its rows wait their 1-s delay
        String liveList = AppConfig.live_list;
        AppConfig.live_list = "";
        NewHomeV10Activity home = startHome();
        home.titleGrid.setSelectedPosition(1);
        TestServer.waitFor(() -> page(home, 1) != null && page(home, 1).mHandler.hasMessages(102));
        ContentFragment live = page(home, 1);
        AppConfig.live_list = liveList;
        ContentFragment.refreshByCountry(live, false);
        TestServer.waitFor(() -> live.pendingKey != null && live.mAdapter.size() == 3
                && "Sport".equals(((LiveContent.DataBean.WidgetsBean) ((ListRow) live.mAdapter.get(0)).getAdapter().get(1)).getDname()));
        assertEquals("Sport", text(item(live, 0, 1), R.id.tv_type_four_name));
        assertEquals(7, MyApplication.getInstance().historyKeys.size());
        TestServer.waitFor(() -> MyApplication.db.getListCache().equals(live.pendingKey));
    }

    @Test
    public void cachedLiveListIsShownWhenTheRefreshFails() throws Exception {
        MyApplication.db.saveListCache("{\"code\":0,\"data\":[{\"classify\":\"Cached\",\"list\":[]},{\"classify\":\"Kept\",\"list\":[]}]}");
        AppConfig.live_list = TestServer.BASE + "/missing/";
        ContentFragment live = open(startHome(), 1);
        TestServer.waitFor(() -> "Code:101".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Kept", text(item(live, 0, 1), R.id.tv_type_four_name));
    }

    @Test
    public void backOnAnotherPageReturnsToRecommendAndOnRecommendAsksToExit() throws Exception {
        NewHomeV10Activity home = startHome();
        open(home, 5);
        home.onBackPressed();
        TestServer.waitFor(() -> home.currentPage == 2);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        home.onBackPressed();
        PopupWindow exit = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(exit.isShowing());
        exit.getContentView().findViewById(R.id.tv_cancel).performClick();
        assertTrue(!exit.isShowing() && !home.isFinishing());
    }

    @Test
    public void topButtonsOpenHistoryFavouritesAndSettings() throws Exception {
        NewHomeV10Activity home = startHome();
        home.searchLayout.performClick();
        assertEquals(History3Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.collectLayout.performClick();
        assertEquals(Collect3Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.settingLayout.performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startsItsServicesAndChangesTheBackgroundWithThePage() throws Exception {
        AppConfig.start_server = true;
        NewHomeV10Activity home = startHome();
        List<String> services = new ArrayList<>();
        for (Intent service; (service = shadowOf(home).getNextStartedService()) != null; ) services.add(service.getComponent().getClassName());
        assertTrue(services.containsAll(Arrays.asList(ConfigService.class.getName(), NetworkRequestService.class.getName())));
        // the start shows the recommend page's background from another thread; a page opened before that is done can lose its own
        TestServer.waitFor(() -> background(home) == R.drawable.bg03 && !AppConfig.bgSwitchPending);
        open(home, 3);
        home.titleGrid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_main_title).requestFocus();
        TestServer.waitFor(() -> background(home) == R.drawable.bg04);
    }

    private static int background(NewHomeV10Activity home) {
        Drawable shown = home.iv_home_bg.getDrawable();
        return shown instanceof TransitionDrawable ? shadowOf(((TransitionDrawable) shown).getDrawable(1)).getCreatedFromResId() : 0;
    }
}
