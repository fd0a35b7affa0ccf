/*
 * Handles a dialog button by opening the system screen where the user allows this app to install
 * unknown apps, using a package: URI for the installer's activity. The screen is started for
 * result with ApkInstaller.installCode, so the returning result carries that request code.
 */
package app.net.crypto;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class SettingsClickListener implements DialogInterface.OnClickListener {
    public final ApkInstaller installer;

    public SettingsClickListener(ApkInstaller installer) {
        this.installer = installer;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        Uri packageURI = Uri.parse("package:" + ApkInstaller.getActivity(this.installer).getPackageName());
        Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", packageURI);
        ApkInstaller.getActivity(this.installer).startActivityForResult(intent, ApkInstaller.installCode);
    }
}
