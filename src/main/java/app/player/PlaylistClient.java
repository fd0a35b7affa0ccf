/*
 * Downloads a playlist with OkHttp and extracts segment names. fetchResponse returns the response
 * only for status 200, and null for any other status or on an exception. fetchSegmentNames reads
 * the body line by line, skips lines starting with #, and returns null when the download fails.
 */
package app.player;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class PlaylistClient {
    // Collects the names of the .ts segments listed in a playlist
    public static List<String> fetchSegmentNames(String url) {
        try {
            Response response = fetchResponse(url);
            if (response != null) {
                List<String> names = new ArrayList<>();
                InputStream inputStream = response.body().byteStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                while (true) {
                    line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    if (line.startsWith("#")) {
                        continue;
                    }
                    if (line.length() > 0 && line.contains(".ts")) {
                        // Takes the text from index 4 up to the first dot; for example,
                        // "seg_123.ts" gives "123". If the first dot comes before index 4, this
                        // throws, and the method returns null.
                        names.add(line.substring(4, line.indexOf(".")));
                    }
                }
                inputStream.close();
                return names;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Response fetchResponse(String url) {
        try {
            // A new client is built on each call.
            OkHttpClient httpClient = new OkHttpClient();
            Request httpGet = new Request.Builder().url(url.trim()).build();
            Response httpResponse = httpClient.newCall(httpGet).execute();
            // Any status other than 200 gives null.
            if (httpResponse.code() == 200) return httpResponse;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
