/*
 * Runs on the main thread after the speed-test download finishes. It replaces the real-time text
 * with the completion message and shows the final lastSpeed average, formatted with the activity's
 * decimalFormat, in the average view and the speed display.
 */
package app.activity.listeners;

import com.calvemex.android.activity.OneKeyCruiseActivity;
import com.yby.v10.mercury.tv.R;

public class SpeedTestDoneRunnable implements Runnable {
    private final SpeedDownloadListener downloadListener;

    public SpeedTestDoneRunnable(SpeedDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public void run() {
        OneKeyCruiseActivity.getRealTimeSpeedView(downloadListener.activity).setText(downloadListener.activity.getString(R.string.speed_test_completed));
        OneKeyCruiseActivity.getAverageSpeedView(downloadListener.activity).setText(downloadListener.activity.getString(R.string.average_speed, downloadListener.activity.decimalFormat.format(downloadListener.activity.lastSpeed) + "Mbps"));
        downloadListener.activity.updateSpeedDisplay(downloadListener.activity.decimalFormat.format(downloadListener.activity.lastSpeed) + "Mbps");
    }

}
