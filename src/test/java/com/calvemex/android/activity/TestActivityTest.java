package com.calvemex.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.yby.v10.mercury.tv.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import provider.ProviderServer;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {
    private ProviderServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void playsTheTestVideoServedByTheServerStandIn() throws Exception {
        server = new ProviderServer(ProviderServer.DEFAULT_PORT, new File(ProviderServer.DEFAULT_CATALOGUE));
        server.start();
        String url = "http://127.0.0.1:18080/media/test.mp4";
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals("video/mp4", connection.getContentType());
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        assertEquals("ftyp", new String(body.toByteArray(), 4, 4, StandardCharsets.US_ASCII));

        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(10000, 0));
        TestActivity activity = Robolectric.setupActivity(TestActivity.class);
        assertEquals(url, activity.getString(R.string.test_video_url));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.mediaPlayer).getState());
        // the speed buttons are not clicked: Robolectric's MediaPlayer has no PlaybackParams (null)
    }
}
