package com.calvemex.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.yby.v10.mercury.tv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class WangluoceshiActivityTest {

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void pingingThisMachineReportsConnectedNoLossAndTheAverageLatency() throws Exception {
        WangluoceshiActivity activity = Robolectric.setupActivity(WangluoceshiActivity.class);
        assertEquals("127.0.0.1", activity.getString(R.string.ping_host));
        waitFor(() -> activity.tv_yanchi.getText().length() > 0);
        assertEquals(activity.getString(R.string.lianwangzhengchang), activity.tv_lianwang.getText().toString());
        assertEquals("丢包率:0%", activity.tv_wangsu.getText().toString());
        assertTrue(activity.tv_yanchi.getText().toString().matches("延迟:\\d+ms"));
    }
}
