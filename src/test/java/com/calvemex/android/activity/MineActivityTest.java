package com.calvemex.android.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {

    @Test
    public void serverExtraFocusesTheServerRowWhichShowsTheConfigurationServer() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false); // a TV: remote keys, no touch
        Intent intent = new Intent().putExtra("evai_server", true);
        MineActivity activity = Robolectric.buildActivity(MineActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.tv_mine_server.isFocused());
        assertTrue(activity.tv_mine_server.getText().toString().contains("127.0.0.1:18080"));
        assertTrue(activity.tv_mine_about.getText().toString().startsWith("Mercury TV"));
    }
}
