/*
 * Prepared listener for the test activity's media player; it prints a line to standard output and
 * starts playback as soon as preparation completes.
 */
package app.activity.listeners;

import android.media.MediaPlayer;

import com.calvemex.android.activity.TestActivity;

public class TestPreparedListener implements MediaPlayer.OnPreparedListener {
    public final TestActivity activity;

    public TestPreparedListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        System.out.println("********media -- onPrepared called");

        mediaPlayer.start();
    }
}
