/*
 * Pool-thread half of hiding the overlay. It cancels any cached hide animation and loads right_out
 * on first use. It then posts HideAnimEndTask to the activity's UI thread, which runs the
 * animation on the view.
 */
package app.player;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.yby.v10.mercury.tv.R;

public class HideOverlayTask implements Runnable {
    public final EpgOverlayController overlay;
    public final Context context;
    public final Activity activity;
    public final View view;

    public HideOverlayTask(EpgOverlayController overlay, Context context, Activity activity, View view) {
        this.overlay = overlay;
        this.context = context;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        // Cancelling first stops a hide that is already under way before it starts again.
        if (EpgOverlayController.getHideAnim(overlay) != null) {
            EpgOverlayController.getHideAnim(overlay).cancel();
        }
        // This is null only on the first hide; after that the same Animation object is reused.
        if (EpgOverlayController.getHideAnim(overlay) == null) {
            EpgOverlayController.setHideAnim(overlay, AnimationUtils.loadAnimation(context, R.anim.right_out));
        }
        // View changes must happen on the UI thread, so the animation is started there and not on
        // this pool thread.
        activity.runOnUiThread(new HideAnimEndTask(this));
    }
}
