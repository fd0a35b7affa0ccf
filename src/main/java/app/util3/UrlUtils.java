/*
 * Small string helpers for extracting a URL host, building subtitle URLs and checking for blank
 * text.
 */
package app.util3;

import app.net.AppConfig;

import java.net.MalformedURLException;
import java.net.URL;

public class UrlUtils {

    public static String getHost2(String url) {
        String host = "";
        try {
            URL someURL = new URL(url);
            host = someURL.getHost();
        } catch (MalformedURLException e) {

        }
        return host;
    }

    public static String buildSubtitleUrl(String subtitle, String name) {
        // E.g. name "movie" and subtitle "en" append "movie_en_pw.srt" to AppConfig.subtitleUrl.
        String url = new StringBuffer(AppConfig.subtitleUrl)
                .append(name).append("_").append(subtitle).append("_pw.srt")
                .toString();
        return url;
    }


    public static boolean isEmpty(String str) {
        // Whitespace-only strings count as empty here.
        return str == null || "".equals(str.trim());
    }
}
