/*
 * Decides what ChannelPlayer does next when an okdownload task for a torrent file ends; only
 * taskEnd does any work, and every other callback is empty. On completion it looks up the cached
 * seed path and starts torrent play, or retries HTTP torrent play if that path is empty. On error
 * it retries after a one-second delay. Once the retries are used up it switches to the data
 * source's alternate URL. The retry budget lives in the shared field player.retryLimit: each retry
 * lowers it, and a successful start sets it back to 3.
 */
package app.player.stream;

import android.os.Handler;
import android.os.Looper;

import cn.tordarel.utils.common.Debuger;

import com.kk.taurus.playerbase.entity.ContentInfo;
import com.kk.taurus.playerbase.entity.DataSource;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4;
import com.liulishuo.okdownload.core.listener.assist.Listener4Assist;
import com.tencent.bugly.crashreport.CrashReport;

import app.util.StringUtils;
import app.util.TorrentCache;
import app.toast.ToastUtils;

import java.util.List;
import java.util.Map;

public class DownloadStateListener extends DownloadListener4 {
    /**
     * The constructor captures these fields so that every retry repeats the same torrent request
     * with the same data source and client list.
     */
    public final ChannelPlayer player;
    public final String torrentPath;
    public final DataSource dataSource;
    public final ContentInfo.CliList cliList;
    public final String url;

    public DownloadStateListener(ChannelPlayer player, String torrentPath, DataSource dataSource, ContentInfo.CliList cliList, String url) {
        this.player = player;
        this.torrentPath = torrentPath;
        this.dataSource = dataSource;
        this.cliList = cliList;
        this.url = url;
    }

    @Override
    public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, Listener4Assist.Listener4Model model) {
        try {
            Debuger.printfError("Test play", cause.toString());
            if (cause == EndCause.COMPLETED) {
                Debuger.printfError("streamUrl", ".......");
                // Even a completed download can leave this lookup empty, so the result is checked
                // before it is used as the stream source.
                String streamUrl = TorrentCache.getSeedPath(ChannelPlayer.getContext(player), torrentPath) ;
                if (!StringUtils.isEmpty(streamUrl)) {
                    ChannelPlayer.invokeStartTorrentPlay(player, streamUrl, dataSource, cliList);
                    // Restoring the budget gives a later failure three fresh attempts rather than
                    // whatever the previous failures left over.
                    player.retryLimit = 3;
                } else if (player.retryLimit > 0) {
                    Debuger.printfError("Test play", "url is null");
                    // The counter drops before each retry, so a seed path that stays empty stops
                    // being retried once it reaches 0; at 0 this branch does nothing at all.
                    player.retryLimit--;
                    ChannelPlayer.invokeHttpTorrentPlay(player, url, dataSource, cliList);
                }
            } else if (cause == EndCause.ERROR && player.retryLimit > 0) {
                // For example, with retryLimit 3 the first three errors retry with 2, 1 and 0
                // left, and the fourth error falls through to the alternate-source branch below.
                player.retryLimit--;
                // Sleeping is only done off the main thread. On the main thread a LaunchRunnable
                // built from this listener is posted to a Handler one second later, so the UI is
                // never blocked.
                if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                    //　　非UI线程做的操作
                    try {
                        //必须在非ui线程中做线程睡眠
                        Thread.sleep(1000);
                        ChannelPlayer.invokeHttpTorrentPlay(player, url, dataSource, cliList);
                    } catch (InterruptedException e) {
                        // If the sleep is interrupted, this retry is skipped, but its decrement
                        // stays spent.
                        e.printStackTrace();
                    }

                } else {
//　　 UI线程做的操作
                    new Handler().postDelayed(new LaunchRunnable(this), 1000);
                }

            } else if (cause == EndCause.ERROR && player.retryLimit == 0) {
                // With retries exhausted, the user is notified and a crash-report entry is
                // recorded that carries realCause's message when one exists.
                ToastUtils.show("资源缺失切换资源中");
                CrashReport.postCatchedException(new Throwable("种子文件下载失败 切换  其他源" + (realCause == null ? "" : realCause.getMessage())));

                // Dispatch follows the form of otherUrl, checked in order: a ".torrent" suffix
                // wins even over an "http" prefix. A non-blank value that matches none of the
                // three forms does nothing.
                String otherUrl = dataSource.getOtherUrl();

                if (!StringUtils.isNullOrBlank(otherUrl)) {
                    if (otherUrl.endsWith(".torrent")) {
                        ChannelPlayer.sendBundle(player, -2, null);
                    } else if (otherUrl.startsWith("http")) {
                        dataSource.setData(otherUrl);
                        ChannelPlayer.refreshSourceC(player, dataSource);
                    } else if (otherUrl.startsWith("force")) {
                        ChannelPlayer.switchChannelFor(player, otherUrl, dataSource);
                        Debuger.printfError("now_httpUrl", otherUrl);
                    }
                } else {
                    ChannelPlayer.sendBundleAlt(player, -2, null);
                }
            }
        } catch (Exception e) {
            // Any exception inside the handler is caught and reported here, so it does not
            // propagate back into the downloader's callback thread.
            e.printStackTrace();

            CrashReport.postCatchedException(new Throwable(e));

        }
    }


    @Override
    public void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields) {

    }

    @Override
    public void progressBlock(DownloadTask task, int blockIndex, long contentLength) {

    }

    @Override
    public void blockEnd(DownloadTask task, int blockIndex, BlockInfo info) {

    }

    @Override
    public void progress(DownloadTask task, long totalLength) {

    }

    @Override
    public void taskStart(DownloadTask task) {

    }

    @Override
    public void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields) {

    }

    @Override
    public void infoReady(DownloadTask task, BreakpointInfo info, boolean fromBreakpoint, Listener4Assist.Listener4Model model) {

    }
}
