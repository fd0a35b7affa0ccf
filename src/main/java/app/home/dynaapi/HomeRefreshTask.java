/*
 * TimerTask that, each time it fires, obtains a message from the home activity's handler, tags it
 * with what = 1 and sends it, so the handler's case for 1 runs on the handler's thread, not the
 * timer thread.
 */
package app.home.dynaapi;

import android.os.Message;

import com.calvemex.android.newhome.NewHomeDynaApiActivity;

import java.util.TimerTask;

public class HomeRefreshTask extends TimerTask {

    /** Enclosing activity instance */
    public final NewHomeDynaApiActivity activity;

    public HomeRefreshTask(NewHomeDynaApiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Taking the message from the same handler that sends it lets it come from the handler's
        // message pool.
        Message msg = NewHomeDynaApiActivity.getHandler(activity)
                              .obtainMessage();
        msg.what = 1;
        NewHomeDynaApiActivity.getHandler(activity)
                .sendMessage(msg);
    }
}
