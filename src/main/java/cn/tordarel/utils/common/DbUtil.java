package cn.tordarel.utils.common;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.util.FileUtil;

/**
 * A small text cache in files: JSON pages of the second-level lists (under the cache dir,
 * cleared at every start) and the live list (under the files dir).
 */
public class DbUtil {

    public static final String JSON_DIR = "jsontxt";
    public static final String LIST_CACHE_FILE = "list_cache.txt";

    public final Context context;

    public DbUtil(Context context) {
        this.context = context;
    }

    public File getJsonDir() {
        return new File(context.getCacheDir(), JSON_DIR);
    }

    public File getJsonFile(String key, String name) {
        return new File(new File(getJsonDir(), safeName(key)), safeName(name) + ".txt");
    }

    public void SaveJsonTxt(String key, String name, String json) {
        if (json == null) {
            return;
        }
        writeFile(getJsonFile(key, name), json);
    }

    /** The JSON saved under key and name, or "" if there is none. */
    public String GetJsonTxt(String key, String name) {
        return readFile(getJsonFile(key, name));
    }

    public void DelJsonTxt() {
        FileUtil.deleteDir(getJsonDir().getPath());
    }

    public File getListCacheFile() {
        return new File(context.getFilesDir(), LIST_CACHE_FILE);
    }

    public void saveListCache(String content) {
        if (content == null) {
            return;
        }
        writeFile(getListCacheFile(), content);
    }

    /** The saved list, or "" if there is none. */
    public String getListCache() {
        return readFile(getListCacheFile());
    }

    public void DelListCache() {
        FileUtil.deleteDir(getListCacheFile().getPath());
    }

    public static String safeName(String name) {
        return String.valueOf(name).replaceAll("[^A-Za-z0-9_.\\-]", "_");
    }

    public static synchronized void writeFile(File file, String content) {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        File tmp = new File(file.getPath() + ".tmp");
        OutputStream os = null;
        try {
            os = new FileOutputStream(tmp);
            os.write(content.getBytes("UTF-8"));
            os.close();
            os = null;
            if (!tmp.renameTo(file)) {
                file.delete();
                tmp.renameTo(file);
            }
        } catch (Exception e) {
            Debuger.printfError("DbUtil", "write " + file.getName() + " " + e.getMessage());
            tmp.delete();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static synchronized String readFile(File file) {
        if (!file.isFile()) {
            return "";
        }
        InputStream is = null;
        try {
            is = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), "UTF-8");
        } catch (Exception e) {
            Debuger.printfError("DbUtil", "read " + file.getName() + " " + e.getMessage());
            return "";
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
