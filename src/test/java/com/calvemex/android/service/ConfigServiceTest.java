package com.calvemex.android.service;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.net.AppConfig;
import app.net.crypto.PrefsHelper;
import testutil.TestServer;

@RunWith(RobolectricTestRunner.class)
public class ConfigServiceTest {
    @Rule public TestServer server = new TestServer();

    /** The table's address is a resource naming the server's default port; the test server may run on another. */
    public static class ConfigServiceOnTestPort extends ConfigService {
        @Override
        public String getDomainUrl() {
            return super.getDomainUrl().replaceFirst("http://127.0.0.1:\\d+", TestServer.BASE);
        }
    }

    @Test
    public void theServersDomainTableFillsTheHostMapAndIsKept() throws Exception {
        AppConfig.hostIpCache.clear();
        // as NewHomeV10Activity.startConfigService starts it
        ConfigService service = Robolectric.buildService(ConfigServiceOnTestPort.class,
                new Intent().putExtra("key", "当前值：123")).create().startCommand(0, 1).get();
        TestServer.waitFor(() -> AppConfig.hostIpCache.containsKey("tracker.service.example"));
        assertEquals("127.0.0.1", AppConfig.hostIpCache.get("apd.service.example"));
        assertEquals("127.0.0.1", AppConfig.hostIpCache.get("tracker.service.example"));
        assertEquals(TestServer.get("/domain"), PrefsHelper.get(service, "domain", ""));
    }
}
