package app.net.crypto;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.yby.v10.mercury.tv.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import app.util3.Md5Utils;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads an update APK into the app's external Download folder, checks its
 * md5 and hands it to the package installer. On O+ without the "install unknown
 * apps" right it asks for it first (SettingsClickListener, result code installCode);
 * the caller's onActivityResult then runs installApk() again.
 */
public class ApkInstaller {
    public static final int installCode = 10086;

    private static final String APK_TYPE = "application/vnd.android.package-archive";

    private final Activity activity;
    private final String url;
    private String md5;
    private ProgressListener listener;

    /** Download progress, reported on the main thread. */
    public interface ProgressListener {
        void onProgress(int percent);

        void onInstall();

        void onFailure(String message);
    }

    public ApkInstaller(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    public static Activity getActivity(ApkInstaller installer) {
        return installer.activity;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setProgressListener(ProgressListener listener) {
        this.listener = listener;
    }

    /** Downloads and installs an http(s) url; any other value is taken as the path of an APK on disk. */
    public void installApk() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && !activity.getPackageManager().canRequestPackageInstalls()) {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.upgrade_unknown_sources_title)
                    .setMessage(R.string.upgrade_unknown_sources_message)
                    .setPositiveButton(R.string.upgrade_settings, new SettingsClickListener(this))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
            return;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            download();
        } else {
            install(new File(url));
        }
    }

    private void download() {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = activity.getCacheDir();
        }
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name) || !name.endsWith(".apk")) {
            name = "update.apk";
        }
        final File file = new File(dir, name);
        progress(0);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        client.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    save(response, file);
                } catch (IOException e) {
                    file.delete();
                    fail(String.valueOf(e.getMessage()));
                    return;
                } finally {
                    response.close();
                }
                if (!TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(fileMd5(file))) {
                    file.delete();
                    fail(activity.getString(R.string.upgrade_md5_mismatch));
                    return;
                }
                activity.runOnUiThread(() -> install(file));
            }
        });
    }

    private void save(Response response, File file) throws IOException {
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            throw new IOException("HTTP " + response.code());
        }
        long total = body.contentLength();
        long done = 0;
        int percent = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                if (total > 0 && (int) (done * 100 / total) != percent) {
                    percent = (int) (done * 100 / total);
                    progress(percent);
                }
            }
        }
    }

    private static String fileMd5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            return Md5Utils.toHexString(digest.digest());
        } catch (Exception e) {
            return "";
        }
    }

    private void install(File file) {
        if (!file.exists()) {
            fail(file.getPath());
            return;
        }
        // from N on the installer reads the APK through the app's FileProvider (res/xml/file_paths.xml)
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file)
                : Uri.fromFile(file), APK_TYPE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            fail(String.valueOf(e.getMessage()));
            return;
        }
        if (listener != null) {
            listener.onInstall();
        }
    }

    private void progress(final int percent) {
        if (listener != null) {
            activity.runOnUiThread(() -> listener.onProgress(percent));
        }
    }

    private void fail(final String message) {
        if (listener != null) {
            activity.runOnUiThread(() -> listener.onFailure(message));
        }
    }
}
