/*
 * Timer task that posts message 1 to the home activity's handler with no payload. This moves each
 * tick from the Timer thread to the handler's thread.
 */
package app.home.dynaapi;

import android.os.Message;

import com.calvemex.android.newhome.NewHomeStarActivity;

import java.util.TimerTask;

public class MessageTimerTask extends TimerTask {
    public final NewHomeStarActivity activity;

    public MessageTimerTask(NewHomeStarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = NewHomeStarActivity.getHandler(activity).obtainMessage();
        message.what = 1;
        NewHomeStarActivity.getHandler(activity).sendMessage(message);
    }
}
