/*
 * Seek-complete listener for the test activity. It prints a line to standard output and calls
 * start after every seek, skipping a null player, so playback resumes where the seek landed.
 */
package app.activity.listeners;

import android.media.MediaPlayer;

import com.calvemex.android.activity.TestActivity;

public class TestSeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
    public final TestActivity activity;

    public TestSeekCompleteListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
        System.out.println("********media -- onSeekComplete called");
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }
}
