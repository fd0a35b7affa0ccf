package com.live.palyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.calvemex.android.activity.IndexActivity;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.calvemex.android.newhome.NewHomeV10Activity;
import com.google.gson.Gson;
import com.live.forcetech.android.ForceTV;
import com.live.palyer.model.Model_EPG_list;
import com.live.palyer.model.Model_LiveProgram;
import com.yby.v10.mercury.tv.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;

import app.home.rows2.LiveRowPresenter;
import app.net.crypto.PrefsHelper;
import app.player.PasswordDao;
import app.player.PlayerControls;
import app.player.util.TimeTextFormatter;
import testutil.TestServer;

@RunWith(RobolectricTestRunner.class)
public class MyPlayerActivityTest {
    @Rule public TestServer server = new TestServer();
    private NewHomeV10Activity home;

    /** The V10 home with its live page loaded (it fills MyApplication's channel lists from the server's live list). */
    private NewHomeV10Activity home() throws Exception {
        Intent intent = new Intent().setClassName("com.yby.v10.mercury.tv", IndexActivity.HOME_ACTIVITY)
                .putExtra("list_guide", TestServer.get("/home/titles"));
        home = Robolectric.buildActivity(NewHomeV10Activity.class, intent).setup().get();
        TestServer.waitFor(() -> home.titleAdapter.size() > 0);
        home.titleGrid.setSelectedPosition(1);
        TestServer.waitFor(() -> MyApplication.getInstance().historyKeys.size() > 0);
        return home;
    }

    /** The player as the live page's row click starts it, with the first-run tip dismissed (it takes the first key). */
    private MyPlayerActivity player(Intent intent) throws Exception {
        MyPlayerActivity player = Robolectric.buildActivity(MyPlayerActivity.class, intent).setup().get();
        TestServer.waitFor(() -> player.programAdapter != null);
        key(player, KeyEvent.KEYCODE_MENU);
        return player;
    }

    private MyPlayerActivity start(int classify, int channelId) throws Exception {
        new LiveRowPresenter(home()).startPlayer(classify, channelId);
        return player(shadowOf(home).getNextStartedActivity());
    }

    private static void key(MyPlayerActivity player, int code) {
        player.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    private static String playing(MyPlayerActivity player) {
        return player.exoPlayer == null || player.exoPlayer.getCurrentMediaItem() == null ? null
                : player.exoPlayer.getCurrentMediaItem().playbackProperties.uri.toString();
    }

    private static void waitPlaying(MyPlayerActivity player, String channelId) throws Exception {
        TestServer.waitFor(() -> (TestServer.BASE + "/media/test.mp4?live=" + channelId).equals(playing(player)));
    }

    private static void enterPassword(Dialog dialog, String password) {
        ((EditText) dialog.findViewById(R.id.password_01)).setText(password);
        dialog.findViewById(R.id.submit).performClick();
    }

    @Test
    public void startedWithAChannelPlaysItsUrl() throws Exception {
        MyPlayerActivity player = start(1, 1002);
        waitPlaying(player, "1002");
    }

    @Test
    public void channelUpAndTypedNumberSwitchChannel() throws Exception {
        MyPlayerActivity player = start(1, 1002);
        waitPlaying(player, "1002");
        key(player, KeyEvent.KEYCODE_DPAD_UP);
        waitPlaying(player, "1001");
        key(player, KeyEvent.KEYCODE_DPAD_UP);
        waitPlaying(player, "1002");
        key(player, KeyEvent.KEYCODE_3);
        waitPlaying(player, "1003");
    }

    @Test
    public void menuListsTheChannelsEpgFromTheServer() throws Exception {
        MyPlayerActivity player = start(1, 1002);
        key(player, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(View.VISIBLE, player.channelListLayout.getVisibility());
        player.programListView.getOnItemSelectedListener().onItemSelected(player.programListView, null, 1, 1);
        TestServer.waitFor(() -> player.epgListView.getAdapter().getCount() > 0);
        Model_EPG_list epg = new Gson().fromJson(TestServer.get("/epg/1002"), Model_EPG_list.class);
        assertEquals(epg.getEpglist().size(), player.epgListView.getAdapter().getCount());
        assertEquals(epg.getEpglist().get(0).getName(), ((Model_EPG_list.EpglistBean) player.epgListView.getAdapter().getItem(0)).getName());
    }

    @Test
    public void longPressAddsAFavouriteThatTheFavouritesCategoryLists() throws Exception {
        MyPlayerActivity player = start(1, 1002);
        key(player, KeyEvent.KEYCODE_DPAD_CENTER);
        player.programListView.getOnItemLongClickListener().onItemLongClick(player.programListView, null, 0, 0);
        player.classifyListView.getOnItemClickListener().onItemClick(player.classifyListView, null, 0, 0);
        TestServer.waitFor(() -> player.programListView.getAdapter().getCount() == 1);
        assertEquals("1001", ((Model_LiveProgram) player.programListView.getAdapter().getItem(0)).getId());
    }

    @Test
    public void lockedCategoryAsksThePasswordAndPlaysAfterTheRightOne() throws Exception {
        new PasswordDao(MyApplication.getInstance()).savePassword("1234");
        MyPlayerActivity player = start(3, 1004);
        Dialog dialog = ShadowDialog.getLatestDialog();
        enterPassword(dialog, "0000");
        assertTrue(dialog.isShowing());
        assertNull(playing(player));
        enterPassword(dialog, "1234");
        waitPlaying(player, "1004");
    }

    @Test
    public void forceChannelGoesThroughTheForceTvRequest() throws Exception {
        new PasswordDao(MyApplication.getInstance()).savePassword("1234");
        MyPlayerActivity player = start(3, 1006);
        enterPassword(ShadowDialog.getLatestDialog(), "1234");
        TestServer.waitFor(() -> ("http://127.0.0.1:" + ForceTV.port + "/1006").equals(player.currentPlayUrl));
        assertEquals("1006", ForceTV.lastChannelId);
        assertEquals("forcetv.example.net:9906", ForceTV.lastServer);
    }

    @Test
    public void timeShiftEntryAndBarArePlayedByExoPlayerAndBackReturnsToLive() throws Exception {
        MyPlayerActivity player = start(1, 1001);
        waitPlaying(player, "1001");
        TestServer.waitFor(() -> MyApplication.getInstance().sourceTag != null); // the player's clock, read by the EPG's time-shift marks
        key(player, KeyEvent.KEYCODE_DPAD_CENTER);
        player.programListView.getOnItemSelectedListener().onItemSelected(player.programListView, null, 0, 0);
        TestServer.waitFor(() -> player.filteredEpgList.stream().anyMatch(Model_EPG_list.EpglistBean::isTimeShift));
        int entry = player.filteredEpgList.indexOf(player.filteredEpgList.stream().filter(Model_EPG_list.EpglistBean::isTimeShift).findFirst().get());
        player.epgListView.performItemClick(null, entry, entry);
        String timeShift = URI.create(player.currentProgram.getTimeshifturl()).getPath() + "?starttime=";
        long start = TimeTextFormatter.parseToMillis(player.filteredEpgList.get(entry).getStartime()) / 1000L;
        server.waitRequested("ExoPlayerLib", timeShift + start);
        TestServer.waitFor(() -> PlayerControls.getEndTime(player.controlBar) > 0);
        PlayerControls.getProgressBar().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        TestServer.waitFor(() -> PlayerControls.currentSeekTime != start);
        server.waitRequested("ExoPlayerLib", timeShift + PlayerControls.currentSeekTime);
        player.onBackPressed();
        player.onBackPressed();
        waitPlaying(player, "1001");
    }

    @Test
    public void leavingSavesWhatTheHomeReadsBack() throws Exception {
        MyPlayerActivity player = start(1, 1002);
        waitPlaying(player, "1002");
        player.onBackPressed();
        assertTrue(player.isFinishing());
        assertTrue(String.valueOf(PrefsHelper.get(player, "history_data", "")).contains("\"id\":\"1002\""));
        // the V10 home's live title starts the player again from the position it saved
        PrefsHelper saved = new PrefsHelper(home);
        home.startPlayerActivity(Integer.parseInt(saved.getValue("channel_classifyid")), Integer.parseInt(saved.getValue("channel_index")));
        waitPlaying(player(shadowOf(home).getNextStartedActivity()), "1002");
    }
}
