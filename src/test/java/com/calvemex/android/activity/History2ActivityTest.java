package com.calvemex.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

/** History2Activity (play history) and CollectActivity (favourites): one layout, one VideoListAdapter. */
@RunWith(RobolectricTestRunner.class)
public class History2ActivityTest {
    @Rule public SavedFilms db = new SavedFilms();

    static View item(RecyclerView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1920, 1080);
        return list.getLayoutManager().findViewByPosition(pos);
    }

    static String title(RecyclerView list, int pos) {
        return ((TextView) item(list, pos).findViewById(R.id.tv_mv_title)).getText().toString();
    }

    static void deleteWithDialog(RecyclerView list, int pos) {
        item(list, pos).performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dialog_submit).performClick();
    }

    static Intent click(Activity activity, RecyclerView list, int pos) {
        item(list, pos).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void historyListsNewestFirstAndOpensTheClickedFilm() {
        SavedFilms.watched(SavedFilms.film("301", "Older"), 1000L);
        SavedFilms.watched(SavedFilms.film("302", "Newer"), 2000L);
        History2Activity activity = Robolectric.buildActivity(History2Activity.class).setup().get();
        assertEquals(View.GONE, activity.ll_vEmptyLay.getVisibility());
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals("Newer", title(activity.recyclerView, 0));
        assertEquals("Older", title(activity.recyclerView, 1));

        Intent started = click(activity, activity.recyclerView, 1);
        assertEquals(BaseVideoViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("301", ((VodProgram) started.getSerializableExtra("intent_param1")).getSid());
        assertEquals("0", started.getStringExtra("isAuto"));
    }

    @Test
    public void deletingTheLastHistoryRowShowsTheEmptyState() {
        SavedFilms.watched(SavedFilms.film("304", "Only"), 1000L);
        History2Activity activity = Robolectric.buildActivity(History2Activity.class).setup().get();
        deleteWithDialog(activity.recyclerView, 0);
        assertNull(ServiceLocator.getModelHistoryService(activity).findHistory("304"));
        assertEquals(0, activity.adapter.getItemCount());
        assertEquals(View.VISIBLE, activity.ll_vEmptyLay.getVisibility());
        assertEquals(activity.getString(R.string.home_recent_play_empty), activity.tv_his_null.getText().toString());
    }

    @Test
    public void favouritesListInTheOrderAddedAndOpenByTheirSource() {
        SavedFilms.favourite(SavedFilms.film("401", "From list"));
        VodProgram film = SavedFilms.film("402", "From source 1");
        film.setFrom("1"); // as BaseVideoViewActivity14's favourite button stores it
        film.setIsdspwd("1");
        SavedFilms.favourite(film);
        CollectActivity activity = Robolectric.buildActivity(CollectActivity.class).setup().get();
        assertEquals(View.GONE, activity.ll_vEmptyLay.getVisibility());
        assertEquals("From list", title(activity.recyclerView, 0));
        assertEquals("From source 1", title(activity.recyclerView, 1));

        assertEquals(BaseVideoViewActivity.class.getName(), click(activity, activity.recyclerView, 0).getComponent().getClassName());
        Intent started = click(activity, activity.recyclerView, 1);
        assertEquals(BaseVideoViewActivity14.class.getName(), started.getComponent().getClassName());
        VodProgram sent = (VodProgram) started.getSerializableExtra("intent_param1");
        assertEquals("402", sent.getSid());
        assertEquals("1", sent.getIsdspwd());
    }

    @Test
    public void deletingAFavouriteRemovesOnlyThatOne() {
        SavedFilms.favourite(SavedFilms.film("403", "Gone"));
        SavedFilms.favourite(SavedFilms.film("404", "Kept"));
        CollectActivity activity = Robolectric.buildActivity(CollectActivity.class).setup().get();
        deleteWithDialog(activity.recyclerView, 0);
        assertNull(ServiceLocator.getVodProgramService(activity).findBySid("403"));
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals("Kept", title(activity.recyclerView, 0));
    }

    @Test
    public void noFavouritesShowsTheEmptyState() {
        CollectActivity activity = Robolectric.buildActivity(CollectActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.ll_vEmptyLay.getVisibility());
        assertEquals(activity.getString(R.string.home_collect_empty), activity.tv_his_null.getText().toString());
    }
}
