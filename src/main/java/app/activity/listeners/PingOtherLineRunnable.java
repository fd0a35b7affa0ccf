package app.activity.listeners;

/**
 * Posted for each ping line without "avg". It does nothing.
 */
public class PingOtherLineRunnable implements Runnable {
    private final PingTask pingTask;

    public PingOtherLineRunnable(PingTask pingTask) {
        this.pingTask = pingTask;
    }

    @Override
    public void run() {
        // No specific UI update required for this case
    }
}
