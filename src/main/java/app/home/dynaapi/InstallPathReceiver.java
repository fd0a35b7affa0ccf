/*
 * Broadcast receiver that reads the "install_path" extra from an incoming intent, stores it on the
 * activity as the APK location, then builds an installer from that stored value and starts
 * installation.
 */
package app.home.dynaapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calvemex.android.newhome.NewHomeDynaApiActivity;

import app.net.crypto.ApkInstaller;

public class InstallPathReceiver extends BroadcastReceiver {

    /* Activity instance for callback operations */
    public final NewHomeDynaApiActivity activity;

    public InstallPathReceiver(NewHomeDynaApiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            // The installer below reads the path back through getApkUrl, so this setter must run
            // first; a missing extra stores null.
            NewHomeDynaApiActivity.setApkUrl(
                    activity,
                    intent.getStringExtra("install_path"));
            ApkInstaller updater = new ApkInstaller(
                    activity,
                    NewHomeDynaApiActivity.getApkUrl(activity));
            updater.installApk();
        }
    }
}
