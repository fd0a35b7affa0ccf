package app.util;

import app.util3.Md5Utils;

/**
 * Names of cached files (torrents, streams): the MD5 hex of their key.
 */
public class FileHasher {

    public static String md5(String key) {
        return Md5Utils.md5Hex(key);
    }
}
