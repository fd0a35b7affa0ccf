package app.monitor.service.tasks;

import android.view.KeyEvent;

import com.android.evai.service.MonitorService;

import app.monitor.KeyEventSender;

/** Voice command BACK of MonitorService: a Back key press injected on a worker thread. */
public class BackKeyTask extends KeyEventSender {

    public BackKeyTask(MonitorService service) {
        super(service, KeyEvent.KEYCODE_BACK);
    }
}
