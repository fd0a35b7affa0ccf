package com.calvemex.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calvemex.android.player.BaseVideoViewActivity;
import com.ev.player.model.VodProgram;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import db.service.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
    @Rule public SavedFilms db = new SavedFilms();
    HistoryActivity activity;
    ListView list;

    @Before
    public void setUp() {
        SavedFilms.watched(SavedFilms.film("201", "Oldest"), 1000L);
        SavedFilms.watched(SavedFilms.film("203", "Newest"), 3000L);
        SavedFilms.watched(SavedFilms.film("202", "Middle"), 2000L);
        activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        list = activity.listView;
    }

    String shownName(int pos) {
        return ((TextView) list.getAdapter().getView(pos, null, list).findViewById(android.R.id.text1)).getText().toString();
    }

    @Test
    public void listsTheRowsInTheOrderSavedAndResumesTheClickedFilm() {
        assertEquals(View.GONE, activity.ll_vEmptyLay.getVisibility());
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Oldest", shownName(0));
        assertEquals("Newest", shownName(1));
        assertEquals("Middle", shownName(2));

        list.performItemClick(null, 2, 2);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseVideoViewActivity.class.getName(), started.getComponent().getClassName());
        VodProgram film = (VodProgram) started.getSerializableExtra("intent_param1");
        assertEquals("202", film.getSid());
        assertEquals("0", film.getFrom());
        assertEquals("202", started.getStringExtra("intent_param2"));
        assertEquals("1", started.getStringExtra("isAuto"));
    }

    @Test
    public void longPressRemovesThatRow() {
        list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 2);
        assertNull(ServiceLocator.getModelHistoryService(activity).findHistory("202"));
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Newest", shownName(1));
    }

    @Test
    public void clearAllRemovesEveryRowAndShowsTheEmptyState() {
        activity.tv_shanchuyijian.performClick();
        assertEquals(0, ServiceLocator.getModelHistoryService(activity).findAllHistory().size());
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.ll_vEmptyLay.getVisibility());
        assertEquals(View.GONE, activity.tv_shanchuyijian.getVisibility());
        assertEquals(View.GONE, activity.historyImage.getVisibility());
    }
}
