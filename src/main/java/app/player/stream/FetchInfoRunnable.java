package app.player.stream;

import cn.tordarel.DLBT.DOWNLOADER_INFO;

import com.calvemex.android.iptv.arb.film.MyApplication;

/**
 * The info fetcher for streaming.
 */
public class FetchInfoRunnable implements Runnable {
    /**
     * The start stream task instance.
     */
    public final StartStreamTask task;

    /**
     * The downloader id.
     */
    public final long downloaderId;

    /**
     * The stream id string.
     */
    public final String streamId;

    /**
     * Instantiates a new 'FetchInfoRunnable'.
     *
     * @param task         the task
     * @param downloaderId the downloader id
     * @param streamId     the stream id
     */
    public FetchInfoRunnable(StartStreamTask task, long downloaderId, String streamId) {
        this.task = task;
        this.downloaderId = downloaderId;
        this.streamId = streamId;
    }

    /**
     * Runs on its own thread. Any exception, including one from a null downloader info, is printed
     * and swallowed, so stream start is unaffected.
     */
    @Override
    public void run() {
        try {
            MyApplication app = MyApplication.getInstance();
            DOWNLOADER_INFO info = app.tordarelBt.DLBT_GetDownloaderInfo(this.downloaderId);
            // Records the playback under the stream id, using the torrent info hash looked up by
            // downloader id.
            StreamPlayer.recordPlayback(task.player, StreamPlayer.getDramaInfo(task.player), this.streamId, info.infoHash);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
