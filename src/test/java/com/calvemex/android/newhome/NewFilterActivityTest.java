package com.calvemex.android.newhome;

import static com.calvemex.android.newhome.NewSecondDynaApiActivityTest.item;
import static com.calvemex.android.newhome.NewSecondDynaApiActivityTest.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.calvemex.android.model.Main_model;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.tordarel.utils.common.DbUtil;
import testutil.TestServer;

@RunWith(RobolectricTestRunner.class)
public class NewFilterActivityTest {
    @Rule public TestServer server = new TestServer();

    /** Nothing in the app starts this screen: an intent with classId, as its code reads, over the Star home's Second_Info. */
    static NewFilterActivity open() throws Exception {
        Main_model.Second_Info.put(1, NewSecondStarActivityTest.secondInfo(1));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewFilterActivity.class).putExtra("classId", 1);
        NewFilterActivity a = Robolectric.buildActivity(NewFilterActivity.class, intent).setup().get();
        TestServer.waitFor(() -> !a.vodItems.isEmpty());   // the first sub-category, loaded on opening
        return a;
    }

    @Test
    public void opensOnTheFirstSubCategory() throws Exception {
        NewFilterActivity a = open();
        assertEquals("The Last Harbour;Night Run;", names(a.vodItems));   // Action
    }

    @Test
    public void filterChipsReloadTheGridAndNoMatchShowsTheEmptyText() throws Exception {
        NewFilterActivity a = open();
        item(a.filterList1, 1).performClick();   // Type: Comedy
        TestServer.waitFor(() -> "Sunday Lunch;".equals(names(a.vodItems)));
        item(a.filterList2, 3).performClick();   // Year: 2020
        TestServer.waitFor(() -> a.emptyText.getVisibility() == View.VISIBLE);
    }

    @Test
    public void searchOpensTheSearchScreenForTheCategory() throws Exception {
        NewFilterActivity a = open();
        a.searchLayout.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NewSearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("id", 0));
    }

    @Test
    public void leftFromTheFirstOfSixColumnsGoesToTheLeftList() throws Exception {
        StringBuilder films = new StringBuilder("[");
        for (int i = 1; i <= 7; i++) films.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"name\":\"Film ").append(i).append("\"}");
        new DbUtil(RuntimeEnvironment.getApplication()).SaveJsonTxt("1_0", "1_0", films + "]");
        NewFilterActivity a = open();
        assertEquals(7, a.vodItems.size());   // Action from the cache
        KeyEvent left = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT);
        item(a.vodList, 5).requestFocus();   // last of the first row
        assertFalse(a.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, left));
        item(a.vodList, 6).requestFocus();   // first of the second row
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, left));
        assertTrue(a.leftList.hasFocus());
    }

    @Test
    public void leftFromTheFirstChipOfTheFirstFilterRowGoesBackToTheFilterEntry() throws Exception {
        NewFilterActivity a = open();
        TestServer.waitFor(() -> a.filterToggle.isFocusable());
        a.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        item(a.filterList1, 0).requestFocus();   // Type: first chip
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT)));
        assertTrue(a.filterToggle.hasFocus());
    }
}
