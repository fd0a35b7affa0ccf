package app.monitor.service.tasks;

import android.view.KeyEvent;

import com.android.evai.service.MonitorServicePlayBack;

import app.monitor.KeyEventSender;

/** Voice command BACK of MonitorServicePlayBack: a Back key press injected on its own thread. */
public class BackRunnable extends KeyEventSender {

    public BackRunnable(MonitorServicePlayBack service) {
        super(service, KeyEvent.KEYCODE_BACK);
    }
}
