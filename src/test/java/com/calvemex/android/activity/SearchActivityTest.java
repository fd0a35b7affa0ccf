package com.calvemex.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.calvemex.android.player.BaseVideoViewActivity;
import com.ev.player.model.VodProgram;
import com.yby.v10.mercury.tv.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.net.AppConfig;
import testutil.TestServer;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Rule public TestServer server = new TestServer();

    private SearchActivity activity;

    @Before
    public void openTheScreen() {
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    /** Types {@code word} on the on-screen keys and presses OK. */
    private void search(String word) {
        for (char c : word.toCharArray()) {
            int key = activity.letters.indexOf(String.valueOf(c));
            activity.letterGrid.performItemClick(null, key, key);
        }
        activity.findViewById(R.id.ll_ok).performClick();
    }

    /** The titles the result grid shows. */
    private List<String> shown() {
        GridView grid = activity.resultGrid;
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.program_search_item_name2)).getText().toString());
        }
        return titles;
    }

    @Test
    public void typedKeywordFindsTheFilmsAndAClickOpensOne() throws Exception {
        search("HARBOUR");
        TestServer.waitFor(() -> shown().size() == 2);
        assertEquals(Arrays.asList("The Last Harbour", "Harbour Street"), shown());
        assertEquals("1/2", activity.tv_page.getText().toString());

        activity.resultGrid.performItemClick(activity.resultGrid.getChildAt(1), 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseVideoViewActivity.class.getName(), started.getComponent().getClassName());
        VodProgram program = (VodProgram) started.getSerializableExtra("intent_param1");
        assertEquals("201", program.getSid());
        assertEquals("Harbour Street", program.getName());
    }

    @Test
    public void aKeywordMatchingNothingShowsTheNoResultText() throws Exception {
        search("QQ");
        TestServer.waitFor(() -> activity.resultGrid.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.search_nullres.getVisibility());
    }

    @Test
    public void aFullPageLoadsTheNextOne() throws Exception {
        activity.pageSize = 1;
        search("HARBOUR");
        TestServer.waitFor(() -> shown().size() == 2);
        assertEquals(Arrays.asList("The Last Harbour", "Harbour Street"), shown());
    }

    @Test
    public void aFailedSearchHidesTheLoadingAndSaysWhy() throws Exception {
        AppConfig.search = TestServer.BASE + "/missing";
        search("HARBOUR");
        TestServer.waitFor(() -> activity.loadingView.getVisibility() == View.GONE);
        assertEquals("Code:3004", ShadowToast.getTextOfLatestToast());
    }
}
