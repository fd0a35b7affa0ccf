/*
 * Stand-in for the IPTV provider's server (not available): a small HTTP server on 127.0.0.1
 * (the JDK's com.sun.net.httpserver) that answers the app's requests from a catalogue file
 * (stubs/provider/catalogue.json). Every reply is computed from the request and the catalogue:
 *   GET  /config, /drive/config     the configuration (com.veldavia.http.model.AiMode), every
 *                                   address pointing back at this server, the switches from "config"
 *   GET  /update?data=&t=&utc=      encrypted upgrade check (Model_Upgrade), see below
 *   GET  /domain                    the host -> ip table (ConfigService, R.string.domain_url): JSON
 *                                   [{name, data:[{ip}]}] from "domains", AES/ECB/PKCS5 Base64 under
 *                                   the key app.service.ConfigResponseCallback decrypts it with
 *   GET  /ip                        the public-IP lookup (BtUploadStatsTask): {"ip": the caller's address}
 *   GET  /dl/config?data=&t=&utc=   encrypted (AppConfig.dl_config): the BT speed plans
 *                                   (com.calvemex.android.model.BTParameter) from "dlConfig"
 *   GET  /cf/utc                    header X-Server-Time = epoch seconds, empty body
 *   ANY  /cf/control, /auth         the licence server: always 403 "refused"
 *   GET  /home/titles               {code, msg, data:[{id, name, type, isclass, linkType}]}: "homeTitles"
 *   GET  /home/<code>_zh_CN.json    home content page (com.calvemex.android.model.Vod1Content)
 *                                   built from "homePages", "vod" and "categories"; 404 if unknown
 *   GET  /live/<pkg>_<country>.txt  the live channel list (AiMode tvlist = AppConfig.live_list): an
 *                                   AppListData JSON {code, msg, data:[HomeDataBean]} from "live", plain
 *                                   text as the home pages parse it (ContentFragment/LiveFragment)
 *   GET  /epg/<channelId>           a live channel's EPG (AiMode epg_list = AppConfig.epg_list, read by the live
 *                                   player's EpgLoader): {"epglist":[{name, startime, endtime}]} from
 *                                   "live.epg" with today's date ("yyyy-MM-dd HH:mm"); empty list when the
 *                                   channel has none, 404 for an unknown channel
 *   GET  /timeshift/<id>.m3u8[?starttime=<epoch s>]  a time-shift channel's playlist (its "timeshifturl"):
 *                                   segments "seg_<epoch s>.ts" of "live.timeshiftSegmentSeconds" covering the
 *                                   last "live.timeshiftHours" hours (from starttime when given); 404 if the
 *                                   channel has no time-shift
 *   GET  /timeshift/seg_<epoch>.ts  a time-shift segment: the test video's bytes
 *   GET  /ad?data=&t=&utc=          encrypted (AppConfig.ad), params "apptype=<n>,model=": AdMode {code, msg,
 *                                   data:[{apptype, type, text, showtime}]}, the "ads" of that apptype
 *   GET  /pb/left/<pkg>_<country>.txt  the catch-up channel groups (AppConfig.pb_left): List<TvListBean>
 *                                   JSON [{name, tvlist:[{alias,hd,ico,id,kbps,name,rid,type}]}] of the
 *                                   channels that have "catchup" programmes, AES/ECB/PKCS5 Base64 under
 *                                   AppConfig.AES_KEY (as AesCipher.decryptAes decodes it)
 *   GET  /pb/date/<pkg>_<country>.txt  the catch-up dates (AppConfig.pb_date): List<DateModel> JSON
 *                                   [{date, w}] from "catchup.dates" (w = its "week"), encrypted as pb/left
 *   GET  /pb/content?data=&t=&utc=  encrypted, params "data=<date>,rid=<rid>" (AppConfig.report): the
 *                                   programmes of that channel and date, ItemModel {code, data:[{name,
 *                                   url, stime, etime}]} from "catchup.programmes" (empty data if none)
 *   GET  /vod/left/<pkg>_<classid>_<lang>.txt  second-level lists (AppConfig.second_left):
 *                                   SecondModelBean.DataBean JSON {speList:[{id,name}], scrList:[{id,name,list:[{id,name}]}],
 *                                   newList:[]} from the "categories" of that classid, scrList = its filter rows (type,
 *                                   year, subtitles, language of its videos), AES/ECB/PKCS5 Base64 under
 *                                   MD5hex(AppConfig.secretKeySource)[8,24); 404 for a classid without categories
 *   GET  /vod/right/<pkg>_<classid>_<speid>.txt, /quartz6/file/vodspe/<pkg>_<classid>_<speid>.txt  a category's
 *                                   posters (AppConfig.second_right; the vodspe files on host AppConfig.FILTER_KEY):
 *                                   List<VodBean.DataBean> JSON [{id, name, iconUrl, grade, quality, ismultitrack,
 *                                   subtitleids, updatestatus}], encrypted as vod/left; 404 for an unknown category
 *   GET  /vod/spe?data=&t=&utc=     encrypted (AppConfig.Api.SPE_PAGE_URL), params "classid=,speid=,pagenum=,pagesize=":
 *                                   VodBean {code, msg, data:[VodBean.DataBean]}, page pagenum of that category's videos
 *   GET  /vod/filter?data=&t=&utc=  encrypted (AppConfig.filter), params "classid=,pagenum=,pagesize=,regionid=,typeid=,
 *                                   dateid=,subtitleid=,languageid=": VodBean of the class's videos matching every
 *                                   non-zero id of its filter rows (empty data when none does)
 *   GET  /vod/ai_search?data=&t=&utc=  encrypted (AppConfig.ai_search), params "data=<keyword>,page=<n>,size=<m>":
 *                                   SearchResModel_Speech {code, data:[{s, name, l, g, q, categoryId, type, info}]}, the
 *                                   films (categoryId 14, type 0) and series (categoryId 13, type 1) of "vod" whose
 *                                   name contains the keyword (any case), page n of size m; an optional "border=<id>"
 *                                   keeps only the videos of that classid (or category id); no match: empty data
 *   GET  /vod/search?data=&t=&utc=  the same for the keyboard search screens (AppConfig.search)
 *   GET  /vod/detail?data=&t=&utc=  encrypted (AppConfig.detail), params "sid=<sid>": the film's ContentInfo {code, msg,
 *                                   data:{videoid, ishttp, showname, protagonist, drama, regisseur, grade, ping, year, region,
 *                                   country, genres, logo, list:[CliList], recommend:[VodBean.DataBean], subtitle:[{title, country, url}]}}; code 2000
 *                                   and no data for an unknown sid. Each episode (a film has one, titled "play"; a series'
 *                                   episodes are titled by their index) plays <base>/media/test.mp4?vod=<sid>-<index>: as its
 *                                   fast source (otherurl, a JSON list of {title, url}), its cdnbesturl and the HTTP source of
 *                                   its routine source (dlurl <base>/media/vod-<sid>-<index>.torrent). recommend: the other
 *                                   films or series of the same classid. year: its "released" date (yyyyMMdd); publishid:
 *                                   <sid>-<index>; subtitle: the video's "subtitles".
 *   GET  /srtfile/<sid>-<index>_<country>_pw.srt  a subtitle file (UrlUtils.buildSubtitleUrl under AppConfig.subtitleUrl):
 *                                   the "text" of the video's subtitle in that country's language; 404 if none
 *   GET  /api14/vod/detail?id=<sid>  the same film for the api14 screen, plain: app.model.ApiResponse {code 10000, msg,
 *                                   data:{id, name, year, region, genres, grade, director, actors, intro, logo,
 *                                   episodes:[{title, name, url}], recommend:[...]}}; code 10001 and no data if unknown
 *   GET  /media/<name>.torrent      a torrent file (bencoded: info name, length) for the routine sources
 *   GET  /speedtest/test.bin        the speed-test file (AppConfig.speedTestUrl): "speedTest.size" bytes from the catalogue
 *   GET  /vodrecommend/main_<id>_<lang>.json  recommend page of the DynaApi/Star homes (MovieItemBean
 *                                   {code, msg, data:{first:{one,two,three:{prolist}}, second:[{title, one, two}]}})
 *                                   from "homePages" <id>: first is filled from all the page's items in turn
 *                                   (3/6 slots for 8888, 2/4/6 for the other pages, as HomeVLayoutFragment lays
 *                                   them out), second has one row pair (3/6 slots) per titled section with
 *                                   items; 404 if the page is unknown
 *   GET  /listsinne/<pkg>_<id>.json the program list of the play-by-sid deep link (Second_info_Model {code,
 *                                   list:[{cid, name, programs:[VodProgram]}]}): the categories whose id or
 *                                   classid is <id>, each with its films and series, AES/ECB/PKCS5 Base64 under
 *                                   AppInfo.DATA_KEY; 404 if none
 *   GET  /api/class?data=&t=&utc=   encrypted (AppConfig.Api.CLASS_URL), params "classid=<id>,...": SecondModelBean
 *                                   {code, msg, data:{speList, scrList, newList}} as /vod/left/ builds it (empty
 *                                   speList for a classid without categories)
 *   GET  /img/*                     a 1x1 PNG
 *   GET  /media/test.mp4            a tiny MP4 (ftyp + moov/mvhd + empty mdat, built in tinyMp4()): the test
 *                                   video of TestActivity (R.string.test_video_url) and the play address of
 *                                   every catch-up programme (the query, e.g. ?pb=1001-20240510-0700, names it)
 *   anything else                   404
 * Encrypted requests (app.net.HttpRequester.request): data = Base64(IV(16) || AES-128-CBC/PKCS5
 * ciphertext) under key MD5(CryptoParams.cipherKeys[t]); the reply is encrypted the same way
 * with the same key and a random IV, Base64 without line breaks (the scheme of stubs/jni/aijni.c).
 * The catalogue's URLs are written for the default port: "http://127.0.0.1:18080" is replaced by
 * this server's own address in every reply.
 */
package provider;

import app.net.AppConfig;
import app.net.crypto.CryptoParams;
import app.util3.Md5Utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.veldavia.http.model.AiMode;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ProviderServer {

    public static final int DEFAULT_PORT = 18080;
    public static final String DEFAULT_CATALOGUE = "stubs/provider/catalogue.json";
    /** The address the catalogue's URLs are written with. */
    private static final String CATALOGUE_BASE = "http://127.0.0.1:" + DEFAULT_PORT;
    private static final Pattern HOME_PAGE = Pattern.compile("/home/([^/]+)_zh_CN\\.json");
    private static final Pattern LIVE_LIST = Pattern.compile("/live/([^/]+)\\.txt");
    private static final Pattern EPG = Pattern.compile("/epg/([^/]+)");
    private static final Pattern TIMESHIFT_PLAYLIST = Pattern.compile("/timeshift/([^/]+)\\.m3u8");
    private static final Pattern TIMESHIFT_SEGMENT = Pattern.compile("/timeshift/seg_(\\d+)\\.ts");
    private static final Pattern PB_LEFT = Pattern.compile("/pb/left/([^/]+)\\.txt");
    private static final Pattern PB_DATE = Pattern.compile("/pb/date/([^/]+)\\.txt");
    private static final Pattern VOD_RECOMMEND = Pattern.compile("/vodrecommend/main_(\\d+)_[A-Za-z_-]+\\.json");
    private static final Pattern LISTSINNE = Pattern.compile("/listsinne/.*_(\\d+)\\.json");
    private static final Pattern SECOND_LEFT = Pattern.compile("/vod/left/.*_(\\d+)_([a-z]{2,3}(?:[_-][A-Za-z]+)?)\\.txt");
    private static final Pattern SPE_FILE = Pattern.compile("/(?:vod/right|quartz6/file/vodspe)/.*_(\\d+)_(\\d+)\\.txt");
    private static final Pattern SUBTITLE = Pattern.compile("/srtfile/(\\d+)-\\d+_([A-Za-z_]+)_pw\\.srt");
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=");
    private static final String JSON = "application/json; charset=utf-8";
    private static final String TEXT = "text/plain; charset=utf-8";

    private final int requestedPort;
    private final JsonObject catalogue;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;
    private ExecutorService executor;
    /** Each request received, as "<User-Agent> <path?query>", in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public ProviderServer(int port, File catalogue) {
        this.requestedPort = port;
        try (Reader reader = new InputStreamReader(Files.newInputStream(catalogue.toPath()), StandardCharsets.UTF_8)) {
            this.catalogue = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException | RuntimeException e) {
            throw new IllegalArgumentException("catalogue unreadable: " + catalogue, e);
        }
    }

    public synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    /** The port the server listens on (the bound one once started, so port 0 picks a free port). */
    public synchronized int getPort() {
        return server != null ? server.getAddress().getPort() : requestedPort;
    }

    private String base() {
        return "http://127.0.0.1:" + getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            drain(exchange.getRequestBody());
            requests.add(exchange.getRequestHeaders().getFirst("User-Agent") + " " + exchange.getRequestURI());
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            boolean get = "GET".equals(method);
            Matcher homePage = HOME_PAGE.matcher(path);
            if ("/cf/control".equals(path) || "/auth".equals(path)) {
                send(exchange, 403, TEXT, "refused");
            } else if (get && ("/config".equals(path) || "/drive/config".equals(path))) {
                send(exchange, 200, JSON, toJson(config()));
            } else if (get && "/update".equals(path)) {
                handleEncrypted(exchange, this::upgrade);
            } else if (get && "/domain".equals(path)) {
                send(exchange, 200, TEXT, encryptEcb(toJson(domains()), DOMAIN_KEY));
            } else if (get && "/ip".equals(path)) {
                send(exchange, 200, JSON, "{\"ip\":\"" + exchange.getRemoteAddress().getAddress().getHostAddress() + "\"}");
            } else if (get && "/dl/config".equals(path)) {
                handleEncrypted(exchange, params -> catalogue.getAsJsonObject("dlConfig"));
            } else if (get && "/cf/utc".equals(path)) {
                exchange.getResponseHeaders().set("X-Server-Time", String.valueOf(System.currentTimeMillis() / 1000));
                send(exchange, 200, TEXT, "");
            } else if (get && "/home/titles".equals(path)) {
                send(exchange, 200, JSON, toJson(homeTitles()));
            } else if (get && homePage.matches()) {
                JsonObject page = homePage(homePage.group(1));
                sendOrNotFound(exchange, JSON, page == null ? null : toJson(page));
            } else if (get && LIVE_LIST.matcher(path).matches()) {
                send(exchange, 200, TEXT, toJson(liveList()));
            } else if (get && PB_LEFT.matcher(path).matches()) {
                send(exchange, 200, TEXT, encryptEcb(toJson(catchupChannels()), AppConfig.AES_KEY));
            } else if (get && PB_DATE.matcher(path).matches()) {
                send(exchange, 200, TEXT, encryptEcb(toJson(catchupDates()), AppConfig.AES_KEY));
            } else if (get && "/pb/content".equals(path)) {
                handleEncrypted(exchange, this::catchupProgrammes);
            } else if (get && ("/vod/ai_search".equals(path) || "/vod/search".equals(path))) {
                handleEncrypted(exchange, this::search);
            } else if (get && SECOND_LEFT.matcher(path).matches()) {
                Matcher secondLeft = SECOND_LEFT.matcher(path);
                secondLeft.matches();
                JsonObject lists = secondLevel(Integer.parseInt(secondLeft.group(1)));
                sendOrNotFound(exchange, TEXT, lists == null ? null : encryptEcb(toJson(lists), Md5Utils.md5Hex(AppConfig.secretKeySource).substring(8, 24)));
            } else if (get && "/vod/filter".equals(path)) {
                handleEncrypted(exchange, this::filterPage);
            } else if (get && "/vod/spe".equals(path)) {
                handleEncrypted(exchange, this::spePage);
            } else if (get && SPE_FILE.matcher(path).matches()) {
                Matcher speFile = SPE_FILE.matcher(path);
                speFile.matches();
                JsonArray list = speVideos(Integer.parseInt(speFile.group(1)), Integer.parseInt(speFile.group(2)));
                sendOrNotFound(exchange, TEXT, list == null ? null : encryptEcb(toJson(list), Md5Utils.md5Hex(AppConfig.secretKeySource).substring(8, 24)));
            } else if (get && "/vod/detail".equals(path)) {
                handleEncrypted(exchange, this::vodDetail);
            } else if (get && "/api14/vod/detail".equals(path)) {
                String id = query(exchange.getRequestURI().getRawQuery()).get("id");
                send(exchange, 200, JSON, toJson(vodDetail14(id)));
            } else if (get && path.startsWith("/media/") && path.endsWith(".torrent")) {
                send(exchange, 200, "application/x-bittorrent", torrent(path.substring("/media/".length())));
            } else if (get && "/speedtest/test.bin".equals(path)) {
                send(exchange, 200, "application/octet-stream",
                        new byte[catalogue.getAsJsonObject("speedTest").get("size").getAsInt()]);
            } else if (get && VOD_RECOMMEND.matcher(path).matches()) {
                Matcher recommend = VOD_RECOMMEND.matcher(path);
                recommend.matches();
                JsonObject page = recommendPage(recommend.group(1));
                sendOrNotFound(exchange, JSON, page == null ? null : toJson(page));
            } else if (get && LISTSINNE.matcher(path).matches()) {
                Matcher listsinne = LISTSINNE.matcher(path);
                listsinne.matches();
                JsonObject lists = programLists(Integer.parseInt(listsinne.group(1)));
                sendOrNotFound(exchange, TEXT, lists == null ? null : encryptEcb(toJson(lists), app.config.AppInfo.DATA_KEY));
            } else if (get && EPG.matcher(path).matches()) {
                Matcher epg = EPG.matcher(path);
                epg.matches();
                JsonObject list = liveEpg(epg.group(1));
                sendOrNotFound(exchange, JSON, list == null ? null : toJson(list));
            } else if (get && TIMESHIFT_PLAYLIST.matcher(path).matches()) {
                Matcher playlist = TIMESHIFT_PLAYLIST.matcher(path);
                playlist.matches();
                String m3u8 = timeShiftPlaylist(playlist.group(1), query(exchange.getRequestURI().getRawQuery()).get("starttime"));
                sendOrNotFound(exchange, "application/vnd.apple.mpegurl", m3u8);
            } else if (get && TIMESHIFT_SEGMENT.matcher(path).matches()) {
                send(exchange, 200, "video/mp4", tinyMp4());
            } else if (get && "/ad".equals(path)) {
                handleEncrypted(exchange, this::ads);
            } else if (get && "/api/class".equals(path)) {
                handleEncrypted(exchange, this::classList);
            } else if (get && SUBTITLE.matcher(path).matches()) {
                Matcher subtitle = SUBTITLE.matcher(path);
                subtitle.matches();
                sendOrNotFound(exchange, TEXT, subtitleText(Integer.parseInt(subtitle.group(1)), subtitle.group(2)));
            } else if (get && path.startsWith("/img/")) {
                send(exchange, 200, "image/png", PNG);
            } else if (get && "/media/test.mp4".equals(path)) {
                send(exchange, 200, "video/mp4", tinyMp4());
            } else {
                send(exchange, 404, TEXT, "not found");
            }
        } catch (RuntimeException e) {
            send(exchange, 500, TEXT, "error: " + e);
        } finally {
            exchange.close();
        }
    }

    // ---- replies ----

    /** Key of the host -> ip table, as app.service.ConfigResponseCallback and IndexActivity.loadCachedDomains decrypt it. */
    private static final String DOMAIN_KEY = "CONFIG_KEY_PH_16";

    /** The host -> ip table: [{name, data:[{ip}]}] of the catalogue's "domains". */
    private JsonArray domains() {
        JsonArray table = new JsonArray();
        for (JsonElement element : catalogue.getAsJsonArray("domains")) {
            JsonObject domain = element.getAsJsonObject();
            JsonArray data = new JsonArray();
            for (JsonElement ip : domain.getAsJsonArray("ips")) {
                JsonObject entry = new JsonObject();
                entry.add("ip", ip);
                data.add(entry);
            }
            JsonObject item = new JsonObject();
            item.add("name", domain.get("name"));
            item.add("data", data);
            table.add(item);
        }
        return table;
    }

    /** AiMode: {code, msg, Ai:{...}}; the key names are read from AiMode.AiBean itself. */
    private JsonObject config() {
        String base = base();
        Map<String, String> addresses = new HashMap<>();
        addresses.put("opsAuth", base + "/auth");
        addresses.put("cf_utc", base + "/cf/utc");
        addresses.put("cf_control", base + "/cf/control");
        addresses.put("update", base + "/update");
        addresses.put("ad", base + "/ad");
        addresses.put("epg_list", base + "/epg/");
        addresses.put("pb_content", base + "/pb/content");
        addresses.put("tvlist", base + "/live/");
        addresses.put("pb_left", base + "/pb/left/");
        addresses.put("pb_date", base + "/pb/date/");
        addresses.put("dl_config", base + "/dl/config");
        addresses.put("dl_track", "127.0.0.1:" + getPort());
        addresses.put("detail", base + "/vod/detail");
        addresses.put("search", base + "/vod/search");
        addresses.put("ai_search", base + "/vod/ai_search");
        addresses.put("filter", base + "/vod/filter");
        addresses.put("second_left", base + "/vod/left/");
        addresses.put("second_right", base + "/vod/right/");
        addresses.put("home_item_content", base + "/home/");
        addresses.put("home_type2", base + "/home/titles");
        addresses.put("server_qrcode", base + "/img/qrcode.png");
        addresses.put("server_qrcode_hx", base + "/img/qrcode.png");
        addresses.put("server_qrcode_big", base + "/img/qrcode.png");
        addresses.put("server_qrcode_big_hx", base + "/img/qrcode.png");
        JsonObject ai = new JsonObject();
        for (Field field : AiMode.AiBean.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            String key = field.getName();
            if (field.getType() == boolean.class) {
                // isopsauth, start_server, isUpdateLauncher, dl_enable_http, dl_clear_cache: "config" of the catalogue
                JsonObject flags = catalogue.getAsJsonObject("config");
                ai.addProperty(key, flags != null && flags.has(key) && flags.get(key).getAsBoolean());
            } else if (field.getType() == String.class) {
                String address = addresses.get(key);
                ai.addProperty(key, address != null ? address : base + "/" + key);
            }
        }
        JsonObject reply = status(0, "ok");
        reply.add("Ai", ai);
        return reply;
    }

    /** Model_Upgrade for a request "packname=<pkg>,version=<int>". */
    private JsonObject upgrade(Map<String, String> params) {
        int requestVersion = Integer.parseInt(params.get("version").trim());
        JsonObject entry = catalogue.getAsJsonObject("upgrade");
        int version = entry.get("version").getAsInt();
        boolean force = entry.has("force") && entry.get("force").getAsBoolean();
        JsonObject data = new JsonObject();
        data.addProperty("isupdate", version > requestVersion);
        data.addProperty("code", force ? 1 : 0);
        data.addProperty("version", version);
        data.addProperty("url", string(entry, "url"));
        data.addProperty("comment", string(entry, "comment"));
        data.addProperty("md5", string(entry, "md5"));
        JsonObject reply = status(0, "ok");
        reply.add("data", data);
        return reply;
    }

    /** The catalogue's "homeTitles" with all their fields (id, name, type, isclass, linkType). */
    private JsonObject homeTitles() {
        JsonObject reply = status(0, "ok");
        reply.add("data", catalogue.getAsJsonArray("homeTitles"));
        return reply;
    }

    /** Vod1Content for the page {@code code}, or null when the catalogue has no such page. */
    private JsonObject homePage(String code) {
        JsonObject pages = catalogue.getAsJsonObject("homePages");
        if (pages == null || !pages.has(code)) {
            return null;
        }
        JsonObject page = pages.getAsJsonObject(code);
        JsonArray data = new JsonArray();
        for (JsonElement element : page.getAsJsonArray("sections")) {
            JsonObject section = element.getAsJsonObject();
            JsonArray widgets = new JsonArray();
            for (JsonElement sid : section.getAsJsonArray("items")) {
                JsonObject video = findVideo(sid.getAsInt());
                if (video != null) {
                    widgets.add(widget(video));
                }
            }
            JsonArray widgets2 = new JsonArray();
            for (JsonElement id : section.getAsJsonArray("categories")) {
                JsonObject category = findById(catalogue.getAsJsonArray("categories"), "id", id.getAsInt());
                if (category != null) {
                    JsonObject item = new JsonObject();
                    item.add("classid", category.get("classid"));
                    item.add("id", category.get("id"));
                    item.add("name", category.get("name"));
                    widgets2.add(item);
                }
            }
            JsonObject bean = new JsonObject();
            bean.add("id", section.get("id"));
            bean.add("title", section.get("title"));
            bean.addProperty("showTitle", section.has("showTitle") && section.get("showTitle").getAsBoolean());
            bean.add("contentCode", section.get("contentCode"));
            bean.add("widgets", widgets);
            bean.add("widgets2", widgets2);
            data.add(bean);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("total_count", data.size());
        reply.addProperty("deflutBiglogo", string(page, "deflutBiglogo"));
        reply.add("data", data);
        return reply;
    }

    /** AppListData: one HomeDataBean per live classify with its channels; url is the JSON array of lines. */
    /** The live channel of that id in "live.channels", or null. */
    private JsonObject liveChannel(String id) {
        for (JsonElement ch : catalogue.getAsJsonObject("live").getAsJsonArray("channels")) {
            if (id.equals(string(ch.getAsJsonObject(), "id"))) {
                return ch.getAsJsonObject();
            }
        }
        return null;
    }

    /** Model_EPG_list {"epglist":[{name, startime, endtime}]}: "live.epg" of the channel on today's date. */
    private JsonObject liveEpg(String id) {
        if (liveChannel(id) == null) {
            return null;
        }
        JsonObject live = catalogue.getAsJsonObject("live");
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date());
        JsonArray list = new JsonArray();
        if (live.has("epg") && live.getAsJsonObject("epg").has(id)) {
            for (JsonElement element : live.getAsJsonObject("epg").getAsJsonArray(id)) {
                JsonObject entry = element.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("name", string(entry, "name"));
                item.addProperty("startime", today + " " + string(entry, "start"));
                item.addProperty("endtime", today + " " + string(entry, "end"));
                list.add(item);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("epglist", list);
        return reply;
    }

    /**
     * The time-shift HLS playlist of a channel with "timeshift" 1: segments "seg_<epoch s>.ts" of
     * live.timeshiftSegmentSeconds over the last live.timeshiftHours hours, from starttime when given.
     */
    private String timeShiftPlaylist(String id, String startTime) {
        JsonObject channel = liveChannel(id);
        if (channel == null || !channel.has("timeshift") || channel.get("timeshift").getAsInt() != 1) {
            return null;
        }
        JsonObject live = catalogue.getAsJsonObject("live");
        int segment = live.get("timeshiftSegmentSeconds").getAsInt();
        long now = System.currentTimeMillis() / 1000;
        long end = now - now % segment;
        long first = end - live.get("timeshiftHours").getAsLong() * 3600;
        if (startTime != null) {
            try {
                long t = Long.parseLong(startTime.trim());
                if (t > first && t <= end) {
                    first = t - t % segment;
                }
            } catch (NumberFormatException ignored) {
                // the whole window
            }
        }
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:")
                .append(segment).append("\n#EXT-X-MEDIA-SEQUENCE:").append(first / segment).append('\n');
        for (long t = first; t <= end; t += segment) {
            m3u8.append("#EXTINF:").append(segment).append(".0,\n").append("seg_").append(t).append(".ts\n");
        }
        return m3u8.toString();
    }

    /** AdMode for "apptype=<n>,model=": the "ads" of that apptype. */
    private JsonObject ads(Map<String, String> params) {
        String appType = params.containsKey("apptype") ? params.get("apptype").trim() : "";
        JsonArray data = new JsonArray();
        for (JsonElement element : catalogue.getAsJsonArray("ads")) {
            JsonObject ad = element.getAsJsonObject();
            if (appType.isEmpty() || appType.equals(string(ad, "apptype"))) {
                data.add(ad.deepCopy());
            }
        }
        JsonObject reply = status(0, "ok");
        reply.add("data", data);
        return reply;
    }

    private JsonObject liveList() {
        JsonObject live = catalogue.getAsJsonObject("live");
        JsonArray data = new JsonArray();
        for (JsonElement element : live.getAsJsonArray("classifies")) {
            JsonObject classify = element.getAsJsonObject();
            int classifyId = classify.get("classifyId").getAsInt();
            JsonArray list = new JsonArray();
            for (JsonElement ch : live.getAsJsonArray("channels")) {
                JsonObject channel = ch.getAsJsonObject();
                if (channel.get("classifyId").getAsInt() != classifyId) {
                    continue;
                }
                JsonObject item = channel.deepCopy();
                JsonArray lines = new JsonArray();
                JsonObject line = new JsonObject();
                line.addProperty("line1", string(channel, "url"));
                lines.add(line);
                item.addProperty("url", gson.toJson(lines));
                list.add(item);
            }
            JsonObject bean = new JsonObject();
            bean.add("classify", classify.get("classify"));
            bean.add("classifyId", classify.get("classifyId"));
            bean.add("icon", classify.get("icon"));
            bean.add("list", list);
            data.add(bean);
        }
        JsonObject reply = status(0, "ok");
        reply.add("data", data);
        return reply;
    }

    /** List<TvListBean>: per live classify, its channels that have catch-up programmes (rid = channel id). */
    private JsonArray catchupChannels() {
        JsonObject live = catalogue.getAsJsonObject("live");
        JsonObject programmes = catalogue.getAsJsonObject("catchup").getAsJsonObject("programmes");
        JsonArray groups = new JsonArray();
        for (JsonElement element : live.getAsJsonArray("classifies")) {
            JsonObject classify = element.getAsJsonObject();
            JsonArray tvlist = new JsonArray();
            for (JsonElement ch : live.getAsJsonArray("channels")) {
                JsonObject channel = ch.getAsJsonObject();
                String id = string(channel, "id");
                if (channel.get("classifyId").getAsInt() != classify.get("classifyId").getAsInt() || !programmes.has(id)) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("alias", string(channel, "dname"));
                item.addProperty("hd", string(channel, "hd"));
                item.addProperty("ico", string(channel, "icon"));
                item.addProperty("id", id);
                item.addProperty("kbps", "");
                item.addProperty("name", string(channel, "dname"));
                item.addProperty("rid", id);
                item.addProperty("type", string(channel, "type"));
                tvlist.add(item);
            }
            if (tvlist.size() > 0) {
                JsonObject group = new JsonObject();
                group.add("name", classify.get("classify"));
                group.add("tvlist", tvlist);
                groups.add(group);
            }
        }
        return groups;
    }

    /** List<DateModel>: the catch-up dates, {date, w}. */
    private JsonArray catchupDates() {
        JsonArray dates = new JsonArray();
        for (JsonElement element : catalogue.getAsJsonObject("catchup").getAsJsonArray("dates")) {
            JsonObject entry = element.getAsJsonObject();
            JsonObject date = new JsonObject();
            date.addProperty("date", string(entry, "date"));
            date.addProperty("w", string(entry, "week"));
            dates.add(date);
        }
        return dates;
    }

    /** ItemModel for a request "data=<date>,rid=<rid>": the programmes of that channel on that date. */
    private JsonObject catchupProgrammes(Map<String, String> params) {
        String date = params.get("data").trim();
        String rid = params.get("rid").trim();
        JsonObject programmes = catalogue.getAsJsonObject("catchup").getAsJsonObject("programmes");
        JsonArray data = new JsonArray();
        if (programmes.has(rid) && programmes.getAsJsonObject(rid).has(date)) {
            for (JsonElement element : programmes.getAsJsonObject(rid).getAsJsonArray(date)) {
                JsonObject programme = element.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("name", string(programme, "name"));
                item.addProperty("url", string(programme, "url"));
                item.addProperty("stime", string(programme, "stime"));
                item.addProperty("etime", string(programme, "etime"));
                data.add(item);
            }
        }
        JsonObject reply = status(0, "ok");
        reply.add("data", data);
        return reply;
    }

    /** SearchResModel_Speech for a request "data=<keyword>,page=<n>,size=<m>[,border=<id>]": matching films and series. */
    private JsonObject search(Map<String, String> params) {
        String keyword = params.get("data").trim().toLowerCase(java.util.Locale.ROOT);
        int page = Math.max(1, Integer.parseInt(params.get("page").trim()));
        int size = Math.max(1, Integer.parseInt(params.get("size").trim()));
        String border = params.containsKey("border") ? params.get("border").trim() : "";
        JsonArray matches = new JsonArray();
        JsonObject vod = catalogue.getAsJsonObject("vod");
        String[][] kinds = {{"films", "14", "0"}, {"series", "13", "1"}};
        for (String[] kind : kinds) {
            for (JsonElement element : vod.getAsJsonArray(kind[0])) {
                JsonObject video = element.getAsJsonObject();
                String text = string(video, "name").toLowerCase(java.util.Locale.ROOT);
                if (keyword.isEmpty() || !text.contains(keyword)) {
                    continue;
                }
                if (!border.isEmpty() && !border.equals("0") && !border.equals(string(video, "classid"))
                        && !border.equals(string(video, "catid"))) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("s", string(video, "sid"));
                item.addProperty("name", string(video, "name"));
                item.addProperty("l", string(video, "logo"));
                item.addProperty("g", string(video, "pf"));
                item.addProperty("q", string(video, "quality"));
                item.addProperty("categoryId", kind[1]);
                item.addProperty("type", kind[2]);
                item.addProperty("info", string(video, "drama"));
                matches.add(item);
            }
        }
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < matches.size() && i < page * size; i++) {
            data.add(matches.get(i));
        }
        JsonObject reply = status(0, "ok");
        reply.add("data", data);
        return reply;
    }

    /** ContentInfo of the film or series "sid=<sid>" (see the header); code 2000 without data if unknown. */
    private JsonObject vodDetail(Map<String, String> params) {
        String sid = params.containsKey("sid") ? params.get("sid").trim() : "";
        JsonObject video = sid.matches("\\d+") ? findVideo(Integer.parseInt(sid)) : null;
        if (video == null) {
            return status(2000, "no such video");
        }
        String base = base();
        JsonArray list = new JsonArray();
        for (JsonObject episode : episodes(video)) {
            String index = string(episode, "index");
            String media = base + "/media/test.mp4?vod=" + sid + "-" + index;
            JsonObject otherUrl = new JsonObject();
            otherUrl.addProperty("title", "HD");
            otherUrl.addProperty("url", media);
            JsonArray otherUrls = new JsonArray();
            otherUrls.add(otherUrl);
            JsonObject cliList = new JsonObject();
            cliList.addProperty("title", video.has("episodes") ? index : "play");
            cliList.addProperty("name", string(episode, "name"));
            cliList.addProperty("url", media);
            cliList.addProperty("otherurl", gson.toJson(otherUrls));
            cliList.addProperty("dlurl", base + "/media/vod-" + sid + "-" + index + ".torrent");
            cliList.addProperty("httpsource", media);
            cliList.addProperty("cdnbesturl", media);
            cliList.addProperty("tracker", "");
            cliList.addProperty("publishid", sid + "-" + index);
            list.add(cliList);
        }
        JsonObject data = new JsonObject();
        data.addProperty("videoid", Integer.parseInt(sid));
        data.addProperty("ishttp", 1);
        data.addProperty("showname", string(video, "name"));
        data.addProperty("protagonist", string(video, "protagonist"));
        data.addProperty("drama", string(video, "drama"));
        data.addProperty("regisseur", string(video, "regisseur"));
        data.addProperty("grade", string(video, "grade"));
        data.addProperty("ping", string(video, "pf"));
        data.addProperty("year", string(video, "released"));
        data.addProperty("region", "");
        data.addProperty("country", "");
        data.addProperty("genres", categoryName(video));
        data.addProperty("logo", string(video, "logo"));
        data.add("list", list);
        data.add("recommend", recommendations(video));
        JsonArray subtitles = new JsonArray();
        if (video.has("subtitles")) {
            for (JsonElement element : video.getAsJsonArray("subtitles")) {
                JsonObject subtitle = element.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("title", subtitle.get("title"));
                item.add("country", subtitle.get("country"));
                item.addProperty("url", base + "/srtfile/" + sid + "-1_" + string(subtitle, "country") + "_pw.srt");
                subtitles.add(item);
            }
        }
        data.add("subtitle", subtitles);
        JsonObject reply = status(0, "ok");
        reply.add("data", data);
        return reply;
    }

    /** The SRT text of the video's subtitle in that country's language ("subtitles" of the video), or null. */
    private String subtitleText(int sid, String country) {
        JsonObject video = findVideo(sid);
        if (video != null && video.has("subtitles")) {
            for (JsonElement element : video.getAsJsonArray("subtitles")) {
                if (country.equals(string(element.getAsJsonObject(), "country"))) {
                    return string(element.getAsJsonObject(), "text");
                }
            }
        }
        return null;
    }

    /** app.model.ApiResponse of the film or series {@code id} for the api14 screen (see the header). */
    private JsonObject vodDetail14(String id) {
        JsonObject video = id != null && id.matches("\\d+") ? findVideo(Integer.parseInt(id)) : null;
        if (video == null) {
            return status(10001, "no such video");
        }
        JsonArray episodes = new JsonArray();
        for (JsonObject episode : episodes(video)) {
            String index = string(episode, "index");
            JsonObject item = new JsonObject();
            item.addProperty("title", video.has("episodes") ? index : "play");
            item.addProperty("name", string(episode, "name"));
            item.addProperty("url", base() + "/media/test.mp4?vod=" + id + "-" + index);
            episodes.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("id", video.get("sid"));
        data.addProperty("name", string(video, "name"));
        data.addProperty("year", string(video, "year"));
        data.addProperty("region", "");
        data.addProperty("genres", categoryName(video));
        data.addProperty("grade", string(video, "grade"));
        data.addProperty("director", string(video, "regisseur"));
        data.addProperty("actors", string(video, "protagonist"));
        data.addProperty("intro", string(video, "drama"));
        data.addProperty("logo", string(video, "logo"));
        data.add("episodes", episodes);
        data.add("recommend", recommendations(video));
        JsonObject reply = status(10000, "ok");
        reply.add("data", data);
        return reply;
    }

    /** The episodes of a series, or the one "episode" {index 1, name} of a film. */
    private static java.util.List<JsonObject> episodes(JsonObject video) {
        java.util.List<JsonObject> episodes = new java.util.ArrayList<>();
        if (video.has("episodes")) {
            for (JsonElement element : video.getAsJsonArray("episodes")) {
                episodes.add(element.getAsJsonObject());
            }
        } else {
            JsonObject episode = new JsonObject();
            episode.addProperty("index", 1);
            episode.addProperty("name", string(video, "name"));
            episodes.add(episode);
        }
        return episodes;
    }

    private String categoryName(JsonObject video) {
        JsonObject category = video.has("catid")
                ? findById(catalogue.getAsJsonArray("categories"), "id", video.get("catid").getAsInt()) : null;
        return category != null ? string(category, "name") : "";
    }

    /** VodBean.DataBean list: the other videos of the same classid. */
    private JsonArray recommendations(JsonObject video) {
        JsonArray recommend = new JsonArray();
        JsonObject vod = catalogue.getAsJsonObject("vod");
        for (String kind : new String[]{"films", "series"}) {
            for (JsonElement element : vod.getAsJsonArray(kind)) {
                JsonObject other = element.getAsJsonObject();
                if (other.get("sid").getAsInt() == video.get("sid").getAsInt()
                        || other.get("classid").getAsInt() != video.get("classid").getAsInt()) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.add("id", other.get("sid"));
                item.addProperty("name", string(other, "name"));
                item.addProperty("iconUrl", string(other, "logo"));
                item.addProperty("grade", string(other, "grade"));
                item.add("quality", other.get("quality"));
                item.addProperty("ismultitrack", "0");
                item.addProperty("subtitleids", string(other, "hassubtitle"));
                item.addProperty("updatestatus", other.has("episodes")
                        ? String.valueOf(other.getAsJsonArray("episodes").size()) : "");
                recommend.add(item);
            }
        }
        return recommend;
    }

    /** A bencoded torrent for {@code name}: info {length, name, piece length, pieces} of one piece. */
    private static byte[] torrent(String name) {
        String info = "d6:lengthi" + tinyMp4().length + "e4:name" + name.length() + ":" + name
                + "12:piece lengthi16384e6:pieces0:e";
        return ("d4:info" + info + "e").getBytes(StandardCharsets.UTF_8);
    }

    /** SecondModelBean.DataBean of the VOD class {@code classid}: its categories, or null if it has none. */
    private JsonObject secondLevel(int classid) {
        JsonArray speList = new JsonArray();
        for (JsonElement element : catalogue.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            if (category.get("classid").getAsInt() == classid) {
                JsonObject item = new JsonObject();
                item.add("id", category.get("id"));
                item.add("name", category.get("name"));
                speList.add(item);
            }
        }
        if (speList.size() == 0) {
            return null;
        }
        JsonObject data = new JsonObject();
        data.add("speList", speList);
        data.add("scrList", filterRows(classid));
        data.add("newList", new JsonArray());
        return data;
    }

    /**
     * The filter rows of the VOD class {@code classid} (SecondModelBean.DataBean.scrList, row ids as
     * NewSecondDynaApiActivity.filterKeyFor reads them): 2 "Type" = its categories, 3 "Year" = the years of
     * its videos, 4 "Subtitles" and 5 "Language" = the subtitle and audio languages of its videos, with the
     * ids filterIds() gives them; rows without chips are left out.
     */
    private JsonArray filterRows(int classid) {
        JsonArray types = new JsonArray();
        for (JsonElement element : catalogue.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            if (category.get("classid").getAsInt() == classid) {
                types.add(chip(category.get("id").getAsInt(), string(category, "name")));
            }
        }
        java.util.TreeSet<String> years = new java.util.TreeSet<>(java.util.Collections.reverseOrder());
        java.util.TreeSet<String> subtitles = new java.util.TreeSet<>();
        java.util.TreeSet<String> languages = new java.util.TreeSet<>();
        for (JsonObject video : classVideos(classid)) {
            if (!string(video, "year").isEmpty()) {
                years.add(string(video, "year"));
            }
            subtitles.addAll(languagesOf(video, "hassubtitle"));
            languages.addAll(languagesOf(video, "hasvoice"));
        }
        JsonArray yearChips = new JsonArray();
        for (String year : years) {
            yearChips.add(chip(Integer.parseInt(year), year));
        }
        JsonArray subtitleChips = new JsonArray();
        for (String language : subtitles) {
            subtitleChips.add(chip(filterIds("hassubtitle").get(language), language));
        }
        JsonArray languageChips = new JsonArray();
        for (String language : languages) {
            languageChips.add(chip(filterIds("hasvoice").get(language), language));
        }
        JsonArray rows = new JsonArray();
        addFilterRow(rows, 2, "Type", types);
        addFilterRow(rows, 3, "Year", yearChips);
        addFilterRow(rows, 4, "Subtitles", subtitleChips);
        addFilterRow(rows, 5, "Language", languageChips);
        return rows;
    }

    private static void addFilterRow(JsonArray rows, int id, String name, JsonArray chips) {
        if (chips.size() > 0) {
            JsonObject row = new JsonObject();
            row.addProperty("id", id);
            row.addProperty("name", name);
            row.add("list", chips);
            rows.add(row);
        }
    }

    private static JsonObject chip(int id, String name) {
        JsonObject chip = new JsonObject();
        chip.addProperty("id", id);
        chip.addProperty("name", name);
        return chip;
    }

    /** The languages of a video's "hassubtitle" or "hasvoice" ("English, French"). */
    private static java.util.List<String> languagesOf(JsonObject video, String key) {
        java.util.List<String> languages = new java.util.ArrayList<>();
        for (String language : string(video, key).split(",")) {
            if (!language.trim().isEmpty()) {
                languages.add(language.trim());
            }
        }
        return languages;
    }

    /** Filter ids of the languages under {@code key} over all videos: 1, 2, ... in alphabetical order. */
    private Map<String, Integer> filterIds(String key) {
        java.util.TreeSet<String> all = new java.util.TreeSet<>();
        JsonObject vod = catalogue.getAsJsonObject("vod");
        for (String kind : new String[]{"films", "series"}) {
            for (JsonElement element : vod.getAsJsonArray(kind)) {
                all.addAll(languagesOf(element.getAsJsonObject(), key));
            }
        }
        Map<String, Integer> ids = new HashMap<>();
        for (String language : all) {
            ids.put(language, ids.size() + 1);
        }
        return ids;
    }

    /** The films then the series of the VOD class {@code classid}, in catalogue order. */
    private java.util.List<JsonObject> classVideos(int classid) {
        java.util.List<JsonObject> videos = new java.util.ArrayList<>();
        JsonObject vod = catalogue.getAsJsonObject("vod");
        for (String kind : new String[]{"films", "series"}) {
            for (JsonElement element : vod.getAsJsonArray(kind)) {
                JsonObject video = element.getAsJsonObject();
                if (video.get("classid").getAsInt() == classid) {
                    videos.add(video);
                }
            }
        }
        return videos;
    }

    /** VodBean.DataBean of a film or series (poster of the second-level grids). */
    private static JsonObject posterItem(JsonObject video) {
        JsonObject item = new JsonObject();
        item.add("id", video.get("sid"));
        item.addProperty("name", string(video, "name"));
        item.addProperty("iconUrl", string(video, "logo"));
        item.addProperty("grade", string(video, "grade"));
        item.add("quality", video.get("quality"));
        item.addProperty("ismultitrack", languagesOf(video, "hasvoice").size() > 1 ? "1" : "0");
        item.addProperty("subtitleids", string(video, "hassubtitle"));
        item.addProperty("updatestatus", video.has("episodes")
                ? String.valueOf(video.getAsJsonArray("episodes").size()) : "");
        return item;
    }

    /** VodBean {code, msg, data}: page "pagenum" of "pagesize" posters of {@code videos}. */
    private static JsonObject posterPage(java.util.List<JsonObject> videos, Map<String, String> params) {
        int page = Math.max(1, Integer.parseInt(params.get("pagenum").trim()));
        int size = Math.max(1, Integer.parseInt(params.get("pagesize").trim()));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < videos.size() && i < page * size; i++) {
            data.add(posterItem(videos.get(i)));
        }
        JsonObject reply = status(0, "ok");
        reply.add("data", data);
        return reply;
    }

    /** List<VodBean.DataBean> of the category {@code speid} of class {@code classid}, or null if there is no such category. */
    private JsonArray speVideos(int classid, int speid) {
        if (findById(catalogue.getAsJsonArray("categories"), "id", speid) == null) {
            return null;
        }
        JsonArray list = new JsonArray();
        for (JsonObject video : classVideos(classid)) {
            if (video.get("catid").getAsInt() == speid) {
                list.add(posterItem(video));
            }
        }
        return list;
    }

    /** VodBean for "classid=,speid=,pagenum=,pagesize=" (AppConfig.Api.SPE_PAGE_URL): a page of the category speid. */
    private JsonObject spePage(Map<String, String> params) {
        int speid = Integer.parseInt(params.get("speid").trim());
        java.util.List<JsonObject> videos = new java.util.ArrayList<>();
        for (JsonObject video : classVideos(Integer.parseInt(params.get("classid").trim()))) {
            if (video.get("catid").getAsInt() == speid) {
                videos.add(video);
            }
        }
        return posterPage(videos, params);
    }

    /**
     * VodBean for "classid=,pagenum=,pagesize=,regionid=,typeid=,dateid=,subtitleid=,languageid=" (AppConfig.filter):
     * a page of the class's videos that match every non-zero id of filterRows (the catalogue has no regions,
     * so a region id matches nothing).
     */
    private JsonObject filterPage(Map<String, String> params) {
        int regionId = intParam(params, "regionid");
        int typeId = intParam(params, "typeid");
        int dateId = intParam(params, "dateid");
        int subtitleId = intParam(params, "subtitleid");
        int languageId = intParam(params, "languageid");
        Map<String, Integer> subtitleIds = filterIds("hassubtitle");
        Map<String, Integer> languageIds = filterIds("hasvoice");
        java.util.List<JsonObject> videos = new java.util.ArrayList<>();
        for (JsonObject video : classVideos(Integer.parseInt(params.get("classid").trim()))) {
            boolean match = regionId == 0
                    && (typeId == 0 || video.get("catid").getAsInt() == typeId)
                    && (dateId == 0 || String.valueOf(dateId).equals(string(video, "year")))
                    && (subtitleId == 0 || hasFilterId(languagesOf(video, "hassubtitle"), subtitleIds, subtitleId))
                    && (languageId == 0 || hasFilterId(languagesOf(video, "hasvoice"), languageIds, languageId));
            if (match) {
                videos.add(video);
            }
        }
        return posterPage(videos, params);
    }

    private static boolean hasFilterId(java.util.List<String> languages, Map<String, Integer> ids, int id) {
        for (String language : languages) {
            if (ids.get(language) == id) {
                return true;
            }
        }
        return false;
    }

    private static int intParam(Map<String, String> params, String key) {
        String value = params.get(key);
        return value == null || value.trim().isEmpty() ? 0 : Integer.parseInt(value.trim());
    }

    /** SecondModelBean for a request "classid=<id>,...": the categories of that VOD class. */
    private JsonObject classList(Map<String, String> params) {
        JsonObject data = secondLevel(Integer.parseInt(params.get("classid").trim()));
        if (data == null) {
            data = new JsonObject();
            data.add("speList", new JsonArray());
            data.add("scrList", new JsonArray());
            data.add("newList", new JsonArray());
        }
        JsonObject reply = status(0, "ok");
        reply.add("data", data);
        return reply;
    }

    /** MovieItemBean of the page {@code code} (vodrecommend), or null when the catalogue has no such page. */
    private JsonObject recommendPage(String code) {
        JsonObject pages = catalogue.getAsJsonObject("homePages");
        if (pages == null || !pages.has(code)) {
            return null;
        }
        JsonArray pool = new JsonArray();
        JsonArray second = new JsonArray();
        for (JsonElement element : pages.getAsJsonObject(code).getAsJsonArray("sections")) {
            JsonObject section = element.getAsJsonObject();
            JsonArray items = new JsonArray();
            for (JsonElement sid : section.getAsJsonArray("items")) {
                JsonObject video = findVideo(sid.getAsInt());
                if (video != null) {
                    items.add(video);
                    if (!pool.contains(video)) {
                        pool.add(video);
                    }
                }
            }
            if (items.size() > 0 && section.has("showTitle") && section.get("showTitle").getAsBoolean()) {
                JsonObject row = new JsonObject();
                row.add("title", section.get("title"));
                row.add("one", prolist(items, 0, 3));
                row.add("two", prolist(items, 3, 6));
                second.add(row);
            }
        }
        if (pool.size() == 0) {
            return null;
        }
        JsonObject first = new JsonObject();
        if ("8888".equals(code)) {
            first.add("one", prolist(pool, 0, 3));
            first.add("two", prolist(pool, 3, 6));
            first.add("three", prolist(pool, 0, 0));
        } else {
            first.add("one", prolist(pool, 0, 2));
            first.add("two", prolist(pool, 2, 4));
            first.add("three", prolist(pool, 6, 6));
        }
        JsonObject data = new JsonObject();
        data.add("first", first);
        data.add("second", second);
        JsonObject reply = status(0, "ok");
        reply.add("data", data);
        return reply;
    }

    /** {prolist:[...]}: {@code count} entries of {@code videos} taken in turn from {@code start} on. */
    private static JsonObject prolist(JsonArray videos, int start, int count) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < count; i++) {
            JsonObject video = videos.get((start + i) % videos.size()).getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("sid", video.get("sid"));
            item.addProperty("name", string(video, "name"));
            item.addProperty("logo", string(video, "logo"));
            item.addProperty("biglogo", string(video, "biglogo"));
            item.addProperty("pf", string(video, "pf"));
            item.addProperty("quality", string(video, "quality"));
            item.addProperty("hasvoice", !string(video, "hasvoice").isEmpty());
            item.addProperty("hassubtitle", !string(video, "hassubtitle").isEmpty());
            list.add(item);
        }
        JsonObject bean = new JsonObject();
        bean.add("prolist", list);
        return bean;
    }

    /** Second_info_Model for the listsinne document {@code id}: categories with that id or classid, or null. */
    private JsonObject programLists(int id) {
        JsonArray list = new JsonArray();
        JsonObject vod = catalogue.getAsJsonObject("vod");
        for (JsonElement element : catalogue.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            int catid = category.get("id").getAsInt();
            if (catid != id && category.get("classid").getAsInt() != id) {
                continue;
            }
            JsonArray programs = new JsonArray();
            for (String kind : new String[]{"films", "series"}) {
                for (JsonElement v : vod.getAsJsonArray(kind)) {
                    JsonObject video = v.getAsJsonObject();
                    if (video.has("catid") && video.get("catid").getAsInt() == catid) {
                        JsonObject program = new JsonObject();
                        program.addProperty("sid", string(video, "sid"));
                        program.addProperty("name", string(video, "name"));
                        program.addProperty("logo", string(video, "logo"));
                        program.addProperty("language", string(video, "hasvoice"));
                        program.addProperty("isdspwd", "0");
                        programs.add(program);
                    }
                }
            }
            JsonObject group = new JsonObject();
            group.addProperty("cid", catid);
            group.addProperty("name", string(category, "name"));
            group.add("programs", programs);
            list.add(group);
        }
        if (list.size() == 0) {
            return null;
        }
        JsonObject reply = status(0, "ok");
        reply.add("list", list);
        return reply;
    }

    private static JsonObject widget(JsonObject video) {
        JsonObject widget = new JsonObject();
        for (String key : new String[]{"sid", "name", "logo", "biglogo", "pf", "quality", "hasvoice", "hassubtitle"}) {
            if (video.has(key)) {
                widget.add(key, video.get(key));
            }
        }
        return widget;
    }

    /** A film or series of the catalogue by its sid. */
    private JsonObject findVideo(int sid) {
        JsonObject vod = catalogue.getAsJsonObject("vod");
        JsonObject video = findById(vod.getAsJsonArray("films"), "sid", sid);
        return video != null ? video : findById(vod.getAsJsonArray("series"), "sid", sid);
    }

    private static JsonObject findById(JsonArray items, String key, int id) {
        if (items != null) {
            for (JsonElement element : items) {
                JsonObject item = element.getAsJsonObject();
                if (item.has(key) && item.get(key).getAsInt() == id) {
                    return item;
                }
            }
        }
        return null;
    }

    private static JsonObject status(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    private static String string(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    // ---- encrypted requests (HttpRequester.request) ----

    interface EncryptedHandler {
        /** The reply for the decrypted "key=value,key=value" parameters. */
        JsonObject reply(Map<String, String> params);
    }

    /** Decrypts ?data=&t=, lets {@code handler} answer, replies encrypted with the same key. */
    private void handleEncrypted(HttpExchange exchange, EncryptedHandler handler) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        int t;
        Map<String, String> params;
        try {
            t = Integer.parseInt(query.get("t"));
            params = params(decrypt(query.get("data"), t));
        } catch (RuntimeException | GeneralSecurityException e) {
            send(exchange, 400, TEXT, "bad request");
            return;
        }
        JsonObject reply;
        try {
            reply = handler.reply(params);
        } catch (RuntimeException e) {
            send(exchange, 400, TEXT, "bad request");
            return;
        }
        try {
            send(exchange, 200, TEXT, encrypt(toJson(reply), t));
        } catch (GeneralSecurityException e) {
            send(exchange, 500, TEXT, "error: " + e);
        }
    }

    /** "packname=a,version=3" → {packname: a, version: 3}. */
    private static Map<String, String> params(String plain) {
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : plain.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq).trim(), pair.substring(eq + 1));
            }
        }
        return params;
    }

    private static String decrypt(String b64, int t) throws GeneralSecurityException {
        // a '+' sent unescaped arrives as a space after URL-decoding
        byte[] bytes = Base64.getMimeDecoder().decode(b64.replace(' ', '+'));
        if (bytes.length <= 16) {
            throw new GeneralSecurityException("data too short");
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key(t), new IvParameterSpec(bytes, 0, 16));
        return new String(cipher.doFinal(bytes, 16, bytes.length - 16), StandardCharsets.UTF_8);
    }

    private String encrypt(String json, int t) throws GeneralSecurityException {
        byte[] iv = new byte[16];
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key(t), new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(json.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[16 + body.length];
        System.arraycopy(iv, 0, out, 0, 16);
        System.arraycopy(body, 0, out, 16, body.length);
        return Base64.getEncoder().encodeToString(out);
    }

    /** AES/ECB/PKCS5 under the raw bytes of {@code key}, Base64 (the inverse of AesCipher.decryptAes). */
    private static String encryptEcb(String text, String key) throws IOException {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** MD5 of the cipher key {@code t}, as the app's native encodeAES/decodeAES use it. */
    private static SecretKeySpec key(int t) throws GeneralSecurityException {
        byte[] raw = CryptoParams.cipherKeys[t].getBytes(StandardCharsets.UTF_8);
        return new SecretKeySpec(MessageDigest.getInstance("MD5").digest(raw), "AES");
    }

    // ---- HTTP plumbing ----

    /** 200 with the body, or 404 when there is none. */
    private void sendOrNotFound(HttpExchange exchange, String type, String body) throws IOException {
        if (body == null) {
            send(exchange, 404, TEXT, "not found");
        } else {
            send(exchange, 200, type, body);
        }
    }

    private String toJson(JsonElement element) {
        String json = gson.toJson(element);
        String base = base();
        return base.equals(CATALOGUE_BASE) ? json : json.replace(CATALOGUE_BASE, base);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) {
            return query;
        }
        try {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return query;
    }

    /** A minimal MP4 file: ftyp (isom), moov holding a version-0 mvhd (timescale 1000, no tracks), empty mdat. */
    private static byte[] tinyMp4() {
        java.nio.ByteBuffer ftyp = java.nio.ByteBuffer.allocate(32);
        ftyp.putInt(32).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200)
                .put("isomiso2mp41mp42".getBytes(StandardCharsets.US_ASCII)); // major, minor, compatible brands
        java.nio.ByteBuffer mvhd = java.nio.ByteBuffer.allocate(108);
        mvhd.putInt(108).put("mvhd".getBytes(StandardCharsets.US_ASCII)).putInt(0) // version 0, flags 0
                .putInt(0).putInt(0).putInt(1000).putInt(0) // creation, modification, timescale, duration
                .putInt(0x00010000).putShort((short) 0x0100).put(new byte[10]) // rate 1.0, volume 1.0, reserved
                .putInt(0x00010000).putInt(0).putInt(0) // unity matrix
                .putInt(0).putInt(0x00010000).putInt(0)
                .putInt(0).putInt(0).putInt(0x40000000)
                .put(new byte[24]).putInt(1); // pre_defined, next_track_ID
        java.nio.ByteBuffer file = java.nio.ByteBuffer.allocate(32 + 8 + 108 + 8);
        file.put(ftyp.array()).putInt(8 + 108).put("moov".getBytes(StandardCharsets.US_ASCII)).put(mvhd.array())
                .putInt(8).put("mdat".getBytes(StandardCharsets.US_ASCII));
        return file.array();
    }

    private static void drain(InputStream in) throws IOException {
        byte[] buffer = new byte[4096];
        while (in.read(buffer) >= 0) {
            // discard
        }
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** Usage: ProviderServer [port [catalogue]]; runs until killed. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File file = new File(args.length > 1 ? args[1] : DEFAULT_CATALOGUE);
        ProviderServer server = new ProviderServer(port, file);
        server.start();
        System.out.println("provider server on http://127.0.0.1:" + server.getPort() + " serving " + file);
    }
}
