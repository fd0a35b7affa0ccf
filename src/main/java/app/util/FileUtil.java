package app.util;

import java.io.File;

/**
 * File helpers of the cache cleaning.
 */
public class FileUtil {

    /** Deletes the directory at path with everything in it; false when something stays. */
    public static boolean deleteDir(String path) {
        if (path == null) {
            return false;
        }
        return deleteRecursively(new File(path));
    }

    /** Deletes the file (or directory) at path. */
    public static boolean deleteFile(String path) {
        return deleteDir(path);
    }

    private static boolean deleteRecursively(File file) {
        if (!file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }
}
