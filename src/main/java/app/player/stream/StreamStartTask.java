/*
 * Starts a P2P stream for a downloaded torrent file on an IO thread, then hands the result to the
 * player on the UI thread. The IO step stops existing streams on the local server port, starts one
 * for filePath and checks its details and size. It then stores the stream id and downloader
 * handle, replaces the trackers, attaches an HTTP source and resolves the HTTP URL. The UI step
 * either refreshes the player source or falls back to HTTP torrent play. In both cases it then
 * shares the file on a separate thread.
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

import app.net.crypto.PrefsHelper;
import app.util.StringUtils;
import app.toast.ToastUtils;

import app.log.Logger;
import com.xuexiang.rxutil2.rxjava.task.RxAsyncTask;

public class StreamStartTask extends RxAsyncTask<String, Boolean> {

    public final ChannelPlayer player;
    public final String torrentUrl;
    public final String filePath;
    public final DataSource dataSource;
    public final ContentInfo.CliList cliList;



    public StreamStartTask(ChannelPlayer player, String id, String torrentUrl, String filePath, DataSource dataSource, ContentInfo.CliList cliList) {
        super(id);

        this.player = player;
        this.torrentUrl = torrentUrl;
        this.filePath = filePath;
        this.dataSource = dataSource;
        this.cliList = cliList;
    }

    @Override
    public Boolean doInIOThread(String value) {
        P2PTrans.StartStreamResult res;

        // Streams already on this port are stopped before the new one starts.
        Debuger.printfError("stopStream", P2PTrans.stopAllStream(DLString.serverPort));

        // The torrent URL is passed only when present; otherwise the stream is started from the
        // file alone.
        if (!StringUtils.isEmpty(torrentUrl)) {
            res = P2PTrans.startStream(filePath, "tfile", DLString.serverPort, torrentUrl);
        } else {
            res = P2PTrans.startStream(filePath, "tfile", DLString.serverPort);
        }

        // Code 0 means started. A null result or any other code returns false, which sends
        // doInUIThread to the HTTP torrent fallback.
        if (res != null && res.getCode() == 0) {
            Debuger.printfError("DL startStream", "启动任务成功");
        } else {
            Debuger.printfError("DL startStream", "启动任务失败");
            ToastUtils.show("启动任务失败");
            return false;

        }

        // This id is the key for every later lookup and for stopping the stream.
        String  mDLStreamId = res.getStream().getId();

        Debuger.printfError("mDlStreamId", mDLStreamId);

        P2PTrans.StartStreamResult detailRes = P2PTrans.getStreamInfo(DLString.serverPort, mDLStreamId);

        if (detailRes != null
                && (detailRes == null || detailRes.getCode() == 0)) {

            String handle = detailRes.getStream().getHandle();

            long totalBytes =  detailRes.getStream().getTotalBytes();

             DLUtils dlUtils = new DLUtils();

             if(dlUtils.checkNeedSize(filePath,totalBytes)){

             // Recording the id in both the data source and the application lets doInUIThread and
             // other code query the same stream.
             dataSource.setStreamId(mDLStreamId);

                 MyApplication.getInstance().setPlayUrl(mDLStreamId);


             Debuger.printfLog("handle:" + (TextUtils.isEmpty(handle) ? 0 : handle) + "文件大小: " + Utils.getDisplayFileSize(totalBytes));
                // The handle arrives as text: "12345" becomes 12345, an empty handle leaves 0, and
                // a non-numeric one makes parseLong throw.
                long hDownloader = 0;
                if (!TextUtils.isEmpty(handle)) {
                    hDownloader = Long.parseLong(handle);
                }
                 dataSource.sethDownloader(hDownloader);
                String trackerUrl = cliList.getTracker();

                if (!StringUtils.isEmpty(trackerUrl)) {
                     // All existing trackers are removed first, so the downloader ends up with
                     // exactly the list from cliList. For example, "a|b" splits into a and b and
                     // adds each one. The pipe is escaped because split takes a regular
                     // expression.
                     MyApplication.getInstance().tordarelBt.DLBT_DownloaderRemoveAllTracker(hDownloader);
                    if (trackerUrl.contains("|")) {
                        String[] trs = trackerUrl.split("\\|");
                        for (int i = 0; i < trs.length; i++) {
                             MyApplication.getInstance().tordarelBt.DLBT_DownloaderAddTracker(hDownloader, trs[i], 2);
                            Debuger.printfError("trackerUrl", trs[i]);
                        }

                    } else {
                         Debuger.printfError("trackerUrl", trackerUrl);
                         MyApplication.getInstance().tordarelBt.DLBT_DownloaderAddTracker(hDownloader, trackerUrl, 2);
                       }
                    // The tracker string is saved in preferences under the file path as its key.
                    PrefsHelper.put(ChannelPlayer.getContext(player), filePath, trackerUrl);

                }

            String httpUrl = cliList.getHttpsource();

                if (!StringUtils.isEmpty(httpUrl)) {
                    // An HTTP source, when given, is attached to the stream's downloads together
                    // with the downloader handle.
                    ChannelPlayer.resetHttpDownloadsFor(player, DLString.serverPort,mDLStreamId, httpUrl,hDownloader);
                }

                 // The stream id used here comes from the player's own data, not from this task's
                 // dataSource.
                 ChannelPlayer.invokeResolveHttpUrl(player,DLString.serverPort, ChannelPlayer.getData(player).getStreamId());

            return true;

        }  else{
                 // When checkNeedSize rejects the file, the stream just started is stopped so that
                 // it does not linger, and the task reports failure.
                 P2PTrans.stopStreamByStreamId(DLString.serverPort, mDLStreamId);
                 return false;
             }

        }else {
            // A null detail result or a nonzero code is shown to the user and ends in the fallback
            // path.
            ToastUtils.show("get video info failed " + (detailRes == null ? "111" :detailRes.getCode() + " " + detailRes.getMessage()));
            return false;
        }

      }

    @Override
    public void doInUIThread(Boolean startResult) {
        if (startResult) {

            // The stream is queried again only to log its BT state; a null result or null stream
            // info just skips the log.
            P2PTrans.StartStreamResult streamResult = P2PTrans.getStreamInfo(DLString.serverPort, dataSource.getStreamId());

             Logger.e("Test play %s","丢Dl地址给播放器");
if(streamResult!=null) {
    P2PTrans.StreamInfo streamInfo = streamResult.getStream();
    if(streamInfo!=null) {
        Logger.e("Test play %s %s", "Dl任务状态", String.valueOf(DLBT_DOWNLOAD_STATE.fromInteger(streamInfo.getBtStatus())));
    }
}

             // On success the player's source is refreshed with the data source that now carries
             // the stream id and handle.
             ChannelPlayer.refreshSourceB(player,dataSource);

            MyApplication.getInstance().markStartTime();
        } else {

            // On failure, playback falls back to HTTP torrent play for the same file.
            ChannelPlayer.playHttpTorrentFor(player,filePath,dataSource, cliList);

        }
        // Sharing runs on its own thread whatever the result, so the UI thread is not held up.
        Thread shareThread = new Thread(()->{
            DLUtils dlUtils = new DLUtils();

            dlUtils.startShare(ChannelPlayer.getContext(player), filePath);

        });
        shareThread.start();
    }
}
