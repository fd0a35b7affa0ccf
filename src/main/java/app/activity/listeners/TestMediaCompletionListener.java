/*
 * When a MediaPlayer finishes playback on the test screen, prints a line to standard output and
 * shows a short "finish" toast over the activity.
 */
package app.activity.listeners;

import android.media.MediaPlayer;
import android.widget.Toast;

import com.calvemex.android.activity.TestActivity;

public class TestMediaCompletionListener implements MediaPlayer.OnCompletionListener {
    private final TestActivity activity;

    public TestMediaCompletionListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        System.out.println("********media -- onCompletion called");
        Toast.makeText(activity,"finish", Toast.LENGTH_SHORT).show();
    }
}
