package com.calvemex.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
public class Search_OnlineSpeechActivityTest {
    @Rule public TestServer server = new TestServer();

    /** Opens the screen as the homes and the voice service do. */
    private static Search_OnlineSpeechActivity start(String keyword) {
        Intent intent = new Intent().putExtra("keyword", keyword);
        return Robolectric.buildActivity(Search_OnlineSpeechActivity.class, intent).setup().get();
    }

    private static List<String> titles(Search_OnlineSpeechActivity activity) {
        return shown(activity.resultGrid, R.id.program_search_item_name2);
    }

    private static VodProgram played(Search_OnlineSpeechActivity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseVideoViewActivity.class.getName(), started.getComponent().getClassName());
        return (VodProgram) started.getSerializableExtra("intent_param1");
    }

    private static void broadcast(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void givenKeywordFindsTheFilmsAndAClickPlaysOne() throws Exception {
        Search_OnlineSpeechActivity activity = start("un");
        TestServer.waitFor(() -> titles(activity).size() == 2);
        assertEquals(Arrays.asList("Sunday Lunch", "Night Run"), titles(activity));

        activity.resultGrid.performItemClick(activity.resultGrid.getChildAt(1), 1, 1);
        VodProgram program = played(activity);
        assertEquals("104", program.getSid());
        assertEquals("Night Run", program.getName());
    }

    @Test
    public void pressNumberPlaysThatResultAndZeroTheLast() throws Exception {
        Search_OnlineSpeechActivity activity = start("un");
        TestServer.waitFor(() -> titles(activity).size() == 2);
        broadcast(new Intent("etv.ai.pressnum").putExtra("num", 1).putExtra("col", 1));
        assertEquals("Sunday Lunch", played(activity).getName());
        broadcast(new Intent("etv.ai.pressnum").putExtra("num", 0).putExtra("col", 1));
        assertEquals("Night Run", played(activity).getName());
    }

    @Test
    public void voiceMessageSearchesAgainGroupedByCategory() throws Exception {
        Search_OnlineSpeechActivity activity = start("un");
        TestServer.waitFor(() -> titles(activity).size() == 2);
        broadcast(new Intent("etv.ai.msg").putExtra("keyword", "Harbour"));
        TestServer.waitFor(() -> titles(activity).equals(Arrays.asList("Harbour Street")));
        assertTrue(activity.speech_txt.getText().toString().startsWith("'Harbour'"));
        List<String> categories = shown(activity.resultList, R.id.search_catgory_item_text);
        assertEquals(Arrays.asList(activity.getString(R.string.search_online_dsj), activity.getString(R.string.search_online_dy)), categories);

        activity.resultList.performItemClick(activity.resultList.getChildAt(1), 1, 1);
        TestServer.waitFor(() -> titles(activity).equals(Arrays.asList("The Last Harbour")));
    }

    @Test
    public void aKeywordMatchingNothingShowsTheEmptyState() throws Exception {
        Search_OnlineSpeechActivity activity = start("nothing like it");
        TestServer.waitFor(() -> activity.search_nullres.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.resLayout.getVisibility());
        assertEquals(View.GONE, activity.search_loading_online.getVisibility());
    }

    @Test
    public void aFailedSearchClearsTheSpinnerAndSaysWhy() throws Exception {
        AppConfig.ai_search = TestServer.BASE + "/missing";
        Search_OnlineSpeechActivity activity = start("un");
        TestServer.waitFor(() -> activity.search_loading_online.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.search_nullres.getVisibility());
        assertEquals("Code:4004", ShadowToast.getTextOfLatestToast());
    }
}
