/*
 * Hides the TV controller cover when a delayed message arrives. Messages are handled on the Looper
 * passed to the constructor. Only message code 101 has an effect: it calls
 * TvControllerCover.setControllerVisibleOf with false, and any other code is ignored.
 */
package app.player.cover;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.log.Logger;

public class TvHiddenHandler extends Handler {
    public final TvControllerCover controller;

    public TvHiddenHandler(TvControllerCover controller, Looper looper) {
        super(looper);
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 101:
                Logger.d(controller.getTag().toString() + ": " + "msg_delay_hidden...");
                TvControllerCover.setControllerVisibleOf(controller, false);
                break;
        }
    }
}
