package app.util;

import android.content.Context;

import java.io.File;

/** Where the P2P kernel keeps its data under the cache dir: cacheDir + SEPARATOR, torrents in cacheDir + SEED_PATH. */
public class TorrentCache {

    public static final String SEPARATOR = "/btCache/";
    public static final String SEED_PATH = SEPARATOR + "seed/";

    /** The path of the cached torrent file, or "" if it is not there. */
    public static String getSeedPath(Context context, String fileName) {
        if (context == null || StringUtils.isEmpty(fileName)) {
            return "";
        }
        File file = new File(context.getCacheDir().getPath() + SEED_PATH + fileName);
        if (file.isFile() && file.length() > 0) {
            return file.getPath();
        }
        return "";
    }
}
