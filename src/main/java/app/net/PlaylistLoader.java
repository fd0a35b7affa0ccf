/*
 * Starts content downloads and server requests through HttpRequester, and passes each result back
 * to a ResultListener through ForwardingStatusCallback or ForwardingResultCallback. File URLs are
 * built from AppConfig base URLs plus packageId and a key. When AppConfig.isHttpUrl rejects a URL,
 * the request is dropped without any callback.
 */
package app.net;

public class PlaylistLoader {
    /**
     * Passed as the key argument for checkUpdate and loadAdInfo; sendReport uses a time string
     * instead.
     */
    public static String secretKey = "1234567890234";

    public interface ResultListener {
        void onError(String str);

        void onResult(String str);
    }

    public static void loadLiveList(String key, ResultListener callback) {
        loadLiveList(false, key, callback);
    }

    public static void checkUpdate(ResultListener callback) {
        HttpRequester.request(AppConfig.update, ParamBuilder.buildPackageParams(), secretKey, false, new ForwardingStatusCallback(callback));
    }

    public static void loadLiveList(boolean isRefresh, String key, ResultListener callback) {
        // Example: packageId 12 and key "abc" give "12_abc.txt", appended to AppConfig.live_list.
        String fileNameWithKey = AppConfig.packageId + "_" + key + ".txt";
        if ("com.yby.v10.us".equals(AppConfig.PlayerConfig.packageName)) {
            fileNameWithKey = "bm.txt";
        }
        String url = AppConfig.live_list + fileNameWithKey;
        if (!AppConfig.isHttpUrl(url)) {
            // The callback is never called on this path.
            return;
        }
        AppConfig.log("step: getLive List " + url);
        HttpRequester.fetchFile(url, fileNameWithKey, false, new ForwardingStatusCallback(callback));
    }

    public static void loadPbLeft(String key, ResultListener callback) {
        // No separator is placed between packageId and key here, unlike the live list name.
        String url = AppConfig.pb_left + AppConfig.packageId + key + ".txt";
        // The URL is logged before the check, so rejected URLs still appear in the log.
        AppConfig.log("step:pb left start " + url);
        if (!AppConfig.isHttpUrl(url)) {
            return;
        }
        HttpRequester.fetchFile(url, url, false, new ForwardingStatusCallback(callback));
    }

    public static void loadPbDate(String left, boolean isRefresh, String limit, ResultListener callback) {
        String url = AppConfig.pb_date + AppConfig.packageId + limit + ".txt";
        AppConfig.log("step pd date url " + url);
        if (!AppConfig.isHttpUrl(url)) {
            return;
        }
        HttpRequester.fetchFile(url, url, false, new ForwardingStatusCallback(callback));
    }

    public static void loadAdInfo(ResultListener callback) {
        HttpRequester.requestDefault(AppConfig.ad, ParamBuilder.buildAppTypeParams(), secretKey, new ForwardingResultCallback(callback));
    }

    public static void sendReport(ResultListener listener, String jsonData, String record) {
        // The request key is the current milliseconds plus AppConfig.timeOffset, as a decimal
        // string.
        String logKey = String.valueOf(System.currentTimeMillis() + AppConfig.timeOffset);
        HttpRequester.request(AppConfig.report, ParamBuilder.buildDataParams(jsonData, record), logKey, false, new ForwardingStatusCallback(listener));
    }
}
