package app.net;

import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.LinearLayout;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.config.AppInfo;
import app.util.DeviceInfo;
import app.util.NetworkInfo;

/**
 * Run-time configuration of the app: server addresses, device identity, switches and
 * shared UI state. Every member is static.
 *
 * The server URLs start as built-in defaults under one root, the setting server_root that
 * MyApplication applies at start (setServerRoot; the real addresses are not in the source),
 * and are overwritten from the configuration reply (AiMode) by IndexActivity.parseConfig.
 */
public class AppConfig {

    // ==================== server URLs (AiMode) ====================

    /** Ops-mode auth (AiMode opsAuth). */
    public static String opsAuth;

    /** Cf-mode server time, header X-Server-Time (AiMode cf_utc). */
    public static String cf_utc;

    /** Cf-mode licence check, JSON POST (AiMode cf_control). */
    public static String cf_control;

    /** Update check, params "packname=,version=" (AiMode update). */
    public static String update;

    /** Ad / notice info (AiMode ad). */
    public static String ad;

    /** Playback programme list of a channel and date (AiMode pb_content). */
    public static String report;

    /** Prefix of the live channel list "<packageId>_<country>.txt" (AiMode tvlist). */
    public static String live_list;

    /** Prefix of a live channel's EPG "<channelId>" (AiMode epg_list), read by the live player's EpgLoader. */
    public static String epg_list;

    /** Prefix of the playback channel list "<packageId>_<country>.txt" (AiMode pb_left). */
    public static String pb_left;

    /** Prefix of the playback date list "<packageId>_<country>.txt" (AiMode pb_date). */
    public static String pb_date;

    /** P2P download parameters, BTParameter JSON (AiMode dl_config). */
    public static String dl_config;

    /** Tracker host of the P2P downloads (AiMode dl_track): a host, not a URL. */
    public static String dl_track;

    /** VOD detail, params "sid=" (AiMode detail). */
    public static String detail;

    /** Host of the "/api14/vod/detail" API. */
    public static String serverHost;

    /** Search, params "data=,page=,size=" (AiMode search). */
    public static String search;

    /** Other-site search; "source=<kw>&param1=0&param2=0&json=1" is appended. */
    public static String sourceSearchUrl;

    /** Voice search, params "data=,page=,size=" (AiMode ai_search). */
    public static String ai_search;

    /** Filtered VOD list (AiMode filter). */
    public static String filter;

    /** Host of the "/quartz6/file/vodspe/" filter files: a host, not a URL. */
    public static String FILTER_KEY;

    /** Prefix of the second-level lists "<packageId>_<classid>_<lang>.txt" (AiMode second_left). */
    public static String second_left;

    /** Host handed to the Star home's second-level loader. */
    public static String secondLeftHost;

    /** Prefix of the sub-category lists "<packageId>_<classid>_<speid>.txt" (AiMode second_right). */
    public static String second_right;

    /** Prefix of the home tab contents "<code>_zh_CN.json" (AiMode home_item_content). */
    public static String home_item_content;

    /** Home title list, read by HomeType2Callback (AiMode home_type2). */
    public static String home_type2;

    /** Host of the "/vodrecommend/main_<id>_<lang>.json" files: a host, not a URL. */
    public static String classUrl;

    /** File pinged / downloaded by the network check. */
    public static String speedTestUrl;

    /** Prefix of the subtitle files "<publishid>_<country>_pw.srt" (UrlUtils.buildSubtitleUrl). */
    public static String subtitleUrl;

    /** QR code shown when the auth fails (AiMode server_qrcode). */
    public static String qrcodeImage;

    /** The same for com.yby.v10.chaoneng (AiMode server_qrcode_hx). */
    public static String altQrcodeImage;

    /** QR code of the exit popup (AiMode server_qrcode_big). */
    public static String exitQrUrl;

    /** The same for com.yby.v10.chaoneng (AiMode server_qrcode_big_hx). */
    public static String exitQrUrlAlt;

    // ==================== switches ====================

    /** Ops-mode auth; false runs the cf-mode licence check (AiMode isopsauth). */
    public static boolean isopsauth = false;

    /** Replace the old launchers at home start (AiMode isUpdateLauncher). */
    public static boolean isUpdateLauncher = false;

    /** Start NetworkRequestService at home start (AiMode start_server). */
    public static boolean start_server = false;

    /** Play through http instead of the P2P download (AiMode dl_enable_http). */
    public static boolean dl_enable_http = false;

    /** Replace hosts with the ips of hostIpCache in play URLs. */
    public static boolean useHostMapping = true;

    /** Hand the http source ("openhttp" of the play info) to the P2P player; toggled by the "1111" key. */
    public static boolean httpReplayEnabled = false;

    /** Download torrent files for P2P play. */
    public static boolean torrentDownloadEnabled = true;

    /** The current VOD is played over http ("ishttp" of the detail). */
    public static boolean isHttp = false;

    public static boolean appInForeground = false;

    /** The home content grid is scrolled to the top. */
    public static boolean atTop = true;

    /** The last home click was a live item. */
    public static boolean liveClicked = false;

    /** Focus is in the home content (not in the title bar). */
    public static boolean focusInContent = false;

    /** Move the focus to the title bar when it is shown again. */
    public static boolean focusTitleOnShow = false;

    /** Show the title bar again when the first content row gets the focus. */
    public static boolean showTitle = true;

    public static boolean titleHidden = false;

    /** The Dyna home hides its bottom back bar while this is set (nothing sets it). */
    public static boolean isHide = false;

    public static boolean bgSwitchPending = false;

    /** The home domains have been resolved once. */
    public static boolean domainResolved = false;

    // ==================== ids and keys ====================

    /** The "<pkgid>" of the auth reply: prefix of the list files and the "pkgid=" param. */
    public static String packageId = "";

    /** The same "<pkgid>", as the Dyna and Star homes name it in their list files. */
    public static String regionId = "";

    public static String platformCode = "";

    /** AES/ECB key of the live and playback lists; redacted in the source (16-byte placeholder). */
    public static String AES_KEY = "AES_KEY_PH_00000";

    /** Seed whose md5 [8,24) is the key of the second-level and filter files; redacted in the source. */
    public static String secretKeySource = "KEY_SEED_PLACEHOLDER";

    /** Preference key of the cached 8888 home content. */
    public static String cachedContentKey = "home_content_8888";

    // ==================== time ====================

    /** Server time minus local time (ms). */
    public static long timeOffset = 0L;

    /** Re-auth interval (ms), set after a successful auth. */
    public static long authIntervalMs = 0L;

    // ==================== maps ====================

    /** Host -> ip (DoH lookups and the server's domain list). Thread-safe, null keys allowed. */
    public static Map<String, String> hostIpCache = Collections.synchronizedMap(new HashMap<String, String>());

    /** Tracker host -> full tracker URL. */
    public static Map<String, String> trackers = Collections.synchronizedMap(new HashMap<String, String>());

    // ==================== UI state ====================

    public static String bigLogo = "";

    public static String defaultBigLogo = "";

    public static String currentBackground = "";

    public static String defaultBackground = "";

    /** Poster background from the server; empty switches to the built-in backgrounds. */
    public static String posterBgUrl = "";

    public static int currentRow = 0;

    public static int focusPosition = 0;

    public static LinearLayout topLayout;

    /** First http connection URL of the current P2P stream. */
    public static String connectionUrl = "";

    // ==================== nested groups ====================

    /** Device values of the box and of this build. */
    public static class PlayerConfig {

        /** CPU id: the "Serial" line of /proc/cpuinfo (else Build.SERIAL). */
        public static String cpuId = NetworkInfo.getCpuKey();

        public static String MODEL = Build.MODEL;

        public static String packageName = AppInfo.PKG_NAME;

        /** Version sent to the update check (the manifest versionCode). */
        public static String version = "20251106";

        /** Manifest versionCode, compared with the server's version. */
        public static String versionCode = "20251106";
    }

    public static class Device {

        /** MAC address of the box. */
        public static String mac = DeviceInfo.getMac();

        /** App id of the cf licence check. */
        public static String appId = AppInfo.appId;
    }

    /** Values the crash reports carry ("m="): the MAC address of the box. */
    public static class Env {

        public static String mode = Device.mac;

        public static String appChannel = Device.mac;
    }

    public static class CpuInfo {

        /** CPU key: the CPU serial (NetworkInfo.getCpuKey). */
        public static String cpuKey = NetworkInfo.getCpuKey();

        /** Serial of the box (Build.SERIAL), sent with the MAC in the cf licence check. */
        public static String serial = Build.SERIAL;
    }

    public static class Api {

        /** Second-level class list, params from ParamBuilder.buildClassParams. */
        public static String CLASS_URL;

        /** A sub-category's films page by page, params from ParamBuilder.buildPageParams. */
        public static String SPE_PAGE_URL;
    }

    public static class RequestTag {

        /** OkGo tag of the filter requests. */
        public static final String FILTER = "filter";
    }

    /** Encryption mode of HttpClient2. */
    public enum EncryptMode {
        Dec
    }

    // ==================== methods ====================

    /** Sets every built-in server address under {@code root} ("http://host:port/"), before the configuration reply. */
    public static void setServerRoot(String root) {
        String host = Uri.parse(root).getEncodedAuthority();
        opsAuth = root + "auth";
        cf_utc = root + "cf/utc";
        cf_control = root + "cf/control";
        update = root + "update";
        ad = root + "ad";
        report = root + "pb/content";
        live_list = root + "live/";
        epg_list = root + "epg/";
        pb_left = root + "pb/left/";
        pb_date = root + "pb/date/";
        dl_config = root + "dl/config";
        dl_track = host;
        detail = root + "vod/detail";
        serverHost = host;
        search = root + "vod/search";
        sourceSearchUrl = root + "api/search/source?";
        ai_search = root + "vod/ai_search";
        filter = root + "vod/filter";
        FILTER_KEY = host;
        second_left = root + "vod/left/";
        secondLeftHost = host;
        second_right = root + "vod/right/";
        home_item_content = root + "home/";
        home_type2 = root + "home/titles";
        classUrl = host;
        speedTestUrl = root + "speedtest/test.bin";
        subtitleUrl = root + "srtfile/";
        qrcodeImage = root + "img/qrcode/server.png";
        altQrcodeImage = root + "img/qrcode/server_hx.png";
        exitQrUrl = root + "img/qrcode/server_big.png";
        exitQrUrlAlt = root + "img/qrcode/server_big_hx.png";
        Api.CLASS_URL = root + "api/class";
        Api.SPE_PAGE_URL = root + "vod/spe";
        AppInfo.trueUrlApi = root + "vod/trueurl/";
        AppInfo.UrlConfig.BASE_URL = root;
        AppInfo.Endpoints.BASE_URL = root;
    }

    public static void log(String msg) {
        Log.d(PlayerConfig.packageName, String.valueOf(msg));
    }

    public static boolean isHttpUrl(String url) {
        if (url == null) {
            return false;
        }
        String lower = url.trim().toLowerCase(Locale.US);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }
}
