package app.player;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public final class PlaylistClient {
    // Collects the names of the .ts segments listed in a playlist
    public static List<String> fetchSegmentNames(String url) {
        try {
            HttpResponse response = fetchResponse(url);
            if (response != null) {
                List<String> names = new ArrayList<>();
                InputStream inputStream = response.getEntity().getContent();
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

    public static HttpResponse fetchResponse(String url) {
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpGet httpGet = new HttpGet(url.trim());
            HttpResponse httpResponse = httpClient.execute(httpGet);
            if (httpResponse.getStatusLine().getStatusCode() == 200) return httpResponse;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
