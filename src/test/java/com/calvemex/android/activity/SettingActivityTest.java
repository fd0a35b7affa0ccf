package com.calvemex.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.TestServer.waitFor;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.tordarel.DLBT.TordarelBT;

import com.calvemex.android.iptv.arb.film.MyApplication;
import com.ev.player.model.Model_history;
import com.ev.player.model.VodProgram;
import com.yby.v10.mercury.tv.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.dialog.UpgradeDialog;
import app.net.AppConfig;
import app.net.crypto.ApkInstaller;
import app.net.crypto.PrefsHelper;
import app.player.PlayerDelegate;
import db.service.ServiceLocator;
import provider.ProviderServer;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private static final File CATALOGUE = new File("stubs/provider/catalogue.json");
    private static final String BASE = "http://127.0.0.1:" + ProviderServer.DEFAULT_PORT;
    private ProviderServer server;

    @Before
    public void pointAtTheServer() {
        AppConfig.update = BASE + "/update";
        AppConfig.dl_config = BASE + "/dl/config";
    }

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

    /** Opens the list of {@code row} and clicks its item at {@code position}. */
    private static void choose(SettingActivity activity, int row, RecyclerView list, int position) {
        activity.findViewById(row).performClick();
        list.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void choosingAKernelStoresItAndThePlayerDelegateUsesIt() {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        assertEquals("IjkPlayer", activity.tv_vod_player.getText().toString());
        choose(activity, R.id.rl_vod_player, activity.playKernel, 2);
        assertEquals(2, PrefsHelper.get(activity, "default_plan_id", 1));
        assertEquals(2, PlayerDelegate.playerType);
        assertEquals("EXOPlayer", activity.tv_vod_player.getText().toString());
        assertEquals(View.GONE, activity.playKernel.getVisibility());
    }

    @Test
    public void withNoStoredPlansTheScreenFetchesThemAndAppliesTheChosenOne() throws Exception {
        startServer(CATALOGUE);
        MyApplication.getInstance().tordarelBt = new TordarelBT(MyApplication.getInstance());
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        waitFor(() -> activity.speedAdapter.getItemCount() == 3);
        assertEquals("Standard", activity.tv_vod_speed.getText().toString());
        choose(activity, R.id.rl_vod_speed, activity.playSpeed, 0);
        assertEquals(1, PrefsHelper.get(activity, "default_plan_speed", -1));
        assertEquals(512, MyApplication.getInstance().tordarelBt.downloadSpeedLimit);
        assertEquals(50, MyApplication.getInstance().tordarelBt.maxTotalConnection);
    }

    @Test
    public void clearCacheAfterConfirmingEmptiesHistoryAndFavourites() {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        ServiceLocator.getModelHistoryService(activity).insert(new Model_history(null, "11", "1", 1000, "2", "{\"sid\":\"11\"}", "0", 100L));
        VodProgram favourite = new VodProgram();
        favourite.setSid("1234");
        favourite.setName("Film");
        ServiceLocator.getVodProgramService(activity).insert(favourite);
        PrefsHelper.put(activity, "default_plan_id", 2);
        activity.findViewById(R.id.rl_clear).performClick();
        activity.clearPopup.getContentView().findViewById(R.id.p_eixt_sure).performClick();
        assertEquals(0, ServiceLocator.getModelHistoryService(activity).findAllHistory().size());
        assertEquals(0, ServiceLocator.getVodProgramService(activity).loadAll(VodProgram.class).size());
        assertEquals(1, PrefsHelper.get(activity, "default_plan_id", 1));
        assertTrue(MyApplication.historyList.isEmpty());
        assertTrue(!activity.clearPopup.isShowing());
    }

    @Test
    public void updateCheckOpensTheUpgradeDialogWhenTheServerHasANewerVersion() throws Exception {
        File newer = File.createTempFile("catalogue", ".json");
        String data = new String(Files.readAllBytes(CATALOGUE.toPath()), StandardCharsets.UTF_8);
        Files.write(newer.toPath(), data.replaceFirst("\"version\"\\s*:\\s*\\d+", "\"version\": 20260101").getBytes(StandardCharsets.UTF_8));
        startServer(newer);
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        activity.findViewById(R.id.rl_update).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void updateCheckSaysAlreadyLatestWhenTheServerHasNoNewerVersion() throws Exception {
        startServer(CATALOGUE);
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        activity.findViewById(R.id.rl_update).performClick();
        String latest = activity.getString(R.string.yingjingzuixin);
        waitFor(() -> latest.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theInstallerGetsTheUpdateAsAContentUriItMayRead() throws Exception {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        File apk = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        Files.write(apk.toPath(), "PK".getBytes(StandardCharsets.UTF_8));
        new ApkInstaller(activity, apk.getPath()).installApk();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("content", intent.getData().getScheme()); // an app targeting N or later may not hand over a file:// Uri
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = activity.getContentResolver().openInputStream(intent.getData())) {
            assertEquals('P', in.read());
        }
    }
}
