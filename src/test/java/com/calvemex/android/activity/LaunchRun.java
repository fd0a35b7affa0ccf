package com.calvemex.android.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the launcher under Robolectric against the server stand-in already running on this
 * machine (README: "Start"), and prints what its screen shows until it settles.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchRun {

    @Test
    public void start() throws InterruptedException {
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        String shown = "";
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end && !activity.isFinishing()) {
            shadowOf(Looper.getMainLooper()).idle();
            String screen = activity.qrcodeLayout.getVisibility() == View.VISIBLE
                    ? "QR code " + activity.showCodeView.getText()
                    : String.valueOf(activity.loadText.getText());
            if (!screen.equals(shown)) {
                System.out.println("Screen: " + screen);
                shown = screen;
            }
            if (screen.startsWith("QR code")) {
                return;
            }
            Thread.sleep(50);
        }
    }
}
