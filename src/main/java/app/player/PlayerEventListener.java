/*
 * ExoPlayer event listener for the player activity. Most callbacks are empty or pass to the
 * interface defaults. The real work is in onPlayerStateChanged. Once playback is ready and set to
 * play, it clears the loading state and shows the right-side status overlay before the first
 * start. It also schedules message 666 so the hide handler removes that overlay three seconds
 * later. Every other combination shows the loading state.
 */
package app.player;

import com.live.palyer.MyPlayerActivity;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.MediaMetadata;

import java.util.List;

public class PlayerEventListener implements Player.EventListener {
    public final MyPlayerActivity activity;

    public PlayerEventListener(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters error) {
    }

    @Override
    public void onPlayWhenReadyChanged(boolean b, int i) {
        Player.EventListener.super.onPlayWhenReadyChanged(b, i);
    }

    @Override
    public void onPositionDiscontinuity(int i) {
    }

    @Override
    public void onIsLoadingChanged(boolean b) {
        Player.EventListener.super.onIsLoadingChanged(b);
    }

    @Override
    public void onLoadingChanged(boolean b) {
    }

    @Override
    public void onTracksChanged(com.google.android.exoplayer2.source.TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean b) {
    }

    @Override
    public void onSeekProcessed() {
    }

    @Override
    public void onMediaItemTransition(com.google.android.exoplayer2.MediaItem timeline, int reason) {
        Player.EventListener.super.onMediaItemTransition(timeline, reason);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
    }

    @Override
    public void onPlayerError(com.google.android.exoplayer2.ExoPlaybackException error) {
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        Player.EventListener.super.onPlaybackStateChanged(state);
    }

    /**
     * There are two onTimelineChanged overloads: the one that takes a manifest is empty, and this
     * one passes to the interface default.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Logs every state change to standard output.
        System.out.println(("======onPlayerStateChanged:" + playWhenReady) + "," + playbackState);
        // 3 is ExoPlayer's ready state (Player.STATE_READY). Ready but paused, or idle, buffering
        // or ended, falls to the else branch and shows loading.
        if (playWhenReady && playbackState == 3) {
            // Resets the static isTvCoreInited flag on the activity class.
            MyPlayerActivity.isTvCoreInited = false;
            activity.setLoadingState(false);
            // playStarted is a static flag; once it is set, the time-shift loading view is hidden
            // on every ready state.
            if (MyPlayerActivity.playStarted) {
                activity.setTimeShiftLoadVisible(false);
            }
            // Inside this branch the state is already ready, so only playStarted decides whether
            // the overlay is shown.
            if (playbackState == 3 && !MyPlayerActivity.playStarted) {
                MyPlayerActivity.getPlayStateHolder(activity).showOverlay(activity, activity, MyPlayerActivity.getRightLoadingLayout(activity), MyPlayerActivity.getRightTimeView(activity));
            }
            // PlayerHideHandler hides the right loading layout for message 666, but only if the
            // layout is still visible when the message arrives.
            MyPlayerActivity.getHideHandler(activity).sendEmptyMessageDelayed(666, 3000);
        } else {
            activity.setLoadingState(true);
        }
    }

    @Override
    public void onStaticMetadataChanged(List<com.google.android.exoplayer2.metadata.Metadata> cues) {
        Player.EventListener.super.onStaticMetadataChanged(cues);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int state) {
        Player.EventListener.super.onPlaybackSuppressionReasonChanged(state);
    }

    @Override
    public void onIsPlayingChanged(boolean b) {
        Player.EventListener.super.onIsPlayingChanged(b);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Player.EventListener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands error) {
        Player.EventListener.super.onAvailableCommandsChanged(error);
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        Player.EventListener.super.onEvents(player, events);
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata playbackParameters) {
        Player.EventListener.super.onMediaMetadataChanged(playbackParameters);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }
}
