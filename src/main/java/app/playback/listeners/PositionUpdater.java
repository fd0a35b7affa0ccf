/*
 * Samples the APlayer position to show or hide the top loading indicator. On every fourth call
 * while GlobalState.headerEnabled is set, it pauses the player once and schedules a delayed UI
 * message. It then stores the sample and reposts the activity's hideRunnable after one second.
 */
package app.playback.listeners;

import com.jalderen.player.PBMyPlayerActivity;

import java.util.Random;

public class PositionUpdater implements Runnable {
    public final PBMyPlayerActivity activity;
    public PositionUpdater(PBMyPlayerActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void run() {
        // With no player, nothing is sampled, stored or reposted.
        if (PBMyPlayerActivity.getAPlayer(activity) == null) {
            return;
        }
        int i = PBMyPlayerActivity.getAPlayer(activity).getPosition();
        // An unchanged position while the state is 4 counts as a stall; for example, last 5000 and
        // now 5000 shows the indicator, and any change hides it.
        if (PBMyPlayerActivity.getLastProgress(activity) == i
                && PBMyPlayerActivity.getAPlayer(activity).getState() == 4) {
            activity.loadVisible = true;
            activity.setTopLoadVisibility(0);
        } else {
            activity.loadVisible = false;
            activity.setTopLoadVisibility(8);
        }
        // Because && short-circuits, incrementCount runs only while headerEnabled is true;
        // returned counts of 4, 8 or 12 pass the modulo test.
        if (GlobalState.headerEnabled && PBMyPlayerActivity.incrementCount(activity) % 4L == 0L ) {
            if (!PBMyPlayerActivity.isReady(activity)) {
                if (PBMyPlayerActivity.getAPlayer(activity).getState() == 4) {

                    PBMyPlayerActivity.setHistoryPosition(activity, 0L);
                    PBMyPlayerActivity.getAPlayer(activity).pause();
                    // Setting ready keeps this branch from pausing again until the ready flag is
                    // cleared elsewhere.
                    PBMyPlayerActivity.setReady(activity, true);
                    // resume after a random delay of 10 to 29 seconds
                    int pnum = new Random().nextInt(20) + 10;

                    PBMyPlayerActivity.getUiHandler(activity).sendEmptyMessageDelayed(10086, pnum * 1000);
                }
            }
        }
        PBMyPlayerActivity.setLastProgress(activity, i);
        activity.handler.postDelayed(activity.hideRunnable, 1000L);
    }
}
