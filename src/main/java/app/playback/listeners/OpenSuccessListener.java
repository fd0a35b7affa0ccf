/*
 * APlayer counterpart of the ijk prepared handling. Once a source opens, it hides loading, reports
 * the prepared state, refreshes the title, total time and list selection, starts playback and
 * restarts the progress timer. It restores a pending history position once and schedules the
 * activity's hideRunnable half a second later.
 */
package app.playback.listeners;

import com.veltato.aplayerandroid.APlayerAndroid;
import com.jalderen.player.PBMyPlayerActivity;

public class OpenSuccessListener implements APlayerAndroid.OnOpenSuccessListener {

    public final PBMyPlayerActivity activity;

    public OpenSuccessListener(PBMyPlayerActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onOpenSuccess() {
        System.out.println("onOpenSuccess....");
        PBMyPlayerActivity.setLoadingVisible(activity, false);

        activity.preparing = false;

        PBMyPlayerActivity.sendPreparedState(activity, true);
        PBMyPlayerActivity.updateTitle(activity);
        int i = PBMyPlayerActivity.getAPlayer(activity).getDuration();
        PBMyPlayerActivity.getOsdControlBar(activity).setTotalTime(i);
        PBMyPlayerActivity.getAPlayer(activity).play();
        PBMyPlayerActivity.getVideoAdapter(activity).setSelectedPosition(PBMyPlayerActivity.getCurrentIndex(activity));
        activity.stopProgressTimer();
        activity.startProgressTimer();
        // The flag is consumed even when the state check fails, so a saved position that cannot be
        // applied now is dropped.
        if (activity.hasHistory) {
            activity.hasHistory = false;
            // Pausing before setPosition pairs with APlayerSeekCompleteListener, which calls play
            // again when that seek completes.
            if (PBMyPlayerActivity.getAPlayer(activity).getState() == 4) {
                PBMyPlayerActivity.getAPlayer(activity).pause();
                PBMyPlayerActivity.getAPlayer(activity).setPosition((int) PBMyPlayerActivity.getHistoryPosition(activity));
            }
        }
        activity.handler.postDelayed(activity.hideRunnable, 500L);
    }
}
