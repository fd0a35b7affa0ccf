package com.android.evai.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.calvemex.android.activity.IndexActivity;
import com.calvemex.android.activity.MineActivity;
import com.calvemex.android.activity.Search_OnlineSpeechActivity;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.calvemex.android.newhome.NewHomeV10Activity;
import com.calvemex.android.player.BaseVideoViewActivity;
import com.live.palyer.MyPlayerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import app.config.AppInfo;
import app.home.rows2.LiveRowPresenter;
import testutil.TestServer;

/** The voice assistant's commands, as the voice app sends them to the exported services. */
@RunWith(RobolectricTestRunner.class)
public class MonitorServiceTest {
    @Rule public TestServer server = new TestServer();
    private final Application app = RuntimeEnvironment.getApplication();

    private static void send(Class<? extends Service> service, String type, String order) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("order", order);
        Robolectric.buildService(service, new Intent().putExtra("bundle", bundle)).create().startCommand(0, 1);
    }

    /** The screen the voice app finds on top of the app's task. */
    private void onTop(String activity) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app.getPackageName(), activity);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    private Intent lastBroadcast() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }

    @Test
    public void searchOpensTheVoiceSearchScreenWithTheKeywordOrHandsItToTheOpenOne() {
        MyApplication.autoPlay = true; // set by the homes
        send(MonitorService.class, "SEARCH", "Harbour");
        Intent search = started();
        assertEquals(Search_OnlineSpeechActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("Harbour", search.getStringExtra("keyword"));

        onTop(Search_OnlineSpeechActivity.class.getName());
        send(MonitorService.class, "SEARCH", "Meadow");
        assertNull(started());
        assertEquals("etv.ai.msg", lastBroadcast().getAction());
        assertEquals("Meadow", lastBroadcast().getStringExtra("keyword"));

        onTop(BaseVideoViewActivity.class.getName());
        send(MonitorService.class, "SEARCH", "Other");
        assertNull(started());
        assertEquals("Meadow", MyApplication.currentChannel);
    }

    @Test
    public void screenCommandsReachTheirScreensAndBroadcasts() {
        send(MonitorService.class, "ABOUT", "");
        assertEquals(MineActivity.class.getName(), started().getComponent().getClassName());
        send(MonitorService.class, "SERVER", "");
        assertTrue(started().getBooleanExtra("evai_server", false));

        onTop(NewHomeV10Activity.class.getName());
        send(MonitorService.class, "HISTORY", "");
        assertEquals(AppInfo.ActionNames.HISTORY_ACTION, lastBroadcast().getAction());

        onTop(Search_OnlineSpeechActivity.class.getName());
        send(MonitorService.class, "PRESSNUM", "{\"num\":3,\"col\":2}");
        assertEquals("etv.ai.pressnum", lastBroadcast().getAction());
        assertEquals(3, lastBroadcast().getIntExtra("num", 0));
        assertEquals(2, lastBroadcast().getIntExtra("col", 0));

        onTop(BaseVideoViewActivity.class.getName());
        send(MonitorService.class, "PLAYERRESULT", "{\"type\":4,\"index\":7}");
        assertEquals("etv.ai.playerresult", lastBroadcast().getAction());
        assertEquals(7, lastBroadcast().getIntExtra("index", 0));
        send(MonitorService.class, "ABOUT", "");
        assertNull(started()); // not over the player
    }

    @Test
    public void catchUpControlReachesThePlaybackPlayer() {
        send(MonitorServicePlayBack.class, "HOMELOCATION", "CCTV");   // no screen of the app open
        assertNull(lastBroadcast());
        onTop("com.jalderen.player.PBMyPlayerActivity");
        send(MonitorServicePlayBack.class, "PLAYERRESULT", "{\"type\":3,\"index\":120}");
        assertEquals("com.pb.msg", lastBroadcast().getAction());
        assertEquals(3, lastBroadcast().getIntExtra("type", 0));
        assertEquals(120, lastBroadcast().getIntExtra("index", 0));

        onTop("com.jalderen.PlayBackActivity");
        send(MonitorServicePlayBack.class, "HOMELOCATION", "CCTV");
        assertEquals("com.home.location", lastBroadcast().getAction());
        assertEquals("CCTV", lastBroadcast().getStringExtra("name"));
    }

    @Test
    public void aLiveChannelIdReachesTheLivePlayer() throws Exception {
        // the live player as the V10 home's live page starts it
        Intent intent = new Intent().setClassName(app.getPackageName(), IndexActivity.HOME_ACTIVITY)
                .putExtra("list_guide", TestServer.get("/home/titles"));
        NewHomeV10Activity home = Robolectric.buildActivity(NewHomeV10Activity.class, intent).setup().get();
        TestServer.waitFor(() -> home.titleAdapter.size() > 0);
        home.titleGrid.setSelectedPosition(1);
        TestServer.waitFor(() -> MyApplication.getInstance().historyKeys.size() > 0);
        new LiveRowPresenter(home).startPlayer(1, 1002);
        MyPlayerActivity player = Robolectric.buildActivity(MyPlayerActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TestServer.waitFor(() -> player.programAdapter != null);
        player.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));

        send(MonitorServiceLive.class, "LIVE", "1003");
        TestServer.waitFor(() -> player.currentProgram != null && "1003".equals(player.currentProgram.getId()));
    }

    @Test
    public void aLiveChannelWhileTheAppIsInTheBackgroundBringsItUpWithTheChannelPending() {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        send(MonitorServiceLive.class, "LIVE", "1004");
        assertEquals(IndexActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("1004", MyPlayerActivity.pendingChannelId);
        MyPlayerActivity.pendingChannelId = "";
    }
}
