package app.tv.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

import app.net.crypto.ApkInstaller;

/**
 * Package helpers of the home's launcher update: is a package installed, uninstall it, install an APK from disk.
 */
public class PlayerConfig {

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void uninstallApp(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Hands the APK file, when it exists, to ApkInstaller (md5, when not empty, is passed on to it). */
    public static void installApk(Context context, Activity activity, File file, String md5) {
        if (file == null || !file.exists()) {
            return;
        }
        ApkInstaller installer = new ApkInstaller(activity, file.getAbsolutePath());
        if (!TextUtils.isEmpty(md5)) {
            installer.setMd5(md5);
        }
        installer.installApk();
    }
}
