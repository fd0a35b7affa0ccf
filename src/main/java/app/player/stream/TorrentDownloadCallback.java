/*
 * Reacts to the outcome of a torrent file download. On success it plays the cached seed file and
 * sets the player's retry counter to 1. On failure it retries while the decremented counter stays
 * at or above zero. After that it falls back to the cli list's cdnbesturl, or reports an error.
 */
package app.player.stream;

import cn.tordarel.utils.common.Debuger;

import com.kk.taurus.playerbase.entity.ContentInfo;
import com.kk.taurus.playerbase.entity.DataSource;
import com.tencent.bugly.crashreport.CrashReport;

import app.download.DownloadListener;
import app.net.AppConfig;
import app.util.TorrentCache;
import app.util.StringUtils;
import app.toast.ToastUtils;
import app.player.PlayerDelegate;

/**
 * The torrent download callback.
 */
public class TorrentDownloadCallback implements DownloadListener {
    /**
     * The stream player instance.
     */
    public final StreamPlayer player;

    /**
     * The torrent name string.
     */
    public final String torrentName;

    /**
     * The data source instance.
     */
    public final DataSource dataSource;

    /**
     * The cliList instance.
     */
    public final ContentInfo.CliList cliList;

    /**
     * The torrent download url string.
     */
    public final String url;

    /**
     * Instantiates a new torrent download callback.
     *
     * @param player      the player
     * @param torrentName the torrent name
     * @param dataSource  the data source
     * @param cliList     the cli list
     * @param url         the url
     */
    public TorrentDownloadCallback(StreamPlayer player, String torrentName, DataSource dataSource, ContentInfo.CliList cliList, String url) {
        this.player = player;
        this.torrentName = torrentName;
        this.dataSource = dataSource;
        this.cliList = cliList;
        this.url = url;
    }

    @Override
    public void onDownloadSuccess(String path) {
        // The seed path is resolved from the torrent cache by torrentName, not taken from the path
        // argument.
        String seedPath = TorrentCache.getSeedPath(StreamPlayer.getContext(player), this.torrentName);
        if (!StringUtils.isEmpty(seedPath)) {
            StreamPlayer.startTorrentPlay(player, seedPath, dataSource, cliList);
            // The counter is reset after playback starts, so a later failure retries once before
            // falling back.
            player.defaultIndex = 1;
        } else {
            ToastUtils.show("path is null,Please go back and try again");
        }
    }

    @Override
    public void onDownloadFailure(String msg) {
        AppConfig.log("step:down load failed " + msg);
        // Pre-decrement: with defaultIndex 2, failures retry at 1 and 0 and fall back at -1.
        if ((--player.defaultIndex) >= 0) {
            StreamPlayer.retryTorrent(player, this.url, this.dataSource, this.cliList);
        } else {
            ToastUtils.show("download tor is failed " + msg);
            CrashReport.postCatchedException(new Throwable("种子下载失败,u=" + this.url + msg));

            String playUrl = this.url;
            // cliList must be non-null here, since its cdnbesturl decides the fallback.
            String _clurl = this.cliList.getCdnbesturl();
            AppConfig.log("step cdnbestrul=" + _clurl);
            if (!StringUtils.isNullOrBlank(_clurl)) {
                // A .torrent address is not played; player event -2 is sent and the error is
                // posted with both urls.
                if (_clurl.endsWith(".torrent")) {
                    StreamPlayer.sendPlayerEvent(player, -2, null);
                    String fileInfo = "other:" + _clurl + ",url=" + playUrl;
                    StreamPlayer.postError(player, fileInfo);
                } else {
                    // http addresses play directly with player type 2, force addresses go to
                    // playForceSource, and any other prefix does nothing.
                    if (_clurl.startsWith("http")) {
                        PlayerDelegate.setPlayerType(2);
                        this.dataSource.setData(_clurl);
                        StreamPlayer.playSourceDirect(player, dataSource);
                    } else if (_clurl.startsWith("force")) {
                        StreamPlayer.playForceSource(player, _clurl, this.dataSource);
                        Debuger.printfError("now_httpUrl", _clurl);
                    }
                }
            } else {
                // With a blank cdnbesturl, player event -2 is raised and the failure is posted
                // with the original url.
                StreamPlayer.notifyPlayerEvent(player, -2, null);
                StreamPlayer.postError(player, "重试3次下载失败" + playUrl);
            }
        }
    }
}
