package com.calvemex.android.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TestSoActivityTest {

    @Test
    public void showsTheDecryptedDeviceParamsEverySecond() throws InterruptedException {
        TestSoActivity activity = Robolectric.setupActivity(TestSoActivity.class);
        long end = System.currentTimeMillis() + 10000;
        String shown = "";
        while (!shown.matches("\\d{13}") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
            shown = String.valueOf(TestSoActivity.getTvDisclaimerContent(activity).getText());
        }
        assertTrue(shown, shown.matches("\\d{13}"));
    }
}
