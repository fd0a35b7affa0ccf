package app.tv.core.home;

import android.view.View;

import com.calvemex.android.newhome.NewHomeV10Activity;

import app.net.AppConfig;

/**
 * Runs after a title of the home got the focus (its drawing cache enabled): when the selected page
 * changed, switches the home background to the page's one (updateBackground, msg 8196);
 * otherwise releases the drawing cache.
 */
public class TitleCaptureRunnable implements Runnable {
    public final NewHomeV10Activity activity;

    public TitleCaptureRunnable(NewHomeV10Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (AppConfig.bgSwitchPending) {
            activity.updateBackground(activity.currentPage);
            return;
        }
        final View view = activity.currentView;
        if (view != null) {
            view.post(() -> {
                view.destroyDrawingCache();
                view.setDrawingCacheEnabled(false);
            });
        }
    }
}
