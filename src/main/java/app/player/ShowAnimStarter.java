/*
 * UI-thread step of showing the overlay: starts the cached show animation on the task's view.
 */
package app.player;

public class ShowAnimStarter implements Runnable {
    public final ShowOverlayTask task;

    public ShowAnimStarter(ShowOverlayTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.view.startAnimation(EpgOverlayController.getShowAnim(task.overlay));
    }
}
