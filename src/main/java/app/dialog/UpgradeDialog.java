package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.yby.v10.mercury.tv.R;

import app.net.crypto.ApkInstaller;

/**
 * "New version" dialog: version, release notes, an update button that downloads,
 * checks and installs the APK through ApkInstaller, and a close button
 * (R.id.tv_update_close) that a forced update hides.
 */
public class UpgradeDialog extends BaseDialog {
    private final Activity activity;
    private final TextView versionView;
    private final TextView contentView;
    private final TextView progressView;
    private final View updateButton;
    private final View closeButton;
    private OnDialogClickListener closeListener;
    private String downloadUrl;
    private String md5;

    public UpgradeDialog(Context context) {
        super(context, R.style.UpgradeDialog);
        activity = context instanceof Activity ? (Activity) context : null;
        setContentView(R.layout.dialog_upgrade);
        versionView = findViewById(R.id.tv_update_version);
        contentView = findViewById(R.id.tv_update_content);
        progressView = findViewById(R.id.tv_update_progress);
        updateButton = findViewById(R.id.tv_update_update);
        closeButton = findViewById(R.id.tv_update_close);
        updateButton.setOnClickListener(v -> startDownload());
        closeButton.setOnClickListener(v -> {
            dismiss();
            if (closeListener != null) {
                closeListener.onClick(UpgradeDialog.this, v);
            }
        });
        updateButton.requestFocus();
    }

    public void setVersionName(CharSequence versionName) {
        versionView.setText(versionName);
    }

    @Override
    public void setTitle(CharSequence title) {
        setVersionName(title);
    }

    public void setContent(CharSequence content) {
        contentView.setText(content);
    }

    public void setMessage(CharSequence message) {
        setContent(message);
    }

    public void setForceUpdate(boolean force) {
        closeButton.setVisibility(force ? View.GONE : View.VISIBLE);
        setCancelable(!force);
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    /** The close button dismisses the dialog before the caller's listener runs. */
    @Override
    public void setOnClickListener(int id, OnDialogClickListener listener) {
        if (id == R.id.tv_update_close) {
            closeListener = listener;
        } else {
            super.setOnClickListener(id, listener);
        }
    }

    private void startDownload() {
        if (activity == null || TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        ApkInstaller installer = new ApkInstaller(activity, downloadUrl);
        installer.setMd5(md5);
        installer.setProgressListener(new ApkInstaller.ProgressListener() {
            @Override
            public void onProgress(int percent) {
                updateButton.setEnabled(false);
                progressView.setVisibility(View.VISIBLE);
                progressView.setText(activity.getString(R.string.upgrade_downloading, percent));
            }

            @Override
            public void onInstall() {
                progressView.setText(R.string.upgrade_installing);
                updateButton.setEnabled(true);
            }

            @Override
            public void onFailure(String message) {
                progressView.setVisibility(View.VISIBLE);
                progressView.setText(activity.getString(R.string.upgrade_download_failed, message));
                updateButton.setEnabled(true);
                updateButton.requestFocus();
            }
        });
        installer.installApk();
    }
}
