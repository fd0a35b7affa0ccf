package app.player.stream;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import app.config.AppInfo;
import app.http.HttpClient2;
import app.json.GsonHolder;
import app.log.Logger;
import app.net.AppConfig;
import app.net.crypto.CryptoParams;
import app.player.base.BasePlayer;
import app.player.PlayerDelegate;
import app.thread.ThreadUtils;
import app.util.DeviceInfo;
import app.util.FileHasher;
import app.util3.Md5Utils;
import app.util.NetworkInfo;
import app.util.StringUtils;
import app.util.TorrentCache;
import app.util3.AppInfoUtils;

import cn.tordarel.p2ptrans.P2PTrans;
import cn.tordarel.utils.common.DLString;
import cn.tordarel.utils.common.DLUtils;
import cn.tordarel.utils.common.Debuger;

import com.ev.player.model.SubtitleBean;
import com.kk.taurus.playerbase.entity.ContentInfo;
import com.kk.taurus.playerbase.entity.DataSource;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.calvemex.android.model.ItemDatas;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

/**
 * P2P方式播放类
 */
public class ChannelPlayer extends BasePlayer {
    public static String TAG = StreamPlayer.class.getSimpleName();
    public String channelId = "";
    public String server = "";
    public String baseUrl = "http://127.0.0.1:9906/";
    public int retryLimit = 3;

    public ContentInfo contentInfo;
    public DataSource data;
    public Timer timer;
    public Context context;


    public ChannelPlayer(ContentInfo contentInfo, Context context) {
        this.contentInfo = contentInfo;
        this.context = context;
    }

    public boolean playPrevious() {
        PlayerDelegate.signedUrl = "";
        String playingPos = data.getPlayingPos();
        List<ContentInfo.CliList> clilists = data.getCliListList();
        if (clilists == null || clilists.isEmpty() || clilists.size() <= 1) {
            return false;
        } else {
            int size = clilists.size();
            //找到当前position
            int currentPosition = -1;
            for (int i = 0; i < size; i++) {
                if (playingPos.equals(clilists.get(i).getTitle())) {
                    currentPosition = i;
                    break;
                }
            }
            if (currentPosition == -1 || currentPosition == 0) {
                return false;
            } else {
                ContentInfo.CliList item = clilists.get(currentPosition - 1);
                data.setPlayingPos(item.getTitle());
                data.setStartPos(0);
                handleSourceData(data);
                return true;
            }
        }
    }

    public boolean playNext() {
        PlayerDelegate.signedUrl = "";
        String playingPos = data.getPlayingPos();
        List<ContentInfo.CliList> clilists = data.getCliListList();
        if (clilists == null || clilists.isEmpty() || clilists.size() <= 1) {
            return false;
        } else {
            int size = clilists.size();
            //找到当前position
            int currentPosition = -1;
            for (int i = 0; i < size; i++) {
                if (playingPos.equals(clilists.get(i).getTitle())) {
                    currentPosition = i;
                    break;
                }
            }
            if (currentPosition == -1 || currentPosition == size - 1) {
                return false;
            } else {
                ContentInfo.CliList item = clilists.get(currentPosition + 1);
                data.setPlayingPos(item.getTitle());
                data.setStartPos(0);
                handleSourceData(data);
                return true;
            }
        }
    }

    /**
     * 停止所有频道数据
     */
    public final void stopAllChannels() {
        HttpClient2 httpClient2 = new HttpClient2();
        httpClient2.request("http://127.0.0.1:9906/api?func=stop_all_chan", new ChannelCallback(ChannelPlayer.this));
    }


    @Override
    public void cancel() {
        if (timer != null) timer.cancel();
        timer = null;
    }

    @Override
    public void destroy() {
        String streamId = data.getStreamId();
        ThreadUtils.execute(new StopUploadTask(this, null, streamId));

        cancel();
    }

    @Override
    public void handleSourceData(DataSource data) {
        this.data = data;
        onDataStart();
        playChannel(data.getPlayingPos(), data);
    }


    /**
     * 选择字幕
     */
    public final void chooseAutoSubtitle(DataSource dataSource) {
        //字幕
        if (StringUtils.isEmpty(dataSource.getPublishid())) {
            return;
        }
        String languageCountry;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale mLocale = MyApplication.getInstance().getResources().getConfiguration().getLocales().get(0);
            languageCountry = mLocale.getLanguage() + "_" + mLocale.getCountry();
        } else {
            Locale mLocale = MyApplication.getInstance().getResources().getConfiguration().locale;
            languageCountry = mLocale.getLanguage() + "_" + mLocale.getCountry();
        }
        Debuger.printfError("DefaultSubtitleEngine", languageCountry);


        //获取字幕
        List<SubtitleBean> subs = ItemDatas.getSubtitles(MyApplication.getInstance());
        boolean subs_flag = true;//没有找到相同语种
        for (int a = 0, size = subs.size(); a < size; a++) {
            SubtitleBean item = subs.get(a);

            if (languageCountry.startsWith("ar")) {
                if (item.getCountry().startsWith("ar")) {
                    //设置自动匹配语种
                    dataSource.setAutoPlaySubtitleCountry(item.getCountry());
                    //设置字幕title
                    dataSource.setAutoPlaySubtitleShowName(new Pair<Integer, String>(a, item.getTitle()));

                    subs_flag = false;
                    break;
                }
            } else {
                if (item.getCountry().equals(languageCountry)) {
                    //设置自动匹配语种
                    dataSource.setAutoPlaySubtitleCountry(item.getCountry());
                    //设置字幕title
                    dataSource.setAutoPlaySubtitleShowName(new Pair<Integer, String>(a, item.getTitle()));

                    subs_flag = false;
                    break;
                }
            }
        }

        if (subs_flag) {//如果上述语种没有找到字幕，使用默认字幕

            SubtitleBean item = subs.get(1);

            //设置自动匹配语种
            dataSource.setAutoPlaySubtitleCountry(item.getCountry());
            //设置字幕title
            dataSource.setAutoPlaySubtitleShowName(new Pair<Integer, String>(0, item.getTitle()));

        }

    }


    public final void resolveHttpUrl(int handle, String uri) {
        if (!TextUtils.isEmpty(uri)) {
            List<P2PTrans.DLConnection> conns1 = P2PTrans.getHttpConnectionsResult(handle, uri).getConnections();
            if (conns1 != null) {
                for (int i = 0, size = conns1.size(); i < size; i++) {
                    if (StringUtils.isEmpty(AppConfig.connectionUrl)) {
                        AppConfig.connectionUrl = conns1.get(i).getUrl();
                    }
                }
            }
        }
    }

    //去真实地址
    public final void fetchTrueUrl(String params, int position) {
        Log.e("===cli", "getTrueUrl=====" + params);
        String time = String.valueOf(System.currentTimeMillis());
        String token = AppInfoUtils.sha1Hex(time + "uvod");

        OkHttpClient okHttpClient = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(params);
        builder.addHeader("token", token);
        builder.addHeader("time", time);
        okHttpClient.newCall(builder.build()).enqueue(new NewUrlCallback(ChannelPlayer.this));
    }


    //播放Torrent文件
    public final void playTorrentUrl(String url, final DataSource data, final ContentInfo.CliList item) {
        int handle = DLString.serverPort;
        String index = item.getHttpsource();
        String mUrl = P2PTrans.getTorrentPlayHttpPath(handle, url, index);
        Debuger.printfError("url-->" + mUrl);
        data.setData(mUrl);
        onSourceReady(data);
    }


    //切换频道
    public final void switchChannel(String url, DataSource dataSource) {
        //进入频道
        Logger.d("Play %s", "force");
        dataSource.setStreamId(null);
        dataSource.sethDownloader(0);
        url = url.split("://")[1];
        String[] urls = url.split("/");
        if (urls.length > 0) {
            server = urls[0];
        }
        if (urls.length > 1) {
            channelId = urls[1];
        }
        String channelId = this.channelId;
        String server = this.server;
        String userName = DeviceInfo.getUserName();
        String key = DeviceInfo.getMac() + NetworkInfo.getNetworkId(context);
        key = Md5Utils.md5Hex(key);
        HttpClient2 httpClient2 = new HttpClient2();
        httpClient2.request("http://127.0.0.1:9906/cmd.xml?cmd=switch_chan&id=" + channelId + "&server=" + server + "&userid=$user=$mac=" + userName + "$key=" + key, new StreamUrlCallback(ChannelPlayer.this, dataSource));
    }

    private static final int MAX_SESSION_COUNT = 2;

    //播放频道
    public void playChannel(String title, final DataSource data) {
        if (contentInfo == null) return;
        String current_time = String.valueOf(System.currentTimeMillis() + AppConfig.timeOffset);
        HashMap<String, String> extraMap = new HashMap<>();
        extraMap.put("mac", AppConfig.Device.mac);
        extraMap.put("utc", current_time);
        context.getApplicationContext().getPackageName();
        extraMap.put("hostmain", "ten");
        Pair params = CryptoParams.generateKeyParams(current_time);
        extraMap.put("ss", String.valueOf(params.first));
        extraMap.put("ks", String.valueOf(params.second));
        this.data.setExtra(extraMap);
        ContentInfo.CliList res = null;
        //http url
        String now_httpUrl = null;
        ContentInfo.Data data1 = contentInfo.getData();
        if (data1 == null) {
            return;
        }
        List<ContentInfo.CliList> clis = data1.getList();
        if (clis == null || clis.isEmpty()) {
            onError(-2, null);
            return;
        }
        for (ContentInfo.CliList item : clis) {
            String position = item.getTitle();
            if (position.equals(title)) {
                res = item;
                break;
            }
        }
        if (res == null) {
            onError(-1, null);
            return;
        }
        data.setCliListList(clis);
        now_httpUrl = resolvePlayUrl(res, data);

        Log.e("===cli", "14破解新规则=====" + PlayerDelegate.signedUrl);
        if (PlayerDelegate.signedUrl.contains("?sign=") && PlayerDelegate.signedUrl.contains("&ip=")) {
            now_httpUrl = PlayerDelegate.signedUrl;
        } else {
            fetchTrueUrl(AppInfo.trueUrlApi + res.getUrl() + "," + res.getVid() + ",0," + res.getVq(), res.getPosition());
        }

        System.out.println("---====cli=" + res.getVid() + ",position=" + res.getPosition() + ",url=" + res.getUrl());
        System.out.println("---====curl=" + now_httpUrl);
        List<ContentInfo.SubTitle> subTitles = data1.getSubtitle();
        if (subTitles == null || subTitles.isEmpty()) {
            data.setPublishid(null);
        } else {
            //外挂字幕
            data.setPublishid(res.getPublishid());
        }


        Debuger.printfError("now_httpUrl", now_httpUrl);
        Logger.d("Play %s", now_httpUrl);
        Logger.e("Test play %s", "解析业务");
        chooseAutoSubtitle(data);


        if (now_httpUrl == null) {
            onError(-1, null);
            return;
        }
        if (now_httpUrl.endsWith(".torrent")) {
            playTorrentFile(now_httpUrl, data, res);
            data.setPlayType("DL");

        } else if (now_httpUrl.startsWith("http")) {
            data.setData(now_httpUrl);
            data.sethDownloader(0);
            data.setStreamId(null);

            data.setPlayType("http");

            Logger.e("Test play %s", "丢http地址给播放器");

            onSourceReady(data);
            MyApplication.getInstance().markStartTime();

        } else if (now_httpUrl.startsWith("force")) {
            Debuger.printfError(now_httpUrl);
            data.setPlayType("force");
            switchChannel(now_httpUrl, data);
        }
    }

    public final void startPlayTorrent(final String path, final DataSource data, final ContentInfo.CliList item) {
        Debuger.printfError("startPlayTorrent", path);
        String tempStr = item.getHttpsource();

        if (!AppConfig.httpReplayEnabled) {
            tempStr = "";
        }
        final String finalTempStr = tempStr;
        String url;
        if (!StringUtils.isEmpty(finalTempStr)) {
            url = P2PTrans.getTorrentPlayPath(DLString.serverPort, path, finalTempStr);
        } else {
            url = P2PTrans.getTorrentPlayPath(DLString.serverPort, path);
        }
        data.setData(url);
        ThreadUtils.execute(new StreamStartTask(this, url, finalTempStr, path, data, item));
    }

    public final void playTorrentFile(final String url, final DataSource data, final ContentInfo.CliList item) {

        if (!StringUtils.isEmpty(url)) {
            String torrentFileName = FileHasher.md5("tfile|" + url) + ".torrent";
            Debuger.printfError("SuperDownloadManager", torrentFileName);
            String torrentFile = TorrentCache.getSeedPath(context, torrentFileName);
            if (!StringUtils.isEmpty(torrentFile)) {
                Debuger.printfError("SuperDownloadManager", "种子存在");
                startPlayTorrent(torrentFile, data, item);
            } else {
                Debuger.printfError("SuperDownloadManager", "去下载");
                String path = context.getCacheDir().getPath() + TorrentCache.SEED_PATH;
                File file = new File(path);
                if (!file.exists()) {// 如果文件夹不存在
                    try {
                        file.mkdirs();// 创建文件夹
                        Log.d("readSDCard", file.getAbsolutePath());
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                    }
                }

                com.liulishuo.okdownload.DownloadTask.Builder mHttpBuilder = new com.liulishuo.okdownload.DownloadTask.Builder(url, file);
                mHttpBuilder.setFilename(torrentFileName);
                mHttpBuilder.setMinIntervalMillisCallbackProcess(5 * 60);
                mHttpBuilder.setPassIfAlreadyCompleted(true);
                //权重
                mHttpBuilder.setPriority(10);
                mHttpBuilder.build().enqueue(new DownloadStateListener(ChannelPlayer.this, torrentFileName, data, item, url));
            }
        }
    }

    /**
     * 重置各种连接。
     */
    public final void resetHttpDownloads(int handle, String uri, String now_httpUrl, long hDownloader) {
        if (!TextUtils.isEmpty(uri)) {
            List<P2PTrans.DLConnection> conns1 = P2PTrans.getHttpConnectionsResult(handle, uri).getConnections();
            if (conns1 != null) {
                for (int i = 0, size = conns1.size(); i < size; i++) {
                    MyApplication.getInstance().tordarelBt.DLBT_DownloaderRemoveHttpDownload(hDownloader, conns1.get(i).getUrl());
                    Debuger.printfError("connsInfo", "remove conns:" + i + ": " + conns1.get(i).getUrl());
                }
            }

            MyApplication.getInstance().tordarelBt.DLBT_DownloaderSetMaxSessionPerHttp(hDownloader, MAX_SESSION_COUNT);
            for (int a = 0; a < MAX_SESSION_COUNT; a++) {
                MyApplication.getInstance().tordarelBt.DLBT_DownloaderAddHttpDownload(hDownloader, now_httpUrl);
            }

        }
    }

    public final String resolvePlayUrl(ContentInfo.CliList res, DataSource data) {
        List<ContentInfo.OtherUrl> otherUrlList = null;
        try {
            String otherInfo = res.getOtherurl();
            otherInfo = StringUtils.stripEdges(otherInfo, "\\\"");

            Debuger.printfError("other", otherInfo);
            if (!StringUtils.isEmpty(otherInfo)) {
                otherUrlList = GsonHolder.getGson().fromJson(otherInfo,
                        new OtherUrlLoader(ChannelPlayer.this).getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Debuger.printfError("other", e.getMessage());
        }
        String now_httpUrl = null;
        if (otherUrlList == null || otherUrlList.isEmpty()) {
            now_httpUrl = res.getDlurl();
            data.setOtherUrl(res.getUrl());
            if (StringUtils.isEmpty(now_httpUrl)) {
                now_httpUrl = res.getUrl();
            }
        } else {
            //根据otherurl进行播放

            int count = otherUrlList.size();
            int na = data.getPlayClarity();
            if (na <= count - 1) {
                for (int i = na; i < count; i++) {
                    ContentInfo.OtherUrl otherUrl = otherUrlList.get(i);
                    String candidateUrl = otherUrl.getUrl();
                    if (!StringUtils.isEmpty(candidateUrl)) {
                        if (candidateUrl.contains(".torrent")) {
                            String torrentFileName = FileHasher.md5("tfile|" + otherUrl.getUrl()) + ".torrent";
                            if (StringUtils.isEmpty(torrentFileName)) {
                                torrentFileName = "fileMd5";
                            }
                            DLUtils dlUtils = new DLUtils();
                            boolean isHavePlace = dlUtils.checkNeedSize(torrentFileName, otherUrl.getSize());
                            if (!isHavePlace) {
                                res.setHttpsource(null);
                                otherUrl.setCanPlay(false);
                            } else {
                                data.setPlayClarity(i);
                                res.setHttpsource(otherUrl.getP2sp());
                                AppConfig.httpReplayEnabled = otherUrl.isOpenhttp();
                                now_httpUrl = candidateUrl;
                                break;
                            }
                        } else {
                            data.setPlayClarity(i);
                            now_httpUrl = candidateUrl;
                            break;
                        }
                    }
                }
            } else {
                now_httpUrl = res.getDlurl();
                data.setOtherUrl(res.getUrl());
                if (StringUtils.isEmpty(now_httpUrl)) {
                    now_httpUrl = res.getUrl();
                }
            }
        }
        Debuger.printfError("url-->" + now_httpUrl);
        return now_httpUrl;
    }

    public static Context getContext(ChannelPlayer player) {
        return player.context;
    }

    public static DataSource getData(ChannelPlayer player) {
        return player.data;
    }

    public static String getBaseUrl(ChannelPlayer player) {
        return player.baseUrl;
    }

    public static void invokeStartTorrentPlay(ChannelPlayer player, String torrentPath, DataSource data, ContentInfo.CliList item) {
        player.startPlayTorrent(torrentPath, data, item);
    }

    /** Downloads the torrent {@code url} again. */
    public static void invokeHttpTorrentPlay(ChannelPlayer player, String url, DataSource data, ContentInfo.CliList item) {
        player.playTorrentFile(url, data, item);
    }

    /** The stream could not start: the torrent plays over its HTTP source. */
    public static void playHttpTorrentFor(ChannelPlayer player, String torrentPath, DataSource data, ContentInfo.CliList item) {
        player.playTorrentUrl(torrentPath, data, item);
    }

    public static void refreshSourceA(ChannelPlayer player, DataSource data) {
        player.onSourceReady(data);
    }

    public static void refreshSourceB(ChannelPlayer player, DataSource data) {
        player.onSourceReady(data);
    }

    public static void refreshSourceC(ChannelPlayer player, DataSource data) {
        player.onSourceReady(data);
    }

    public static void sendBundle(ChannelPlayer player, int code, android.os.Bundle bundle) {
        player.onError(code, bundle);
    }

    public static void sendBundleAlt(ChannelPlayer player, int code, android.os.Bundle bundle) {
        player.onError(code, bundle);
    }

    public static void switchChannelFor(ChannelPlayer player, String url, DataSource data) {
        player.switchChannel(url, data);
    }

    public static void invokeStopAllChannels(ChannelPlayer player) {
        player.stopAllChannels();
    }

    public static void resetHttpDownloadsFor(ChannelPlayer player, int port, String streamId, String httpUrl, long downloader) {
        player.resetHttpDownloads(port, streamId, httpUrl, downloader);
    }

    public static void invokeResolveHttpUrl(ChannelPlayer player, int port, String streamId) {
        player.resolveHttpUrl(port, streamId);
    }
}
