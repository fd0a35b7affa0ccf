/*
 * Turns a selected episode of a ContentInfo into a playable address and hands it to the base
 * player. There are three routes: direct HTTP playback, torrent-backed streaming through the
 * P2PTrans library, and a "force" channel switch sent as a command to a local service. play stores
 * the DataSource, resets state and calls playUrl. playUrl builds request extras, finds the CliList
 * entry whose title matches the playing position, fills a DramaViewInfo, picks a URL with
 * resolvePlayUrl and branches on that URL's form. Torrent URLs go through downloadTorrent, which
 * reuses a cached seed or downloads one; startTorrentPlayback then opens the stream on a
 * background task. Episode navigation re-enters play, so play must have run once before.
 */
package app.player.stream;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import cn.tordarel.p2ptrans.P2PTrans;
import cn.tordarel.utils.common.DLString;
import cn.tordarel.utils.common.DLUtils;
import cn.tordarel.utils.common.Debuger;

import com.ev.player.model.DramaViewInfo;
import com.ev.player.model.SubtitleBean;
import com.kk.taurus.playerbase.entity.ContentInfo;
import com.kk.taurus.playerbase.entity.DataSource;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.calvemex.android.model.ItemDatas;
import com.tencent.bugly.crashreport.CrashReport;

import app.net.AppConfig;
import app.net.crypto.CryptoParams;
import app.net.crypto.PrefsHelper;
import app.util.DeviceInfo;
import app.util.FileHasher;
import app.util3.Md5Utils;
import app.util.NetworkInfo;
import app.util.StringUtils;
import app.util.TorrentCache;
import app.download.DownloadTask;
import db.service.ServiceLocator;
import app.config.AppInfo;
import app.player.base.BasePlayer;
import app.player.PlayerDelegate;
import app.json.GsonHolder;
import app.toast.ToastUtils;
import app.log.Logger;
import app.thread.ThreadUtils;
import app.http.HttpClient2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

/**
 * startPlay, dispatchEvent and resetState are inherited from BasePlayer; every playback route here
 * ends in startPlay or in a task or callback built with this player.
 */
public class StreamPlayer extends BasePlayer {
    /**
     * Holds the DataSource last given to play; playPrevious, playNext, playIndex and destroy read
     * it, so they rely on play having set it.
     */
    public DataSource data;
    public Context context;
    /**
     * Filled by forcePlays from the second path segment of a force URL; empty until then.
     */
    public String channelId = "";
    /**
     * Filled by forcePlays from the first path segment of a force URL.
     */
    public String server="";
    /**
     * Root of the local service; read here only through getBaseUrl.
     */
    public String baseUrl ="http://127.0.0.1:9906/";
    public ContentInfo contentInfo;
    //将影片信息插入数据库
    public DramaViewInfo dramaInfo;
    public int defaultIndex =1;
    /**
     * Only cancel touches it, stopping and dropping it.
     */
    public Timer timer;
    public static String TAG = "r";
    public boolean enabled=false;

    public StreamPlayer(ContentInfo contentInfo, Context context) {
        this.contentInfo = contentInfo;
        this.context = context;
    }

    public final boolean isValidIp(String ip) {
        if (TextUtils.isEmpty(ip)) {
            return false;
        }
        return ip.length() >= 7 && ip.length() <= 15 && ip.split("\\.") != null
                && ip.split("\\.").length == 4;
    }

    /**
     * Sends a non-fatal exception to the crash reporter. Its message joins the device MAC, the
     * stored network IP (a fixed fallback text when none is saved), the current time, the caller's
     * text and the app version. Any exception while building the message is printed and swallowed,
     * so reporting never propagates to the caller.
     */
    public final void reportError(String addText) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
            long time = System.currentTimeMillis();
            Date now = new Date(time);
            String sIpAddr = (String) PrefsHelper.get(context, DLString.networkIP, "未知");
            CrashReport.postCatchedException(new Throwable("详情M" + " v=20251106"
                    + ",m=" + AppConfig.Device.mac
                    + ",ip=" + sIpAddr
                    + ",t=" + sdf.format(now)
                    + ",u=" + addText
                    + ",p=" + AppInfo.versionName
            ));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上一集的播放
     */
    public boolean playPrevious() {
        String playingPos = data.getPlayingPos();
        List<ContentInfo.CliList> cliListList = data.getCliListList();
        // A list with fewer than two episodes has nowhere to step to, so the call returns false
        // without playing.
        if (cliListList == null || cliListList.isEmpty() || cliListList.size() <= 1) {
            return false;
        }
        // Linear search for the entry whose title equals the current playing position; the title
        // doubles as the episode key throughout this class.
        int i = -1;
        int size = cliListList.size();
        for (int j = 0; j < size; j++) {
            ContentInfo.CliList cliList = cliListList.get(j);
            if (playingPos.equals(cliList.getTitle())) {
                i = j;
                break;
            }
        }
        // Not found or already first both return false. For example, with [E1, E2, E3] and E2
        // playing, i is 1 and E1 plays next.
        if (i == -1 || i == 0) {
            return false;
        }
        ContentInfo.CliList topobj = cliListList.get(i - 1);
        data.setPlayingPos(topobj.getTitle());
        // Resetting the start position makes the new episode begin at zero rather than at the
        // offset carried over from the previous one.
        data.setStartPos(0);
        play(data);
        return true;
    }

    /**
     * 下一集的播放
     */
    public boolean playNext() {
        String playingPos = data.getPlayingPos();
        List<ContentInfo.CliList> cliListList = data.getCliListList();
        if (cliListList == null || cliListList.isEmpty() || cliListList.size() <= 1) {
            return false;
        }
        // The loop finds the first index whose title matches; i3 only carries i2 forward, so i2
        // ends as that index or -1 when nothing matches.
        int i = 0;
        int i2 = -1;
        int size = cliListList.size();
        while (true) {
            int i3 = i2;
            if (i >= size) {
                i2 = i3;
                break;
            }
            ContentInfo.CliList cliList = cliListList.get(i);
            if (playingPos.equals(cliList.getTitle())) {
                i2 = i;
                break;
            } else {
                i2 = i3;
            }
            i++;
        }
        // Not found or already last returns false. With [E1, E2, E3] and E2 playing, i2 is 1 and
        // E3 plays.
        if (i2 == -1 || i2 == size - 1) {
            return false;
        }
        ContentInfo.CliList topobj = cliListList.get(i2 + 1);
        data.setPlayingPos(topobj.getTitle());
        data.setStartPos(0);
        play(data);
        return true;
    }

    /**
     * 取消任务
     */
    @Override
    public void cancel() {
        // The timer is nulled as well as cancelled, so cancel can be called repeatedly.
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    /**
     * 销毁
     */
    @Override
    public void destroy() {
        // The stream id is read before cancel and passed to SetUploadTask, which runs off the
        // calling thread; data must therefore be set.
        String obj = data.getStreamId();
        ThreadUtils.runInBackground(new SetUploadTask(this, null, obj));
        cancel();
    }

    /**
     * 开始播放
     */
    @Override
    public void play(DataSource data) {
        this.data = data;
        resetState();
        if (StringUtils.isEmpty(this.data.getStreamId())) {

        }
        // The playing position is the episode title that playUrl looks up in the content list.
        String pos = data.getPlayingPos();
        playUrl(pos, data);
    }

    public final void selectDefaultSubtitle(DataSource dataSource) {
        // Runs only when a publish id is set, and playUrl sets one only when the content carries
        // subtitles.
        if (!StringUtils.isEmpty(dataSource.getPublishid())) {
            String language;
            // API 24 and later read the first configured locale; older versions read the single
            // locale field. Both build "language_COUNTRY", for example "fr_FR".
            if (Build.VERSION.SDK_INT >= 24) {
                Locale locale = MyApplication.getInstance().getResources().getConfiguration().getLocales().get(0);
                language = locale.getLanguage() + "_" + locale.getCountry();
            } else {
                Locale locale = MyApplication.getInstance().getResources().getConfiguration().locale;
                language = locale.getLanguage() + "_" + locale.getCountry();
            }
            Debuger.printfError("DefaultSubtitleEngine", language);

            List<SubtitleBean> entityList = (ItemDatas.getSubtitles(MyApplication.getInstance()));
            int size = entityList.size();
            //是否选择第一个
            boolean isFlagFirst = true;
            for (int i = 0; i < size; i++) {
                SubtitleBean lang = entityList.get(i);
                // Arabic locales match any subtitle whose country starts with "ar", so a device on
                // "ar_EG" takes an "ar_SA" subtitle. Every other locale needs an exact match, so
                // "en_US" only matches "en_US".
                if (language.startsWith("ar")) {
                    if (lang.getCountry().startsWith("ar")) {
                        dataSource.setAutoPlaySubtitleCountry(lang.getCountry());
                        dataSource.setAutoPlaySubtitleShowName(new Pair<>(i, lang.getTitle()));
                        isFlagFirst = false;
                        break;
                    }
                } else if (lang.getCountry().equals(language)) {
                    dataSource.setAutoPlaySubtitleCountry(lang.getCountry());
                    dataSource.setAutoPlaySubtitleShowName(new Pair<>(i, lang.getTitle()));
                    isFlagFirst = false;
                    break;
                }
            }
            // Fallback when nothing matched the locale. It reads the second list entry, so the
            // list must hold at least two subtitles.
            if (isFlagFirst) {
                SubtitleBean lang = entityList.get(1);
                dataSource.setAutoPlaySubtitleCountry(lang.getCountry());
                dataSource.setAutoPlaySubtitleShowName(new Pair<>(0, lang.getTitle()));
            }
        }
    }

    public boolean playIndex(int index) {
        List<ContentInfo.CliList> cliListList = data.getCliListList();
        // Shares the two-entry minimum with playPrevious and playNext, so a single-episode list
        // returns false even for index 0.
        if (cliListList == null || cliListList.isEmpty() || cliListList.size() <= 1) {
            return false;
        }
        int size = cliListList.size();
        if (index < 0 || index >= size) {
            return false;
        }
        ContentInfo.CliList topobj = cliListList.get(index);
        data.setPlayingPos(topobj.getTitle());
        data.setStartPos(0);
        play(data);
        return true;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Asks P2PTrans for the HTTP connections of the stream on the given port. Only the first
     * connection URL is kept, and only while AppConfig.connectionUrl is still empty, so an
     * existing value is never replaced here.
     */
    public final void loadHttpConnections(int port, String streamId) {
        if (TextUtils.isEmpty(streamId)) {
            return;
        }
        List<P2PTrans.DLConnection> connections = P2PTrans.getHttpConnectionsResult(port, streamId).getConnections();
        if (connections != null) {
            int size = connections.size();
            for (int i = 0; i < size; i++) {
                P2PTrans.DLConnection httpConnection = connections.get(i);
                if (StringUtils.isEmpty(AppConfig.connectionUrl)) {
                    AppConfig.connectionUrl = httpConnection.getUrl();
                }
            }
        }
    }

    /**
     * Direct HTTP playback. The stream id is cleared and the downloader handle is set to 0 so no
     * torrent state follows the source. The start time is marked after startPlay returns.
     */
    public final void setDataSource(String httpUrl, DataSource dataSource) {
        Debuger.printfError("---==httpurl=" + httpUrl);
        dataSource.setData(httpUrl);
        dataSource.sethDownloader(0L);
        dataSource.setStreamId(null);
        dataSource.setPlayType("http");
        Logger.e("Test play %s", "丢http地址给播放器" + httpUrl);
        startPlay(dataSource);
        MyApplication.getInstance().markStartTime();
    }

    public final void forcePlays(String httpUrl, DataSource dataSource) {
        Logger.d("Play %s", "force");
        dataSource.setStreamId(null);
        dataSource.sethDownloader(0);
        String[] split = httpUrl.split("://")[1].split("/");
        if (split.length > 0) {
            this.server = split[0];
        }
        if (split.length > 1) {
            this.channelId = split[1];
        }
        String channelId = this.channelId;
        String server = this.server;
        String userId = DeviceInfo.getUserId();
        // The key is the MD5 hex of the MAC joined with the network key; both go in the userid
        // parameter, between fixed markers.
        String key = Md5Utils.md5Hex(DeviceInfo.getMac() + NetworkInfo.getNetworkKey(context));
        String url = "http://127.0.0.1:9906/cmd.xml?cmd=switch_chan&id=" + channelId + "&server=" + server + "&userid=" + ("$user=$mac=" + userId + "$key=" + key);
        // Asks the local service to switch to the channel; PlayUrlCallback gets the response along
        // with this player and the data source.
        new HttpClient2().get(url, new PlayUrlCallback(this, dataSource));
    }

    public final void playM3U8(String httpUrl, DataSource dataSource, ContentInfo.CliList topobj) {
        // Swaps the URL host, and the episode's HTTP source host, for cached IPs when the host
        // cache has them, then goes down the same torrent path as other downloads.
        Uri parse = Uri.parse(httpUrl);
        String uMain = parse.getHost();
        String tIp = AppConfig.hostIpCache.get(uMain);
        Debuger.printfError("---==  uMain=" + uMain + ",tIp=" + tIp);
        if(!TextUtils.isEmpty(tIp)){
            httpUrl = httpUrl.replace(uMain, tIp);
        }
        Uri hUri = Uri.parse(topobj.getHttpsource());
        String hMain = hUri.getHost();
        String hIp = AppConfig.hostIpCache.get(hMain);
        if(!TextUtils.isEmpty(hIp)){
            topobj.setHttpsource(topobj.getHttpsource().replace(hMain,hIp));
        }
        downloadTorrent(httpUrl, dataSource, topobj);
    }

    public final void playDownloadUrl(String dlUrl, DataSource dataSource, ContentInfo.CliList topobj) {
        Debuger.printfError("---==dlurl=" + dlUrl);
        downloadTorrent(dlUrl, dataSource, topobj);
        // The "DL" play type is set after downloadTorrent returns. That call may have started only
        // asynchronous work, or nothing at all when downloading is disabled.
        dataSource.setPlayType("DL");
    }

    // 根据选集标题解析播放地址，并按地址类型分发到对应的播放方式
    public void playUrl(String playingPos, DataSource dataSource) {
        // Without contentInfo nothing is played and no event is sent.
        if (contentInfo != null) {
            // The timestamp is local time in milliseconds plus the configured server offset.
            // CryptoParams derives the ss and ks pair from this same value, so the extras stay
            // consistent with each other.
            String utc = String.valueOf(System.currentTimeMillis() + AppConfig.timeOffset);
            HashMap<String, String> extra = new HashMap<>();
            extra.put("mac", AppConfig.Device.mac);
            extra.put("utc", utc);
            if (context.getApplicationContext().getPackageName().equals("com.yby.vod.v6.venus")) {
                extra.put("hostmain", "six");
            } else {
                extra.put("hostmain", "ev");
            }
            Pair pair = CryptoParams.generateKeyParams(utc);
            extra.put("ss", String.valueOf(pair.first));
            extra.put("ks", String.valueOf(pair.second));
            // The extras go on this.data rather than on the parameter; the two are the same object
            // when the call comes from play.
            this.data.setExtra(extra);
            ContentInfo.Data contentData = contentInfo.getData();
            if (contentData != null) {
                List<ContentInfo.CliList> list = contentData.getList();
                if (list != null && !list.isEmpty()) {
                    Iterator<ContentInfo.CliList> iterator = list.iterator();
                    ContentInfo.CliList topobj = null;
                    while (iterator.hasNext()) {
                        ContentInfo.CliList item = iterator.next();
                        // The first entry whose title equals the playing position wins.
                        if (item.getTitle().equals(playingPos)) {
                            topobj = item;
                            break;
                        }
                    }
                    if (topobj == null) {
                        // Event -1 means the requested episode is not in the list; -2 further down
                        // means the list itself is missing or empty.
                        dispatchEvent(-1, null);
                        return;
                    }
                    dramaInfo = new DramaViewInfo();
                    dramaInfo.setSeason("0");
                    dramaInfo.setVideoid(String.valueOf(contentData.getVideoid()));
                    fillDramaInfo(dataSource, dramaInfo);
                    // Storing the whole list on the data source is what lets playPrevious,
                    // playNext and playIndex walk episodes later.
                    dataSource.setCliListList(list);
                    String url = resolvePlayUrl(topobj, dataSource);
                    if (TextUtils.isEmpty(url)) {
                        ToastUtils.show("Url is Empty");
                        return;
                    }
                    // This flag is state shared with the next resolvePlayUrl call. After a torrent
                    // URL it stays true, so the next resolve skips the otherurl clarity list. A
                    // URL that is neither torrent nor HTTP leaves the flag unchanged.
                    if (url.contains(".torrent")) {
                        MyApplication.isDlUrl = true;
                    } else if (url.startsWith("http")) {
                        MyApplication.isDlUrl = false;
                    }
                    // The publish id is set only when the content has subtitles; this gates
                    // selectDefaultSubtitle.
                    List<ContentInfo.SubTitle> subtitle = contentData.getSubtitle();
                    if (subtitle != null && !subtitle.isEmpty()) {
                        dataSource.setPublishid(topobj.getPublishid());
                    } else {
                        dataSource.setPublishid(null);
                    }
                    Debuger.printfError("now_httpUrl", url);
                    Logger.d("Play %s", url);
                    Logger.e("Test play %s", "解析业务");
                    selectDefaultSubtitle(dataSource);
                    // This test needs the URL to end with ".torrent", unlike the earlier contains
                    // test. A URL with ".torrent" in the middle but an "http" prefix therefore
                    // plays as HTTP.
                    if (url.endsWith(".torrent")) {
                        // With host mapping on, the torrent host is swapped for its cached IP. The
                        // HTTP source is swapped only when it ends with ".pgenc". Both branches
                        // end in playDownloadUrl.
                        if (AppConfig.useHostMapping) {
                            String host = Uri.parse(url).getHost();
                            String ip = AppConfig.hostIpCache.get(host);
                            if (!TextUtils.isEmpty(ip)) {
                                url = url.replace(host, ip);
                            }
                            String httpHost = Uri.parse(topobj.getHttpsource()).getHost();
                            String httpIp = AppConfig.hostIpCache.get(httpHost);
                            if (!TextUtils.isEmpty(httpIp) && topobj.getHttpsource().endsWith(".pgenc")) {
                                topobj.setHttpsource(topobj.getHttpsource().replace(httpHost, httpIp));
                            }
                            playDownloadUrl(url, dataSource, topobj);
                            return;
                        }
                        playDownloadUrl(url, dataSource, topobj);
                        return;
                    }
                    if (url.startsWith("http")) {
                        // Only media-file suffixes get host mapping, and the cached IP must pass
                        // isValidIp. Otherwise the URL plays unchanged.
                        if (AppConfig.useHostMapping && (url.endsWith(".ts") || url.endsWith(".mkv") || url.endsWith(".mp4")
                                || url.endsWith(".flv"))) {
                            String host = Uri.parse(url).getHost();
                            String ip = AppConfig.hostIpCache.get(host);
                            if (!TextUtils.isEmpty(ip) && isValidIp(ip)) {
                                setDataSource(url.replace(host, ip), dataSource);
                                return;
                            }
                            setDataSource(url, dataSource);
                            return;
                        }
                        setDataSource(url, dataSource);
                        return;
                    }
                    // Force URLs go to the local channel switch. Any other scheme ends here, with
                    // only subtitle selection done.
                    if (url.startsWith("force")) {
                        Debuger.printfError(url);
                        dataSource.setPlayType("force");
                        forcePlays(url, dataSource);
                    }
                    return;
                }
                dispatchEvent(-2, null);
                reportError("没有返回播放地址，播放list为空");
            }
        }
    }

    /**
     * Builds a local HTTP playback path from the torrent file and the episode's HTTP source. The
     * stream id is the MD5 of that source and is recorded both as stream id and as file hash.
     * dramaInfo must already be set by playUrl.
     */
    public final void playFromLocalCache(String filePath, DataSource dataSource, ContentInfo.CliList topobj) {
        String torrentPlayHttpPath = P2PTrans.getTorrentPlayHttpPath(DLString.serverPort, filePath, topobj.getHttpsource());
        String streamId = FileHasher.md5(topobj.getHttpsource());
        dataSource.setStreamId(streamId);
        MyApplication.getInstance().setPlayUrl(streamId);
        saveToDatabase(dramaInfo, streamId, streamId);
        Debuger.printfError("url-->" + torrentPlayHttpPath);
        dataSource.setData(torrentPlayHttpPath);
        startPlay(dataSource);
    }

    public final void startTorrentPlayback(String torrentPath, DataSource dataSource, ContentInfo.CliList topobj) {
        Debuger.printfError("startPlayTorrent", torrentPath);
        String p2pp = topobj.getHttpsource();
        // The episode's HTTP source joins the torrent session only while httpReplayEnabled is
        // true. resolvePlayUrl sets that flag from the chosen clarity entry.
        if (!AppConfig.httpReplayEnabled) {
            p2pp = "";
        }
        Debuger.printfError(TAG, "p2p 地址 " + p2pp);
        int serverPort = DLString.serverPort;
        String filePath = "";
        if (!StringUtils.isEmpty(p2pp)) {
            filePath = P2PTrans.getTorrentPlayPath(serverPort, torrentPath, p2pp);
        } else {
            filePath = P2PTrans.getTorrentPlayPath(serverPort, torrentPath);
        }
        // The data source points at the torrent play path before StartStreamTask continues on a
        // background thread with the path, source and torrent.
        dataSource.setData(filePath);
        ThreadUtils.runInBackground(new StartStreamTask(this, filePath, p2pp, torrentPath, dataSource, topobj));
    }

    public final void downloadTorrent(String torrentUrl, DataSource dataSource, ContentInfo.CliList topobj) {
        // An empty URL, or torrent downloading turned off, returns silently with no event.
        if (StringUtils.isEmpty(torrentUrl) || !AppConfig.torrentDownloadEnabled) {
            return;
        }
        // The cache name is the MD5 of "tfile|" plus the URL, with ".torrent" appended.
        // resolvePlayUrl derives the same name for checkNeedSize, so both refer to one seed file.
        String md5 = FileHasher.md5("tfile|" + torrentUrl) + ".torrent";
        Debuger.printfError("SuperDownloadManager", md5);
        String seedPath = TorrentCache.getSeedPath(context, md5);
        if (!StringUtils.isEmpty(seedPath)) {
            Debuger.printfError("SuperDownloadManager", "种子存在");
            startTorrentPlayback(seedPath, dataSource, topobj);
        } else {
            Debuger.printfError("SuperDownloadManager", "去下载");
            // The seed directory sits under the app cache dir. Failures are only logged, and the
            // download still goes ahead.
            String str = context.getCacheDir().getPath() + TorrentCache.SEED_PATH;
            File file = new File(str);
            if (!file.exists()) {
                try {
                    file.mkdirs();
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }
            }
            // The task arguments are URL, target directory and file name in that order.
            // TorrentDownloadCallback keeps the URL, so retryTorrent can re-enter downloadTorrent.
            new DownloadTask(context, new TorrentDownloadCallback(this, md5, dataSource, topobj, torrentUrl)).execute(new String[]{torrentUrl, file.getAbsolutePath(), md5});
        }
    }

    /**
     * Drops every HTTP connection the downloader handle has for this stream, caps sessions per
     * HTTP source at 2, then adds the new source twice for two parallel connections. An empty url
     * changes nothing.
     */
    public final void restartDownload(final int port, String url, String trimSuffix, final long httpDownloader) {
        if (!TextUtils.isEmpty(url)) {
            List<P2PTrans.DLConnection> connections = P2PTrans.getHttpConnectionsResult(port, url).getConnections();
            if (connections != null) {
                int size = connections.size();
                for (int i = 0; i < size; i++) {
                    P2PTrans.DLConnection httpConnection2 = connections.get(i);
                    MyApplication.getInstance().tordarelBt.DLBT_DownloaderRemoveHttpDownload( httpDownloader, httpConnection2.getUrl());
                    Logger.d("App_DL_Info", "remove conns:" + i + ": " + httpConnection2.getUrl());
                }
            }
            MyApplication.getInstance().tordarelBt.DLBT_DownloaderSetMaxSessionPerHttp( httpDownloader, 2);
            for (int j = 0; j < 2; j++) {
                MyApplication.getInstance().tordarelBt.DLBT_DownloaderAddHttpDownload( httpDownloader, trimSuffix);
            }
        }
    }

    public final String resolvePlayUrl(ContentInfo.CliList topobj, DataSource dataSource) {
        String now_url = null;
        List<ContentInfo.OtherUrl> otherUrls = null;
        // The clarity list is parsed only when the last URL played was not a torrent, as tracked
        // by isDlUrl. Surrounding escaped quotes are stripped first, and a parse failure falls
        // back to the plain URLs.
        if (!MyApplication.isDlUrl) {
            try {
                String otherJson = StringUtils.stripEdges(topobj.getOtherurl(), "\\\"");
                Debuger.printfError("other", otherJson);
                if (!StringUtils.isEmpty(otherJson)) {
                    otherUrls = GsonHolder.gson().fromJson(otherJson, new OtherUrlsCallback(this).getType());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Debuger.printfError("other", e.getMessage());
                otherUrls = null;
            }

        }
        //是否播放dl
        if (otherUrls == null || otherUrls.isEmpty()) {
            // Fallback prefers dlurl and uses url only when dlurl is empty. The plain url is
            // recorded as the alternate either way.
            now_url = topobj.getDlurl();
            dataSource.setOtherUrl(topobj.getUrl());
            if (StringUtils.isEmpty(now_url)) {
                now_url = topobj.getUrl();
            }
        } else {
            // The stored clarity index is where the scan starts. For example, with index 1 and [A,
            // B.torrent failing the size check, C.mp4], B has its HTTP source cleared and is
            // marked unplayable, then C is chosen and the index becomes 2. If nothing qualifies,
            // null is returned and playUrl shows the empty-URL toast.
            int taskId = dataSource.getPlayClarity();
            int size = otherUrls.size();
            // A stored index past the list end falls back to dlurl or url, the same as having no
            // clarity list.
            if (taskId <= size - 1) {
                int tTaskId = taskId;
                while (tTaskId < size) {
                    ContentInfo.OtherUrl clarityObj = otherUrls.get(tTaskId);
                    String clarityUrl = clarityObj.getUrl();
                    if (!StringUtils.isEmpty(clarityUrl)) {
                        if (clarityUrl.contains(".torrent")) {
                            String fileKey = "tfile|";
                            String md5Id = FileHasher.md5(fileKey + clarityObj.getUrl()) + ".torrent";
                            if (StringUtils.isEmpty(md5Id)) {
                                md5Id = "fileMd5";
                            }
                            DLUtils dLUtils = new DLUtils();
                            // A torrent clarity is taken only if checkNeedSize accepts its cached
                            // seed name and listed size. Choosing it also sets the HTTP source and
                            // the httpReplayEnabled flag that startTorrentPlayback reads.
                            if (dLUtils.checkNeedSize(md5Id, clarityObj.getSize())) {
                                dataSource.setPlayClarity(tTaskId);
                                topobj.setHttpsource(clarityObj.getP2sp());
                                AppConfig.httpReplayEnabled = clarityObj.isOpenhttp();
                                now_url = clarityUrl;
                                break;
                            }
                            topobj.setHttpsource(null);
                            clarityObj.setCanPlay(false);
                        } else {
                            dataSource.setPlayClarity(tTaskId);
                            now_url = clarityUrl;
                            break;
                        }
                    }
                    tTaskId++;
                }
            } else {
                now_url = topobj.getDlurl();
                dataSource.setOtherUrl(topobj.getUrl());
                if (StringUtils.isEmpty(now_url)) {
                    now_url = topobj.getUrl();
                }
            }
        }

        Debuger.printfError("url-->" + now_url);
        return now_url;
    }

    public final void fillDramaInfo(DataSource dataSource, DramaViewInfo dramaViewInfo) {
        // A null data source leaves the record untouched.
        if (dataSource != null) {
            String str = dataSource.getTitle();
            if (!TextUtils.isEmpty(str)) {
                String str2 = dataSource.getPlayingPos();
                dramaViewInfo.setVideoName(str);
                // The episode is "0" when the playing position equals the title or is "play". A
                // single title therefore records as episode 0, and anything else records its
                // position as the episode.
                if (str.equals(str2) || "play".equals(str2)) {
                    dramaViewInfo.setEpisode("0");
                } else {
                    dramaViewInfo.setEpisode(str2);
                }
            } else {
                // Without a title, the current data URL stands in as the video name.
                String httpUrl = dataSource.getData();
                if (!TextUtils.isEmpty(httpUrl)) {
                    dramaViewInfo.setVideoName(httpUrl);
                    dramaViewInfo.setEpisode("0");
                }
            }
        }
    }


    public final void saveToDatabase(DramaViewInfo dramaInfo, String streamId, String fileHash) {
        // Changes the record passed in before saving it, so the caller's object carries the new
        // stream id and hash afterwards.
        dramaInfo.setFileHash(fileHash);
        dramaInfo.setStreamId(streamId);
        ServiceLocator.getDramaViewInfoService(context.getApplicationContext()).save(dramaInfo);
        Debuger.printfError(TAG, "插数据库  插入数据为-----" + dramaInfo.toString());
    }

    public void playSource(DataSource dataSource, String mediaSource) {
        // The delegate's play mode is switched before the source is set and started.
        PlayerDelegate.setPlayMode(2);
        dataSource.setData(mediaSource);
        startPlay(dataSource);
    }


    /**
     * The static methods from here on take the player as an argument and forward to its fields or
     * instance methods.
     */
    public static Context getContext(StreamPlayer player) {
        return player.context;
    }

    public static DataSource getDataSource(StreamPlayer player) {
        return player.data;
    }

    public static DramaViewInfo getDramaInfo(StreamPlayer player) {
        return player.dramaInfo;
    }

    public static String getBaseUrl(StreamPlayer player) {
        return player.baseUrl;
    }

    /**
     * Entry point that continues torrent playback once a seed file is on disk.
     */
    public static void startTorrentPlay(StreamPlayer player, String torrentPath, DataSource dataSource, ContentInfo.CliList topobj) {
        player.startTorrentPlayback(torrentPath, dataSource, topobj);
    }

    /**
     * Runs the full download path again, cache lookup included.
     */
    public static void retryTorrent(StreamPlayer player, String torrentUrl, DataSource dataSource, ContentInfo.CliList topobj) {
        player.downloadTorrent(torrentUrl, dataSource, topobj);
    }

    /** The stream could not start: the torrent plays over its HTTP source. */
    public static void playTorrentUrl(StreamPlayer player, String torrentPath, DataSource dataSource, ContentInfo.CliList topobj) {
        player.playFromLocalCache(torrentPath, dataSource, topobj);
    }

    /**
     * This method and the next two are identical: each only starts the player with the given
     * source.
     */
    public static void playDownloaded(StreamPlayer player, DataSource dataSource) {
        player.startPlay(dataSource);
    }

    public static void playSourceVia(StreamPlayer player, DataSource dataSource) {
        player.startPlay(dataSource);
    }

    public static void playSourceDirect(StreamPlayer player, DataSource dataSource) {
        player.startPlay(dataSource);
    }

    public static void playForceSource(StreamPlayer player, String url, DataSource dataSource) {
        player.forcePlays(url, dataSource);
    }

    /**
     * sendPlayerEvent and notifyPlayerEvent are identical dispatchers.
     */
    public static void sendPlayerEvent(StreamPlayer player, int code, android.os.Bundle bundle) {
        player.dispatchEvent(code, bundle);
    }

    public static void notifyPlayerEvent(StreamPlayer player, int code, android.os.Bundle bundle) {
        player.dispatchEvent(code, bundle);
    }

    public static void postError(StreamPlayer player, String text) {
        player.reportError(text);
    }

    /**
     * Note the argument mapping: streamId becomes restartDownload's url, and httpSource becomes
     * its trimSuffix.
     */
    public static void addDownloadTasks(StreamPlayer player, int port, String streamId, String httpSource, long downloader) {
        player.restartDownload(port, streamId, httpSource, downloader);
    }

    public static void refreshConnections(StreamPlayer player, int port, String streamId) {
        player.loadHttpConnections(port, streamId);
    }

    /**
     * Saves with the record given rather than with the player's dramaInfo field.
     */
    public static void recordPlayback(StreamPlayer player, DramaViewInfo dramaInfo, String streamId, String fileHash) {
        player.saveToDatabase(dramaInfo, streamId, fileHash);
    }
}
