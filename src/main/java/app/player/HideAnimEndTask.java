/*
 * UI-thread step of hiding: starts the cached hide animation on the task's view and sets the view
 * GONE at once.
 */
package app.player;

import android.view.View;

public class HideAnimEndTask implements Runnable {
    public final HideOverlayTask task;

    public HideAnimEndTask(HideOverlayTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.view.startAnimation(EpgOverlayController.getHideAnim(task.overlay));
        task.view.setVisibility(View.GONE);
    }
}
