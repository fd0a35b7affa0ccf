package com.calvemex.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.yby.v10.mercury.tv.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import app.dialog.UpgradeDialog;
import app.net.AppConfig;
import provider.ProviderServer;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {
    private static final File CATALOGUE = new File("stubs/provider/catalogue.json");
    private ProviderServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    private void startServer(File catalogue) throws Exception {
        server = new ProviderServer(ProviderServer.DEFAULT_PORT, catalogue);
        server.start();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void waitForRefusal(IndexActivity activity) throws InterruptedException {
        waitFor(() -> activity.qrcodeLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.loadContainer.getVisibility());
        assertEquals("Code:700", activity.showCodeView.getText().toString().trim());
    }

    @Test
    public void startReachesTheLicenceCheckWhichRefuses() throws Exception {
        startServer(CATALOGUE);
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        waitForRefusal(activity);
        assertEquals("http://127.0.0.1:18080/cf/control", AppConfig.cf_control);
        assertNotNull(IndexActivity.getLoader(activity));
    }

    @Test
    public void newerVersionOpensTheUpgradeDialogAndClosingItGoesOnToTheLicenceCheck() throws Exception {
        File newer = File.createTempFile("catalogue", ".json");
        String data = new String(Files.readAllBytes(CATALOGUE.toPath()), StandardCharsets.UTF_8);
        Files.write(newer.toPath(), data.replaceFirst("\"version\"\\s*:\\s*\\d+", "\"version\": 20260101").getBytes(StandardCharsets.UTF_8));
        startServer(newer);
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(null, IndexActivity.getLoader(activity));
        dialog.findViewById(R.id.tv_update_close).performClick();
        waitForRefusal(activity);
    }

    @Test
    public void unreachableConfigurationFallsBackToTheBuiltInDefaults() throws Exception {
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        waitFor(() -> IndexActivity.getLoader(activity) != null);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("step:use local api")));
    }
}
