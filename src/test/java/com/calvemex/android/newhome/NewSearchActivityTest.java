package com.calvemex.android.newhome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testutil.Views.shown;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calvemex.android.player.BaseVideoViewActivity;
import com.ev.player.model.VodProgram;
import com.yby.v10.mercury.tv.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import testutil.TestServer;

@RunWith(RobolectricTestRunner.class)
public class NewSearchActivityTest {
    @Rule public TestServer server = new TestServer();

    /** Opens the screen as the Dyna and Star homes do. */
    private static NewSearchActivity startFromHome() {
        NewSearchActivity.start(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(NewSearchActivity.class, intent).setup().get();
    }

    /** Types {@code word} on the on-screen keys, waiting for each search as the user would. */
    private static void type(NewSearchActivity activity, String word) throws Exception {
        AdapterView<?> keys = activity.findViewById(R.id.letter_grid);
        View loading = activity.findViewById(R.id.speech_loading_online);
        for (char c : word.toCharArray()) {
            int key = NewSearchActivity.getDefaultKeys(activity).indexOf(String.valueOf(c));
            keys.performItemClick(null, key, key);
            TestServer.waitFor(() -> loading.getVisibility() == View.GONE);
        }
    }

    private static List<String> titles(NewSearchActivity activity) {
        return shown(NewSearchActivity.getResultGrid(activity), R.id.program_search_item_name2);
    }

    private static List<String> categories(NewSearchActivity activity) {
        return shown(NewSearchActivity.getCategoryListView(activity), R.id.search_catgory_item_text);
    }

    @Test
    public void typedKeywordFindsTheFilmsByCategoryAndAClickPlaysOne() throws Exception {
        NewSearchActivity activity = startFromHome();
        type(activity, "HAR");
        TestServer.waitFor(() -> titles(activity).equals(Arrays.asList("Harbour Street")));
        assertEquals(Arrays.asList(activity.getString(R.string.search_online_dsj), activity.getString(R.string.search_online_dy)),
                categories(activity));

        NewSearchActivity.getCategoryListView(activity).setSelection(1);
        TestServer.waitFor(() -> titles(activity).equals(Arrays.asList("The Last Harbour")));
        AdapterView<?> grid = NewSearchActivity.getResultGrid(activity);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseVideoViewActivity.class.getName(), started.getComponent().getClassName());
        VodProgram program = (VodProgram) started.getSerializableExtra("intent_param1");
        assertEquals("101", program.getSid());
        assertEquals("The Last Harbour", program.getName());
    }

    @Test
    public void theCategoryIdOfTheSecondLevelScreensNarrowsTheSearch() throws Exception {
        Intent intent = new Intent().putExtra("id", 1);
        NewSearchActivity activity = Robolectric.buildActivity(NewSearchActivity.class, intent).setup().get();
        type(activity, "HAR");
        TestServer.waitFor(() -> titles(activity).equals(Arrays.asList("The Last Harbour")));
        assertEquals(Arrays.asList(activity.getString(R.string.search_online_dy)), categories(activity));
    }

    @Test
    public void aKeywordMatchingNothingShowsTheEmptyState() throws Exception {
        NewSearchActivity activity = startFromHome();
        type(activity, "QQ");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.speech_nullres).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.speech_layres).getVisibility());
    }
}
