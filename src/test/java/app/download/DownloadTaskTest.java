package app.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.net.AppConfig;
import app.util.TorrentCache;
import cn.tordarel.utils.common.SuperDownloadManager;
import testutil.TestServer;

/** The torrent download of the film player (DownloadTask) and the speed test's download (SuperDownloadManager). */
@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {
    @Rule public TestServer server = new TestServer();
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> results = new ArrayList<>();

    /** As StreamPlayer.downloadTorrent runs it: into the seed folder, named after the torrent. */
    private File downloadTorrent(String url) throws Exception {
        File dir = new File(context.getCacheDir().getPath() + TorrentCache.SEED_PATH);
        dir.mkdirs();
        new DownloadTask(context, new DownloadListener() {
            @Override
            public void onDownloadSuccess(String msg) {
                results.add("done");
            }

            @Override
            public void onDownloadFailure(String errorMessage) {
                results.add("failed");
            }
        }).execute(url, dir.getAbsolutePath(), "ep1.torrent");
        TestServer.waitFor(() -> !results.isEmpty());
        return new File(dir, "ep1.torrent");
    }

    @Test
    public void aTorrentIsSavedAndReportedDone() throws Exception {
        File torrent = downloadTorrent(TestServer.BASE + "/media/ep1.torrent");
        assertEquals("done", results.get(0));
        byte[] served;
        try (java.io.InputStream in = new URL(TestServer.BASE + "/media/ep1.torrent").openStream()) {
            served = in.readAllBytes();
        }
        assertArrayEquals(served, Files.readAllBytes(torrent.toPath()));
    }

    @Test
    public void anErrorReplyReportsFailureAndLeavesNoFile() throws Exception {
        File torrent = downloadTorrent(TestServer.BASE + "/media/missing.torrent.gone");
        assertEquals("failed", results.get(0));
        assertFalse(torrent.exists());
    }

    /** The speed test's download, as OneKeyCruiseActivity's SpeedDownloadListener runs it. */
    private File speedTest(String url) throws InterruptedException {
        File dir = new File(context.getCacheDir(), "speed");
        SuperDownloadManager manager = new SuperDownloadManager(context) {
            @Override
            public void onProgress(long current, long total, float progress, float speed) {
                results.add("progress " + current + "/" + total);
            }

            @Override
            public void onFinish(String localPath) {
                results.add("finished " + localPath);
            }
        };
        manager.startDownload(url, dir.getPath(), "test.bin", false);
        manager.singleThreadExecutor.shutdown();
        assertTrue(manager.singleThreadExecutor.awaitTermination(30, TimeUnit.SECONDS));
        return dir;
    }

    @Test
    public void theSpeedTestFileIsDownloadedWholeAndAnErrorFinishesNothing() throws Exception {
        File dir = speedTest(AppConfig.speedTestUrl);
        assertTrue(results.contains("finished " + new File(dir, "test.bin").getPath()));
        assertTrue(results.contains("progress 1048576/1048576"));
        assertEquals(1048576, new File(dir, "test.bin").length());

        results.clear();
        File other = speedTest(TestServer.BASE + "/speedtest/none.bin");
        assertTrue(results.isEmpty());
        assertEquals(1, other.list().length);
    }
}
