/*
 * Shows and hides an overlay view with lazily loaded animations. showOverlay makes the view
 * visible and stamps the current HH:mm time. It then submits ShowOverlayTask to the shared thread
 * pool, which loads the show animation and starts it on the UI thread. hideOverlay submits
 * HideOverlayTask the same way. Both animations are cached in fields that the tasks read and write
 * through the static accessors.
 */
package app.player;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.task.ThreadPool;

public class EpgOverlayController {
    public Animation showAnim;

    public Animation hideAnim;

    public SimpleDateFormat mFormat;

    public static Animation getShowAnim(EpgOverlayController overlay) {
        return overlay.showAnim;
    }

    public static Animation getHideAnim(EpgOverlayController overlay) {
        return overlay.hideAnim;
    }

    /**
     * Returns the value just stored, so a caller can assign it and use it in one expression.
     */
    public static Animation setShowAnim(EpgOverlayController overlay, Animation showAnim) {
        overlay.showAnim = showAnim;
        return showAnim;
    }

    public static Animation setHideAnim(EpgOverlayController overlay, Animation hideAnim) {
        overlay.hideAnim = hideAnim;
        return hideAnim;
    }

    public void showOverlay(final Context context, final Activity activity, final View v, final TextView timeView) {
        // An overlay that is already visible is left alone, so repeated calls neither restart the
        // animation nor refresh the time.
        if (v.getVisibility() == View.VISIBLE) {
            return;
        }
        v.setVisibility(View.VISIBLE);
        Date date = new Date();

        // The formatter is created once and reused; it uses the default locale and time zone.
        if (mFormat == null) {
            mFormat = new SimpleDateFormat("HH:mm");
        }
        timeView.setText(mFormat.format(date));
        ThreadPool.getExecutor().execute(new ShowOverlayTask(this, context, activity, v));
    }

    public void hideOverlay(final Context context, final Activity activity, final View v) {
        ThreadPool.getExecutor().execute(new HideOverlayTask(this, context, activity, v));
    }
}
