package com.calvemex.android.newhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.Views.item;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.calvemex.android.activity.MineActivity;
import com.calvemex.android.activity.SettingActivity;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.calvemex.android.model.Main_model;
import com.calvemex.android.player.BaseVideoViewActivity;
import com.ev.player.model.Model_history;
import com.ev.player.model.VodProgram;
import com.google.gson.Gson;
import com.veldavia.http.model.HomeDataBean;
import com.live.palyer.MyPlayerActivity;
import com.yby.v10.mercury.tv.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Arrays;
import java.util.stream.Collectors;

import app.home.content.LiveFragment;
import app.net.AppConfig;
import app.net.crypto.PrefsHelper;
import db.service.DbManager;
import db.service.ServiceLocator;
import testutil.TestServer;

@RunWith(RobolectricTestRunner.class)
public class NewHomeStarActivityTest {
    @Rule public TestServer server = new TestServer();
    ActivityController<NewHomeStarActivity> controller;
    NewHomeStarActivity home;

    @Before
    public void setUp() {
        AppConfig.focusInContent = false;
        MyApplication.sourceUrl = MyApplication.sourceName = null;
        Main_model.Second_Info.clear();
        DbManager.instance = null; DbManager.daoMaster = null; DbManager.daoSession = null; DbManager.dbHelper = null;
        ServiceLocator.context = null; ServiceLocator.modelHistoryService = null; ServiceLocator.vodProgramService = null; // a fresh player.db
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy(); // its clock stops: nothing of this home reaches the next test
    }

    void start(String guide) throws Exception {
        controller = Robolectric.buildActivity(NewHomeStarActivity.class, new Intent().putExtra("list_guide", guide)).setup();
        home = controller.get();
        TestServer.waitFor(() -> !home.isFirst);
    }

    void selectTab(int pos) throws Exception {
        home.typeList.setSelectedPosition(pos);
        TestServer.waitFor(() -> home.mPosition == pos);
    }

    Intent started(Class<?> screen) throws Exception {
        TestServer.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static void watched(String sid, String name) {
        VodProgram film = new VodProgram();
        film.setSid(sid);
        film.setName(name);
        Model_history row = new Model_history(); // as the VOD player saves it
        row.setSubcatid(sid);
        row.setCid(sid);
        row.setJson(new Gson().toJson(film));
        ServiceLocator.getModelHistoryService(RuntimeEnvironment.getApplication()).insert(row);
    }

    @Test
    public void vodPageOfTheFirstTitleShowsTheRecommendedFilmsAndAClickOpensTheVodScreen() throws Exception {
        start(TestServer.get("/home/titles"));
        assertEquals(8888, home.gridTypes.get(home.mPosition).getId()); // Live, History, Favourites, then the titles
        item(home.vodFragment.getView().findViewById(R.id.list), 0).performClick();
        Intent intent = started(BaseVideoViewActivity.class);
        assertEquals("The Last Harbour", ((VodProgram) intent.getSerializableExtra("intent_param1")).getName());
        assertEquals("0", intent.getStringExtra("isAuto"));
    }

    @Test
    public void selectingATitleLoadsItsPageAndNotThePlayer() throws Exception {
        start(TestServer.get("/home/titles"));
        selectTab(4); // Films (3001)
        TestServer.waitFor(() -> home.specialTypeId == 3001);
        assertNull(shadowOf(home).peekNextStartedActivity());
        assertEquals(TestServer.get("/vodrecommend/main_3001_en.json"), PrefsHelper.get(home, "3001_en", ""));
    }

    @Test
    public void liveTabListsTheServerChannelsAndAClickOnAChannelOrTheTabStartsTheLivePlayer() throws Exception {
        start(TestServer.get("/home/titles"));
        selectTab(0);
        assertEquals(Arrays.asList("News", "Sport", "Entertainment", home.getString(R.string.home_item_more)), // one row of four
                LiveFragment.homeData.stream().map(HomeDataBean::getClassify).collect(Collectors.toList()));
        item(home.liveFragment.getView().findViewById(R.id.live_list), 2).performClick();
        Intent intent = started(MyPlayerActivity.class);
        assertEquals(1002, intent.getIntExtra("channelIndex", 0)); // the player looks the channel up by id
        TestServer.waitFor(() -> !home.pendingPlayUrl.isEmpty());
        item(home.typeList, 0).performClick();
        intent = started(MyPlayerActivity.class);
        assertEquals(1, intent.getIntExtra("classify", 0));
        assertEquals(0, intent.getIntExtra("channelIndex", -1));
        assertEquals(7, intent.getStringArrayListExtra("ids").size());
    }

    @Test
    public void aChannelWhoseAddressesDoNotParseIsLeftOutAndTheOthersStillPlay() throws Exception {
        start(TestServer.get("/home/titles"));
        selectTab(0);
        TestServer.waitFor(() -> !home.pendingPlayUrl.isEmpty());
        assertNull(shadowOf(home).peekNextStartedActivity());
        home.loadAppList(home.pendingPlayUrl.replaceFirst("\"url\":\"\\[", "\"url\":\""), 1, 0); // World News 24's lines are no list
        started(MyPlayerActivity.class);
        assertEquals(6, NewHomeStarActivity.getLivePrograms(home).size());
    }

    @Test
    public void historyAndFavouriteTabsListTheDatabaseAClickPlaysALongPressDeletes() throws Exception {
        watched("103", "Quiet Fields");
        VodProgram favourite = new VodProgram();
        favourite.setSid("102");
        favourite.setName("Sunday Lunch");
        ServiceLocator.getVodProgramService(RuntimeEnvironment.getApplication()).insert(favourite);
        start(TestServer.get("/home/titles"));
        selectTab(1);
        item(home.recyclerView, 0).performClick();
        assertEquals("Quiet Fields", ((VodProgram) started(BaseVideoViewActivity.class).getSerializableExtra("intent_param1")).getName());
        selectTab(2);
        View entry = item(home.recyclerView, 0);
        entry.performClick();
        assertEquals("Sunday Lunch", ((VodProgram) started(BaseVideoViewActivity.class).getSerializableExtra("intent_param1")).getName());
        entry.performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dialog_submit).performClick();
        assertEquals(0, home.itemAdapter.getItemCount());
        assertTrue(ServiceLocator.getVodProgramService(home).loadAll(VodProgram.class).isEmpty());
        assertEquals(1, ServiceLocator.getModelHistoryService(home).findAllHistory().size());
    }

    @Test
    public void classTitleOpensTheSecondLevelScreenOnceItsListIsIn() throws Exception {
        start(TestServer.get("/home/titles"));
        item(home.typeList, 6).performClick(); // Live, History, Favourites, Home, Films, Series, Classics
        Intent intent = started(NewSecondStarActivity.class);
        assertEquals(4, intent.getIntExtra("classId", 0));
        assertEquals("Classics", intent.getStringExtra("levName"));
    }

    @Test
    public void playBySidDeepLinkOpensThatFilmOnceAndTheButtonsOpenTheirScreens() throws Exception {
        MyApplication.sourceUrl = "1";
        MyApplication.sourceName = "104";
        start(TestServer.get("/home/titles"));
        Intent intent = started(BaseVideoViewActivity.class);
        assertEquals("Night Run", ((VodProgram) intent.getSerializableExtra("intent_param1")).getName());
        assertNull(MyApplication.sourceUrl);
        assertNull(MyApplication.sourceName);
        home.searchLayout.performClick();
        started(NewSearchActivity.class);
        home.collectLayout.performClick();
        started(MineActivity.class);
        home.settingLayout.performClick();
        started(SettingActivity.class);
    }

    @Test
    public void backOnAVodPageGoesToItsTopOnTheLiveTabOpensTheExitPopupAndTheClockRuns() throws Exception {
        start(TestServer.get("/home/titles"));
        home.onBackPressed();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        selectTab(0);
        home.onBackPressed();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.tv_cancel).performClick();
        assertFalse(popup.isShowing());
        TestServer.waitFor(() -> home.tvTime.getText().length() > 0); // the clock
    }

    @Test
    public void digitCodesSetTheKernelToggleTheHttpFallbackAndClearTheP2pCache() throws Exception {
        start(TestServer.get("/home/titles"));
        Context app = RuntimeEnvironment.getApplication();
        press("2"); // a stray digit before the code
        press("1133");
        assertEquals(2, PrefsHelper.get(app, "default_plan_id", -1)); // EXO
        press("1144");
        assertEquals(0, PrefsHelper.get(app, "default_plan_id", -1)); // MediaPlayer
        press("1122");
        assertEquals(1, PrefsHelper.get(app, "default_plan_id", -1)); // IJK
        boolean fallback = AppConfig.httpReplayEnabled;
        press("1111");
        assertEquals(!fallback, AppConfig.httpReplayEnabled);
        File cache = new File(app.getCacheDir(), "btCache");
        assertTrue(cache.mkdirs());
        press("00");
        TestServer.waitFor(() -> !cache.exists());
    }

    void press(String digits) {
        for (char digit : digits.toCharArray()) {
            int key = KeyEvent.KEYCODE_0 + digit - '0';
            home.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
    }
}
