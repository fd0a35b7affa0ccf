/*
 * Stand-in for PlayerBase (com.kk.taurus.playerbase, a fork of jiajunhui/PlayerBase; not served by any registry):
 * what a cover may ask of the player (the fork adds the net speed).
 */
package com.kk.taurus.playerbase.receiver;

import android.content.Context;

public interface PlayerStateGetter {
    int getState();

    int getCurrentPosition();

    int getDuration();

    int getBufferPercentage();

    boolean isBuffering();

    /** Bytes per second received by the app since the last call (fork member). */
    long getNetSpeed(Context context);
}
