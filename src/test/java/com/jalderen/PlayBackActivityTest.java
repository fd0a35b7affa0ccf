package com.jalderen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ev.player.model.VodVideo;
import com.jalderen.player.PBMyPlayerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import testutil.TestServer;

@RunWith(RobolectricTestRunner.class)
public class PlayBackActivityTest {
    @Rule public TestServer server = new TestServer();

    /** Opened as the V10 home's Playback row opens it (PlaybackItemListener); waits for the first programmes. */
    public static PlayBackActivity browse(String className, String channelName) throws Exception {
        Intent intent = new Intent().putExtra("className", className).putExtra("channelName", channelName);
        PlayBackActivity browser = Robolectric.buildActivity(PlayBackActivity.class, intent).setup().get();
        TestServer.waitFor(() -> browser.contentList.getAdapter() != null && browser.loadingImage.getVisibility() == View.GONE);
        return browser;
    }

    /** The texts of a list's rows, "|" between rows. */
    public static String shown(AdapterView<?> list) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.append(i > 0 ? "|" : "").append(texts(list.getAdapter().getView(i, null, list)).trim());
        }
        return rows.toString();
    }

    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder s = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            s.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return s.toString();
    }

    @Test
    public void listsTheServedGroupsChannelsDatesAndProgrammes() throws Exception {
        PlayBackActivity browser = browse("News", "World News 24");
        assertEquals("News|Sport", shown(browser.menuList));
        assertEquals("World News 24|City Report", shown(browser.leftMenuList));
        assertEquals("2024-05-10 Friday|2024-05-11 Saturday|2024-05-12 Sunday", shown(browser.dateGrid));
        assertEquals("07:00-09:00 Morning Briefing|12:00-13:00 World at Noon|19:00-20:00 Evening News", shown(browser.contentList));

        browser.dateGrid.performItemClick(null, 1, 1);
        TestServer.waitFor(() -> browser.loadingImage.getVisibility() == View.GONE);
        assertEquals("08:00-09:30 Weekend Review|19:00-20:00 Evening News", shown(browser.contentList));
    }

    @Test
    public void choosingAProgrammeStartsThePlayerWithIt() throws Exception {
        PlayBackActivity browser = browse("News", "World News 24");
        browser.contentList.performItemClick(null, 1, 1);

        Intent started = shadowOf(browser).getNextStartedActivity();
        assertEquals(PBMyPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("index", -1));
        assertEquals("World at Noon", started.getStringExtra("programName"));
        List<?> videos = (List<?>) started.getSerializableExtra("videolist");
        assertEquals(TestServer.BASE + "/media/test.mp4?pb=1001-20240510-1200", ((VodVideo) videos.get(1)).getUrl());
    }
}
