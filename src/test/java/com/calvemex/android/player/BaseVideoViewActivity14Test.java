package com.calvemex.android.player;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.ev.player.model.VodProgram;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.player.PlayerDelegate;
import testutil.TestServer;

@RunWith(RobolectricTestRunner.class)
public class BaseVideoViewActivity14Test {
    @Rule public TestServer server = new TestServer();
    private DataSource opened;

    /** The api14 host is not in the config reply: it is the server's. Kernel 0 as the homes apply it; MediaPlayer's opening recorded. */
    @Before
    public void setUp() {
        PlayerDelegate.setKernel(0);
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            opened = source;
            return new ShadowMediaPlayer.MediaInfo(100000, 0);
        });
    }

    /** Opens the screen as the video lists and the history do: intent_param1 is the VodProgram. */
    private BaseVideoViewActivity14 open(String sid, String name) {
        VodProgram program = new VodProgram(sid, name, "", "", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseVideoViewActivity14.class)
                .putExtra("intent_param1", program).putExtra("isAuto", "0");
        return Robolectric.buildActivity(BaseVideoViewActivity14.class, intent).setup().get();
    }

    @Test
    public void showsAndPlaysItsFilm() throws Exception {
        BaseVideoViewActivity14 screen = open("101", "The Last Harbour");
        DataSource film = DataSource.toDataSource(TestServer.BASE + "/media/test.mp4?vod=101-1");
        TestServer.waitFor(() -> film.equals(opened) && screen.videoView.getState() == 3);
        assertEquals("Actors: Mark Rowe, Lena Hart", screen.video_actors.getText().toString());
        assertEquals(View.GONE, screen.layoutSemuaEpisode.getVisibility());
    }

    @Test
    public void showsTheEpisodesOfASeries() throws Exception {
        BaseVideoViewActivity14 screen = open("201", "Harbour Street");
        DataSource first = DataSource.toDataSource(TestServer.BASE + "/media/test.mp4?vod=201-1");
        TestServer.waitFor(() -> first.equals(opened) && screen.videoView.getState() == 3);
        assertEquals(3, screen.episodesAdapter.getItemCount());
    }
}
