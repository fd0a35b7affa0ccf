package app.uploadstats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.calvemex.android.iptv.arb.film.MyApplication;
import com.calvemex.android.model.BTParameter;
import com.calvemex.android.service.InitService;
import com.ev.player.model.UploadShare;
import com.ev.player.model.UploadShareRecord;
import com.google.gson.Gson;
import com.wxy.appstartfaster.dispatcher.AppStartTaskDispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.net.AppConfig;
import app.net.crypto.PrefsHelper;
import app.util.TorrentCache;
import cn.tordarel.DLBT.TordarelBT;
import cn.tordarel.p2ptrans.P2PTrans;
import cn.tordarel.utils.common.DLString;
import db.service.DbManager;
import db.service.ServiceLocator;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import testutil.TestServer;

@RunWith(RobolectricTestRunner.class)
public class BtUploadStatsTaskTest {
    @Rule public TestServer server = new TestServer();
    private static final long MB = 1024 * 1024;
    private final TestScheduler clock = new TestScheduler();
    private MyApplication app;

    @Before
    public void setUp() {
        // the statistics timer runs on the computation scheduler: the timers of tasks that earlier tests
        // started are stopped with it (they would count this test's streams), and this test moves its clock
        Schedulers.shutdown();
        Schedulers.start();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        DLString.serverPort = TestServer.PORT + 1000;
        DLString.isDLStartSuccess = false;
        // the database singletons live in statics: a fresh player.db for this test's application
        DbManager.daoMaster = null;
        DbManager.daoSession = null;
        ServiceLocator.context = null;
        ServiceLocator.uploadShareService = null;
        ServiceLocator.uploadShareRecordService = null;
        ServiceLocator.dramaViewInfoService = null;
        app = MyApplication.getInstance();
    }

    @After
    public void tearDown() {
        P2PTrans.stop(DLString.serverPort);
        RxJavaPlugins.reset();
    }

    /** The task as the homes hand it to the start-up dispatcher (the public-IP lookup pointed at the stand-in). */
    private void startAsTheHome() throws Exception {
        BtUploadStatsTask task = new BtUploadStatsTask(MyApplication.getInstance());
        task.ipLookupUrl = TestServer.BASE + "/ip";
        AppStartTaskDispatcher dispatcher = AppStartTaskDispatcher.getInstance();
        dispatcher.setContext(app);
        dispatcher.setAllTaskWaitTimeOut(1000L);
        dispatcher.addAppStartTask(task);
        dispatcher.start();
        dispatcher.await();
        TestServer.waitFor(() -> DLString.isDLStartSuccess && app.tordarelBt != null);
    }

    @Test
    public void startServesOnTheFirstFreePortRegistersTheTrackerAndAppliesTheServersPlan() throws Exception {
        int first = DLString.serverPort;
        try (ServerSocket taken = new ServerSocket(first, 1, InetAddress.getByName("127.0.0.1"))) {
            startAsTheHome();
        }
        assertEquals(first + 1, DLString.serverPort);
        assertTrue(P2PTrans.testStream(first + 1));
        // the started InitService gives the DL server its storage folder
        Intent init = shadowOf(app).getNextStartedService();
        assertEquals(InitService.class.getName(), init.getComponent().getClassName());
        Robolectric.buildService(InitService.class, init).create().startCommand(0, 1);
        String folder = new File(app.getCacheDir() + TorrentCache.SEPARATOR).getPath();
        TestServer.waitFor(() -> folder.equals(P2PTrans.getStorageDir(first + 1)));
        TestServer.waitFor(() -> P2PTrans.getTrackersResult(first + 1, null).contains("http://127.0.0.1:" + TestServer.PORT + "?mac="));
        // the server's default plan (speed index 2, "Standard") reaches the kernel and is kept for the settings screen
        TordarelBT bt = app.tordarelBt;
        TestServer.waitFor(() -> bt.maxTotalConnection == 200);
        assertEquals(30, bt.maxHalfOpenConnection);
        assertTrue(bt.dhtStarted);
        assertEquals(first + 1, bt.dhtPort);
        assertTrue(bt.udpTransferEnabled);
        assertEquals(2048, bt.downloadSpeedLimit);
        assertEquals(256, bt.uploadSpeedLimit);
        BTParameter kept = new Gson().fromJson((String) PrefsHelper.get(app, "BTParameter", ""), BTParameter.class);
        assertEquals(3, kept.getDlcnf().size());
        assertEquals(2, kept.getDefaultspeedindex());
        // the public IP is kept where the stream player reads it
        TestServer.waitFor(() -> "127.0.0.1".equals(PrefsHelper.get(app, DLString.networkIP, "")));
    }

    @Test
    public void theUsersPlanWinsAndTheKeptPlansServeWhenTheServerFails() throws Exception {
        PrefsHelper.put(app, "BTParameter", "{\"defaultspeedindex\":2,\"dlcnf\":["
                + "{\"speedindex\":1,\"maxtotalconn\":50,\"dht\":0,\"udp\":0,\"dlspeed\":512},"
                + "{\"speedindex\":2,\"maxtotalconn\":200,\"dht\":1,\"udp\":1,\"dlspeed\":2048}]}");
        PrefsHelper.put(app, "default_plan_speed", 1);
        AppConfig.dl_config = TestServer.BASE + "/no/such/config";
        startAsTheHome();
        TordarelBT bt = app.tordarelBt;
        TestServer.waitFor(() -> bt.maxTotalConnection == 50);
        assertFalse(bt.dhtStarted);
        assertFalse(bt.udpTransferEnabled);
        assertEquals(512, bt.downloadSpeedLimit);
    }

    @Test
    public void aStatisticsTickWithAStreamWritesAnUploadShareRowRolledUpIntoARecord() throws Exception {
        startAsTheHome();
        P2PTrans.StreamInfo stream = P2PTrans.openStream(DLString.serverPort, "/cache/a.torrent", "hash-a", 700 * MB);
        TordarelBT.addTransferred(Long.parseLong(stream.getHandle()), 3 * MB, 2 * MB, 0);

        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        TestServer.waitFor(() -> shares("hash-a").size() == 1);
        UploadShare row = shares("hash-a").get(0);
        assertEquals(stream.getId(), row.getStreamId());
        assertEquals(3 * MB, row.getVideoTotalDownloadedByte());
        assertEquals(2 * MB, row.getVideoTotalUploadedByte());
        assertTrue(stream.isOnlyUpload()); // not the stream playing: left seeding

        // every 120 ticks the rows are rolled up per stream, in MB
        clock.advanceTimeBy(120 * 30, TimeUnit.SECONDS);
        TestServer.waitFor(() -> ServiceLocator.getUploadShareRecordService(app).findByStreamId(stream.getId()) != null);
        UploadShareRecord record = ServiceLocator.getUploadShareRecordService(app).findByStreamId(stream.getId());
        assertEquals(3, record.getVideoTotalDownloadedByte());
        assertEquals(2, record.getVideoTotalUploadedByte());
        assertEquals(1, shares("hash-a").size());
    }

    private List<UploadShare> shares(String hash) {
        List<UploadShare> all = ServiceLocator.getUploadShareService(app).loadAll(UploadShare.class);
        all.removeIf(share -> !hash.equals(share.getFileHash()));
        return all;
    }
}
