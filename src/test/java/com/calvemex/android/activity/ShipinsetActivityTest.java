package com.calvemex.android.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.tv.app.settings.video.store.SettingsStore;
import com.yby.v10.mercury.tv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShipinsetActivityTest {

    @Test
    public void theDecodingChoiceIsStoredAndShownAgainOnReopening() {
        ShipinsetActivity activity = Robolectric.setupActivity(ShipinsetActivity.class);
        assertEquals(activity.getString(R.string.yingjiema), activity.tv_jiema.getText().toString());
        activity.rl_shipin.performClick();
        assertEquals(View.VISIBLE, activity.rl_ruanjie.getVisibility());
        activity.rl_ruanjie.performClick();
        assertEquals("ruanjie", SettingsStore.readCodeType(activity));
        assertEquals(View.VISIBLE, activity.duihao_ruan.getVisibility());

        ShipinsetActivity reopened = Robolectric.setupActivity(ShipinsetActivity.class);
        assertEquals(activity.getString(R.string.ruanjiema), reopened.tv_jiema.getText().toString());
        assertEquals(View.VISIBLE, reopened.duihao_ruan.getVisibility());
        assertEquals(View.GONE, reopened.duihao_ying.getVisibility());
        assertEquals(View.GONE, reopened.rl_ruanjie.getVisibility());
    }
}
