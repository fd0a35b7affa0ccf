package app.activity.listeners;

/**
 * Posted for each ping line without a loss summary. It does nothing.
 */
public class PingLineSkipRunnable implements Runnable {
    private final PingTask pingTask;

    public PingLineSkipRunnable(PingTask pingTask) {
        this.pingTask = pingTask;
    }

    @Override
    public void run() {
        // No specific UI update required for this case
    }
}
