/*
 * Runnable that sets the buffer prompt view's text to the given string, or does nothing if that
 * view is null.
 */
package app.player;

import com.live.palyer.MyPlayerActivity;

public class SetTextTask implements Runnable {
    public final MyPlayerActivity activity;
    public final String text;

    public SetTextTask(MyPlayerActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        if (MyPlayerActivity.getBufferPromptText(activity) != null) {
            MyPlayerActivity.getBufferPromptText(activity).setText(text);
        }
    }
}
