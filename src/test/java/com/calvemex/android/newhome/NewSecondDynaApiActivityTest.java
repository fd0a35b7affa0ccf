package com.calvemex.android.newhome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calvemex.android.model.Main_model;
import com.calvemex.android.player.BaseVideoViewActivity;
import com.ev.player.model.VodProgram;
import com.kk.taurus.playerbase.entity.VodBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.net.AppConfig;
import app.net.HttpRequester;
import app.net.ParamBuilder;
import cn.tordarel.utils.common.DbUtil;
import db.service.ServiceLocator;
import testutil.TestServer;

@RunWith(RobolectricTestRunner.class)
public class NewSecondDynaApiActivityTest {
    @Rule public TestServer server = new TestServer();

    /** The screen as the DynaApi home opens it: Second_Info[classId] = the class list reply, then start(). */
    static NewSecondDynaApiActivity open(int classId) throws Exception {
        String[] reply = new String[1];
        HttpRequester.request(AppConfig.Api.CLASS_URL, ParamBuilder.buildClassParams(classId), "1", false, new HttpRequester.StatusCallback() {
            public void onSuccess(String body) { reply[0] = body; }
            public void onFailure(String message) { reply[0] = message; }
        });
        TestServer.waitFor(() -> reply[0] != null);
        Main_model.Second_Info.put(classId, reply[0]);
        Application app = RuntimeEnvironment.getApplication();
        NewSecondDynaApiActivity.start(app, classId, "Films", "");
        NewSecondDynaApiActivity a = Robolectric.buildActivity(NewSecondDynaApiActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        if (!a.leftItems.isEmpty()) a.leftList.performItemClick(null, 0, 0);   // the first sub-category
        TestServer.waitFor(() -> a.leftItems.isEmpty() || !a.vodList.isEmpty());
        return a;
    }

    /** The item view at a position, the list laid out as on a 1080p screen. */
    static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1920, 1080);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String names(List<VodBean.DataBean> films) {
        StringBuilder sb = new StringBuilder();
        for (VodBean.DataBean film : films) sb.append(film.getName()).append(';');
        return sb.toString();
    }

    @Test
    public void subCategoryListsItsFilmsFromTheServerThenFromTheCache() throws Exception {
        NewSecondDynaApiActivity a = open(1);
        assertEquals("The Last Harbour;Night Run;", names(a.vodList));   // Action
        a.leftList.performItemClick(null, 1, 0);   // Comedy
        TestServer.waitFor(() -> "Sunday Lunch;".equals(names(a.vodList)));

        NewSecondDynaApiActivity again = open(1);
        again.leftList.performItemClick(null, 1, 0);
        assertEquals("Sunday Lunch;", names(again.vodList));   // at once, saved under "1_1"
    }

    @Test
    public void scrollingToTheEndOfAFullPageAsksForTheNextAndKeepsTheGrid() throws Exception {
        // no category of the catalogue fills a page of 80: page 1 comes from the cache, as saved by an earlier visit
        StringBuilder page = new StringBuilder("{\"code\":0,\"data\":[");
        for (int i = 1; i <= 80; i++) page.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"name\":\"Film ").append(i).append("\"}");
        new DbUtil(RuntimeEnvironment.getApplication()).SaveJsonTxt("1_0", "1_0", page + "]}");
        NewSecondDynaApiActivity a = open(1);
        assertEquals(80, a.vodList.size());
        item(a.contentRecycler, 79);
        assertEquals(View.VISIBLE, a.loadingImage.getVisibility());   // page 2 of Action asked for
        TestServer.waitFor(() -> a.loadingImage.getVisibility() == View.GONE);
        assertEquals(80, a.vodList.size());   // its (empty) page appended, not put in place of page 1
        assertEquals(2, a.loadPage);
    }

    @Test
    public void filmClickOpensTheVodScreenAndLongPressAddsAFavourite() throws Exception {
        NewSecondDynaApiActivity a = open(1);
        a.leftList.performItemClick(null, 1, 0);
        TestServer.waitFor(() -> "Sunday Lunch;".equals(names(a.vodList)));
        View poster = item(a.contentRecycler, 0);
        poster.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BaseVideoViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", ((VodProgram) next.getSerializableExtra("intent_param1")).getSid());
        poster.performLongClick();
        assertEquals("Sunday Lunch", ServiceLocator.getVodProgramService(a).findBySid("102").getName());
    }

    @Test
    public void filterChipsReloadTheGridAndNoMatchShowsTheEmptyText() throws Exception {
        NewSecondDynaApiActivity a = open(1);
        item(a.filterRecycler1, 1).performClick();   // Type: Comedy
        TestServer.waitFor(() -> "Sunday Lunch;".equals(names(a.vodList)));
        assertEquals(View.GONE, a.emptyText.getVisibility());
        item(a.filterRecycler2, 3).performClick();   // Year: 2020 (no comedy)
        TestServer.waitFor(() -> a.emptyText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.contentRecycler.getVisibility());
    }

    @Test
    public void searchOpensTheSearchScreenForTheCategory() throws Exception {
        NewSecondDynaApiActivity a = open(1);
        a.searchLayout.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NewSearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("id", 0));
    }

    @Test
    public void menuOpensTheFilterPanel() throws Exception {
        NewSecondDynaApiActivity a = open(1);
        a.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));   // before the filter rows are laid out
        assertEquals(View.VISIBLE, a.filterPanel.getVisibility());
        item(a.filterRecycler1, 0);   // the filter rows laid out
        a.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertEquals(View.VISIBLE, a.filterPanel.getVisibility());
    }
}
