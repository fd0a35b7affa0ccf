/*
 * Handles the ijk player's prepared event. It hides loading, refreshes the title, total time and
 * list selection, starts playback and restarts the progress timer. It also restores a saved
 * history position once.
 */
package app.playback.listeners;

import com.jalderen.player.PBMyPlayerActivity;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class IjkPreparedListener implements IMediaPlayer.OnPreparedListener {
    public final PBMyPlayerActivity activity;

    public IjkPreparedListener(PBMyPlayerActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onPrepared(IMediaPlayer player) {
        System.out.println("onOpenSuccess....");
        PBMyPlayerActivity.setLoadingVisible(activity, false);
        activity.preparing = false;
        PBMyPlayerActivity.updateTitle(activity);

        // The player's long duration is narrowed to int for the control bar.
        int i = (int) player.getDuration();
        PBMyPlayerActivity.getOsdControlBar(activity).setTotalTime(i);
        player.start();
        PBMyPlayerActivity.getVideoAdapter(activity).setSelectedPosition(PBMyPlayerActivity.getCurrentIndex(activity));
        activity.stopProgressTimer();
        activity.startProgressTimer();
        // The flag is cleared before the playing check, so a saved position is tried at most once
        // even when no seek happens.
        if (activity.hasHistory) {
            activity.hasHistory = false;
            // The check goes through the activity's ijk player rather than the callback argument;
            // a seek happens only if that player reports playing.
            if (PBMyPlayerActivity.getIjkPlayer(activity).isPlaying()) {
                player.pause();
                player.seekTo(PBMyPlayerActivity.getHistoryPosition(activity));
            }
        }
    }
}
