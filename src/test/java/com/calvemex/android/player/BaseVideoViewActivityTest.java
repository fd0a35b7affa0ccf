package com.calvemex.android.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.calvemex.android.activity.OneKeyCruiseActivity;
import com.calvemex.android.model.OneKey;
import com.ev.player.model.Model_history;
import com.ev.player.model.VodProgram;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.player.PlayerDelegate;
import app.player.menu.model.MenuItem;
import db.service.ServiceLocator;
import testutil.TestServer;
import testutil.Views;

@RunWith(RobolectricTestRunner.class)
public class BaseVideoViewActivityTest {
    @Rule public TestServer server = new TestServer();
    private final List<DataSource> opened = new ArrayList<>();

    /** Records what Android's MediaPlayer opens (a 100 s video) and applies kernel 0, as the homes apply the stored choice. */
    @Before
    public void chooseMediaPlayer() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            opened.add(source);
            return new ShadowMediaPlayer.MediaInfo(100000, 0);
        });
        PlayerDelegate.setKernel(0);
    }

    /** The database lives on between tests: the series' history goes. */
    @After
    public void forgetHistory() {
        ServiceLocator.getModelHistoryService(RuntimeEnvironment.getApplication()).deleteById("201");
    }

    /** Opens the screen as the rows and homes do: intent_param1 is the VodProgram. */
    private ActivityController<BaseVideoViewActivity> open(String sid, String name) {
        VodProgram program = new VodProgram();
        program.setSid(sid);
        program.setName(name);
        program.setFrom("0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseVideoViewActivity.class).putExtra("intent_param1", program);
        return Robolectric.buildActivity(BaseVideoViewActivity.class, intent).setup();
    }

    /** Waits until MediaPlayer opened the episode's address last and plays it. */
    private void waitPlaying(BaseVideoViewActivity screen, String episode) throws Exception {
        DataSource url = DataSource.toDataSource(TestServer.BASE + "/media/test.mp4?vod=" + episode);
        TestServer.waitFor(() -> !opened.isEmpty() && url.equals(opened.get(opened.size() - 1)) && screen.videoView.getState() == 3);
    }

    private BaseVideoViewActivity openSeries() throws Exception {
        BaseVideoViewActivity screen = open("201", "Harbour Street").get();
        waitPlaying(screen, "201-1");
        return screen;
    }

    @Test
    public void showsTheDetailAndEpisodesAndPlaysEpisodeOne() throws Exception {
        BaseVideoViewActivity screen = openSeries();
        assertEquals("Actors: Owen Reid, Kate Moss", screen.video_actors.getText().toString());
        assertEquals(3, screen.episodesAdapter.getItemCount());
        assertEquals(View.VISIBLE, screen.layoutSemuaEpisode.getVisibility());
        assertTrue(screen.recommendAdapter.getItemCount() > 0);
    }

    @Test
    public void showsTheReleaseDateAndTheSubtitleMenuLoadsTheChosenSubtitle() throws Exception {
        BaseVideoViewActivity screen = open("101", "The Last Harbour").get();
        waitPlaying(screen, "101-1");
        assertEquals("2022-03-14", screen.tv_shijian.getText().toString());
        screen.findViewById(R.id.action_full_id).performClick();
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        Views.item(screen.keyEventCover.optionList, 2).performClick(); // the first entry, the subtitles: English
        TestServer.waitFor(() -> "The storm is coming in.".equals(screen.keyEventCover.getSubtitleView().getText().toString()));
    }

    @Test
    public void theChosenKernelDecodes() throws Exception {
        PlayerDelegate.setKernel(2);
        BaseVideoViewActivity screen = open("101", "The Last Harbour").get();
        // ExoPlayer fetches and reads the film (an empty one, so it completes at once); MediaPlayer opens nothing
        TestServer.waitFor(() -> screen.videoView.getState() == 6);
        assertTrue(opened.isEmpty());
    }

    @Test
    public void choosingEpisodeThreePlaysIt() throws Exception {
        BaseVideoViewActivity screen = openSeries();
        screen.episodesList.getLayoutManager().findViewByPosition(2).performClick();
        waitPlaying(screen, "201-3");
    }

    @Test
    public void completingAnEpisodePlaysTheNextAndTheLastShowsReplay() throws Exception {
        BaseVideoViewActivity screen = openSeries();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(101));
        waitPlaying(screen, "201-2");
        screen.episodesList.getLayoutManager().findViewByPosition(2).performClick();
        waitPlaying(screen, "201-3");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(101));
        assertEquals(View.VISIBLE, screen.completeCover.getView().getVisibility());
        assertEquals(3, opened.size());
    }

    @Test
    public void theFavouriteToggleAddsAndRemovesTheFilm() throws Exception {
        BaseVideoViewActivity screen = openSeries();
        screen.findViewById(R.id.action_favorites_id).performClick();
        assertNotNull(ServiceLocator.getVodProgramService(screen).findBySid("201"));
        screen.findViewById(R.id.action_favorites_id).performClick();
        assertNull(ServiceLocator.getVodProgramService(screen).findBySid("201"));
    }

    @Test
    public void leavingWritesHistoryAndReopeningResumesTheEpisode() throws Exception {
        ActivityController<BaseVideoViewActivity> first = open("201", "Harbour Street");
        waitPlaying(first.get(), "201-1");
        first.get().episodesList.getLayoutManager().findViewByPosition(2).performClick();
        waitPlaying(first.get(), "201-3");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        first.pause().stop().destroy();
        Model_history history = ServiceLocator.getModelHistoryService(first.get()).findHistory("201");
        assertEquals("3", history.getPlayIndex());
        assertTrue(history.getPlayPos() >= 30000);
        BaseVideoViewActivity again = open("201", "Harbour Street").get();
        waitPlaying(again, "201-3");
        assertTrue(again.videoView.getCurrentPosition() >= 30000);
    }

    @Test
    public void theRoutineTorrentSourceFallsBackToItsHttpAddressAndKeySixOpensTheCruise() throws Exception {
        BaseVideoViewActivity screen = openSeries();
        screen.findViewById(R.id.routine_source_id).performClick();
        TestServer.waitFor(() -> opened.size() == 2 && screen.videoView.getState() == 3);
        assertEquals(DataSource.toDataSource(TestServer.BASE + "/media/test.mp4?vod=201-1"), opened.get(1));
        assertEquals("DL", screen.mDataSource.getPlayType());
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_6));
        Intent cruise = shadowOf(screen).getNextStartedActivity();
        assertEquals(OneKeyCruiseActivity.class.getName(), cruise.getComponent().getClassName());
        assertEquals(screen.mDataSource.getStreamId(), ((OneKey) cruise.getSerializableExtra("OneKey")).getStreamId());
    }

    /** MediaPlayer reporting a video track and two audio tracks (eng, fra), and keeping the track selected. */
    @Implements(MediaPlayer.class)
    public static class ShadowTracksPlayer extends ShadowMediaPlayer {
        static int selected = -1;

        @Implementation
        protected MediaPlayer.TrackInfo[] getTrackInfo() {
            return new MediaPlayer.TrackInfo[] {track(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO, "und"),
                    track(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO, "eng"), track(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO, "fra")};
        }

        @Implementation
        protected void selectTrack(int index) {
            selected = index;
        }

        private static MediaPlayer.TrackInfo track(int type, String language) {
            MediaFormat format = new MediaFormat();
            format.setString(MediaFormat.KEY_LANGUAGE, language);
            return ReflectionHelpers.callConstructor(MediaPlayer.TrackInfo.class,
                    ClassParameter.from(int.class, type), ClassParameter.from(MediaFormat.class, format));
        }
    }

    @Test
    @Config(shadows = ShadowTracksPlayer.class)
    public void theFullScreenMenusAudioTrackEntryListsTheKernelsTracksAndSelectsTheChosenOne() throws Exception {
        BaseVideoViewActivity screen = openSeries();
        screen.findViewById(R.id.action_full_id).performClick();
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        Views.item(screen.keyEventCover.menuList, 1).requestFocus();
        assertEquals("音轨", ((MenuItem) screen.keyEventCover.menuAdapter.getItem(1)).getTitle());
        assertEquals(2, screen.keyEventCover.optionAdapter.getItemCount());
        assertEquals("fra", ((MenuItem) screen.keyEventCover.optionAdapter.getItem(1)).getTitle());
        Views.item(screen.keyEventCover.optionList, 1).performClick();
        assertEquals(2, ShadowTracksPlayer.selected);
    }
}
