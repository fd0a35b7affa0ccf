/*
 * Broadcast receiver that installs an APK on request. It stores the intent's "install_path" extra
 * as the activity's download URL, then reads that URL back to build an ApkInstaller and start
 * installation.
 */
package app.home.dynaapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calvemex.android.newhome.NewHomeStarActivity;

import app.net.crypto.ApkInstaller;

public class InstallReceiver extends BroadcastReceiver {
    public final NewHomeStarActivity activity;

    public InstallReceiver(NewHomeStarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is ignored; a missing extra still proceeds, with a null path passed to
        // ApkInstaller.
        if (intent != null) {
            NewHomeStarActivity.setDownloadUrl(activity, intent.getStringExtra("install_path"));
            ApkInstaller downUtil = new ApkInstaller(activity, NewHomeStarActivity.getDownloadUrl(activity));
            downUtil.installApk();
        }
    }
}
