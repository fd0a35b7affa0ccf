package com.calvemex.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testutil.Views.shown;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.calvemex.android.player.BaseVideoViewActivity;
import com.ev.player.model.VodProgram;
import com.yby.v10.mercury.tv.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import app.net.AppConfig;
import testutil.TestServer;

@RunWith(RobolectricTestRunner.class)
public class Search_OnlineActivityTest {
    @Rule public TestServer server = new TestServer();

    private static Search_OnlineActivity start(String keyword) {
        Intent intent = keyword == null ? new Intent() : new Intent().putExtra("keyword", keyword);
        return Robolectric.buildActivity(Search_OnlineActivity.class, intent).setup().get();
    }

    private static List<String> titles(Search_OnlineActivity activity) {
        return shown(activity.searchGrid, R.id.program_search_item_name);
    }

    @Test
    public void givenKeywordFindsTheFilmsAndAClickPlaysOne() throws Exception {
        Search_OnlineActivity activity = start("un");
        TestServer.waitFor(() -> titles(activity).size() == 2);
        assertEquals(Arrays.asList("Sunday Lunch", "Night Run"), titles(activity));
        assertEquals(View.VISIBLE, activity.resultLayout.getVisibility());

        activity.searchGrid.performItemClick(activity.searchGrid.getChildAt(1), 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseVideoViewActivity.class.getName(), started.getComponent().getClassName());
        VodProgram program = (VodProgram) started.getSerializableExtra("intent_param1");
        assertEquals("104", program.getSid());
        assertEquals("Night Run", program.getName());
    }

    @Test
    public void voiceMessageSearchesAndACategoryShowsItsResults() throws Exception {
        Search_OnlineActivity activity = start(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("etv.ai.msg").putExtra("keyword", "Harbour"));
        shadowOf(Looper.getMainLooper()).idle();
        TestServer.waitFor(() -> titles(activity).equals(Arrays.asList("Harbour Street")));
        assertEquals(Arrays.asList(activity.getString(R.string.search_online_dsj), activity.getString(R.string.search_online_dy)),
                shown(activity.menuList, R.id.search_catgory_item_text));

        activity.menuList.performItemClick(activity.menuList.getChildAt(1), 1, 1);
        TestServer.waitFor(() -> titles(activity).equals(Arrays.asList("The Last Harbour")));
    }

    @Test
    public void aKeywordMatchingNothingShowsTheEmptyState() throws Exception {
        Search_OnlineActivity activity = start("nothing like it");
        TestServer.waitFor(() -> activity.search_nullres.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.resultLayout.getVisibility());
        assertEquals(View.GONE, activity.search_loading_online.getVisibility());
    }

    @Test
    public void aFailedSearchClearsTheSpinnerAndSaysWhy() throws Exception {
        AppConfig.search = TestServer.BASE + "/missing";
        Search_OnlineActivity activity = start("un");
        TestServer.waitFor(() -> activity.search_loading_online.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.search_nullres.getVisibility());
        assertEquals("Err: 500", ShadowToast.getTextOfLatestToast());
    }
}
