package com.jalderen.player;

import static com.jalderen.PlayBackActivityTest.browse;
import static com.jalderen.PlayBackActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.jalderen.PlayBackActivity;
import com.veltato.aplayerandroid.APlayerAndroid;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import testutil.TestServer;

@RunWith(RobolectricTestRunner.class)
public class PBMyPlayerActivityTest {
    @Rule public TestServer server = new TestServer();
    private DataSource opened;

    @Before
    public void recordWhatThePlayerOpens() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            opened = source;
            return new ShadowMediaPlayer.MediaInfo(100000, 0);
        });
    }

    /** Starts the player as the browser does when World News 24's programme of 2024-05-10 at index is chosen. */
    private PBMyPlayerActivity play(int index) throws Exception {
        PlayBackActivity browser = browse("News", "World News 24");
        browser.contentList.performItemClick(null, index, index);
        Intent started = shadowOf(browser).getNextStartedActivity();
        PBMyPlayerActivity player = Robolectric.buildActivity(PBMyPlayerActivity.class, started).setup().get();
        waitPlaying(player, "1001-20240510-" + new String[]{"0700", "1200", "1900"}[index]);
        return player;
    }

    /** Waits until the player has opened the programme's address (named by its query) and plays it. */
    private void waitPlaying(PBMyPlayerActivity player, String programme) throws Exception {
        String url = TestServer.BASE + "/media/test.mp4?pb=" + programme;
        TestServer.waitFor(() -> url.equals(player.currentUrl) && DataSource.toDataSource(url).equals(opened)
                && player.aPlayer.getState() == APlayerAndroid.PLAYING);
    }

    @Test
    public void playsTheChosenProgramme() throws Exception {
        PBMyPlayerActivity player = play(1);
        assertEquals("World at Noon", player.currentVideo.getName());
    }

    @Test
    public void nextAndPreviousPlayTheFollowingAndTheForegoingProgramme() throws Exception {
        PBMyPlayerActivity player = play(1);
        player.osdControlBar.nextButton.performClick();
        waitPlaying(player, "1001-20240510-1900");
        player.osdControlBar.previousButton.performClick();
        waitPlaying(player, "1001-20240510-1200");
    }

    @Test
    public void voiceCommandsFourAndFivePlayTheNextAndThePreviousProgramme() throws Exception {
        PBMyPlayerActivity player = play(1);
        player.sendBroadcast(new Intent("com.pb.msg").putExtra("type", 4));
        waitPlaying(player, "1001-20240510-1900");
        player.sendBroadcast(new Intent("com.pb.msg").putExtra("type", 5));
        waitPlaying(player, "1001-20240510-1200");
    }

    @Test
    public void thePopupsChoiceOnAnotherDatePlaysThatProgramme() throws Exception {
        PBMyPlayerActivity player = play(0);
        player.onKey(player.surfaceView, KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        player.dateGrid.performItemClick(null, 2, 2);
        TestServer.waitFor(() -> "10:00-11:00 Sunday Politics|19:00-20:00 Evening News".equals(shown(player.contentList)));
        player.contentList.performItemClick(null, 1, 1);
        waitPlaying(player, "1001-20240512-1900");
        assertEquals("Evening News", player.currentVideo.getName());
    }
}
