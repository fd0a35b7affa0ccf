package com.calvemex.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;

import com.calvemex.android.model.OneKey;
import com.yby.v10.mercury.tv.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.activity.listeners.SpeedDownloadListener;
import app.net.AppConfig;
import cn.tordarel.utils.common.DLString;
import testutil.TestServer;

@RunWith(RobolectricTestRunner.class)
public class OneKeyCruiseActivityTest {
    @Rule public TestServer server = new TestServer();

    @Test
    public void reportsTheSpeedOfTheTestDownloadAndPingsItsHost() throws Exception {
        OneKey oneKey = new OneKey();
        oneKey.setPort(DLString.serverPort);
        oneKey.setStreamId("0123456789abcdef");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OneKeyCruiseActivity.class).putExtra("OneKey", oneKey);
        OneKeyCruiseActivity screen = Robolectric.buildActivity(OneKeyCruiseActivity.class, intent).setup().get();
        String done = screen.getString(R.string.speed_test_completed);
        TestServer.waitFor(() -> done.equals(screen.tv_real_time_speed.getText().toString()));
        assertNotEquals("Average speed: 0.00Mbps", screen.tv_average_speed.getText().toString());
        assertEquals("Average speed: " + screen.tv_speed.getText(), screen.tv_average_speed.getText().toString());
        // the stream has no connection: the speed-test host is pinged
        TestServer.waitFor(() -> "127.0.0.1".equals(screen.pingView.host));
    }

    @Test
    public void aDownloadIntoAStorageAccessFolderIsRenamedAndReportedDoneToo() throws Exception {
        OneKeyCruiseActivity screen = Robolectric.setupActivity(OneKeyCruiseActivity.class);
        String done = screen.getString(R.string.speed_test_completed);
        TestServer.waitFor(() -> done.equals(screen.tv_real_time_speed.getText().toString()));
        screen.tv_real_time_speed.setText("");
        File dir = new File(screen.getCacheDir(), "saf");
        new SpeedDownloadListener(screen, screen).startDownload(AppConfig.speedTestUrl, dir.getPath(), "speedtest.bin", true);
        TestServer.waitFor(() -> done.equals(screen.tv_real_time_speed.getText().toString()));
        assertEquals(0, dir.list().length); // its temporary file took the name, which the speed test deletes when done
    }
}
