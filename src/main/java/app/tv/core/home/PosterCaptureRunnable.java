package app.tv.core.home;

import com.calvemex.android.newhome.NewHomeV10Activity;

/**
 * Runs after a poster card of the home got the focus (its drawing cache enabled): asks the home
 * to check the poster background (msg 56, msgCheckPoster).
 */
public class PosterCaptureRunnable implements Runnable {
    public final NewHomeV10Activity activity;

    public PosterCaptureRunnable(NewHomeV10Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        NewHomeV10Activity.getHandler(activity).sendEmptyMessage(activity.msgCheckPoster);
    }
}
