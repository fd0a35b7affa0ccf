package com.calvemex.android.newhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.Views.item;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.calvemex.android.activity.CollectActivity;
import com.calvemex.android.activity.SettingActivity;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.calvemex.android.model.Main_model;
import com.calvemex.android.player.BaseVideoViewActivity;
import com.ev.player.model.Model_history;
import com.ev.player.model.VodProgram;
import com.google.gson.Gson;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.config.AppInfo;
import app.net.AppConfig;
import app.net.crypto.PrefsHelper;
import db.service.DbManager;
import db.service.ServiceLocator;
import testutil.TestServer;

@RunWith(RobolectricTestRunner.class)
public class NewHomeDynaApiActivityTest {
    @Rule public TestServer server = new TestServer();
    ActivityController<NewHomeDynaApiActivity> controller;
    NewHomeDynaApiActivity home;

    @Before
    public void setUp() {
        AppConfig.focusInContent = false;
        MyApplication.sourceUrl = MyApplication.sourceName = null;
        Main_model.Second_Info.clear();
        DbManager.instance = null; DbManager.daoMaster = null; DbManager.daoSession = null; DbManager.dbHelper = null;
        ServiceLocator.context = null; ServiceLocator.modelHistoryService = null; // a fresh player.db
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy(); // its clock stops: nothing of this home reaches the next test
    }

    void start(String guide) throws Exception {
        controller = Robolectric.buildActivity(NewHomeDynaApiActivity.class, new Intent().putExtra("list_guide", guide)).setup();
        home = controller.get();
        TestServer.waitFor(() -> !home.isLoading);
    }

    void clickTab(int pos) {
        home.typeListView.performItemClick(home.typeListView.getChildAt(pos), pos, pos);
    }

    Intent started(Class<?> screen) throws Exception {
        TestServer.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static void watched(String sid, String name, long time) {
        VodProgram film = new VodProgram();
        film.setSid(sid);
        film.setName(name);
        Model_history row = new Model_history(); // as the VOD player saves it
        row.setSubcatid(sid);
        row.setCid(sid);
        row.setJson(new Gson().toJson(film));
        row.setUpdateTime(time);
        ServiceLocator.getModelHistoryService(RuntimeEnvironment.getApplication()).insert(row);
    }

    @Test
    public void liveTabListsTheServerChannelsAndAClickStartsTheLivePlayerOnThatChannel() throws Exception {
        start(TestServer.get("/home/titles"));
        clickTab(0);
        item(home.liveChannelFragment.getView().findViewById(R.id.live_list), 1).performClick(); // after the subtitle
        Intent intent = started(MyPlayerActivity.class);
        assertEquals(1, intent.getIntExtra("classify", 0));
        assertEquals(1001, intent.getIntExtra("channelIndex", 0)); // the player looks the channel up by id
        assertTrue(intent.getStringArrayListExtra("ids").contains("1006"));
    }

    @Test
    public void vodPageShowsTheRecommendedFilmsKeepsThemAndAClickOpensTheVodScreen() throws Exception {
        start(TestServer.get("/home/titles"));
        home.typeListView.setSelection(3); // Live, History, New year, Home (8888)
        item(home.liveContentFragment.getView().findViewById(R.id.list), 0).performClick();
        Intent intent = started(BaseVideoViewActivity.class);
        assertEquals("The Last Harbour", ((VodProgram) intent.getSerializableExtra("intent_param1")).getName());
        assertEquals("0", intent.getStringExtra("isAuto"));
        assertEquals(TestServer.get("/vodrecommend/main_8888_en.json"), PrefsHelper.get(home, "8888_en", ""));
    }

    @Test
    public void vodPageShowsTheKeptPageWhenTheServerDoesNotAnswer() throws Exception {
        PrefsHelper.put(RuntimeEnvironment.getApplication(), "8888_en", TestServer.get("/vodrecommend/main_3002_en.json"));
        String titles = TestServer.get("/home/titles");
        server.stop();
        start(titles);
        home.typeListView.setSelection(3);
        item(home.liveContentFragment.getView().findViewById(R.id.list), 0).performClick();
        Intent intent = started(BaseVideoViewActivity.class);
        assertEquals("201", ((VodProgram) intent.getSerializableExtra("intent_param1")).getSid());
    }

    @Test
    public void historyTabListsWatchedFilmsAClickPlaysLongPressAndClearDelete() throws Exception {
        watched("103", "Quiet Fields", 1);
        watched("104", "Night Run", 2); // the latest first
        start(TestServer.get("/home/titles"));
        clickTab(1);
        View first = item(home.recyclerView, 0);
        first.performClick();
        assertEquals("Night Run", ((VodProgram) started(BaseVideoViewActivity.class).getSerializableExtra("intent_param1")).getName());
        first.performLongClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.dialog_submit).performClick();
        assertEquals(1, home.entryAdapter.getItemCount());
        assertNull(ServiceLocator.getModelHistoryService(home).findHistory("104"));
        assertEquals(1, ServiceLocator.getModelHistoryService(home).findAllHistory().size());
        home.clearHistoryButton.performClick();
        assertEquals(0, home.entryAdapter.getItemCount());
        assertTrue(ServiceLocator.getModelHistoryService(home).findAllHistory().isEmpty());
    }

    @Test
    public void classTitleOpensTheSecondLevelScreenOnceItsListIsIn() throws Exception {
        start(TestServer.get("/home/titles"));
        clickTab(home.gridTypes.size() - 1);
        Intent intent = started(NewSecondDynaApiActivity.class);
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
        started(CollectActivity.class);
        home.settingLayout.performClick();
        started(SettingActivity.class);
    }

    @Test
    public void backOpensTheExitPopupWhichCancelClosesAndTheClockRuns() throws Exception {
        start(TestServer.get("/home/titles"));
        home.onBackPressed();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.tv_cancel).performClick();
        assertFalse(popup.isShowing());
        assertFalse(home.isFinishing());
        TestServer.waitFor(() -> home.timeText.getText().length() > 0); // the clock
    }

    @Test
    public void broadcastsShowAPushedMessageAndBringBackTheLiveTab() throws Exception {
        start(TestServer.get("/home/titles"));
        home.typeListView.setSelection(3);
        home.sendBroadcast(new Intent(AppInfo.Actions.MSG_ACTION).putExtra("msg", "Maintenance at 2am"));
        home.sendBroadcast(new Intent(AppInfo.Actions.DATA_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Maintenance at 2am", ShadowToast.getTextOfLatestToast());
        assertEquals(0, home.typeListView.getSelectedItemPosition());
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
