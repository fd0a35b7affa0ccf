/*
 * Pool-thread half of showing the overlay. It cancels any cached show animation and loads right_in
 * on first use. It then posts ShowAnimStarter to the activity's UI thread, which starts the
 * animation on the view.
 */
package app.player;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.yby.v10.mercury.tv.R;

public class ShowOverlayTask implements Runnable {
    public final EpgOverlayController overlay;
    public final Context context;
    public final Activity activity;
    public final View view;

    public ShowOverlayTask(EpgOverlayController overlay, Context context, Activity activity, View view) {
        this.overlay = overlay;
        this.context = context;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        // Cancelling stops a show that is already running before it starts again.
        if (EpgOverlayController.getShowAnim(overlay) != null) {
            EpgOverlayController.getShowAnim(overlay).cancel();
        }
        // Loaded once; later shows reuse the same Animation held by the controller.
        if (EpgOverlayController.getShowAnim(overlay) == null) {
            EpgOverlayController.setShowAnim(overlay, AnimationUtils.loadAnimation(context, R.anim.right_in));
        }
        // Starting an animation touches the view, so it must run on the UI thread.
        activity.runOnUiThread(new ShowAnimStarter(this));
    }
}
