/*
 * Stand-in for the IPTV provider's server (not available): a small HTTP server on 127.0.0.1
 * (the JDK's com.sun.net.httpserver) that answers the app's requests from a catalogue file
 * (stubs/provider/catalogue.json). Every reply is computed from the request and the catalogue:
 *   GET  /config, /drive/config     the configuration (com.veldavia.http.model.AiMode), every
 *                                   address pointing back at this server
 *   GET  /update?data=&t=&utc=      encrypted upgrade check (Model_Upgrade), see below
 *   GET  /dl/config?data=&t=&utc=   encrypted (AppConfig.dl_config): the BT speed plans
 *                                   (com.calvemex.android.model.BTParameter) from "dlConfig"
 *   GET  /cf/utc                    header X-Server-Time = epoch seconds, empty body
 *   ANY  /cf/control, /auth         the licence server: always 403 "refused"
 *   GET  /home/titles               {code, msg, data:[{id, name, type}]} from "homeTitles"
 *   GET  /home/<code>_zh_CN.json    home content page (com.calvemex.android.model.Vod1Content)
 *                                   built from "homePages", "vod" and "categories"; 404 if unknown
 *   GET  /live/<pkg>_<country>.txt  the live channel list (AiMode tvlist = AppConfig.live_list): an
 *                                   AppListData JSON {code, msg, data:[HomeDataBean]} from "live", plain
 *                                   text as the home pages parse it (ContentFragment/LiveFragment)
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
 *                                   SecondModelBean.DataBean JSON {speList:[{id,name}], scrList:[], newList:[]}
 *                                   from the "categories" of that classid, AES/ECB/PKCS5 Base64 under
 *                                   MD5hex(AppConfig.secretKeySource)[8,24); 404 for a classid without categories
 *   GET  /vod/ai_search?data=&t=&utc=  encrypted (AppConfig.ai_search), params "data=<keyword>,page=<n>,size=<m>":
 *                                   SearchResModel_Speech {code, data:[{s, name, l, g, q, categoryId, type, info}]}, the
 *                                   films (categoryId 14, type 0) and series (categoryId 13, type 1) of "vod" whose
 *                                   name, regisseur or protagonist contains the keyword (any case), page n of size m
 *   GET  /img/*                     a 1x1 PNG
 *   GET  /media/test.mp4            a tiny MP4 (ftyp + moov/mvhd + empty mdat, built in tinyMp4()): the test
 *                                   video of TestActivity (R.string.test_video_url)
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
import java.util.Map;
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
    private static final Pattern PB_LEFT = Pattern.compile("/pb/left/([^/]+)\\.txt");
    private static final Pattern PB_DATE = Pattern.compile("/pb/date/([^/]+)\\.txt");
    private static final Pattern SECOND_LEFT = Pattern.compile("/vod/left/.*_(\\d+)_([a-z]{2,3}(?:[_-][A-Za-z]+)?)\\.txt");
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
            } else if (get && "/dl/config".equals(path)) {
                handleEncrypted(exchange, params -> catalogue.getAsJsonObject("dlConfig"));
            } else if (get && "/cf/utc".equals(path)) {
                exchange.getResponseHeaders().set("X-Server-Time", String.valueOf(System.currentTimeMillis() / 1000));
                send(exchange, 200, TEXT, "");
            } else if (get && "/home/titles".equals(path)) {
                send(exchange, 200, JSON, toJson(homeTitles()));
            } else if (get && homePage.matches()) {
                JsonObject page = homePage(homePage.group(1));
                if (page == null) {
                    send(exchange, 404, TEXT, "not found");
                } else {
                    send(exchange, 200, JSON, toJson(page));
                }
            } else if (get && LIVE_LIST.matcher(path).matches()) {
                send(exchange, 200, TEXT, toJson(liveList()));
            } else if (get && PB_LEFT.matcher(path).matches()) {
                send(exchange, 200, TEXT, encryptEcb(toJson(catchupChannels()), AppConfig.AES_KEY));
            } else if (get && PB_DATE.matcher(path).matches()) {
                send(exchange, 200, TEXT, encryptEcb(toJson(catchupDates()), AppConfig.AES_KEY));
            } else if (get && "/pb/content".equals(path)) {
                handleEncrypted(exchange, this::catchupProgrammes);
            } else if (get && "/vod/ai_search".equals(path)) {
                handleEncrypted(exchange, this::search);
            } else if (get && SECOND_LEFT.matcher(path).matches()) {
                Matcher secondLeft = SECOND_LEFT.matcher(path);
                secondLeft.matches();
                JsonObject lists = secondLevel(Integer.parseInt(secondLeft.group(1)));
                if (lists == null) {
                    send(exchange, 404, TEXT, "not found");
                } else {
                    send(exchange, 200, TEXT, encryptEcb(toJson(lists), Md5Utils.md5Hex(AppConfig.secretKeySource).substring(8, 24)));
                }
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

    /** AiMode: {code, msg, Ai:{...}}; the key names are read from AiMode.AiBean itself. */
    private JsonObject config() {
        String base = base();
        Map<String, String> addresses = new HashMap<>();
        addresses.put("opsAuth", base + "/auth");
        addresses.put("cf_utc", base + "/cf/utc");
        addresses.put("cf_control", base + "/cf/control");
        addresses.put("update", base + "/update");
        addresses.put("ad", base + "/ad");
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
                // isopsauth, start_server, isUpdateLauncher, dl_enable_http, dl_clear_cache
                ai.addProperty(key, false);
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

    private JsonObject homeTitles() {
        JsonArray titles = new JsonArray();
        for (JsonElement element : catalogue.getAsJsonArray("homeTitles")) {
            JsonObject title = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("id", title.get("id"));
            item.add("name", title.get("name"));
            item.add("type", title.get("type"));
            titles.add(item);
        }
        JsonObject reply = status(0, "ok");
        reply.add("data", titles);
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

    /** SearchResModel_Speech for a request "data=<keyword>,page=<n>,size=<m>": matching films and series. */
    private JsonObject search(Map<String, String> params) {
        String keyword = params.get("data").trim().toLowerCase(java.util.Locale.ROOT);
        int page = Math.max(1, Integer.parseInt(params.get("page").trim()));
        int size = Math.max(1, Integer.parseInt(params.get("size").trim()));
        JsonArray matches = new JsonArray();
        JsonObject vod = catalogue.getAsJsonObject("vod");
        String[][] kinds = {{"films", "14", "0"}, {"series", "13", "1"}};
        for (String[] kind : kinds) {
            for (JsonElement element : vod.getAsJsonArray(kind[0])) {
                JsonObject video = element.getAsJsonObject();
                String text = (string(video, "name") + "\n" + string(video, "regisseur") + "\n"
                        + string(video, "protagonist")).toLowerCase(java.util.Locale.ROOT);
                if (keyword.isEmpty() || !text.contains(keyword)) {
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
        data.add("scrList", new JsonArray());
        data.add("newList", new JsonArray());
        return data;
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
