package com.calvemex.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.PopupWindow;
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
import org.robolectric.RuntimeEnvironment;

import db.service.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {
    @Rule public SavedFilms db = new SavedFilms();
    FavoriteActivity activity;
    GridView grid;

    @Before
    public void setUp() {
        SavedFilms.favourite(SavedFilms.film("101", "First"));
        SavedFilms.favourite(SavedFilms.film("102", "Second"));
        activity = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        grid = activity.favoriteGrid;
    }

    String shownName(int pos) {
        return ((TextView) grid.getAdapter().getView(pos, null, grid).findViewById(R.id.program_search_item_name)).getText().toString();
    }

    @Test
    public void listsFavouritesAndOpensTheClickedFilm() {
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("First", shownName(0));
        assertEquals("Second", shownName(1));

        grid.performItemClick(null, 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseVideoViewActivity.class.getName(), started.getComponent().getClassName());
        VodProgram film = (VodProgram) started.getSerializableExtra("intent_param1");
        assertEquals("102", film.getSid());
        assertEquals("Second", film.getName());
    }

    @Test
    public void longPressAndConfirmRemovesThatFavourite() {
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        PopupWindow dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        dialog.getContentView().findViewById(R.id.dialog_submit).performClick();

        assertNull(ServiceLocator.getVodProgramService(activity).findBySid("101"));
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("Second", shownName(0));
    }

    @Test
    public void cancelKeepsTheFavourite() {
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dialog_cancel).performClick();
        assertEquals(2, grid.getAdapter().getCount());
    }
}
