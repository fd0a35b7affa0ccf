/*
 * Starts a P2P stream for a source url on a background thread, then on the UI thread either plays
 * it or falls back to torrent playback. doInIOThread starts the new stream and checks its info.
 * When the P2P path is chosen, it stores the stream and downloader ids in the data source,
 * rewrites trackers and starts side work. Every failure returns false. doInUIThread plays on true,
 * falls back on false, and starts sharing in both cases.
 */
package app.player.stream;

import android.text.TextUtils;

import cn.tordarel.DLBT.DLBT_DOWNLOAD_STATE;
import cn.tordarel.p2ptrans.P2PTrans;
import cn.tordarel.utils.common.DLString;
import cn.tordarel.utils.common.DLUtils;
import cn.tordarel.utils.common.Debuger;
import cn.tordarel.utils.common.Utils;

import com.kk.taurus.playerbase.entity.ContentInfo;
import com.kk.taurus.playerbase.entity.DataSource;
import com.calvemex.android.iptv.arb.film.MyApplication;

import app.net.AppConfig;
import app.net.crypto.PrefsHelper;
import app.util.StringUtils;
import app.toast.ToastUtils;
import app.log.Logger;
import com.xuexiang.rxutil2.rxjava.task.RxAsyncTask;

/**
 * 开启串流服务
 */
public class StartStreamTask extends RxAsyncTask<String, Boolean> {
    /**
     * The stream player instance.
     */
    public final StreamPlayer player;

    /**
     * The save path string.
     */
    public final String savePath;

    /**
     * The cliList instance.
     */
    public final ContentInfo.CliList cliList;

    /**
     * The data source instance.
     */
    public final DataSource dataSource;

    /**
     * The source url string.
     */
    public final String sourceUrl;

    /**
     * Instantiates a new start stream task.
     */
    public StartStreamTask(StreamPlayer player, String dmy, String savePath,
                    String sourceUrl, DataSource dataSource, ContentInfo.CliList cliList) {
        super(dmy);
        this.player = player;
        this.savePath = savePath;
        this.sourceUrl = sourceUrl;
        this.dataSource = dataSource;
        this.cliList = cliList;
    }

    @Override
    public Boolean doInIOThread(String param) {
        // All streams on the server port are stopped before the new one starts; the returned text
        // is only logged.
        String stopAll = P2PTrans.stopAllStream(DLString.serverPort);
        // The ready flag is set before the start result is known, so it stays true even if
        // starting fails.
        MyApplication.getInstance().setReady(true);
        Debuger.printfError("stopStream", stopAll);
        // 开始串流任务
        P2PTrans.StartStreamResult startResult;
        // An empty save path selects the overload without a save location.
        if (!StringUtils.isEmpty(this.savePath)) {
            startResult = P2PTrans.startStream(this.sourceUrl, "tfile", DLString.serverPort, this.savePath);
        } else {
            startResult = P2PTrans.startStream(this.sourceUrl, "tfile", DLString.serverPort);
        }

        // 启动失败
        if (startResult == null || startResult.getCode() != 0) {
            // A null result and a non-zero code both count as failure; returning false sends
            // doInUIThread to the torrent fallback.
            Debuger.printfError("DL startStream", "启动任务失败");
            ToastUtils.show("启动任务失败");
            return false;
        }

        Debuger.printfError("DL startStream", "启动任务成功");
        String mDlStreamId = startResult.getStream().getId();
        Debuger.printfError("mDlStreamId", mDlStreamId);
        P2PTrans.StartStreamResult streamResult = P2PTrans.getStreamInfo(DLString.serverPort, mDlStreamId);
        // 当streamResult不为null的时候，如果errCode不是0，则说明启动任务失败
        if (streamResult != null && (streamResult == null || streamResult.getCode() == 0)) {
            String handle = streamResult.getStream().getHandle();
            long totalBytes = streamResult.getStream().getTotalBytes();
            DLUtils dlUtils = new DLUtils();
            // checkNeedSize judges the source url against totalBytes; only a true result with the
            // HTTP switch off keeps the P2P path.
            boolean enouth = dlUtils.checkNeedSize(this.sourceUrl, totalBytes);
            boolean dl_enable_http = AppConfig.dl_enable_http;
            AppConfig.log("step:dl use " + (dl_enable_http ? "http" : "p2p") + ",enouth=" + enouth);
            if (enouth && !dl_enable_http) {
                // 串流服务启动成功，记录当前stream id
                dataSource.setStreamId(mDlStreamId);
                MyApplication.getInstance().setPlayUrl(mDlStreamId);
                Debuger.printfLog(
                        "handle:" + (TextUtils.isEmpty(handle) ? 0 : handle) +
                                "文件大小: " + Utils.getDisplayFileSize(totalBytes));
                // 串流任务启动成功，获取下载器id
                long mDownloaderId = TextUtils.isEmpty(handle) ? 0 : Long.parseLong(handle);
                // An empty handle gives downloader id 0, and "42" gives 42; a non-numeric handle
                // makes parseLong throw out of doInIOThread.
                dataSource.sethDownloader(mDownloaderId);

                // 为下载器添加tracker服务器
                String trackerUrls = cliList.getTracker();
                if (!StringUtils.isEmpty(trackerUrls)) {
                    // 完整tracker
                    String fullTrack = AppConfig.trackers.get(AppConfig.dl_track);
                    if (!TextUtils.isEmpty(fullTrack)) {
                        // Example: tracker string "A|T" with dl_track "T" mapped to "X|Y" becomes
                        // "A|X|Y", and the split below adds it as three trackers.
                        trackerUrls = trackerUrls.replace(AppConfig.dl_track, fullTrack);
                    }

                    // 先将下载器已有的tracker都删除
                    MyApplication.getInstance().tordarelBt.DLBT_DownloaderRemoveAllTracker(mDownloaderId);
                    // 如果有| 则多次添加
                    if (trackerUrls.contains("|")) {
                        // split takes a regex, so the pipe is escaped; "A|X|Y" yields "A", "X" and
                        // "Y".
                        String[] trackerArray = trackerUrls.split("\\|");
                        for (int i = 0; i < trackerArray.length; i++) {
                            MyApplication.getInstance().tordarelBt.
                                    DLBT_DownloaderAddTracker(mDownloaderId, trackerArray[i], 2);
                            Debuger.printfError("trackerUrl", trackerArray[i]);
                        }
                    } else {
                        Debuger.printfError("trackerUrl", trackerUrls);
                        MyApplication.getInstance().tordarelBt.
                                DLBT_DownloaderAddTracker(mDownloaderId, trackerUrls, 2);
                    }
                    // The final tracker string, after any replacement, is saved with the source
                    // url as key.
                    PrefsHelper.put(StreamPlayer.getContext(player), this.sourceUrl, trackerUrls);
                    P2PTrans.getTrackersResult(DLString.serverPort, mDlStreamId);
                }

                // Reading the downloader info and recording playback run on their own thread, so
                // this task does not wait for them.
                new Thread(new FetchInfoRunnable(this, mDownloaderId, mDlStreamId)).start();

                //设置推送的httpsource
                String httpsource = cliList.getHttpsource();
                if (!StringUtils.isEmpty(httpsource)) {
                    // Extra download tasks are added only when the cli list carries an http
                    // source.
                    StreamPlayer.addDownloadTasks(player, DLString.serverPort, mDlStreamId, httpsource, mDownloaderId);
                }
                StreamPlayer.refreshConnections(player, DLString.serverPort, StreamPlayer.getDataSource(player).getStreamId());
                return true;
            } else {
                // The P2P path was rejected, so the just-started stream and the HTTP stream are
                // stopped before returning false.
                P2PTrans.stopStreamByStreamId(DLString.serverPort, mDlStreamId);
                String httpStop = P2PTrans.stopHttpStream(DLString.serverPort);
                Debuger.printfError("jiji" + httpStop);
                return false;
            }
        } else {
            // The toast shows "111" when no info came back; otherwise it shows the code and
            // message.
            ToastUtils.show("get video info failed " + (streamResult == null ? "111" : streamResult.getCode() + " " + streamResult.getMessage()));
            return false;
        }
    }

    @Override
    public void doInUIThread(Boolean r) {
        if (!r) {
            // False comes from every failure branch above, and all of them fall back to playing
            // the torrent url.
            StreamPlayer.playTorrentUrl(player, this.sourceUrl, this.dataSource, this.cliList);
        } else {
            // Queried again only to log the download state; playback goes ahead even if the info
            // or its stream is null.
            P2PTrans.StartStreamResult result = P2PTrans.getStreamInfo(DLString.serverPort, dataSource.getStreamId());
            Logger.error("Test play %s", "丢Dl地址给播放器");
            if (result != null) {
                P2PTrans.StreamInfo stream = result.getStream();
                if (stream != null) {
                    Logger.error("Test play %s %s", "Dl任务状态", String.valueOf(DLBT_DOWNLOAD_STATE.fromInteger(stream.getBtStatus())));
                }
            }
            StreamPlayer.playDownloaded(player, this.dataSource);
            MyApplication.getInstance().markStartTime();
        }
        // 选择串流之后，开启共享
        final String action = this.sourceUrl;
        // Sharing starts off the UI thread after either branch, so it runs whether the stream or
        // the fallback is used.
        new Thread(() -> {
            DLUtils dlUtils = new DLUtils();
            dlUtils.startShare(StreamPlayer.getContext(player), action);
        }).start();
    }
}
