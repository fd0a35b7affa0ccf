/*
 * Drives the index screen's startup steps from messages sent to the activity's handler. Each what
 * code maps to one step: setting the loading text, loading the home page and cached domains,
 * checking updates or starting background work, fetching remote config, showing the QR code panel,
 * or showing a toast. Some steps send the next code to the same handler, chaining -1 to 2097922
 * and 3146514 to 6. Codes not listed are ignored.
 */
package app.activity.listeners;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.net.AppConfig;
import app.net.crypto.PrefsHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.calvemex.android.activity.IndexActivity;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.yby.v10.mercury.tv.R;

public class IndexMessageHandler extends Handler {
    public final IndexActivity activity;

    public IndexMessageHandler(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            // Sets the loading text and loads the home page and cached domains. It then queues
            // 2097922, so the update or background step runs as a later message after this one
            // returns.
            case -1:
                IndexActivity.getLoadText(activity).setText("Loading...");

                IndexActivity.loadHome888Static(activity);
                activity.loadCachedDomains();
                IndexActivity.getHandler(activity).sendEmptyMessage(2097922);
                break;
            // Saves a non-empty current category under the model preference. The home list is
            // loaded only when the activity is not ready and data came from cache.
            case 6:
                if (!TextUtils.isEmpty(MyApplication.currentCategory)) {
                    PrefsHelper.put(activity, "model", MyApplication.currentCategory);
                }
                IndexActivity.getLoadText(activity).setText("Loading");

                if (!IndexActivity.isReady(activity) && MyApplication.fromCache) {
                    IndexActivity.loadHomeListStatic(activity);
                    return;
                }
                return;
            // Both codes hide the loader and show the QR code layout and its image. They then
            // display message.obj as the code text and hide the source tip.
            case 22:
            case 23:
                this.activity.loadContainer.setVisibility(View.GONE);
                IndexActivity.getQrcodeLayout(activity).setVisibility(View.VISIBLE);
                // One package name selects the alternate QR image. skipMemoryCache(true) keeps
                // Glide from reusing a copy from its memory cache.
                if (this.activity.getApplicationContext().getPackageName().equals("com.yby.v10.chaoneng")) {
                    ((RequestBuilder) Glide.with(this.activity.getBaseContext()).load(AppConfig.altQrcodeImage).skipMemoryCache(true)).apply(IndexActivity.getImageOptions(this.activity)).into(IndexActivity.getQrcodeImage(this.activity));
                } else {
                    ((RequestBuilder) Glide.with(this.activity.getBaseContext()).load(AppConfig.qrcodeImage).skipMemoryCache(true)).apply(IndexActivity.getImageOptions(this.activity)).into(IndexActivity.getQrcodeImage(this.activity));
                }
                IndexActivity.getShowCodeView(activity).setVisibility(View.VISIBLE);
                IndexActivity.getFromTipView(activity).setVisibility(View.GONE);
                // String.valueOf turns a null obj into the text "null".
                IndexActivity.getShowCodeView(activity).setText(String.valueOf(message.obj));
                break;
            // This and several codes below only show a fixed toast.
            case 24:
                Toast.makeText(this.activity, this.activity.getString(R.string.network_exception), Toast.LENGTH_LONG).show();
                break;
            case 25:
                IndexActivity.showAuthFailedStatic(activity);
                break;
            case 400:
                Toast.makeText(this.activity, "Code:600", Toast.LENGTH_LONG).show();
                break;
            // Shows an initializing text, then fetches the remote configuration.
            case 10001:
                IndexActivity.getLoadText(activity).setText("Int...");

                IndexActivity.fetchRemoteConfigStatic(activity);
                break;
            case 2097921:
                Toast.makeText(this.activity, "NETWORK_NOT_CONNECT", Toast.LENGTH_LONG).show();
                break;
            // Records the start time, then AppConfig.isopsauth chooses between downloading an
            // update and starting the background task; initTvCore runs in both cases.
            case 2097922:
                IndexActivity.setStartTime(activity, System.currentTimeMillis());
                IndexActivity.getLoadText(activity).setText("Checking...");

                if (AppConfig.isopsauth) {
                    IndexActivity.downloadUpdateStatic(activity);
                } else {
                    IndexActivity.startBackgroundTaskStatic(activity);
                }
                MyApplication.getInstance().initTvCore();
                break;
            case 2097960:
                Toast.makeText(this.activity, "Pass003", Toast.LENGTH_LONG).show();
                break;
            case 2097961:
                Toast.makeText(this.activity, "Pass002", Toast.LENGTH_LONG).show();
                break;
            case 3146513:
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.cache_new), Toast.LENGTH_LONG).show();
                break;
            // Sends code 6 as a new message instead of running its logic inline, so it runs after
            // the current message finishes.
            case 3146514:
                IndexActivity.getHandler(activity).sendEmptyMessage(6);
                break;
        }
    }
}
