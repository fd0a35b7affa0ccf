package com.calvemex.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.calvemex.android.player.BaseVideoViewActivity;
import com.calvemex.android.player.BaseVideoViewActivity14;
import com.ev.player.model.VodProgram;
import com.yby.v10.mercury.tv.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import db.service.ServiceLocator;

/** History3Activity (play history, V10 home) and Collect3Activity (favourites, V10 home): one grid layout. */
@RunWith(RobolectricTestRunner.class)
public class History3ActivityTest {
    @Rule public SavedFilms db = new SavedFilms();

    static String title(GridView grid, int pos) {
        return ((TextView) grid.getAdapter().getView(pos, null, grid).findViewById(R.id.tv_mv_title)).getText().toString();
    }

    static Intent click(Activity activity, GridView grid, int pos) {
        grid.performItemClick(null, pos, pos);
        return shadowOf(activity).getNextStartedActivity();
    }

    static void deleteWithDialog(GridView grid, int pos) {
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, pos, pos);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dialog_submit).performClick();
    }

    static VodProgram fromSource1(String sid, String name) {
        VodProgram film = SavedFilms.film(sid, name);
        film.setFrom("1"); // as BaseVideoViewActivity14's favourite button stores it
        film.setIsdspwd("1");
        return film;
    }

    @Test
    public void historyListsNewestFirstAndOpensTheClickedFilm() {
        SavedFilms.watched(SavedFilms.film("501", "Older"), 1000L);
        SavedFilms.watched(SavedFilms.film("502", "Newer"), 2000L);
        History3Activity activity = Robolectric.buildActivity(History3Activity.class).setup().get();
        assertEquals(View.GONE, activity.ll_vEmptyLay.getVisibility());
        assertEquals(2, activity.historyGrid.getAdapter().getCount());
        assertEquals("Newer", title(activity.historyGrid, 0));
        assertEquals("Older", title(activity.historyGrid, 1));

        Intent started = click(activity, activity.historyGrid, 1);
        assertEquals(BaseVideoViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("501", ((VodProgram) started.getSerializableExtra("intent_param1")).getSid());
        assertEquals("0", started.getStringExtra("isAuto"));
    }

    @Test
    public void deletingAHistoryRowRemovesOnlyThatOne() {
        SavedFilms.watched(SavedFilms.film("503", "Kept"), 1000L);
        SavedFilms.watched(SavedFilms.film("504", "Gone"), 2000L);
        History3Activity activity = Robolectric.buildActivity(History3Activity.class).setup().get();
        deleteWithDialog(activity.historyGrid, 0);
        assertNull(ServiceLocator.getModelHistoryService(activity).findHistory("504"));
        assertNotNull(ServiceLocator.getModelHistoryService(activity).findHistory("503"));
        assertEquals(1, activity.historyGrid.getAdapter().getCount());
        assertEquals("Kept", title(activity.historyGrid, 0));
    }

    @Test
    public void favouritesListInTheOrderAddedAndOpenEachFilmInItsPlayer() {
        SavedFilms.favourite(SavedFilms.film("601", "From list"));
        SavedFilms.favourite(fromSource1("602", "From source 1"));
        Collect3Activity activity = Robolectric.buildActivity(Collect3Activity.class).setup().get();
        assertEquals(View.GONE, activity.ll_vEmptyLay.getVisibility());
        assertEquals("From list", title(activity.collectGrid, 0));
        assertEquals("From source 1", title(activity.collectGrid, 1));

        assertEquals(BaseVideoViewActivity.class.getName(), click(activity, activity.collectGrid, 0).getComponent().getClassName());
        Intent started = click(activity, activity.collectGrid, 1);
        assertEquals(BaseVideoViewActivity14.class.getName(), started.getComponent().getClassName());
        VodProgram sent = (VodProgram) started.getSerializableExtra("intent_param1");
        assertEquals("602", sent.getSid());
        assertEquals("1", sent.getFrom());
        assertEquals("1", sent.getIsdspwd());
    }

    @Test
    public void deletingAFavouriteRemovesOnlyThatOne() {
        SavedFilms.favourite(SavedFilms.film("603", "Gone"));
        SavedFilms.favourite(SavedFilms.film("604", "Kept"));
        Collect3Activity activity = Robolectric.buildActivity(Collect3Activity.class).setup().get();
        deleteWithDialog(activity.collectGrid, 0);
        assertNull(ServiceLocator.getVodProgramService(activity).findBySid("603"));
        assertEquals(1, activity.collectGrid.getAdapter().getCount());
        assertEquals("Kept", title(activity.collectGrid, 0));
    }

    @Test
    public void noFavouritesShowsTheEmptyState() {
        Collect3Activity activity = Robolectric.buildActivity(Collect3Activity.class).setup().get();
        assertEquals(View.VISIBLE, activity.ll_vEmptyLay.getVisibility());
        assertEquals(activity.getString(R.string.home_collect_empty), activity.tv_his_null.getText().toString());
    }
}
