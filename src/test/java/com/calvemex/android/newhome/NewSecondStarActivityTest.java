package com.calvemex.android.newhome;

import static com.calvemex.android.newhome.NewSecondDynaApiActivityTest.item;
import static com.calvemex.android.newhome.NewSecondDynaApiActivityTest.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calvemex.android.model.Main_model;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.auth.flow.AesCipher;
import app.net.AppConfig;
import app.util3.Md5Utils;
import cn.tordarel.utils.common.DbUtil;
import testutil.TestServer;

@RunWith(RobolectricTestRunner.class)
public class NewSecondStarActivityTest {
    @Rule public TestServer server = new TestServer();

    /** A class's second-level list as the home rows keep it in Second_Info (rows2.SecondLeftCallback): decrypted. */
    static String secondInfo(int classId) throws Exception {
        String body = TestServer.get("/vod/left/" + AppConfig.packageId + "_" + classId + "_en.txt");
        return AesCipher.decryptAes(body, Md5Utils.md5Hex(AppConfig.secretKeySource).substring(8, 24));
    }

    /** The screen as the Star home opens it: start2() over Second_Info[1]. */
    static NewSecondStarActivity open() throws Exception {
        Main_model.Second_Info.put(1, secondInfo(1));
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        NewSecondStarActivity.start2(home, 1, "Films");
        NewSecondStarActivity a = Robolectric.buildActivity(NewSecondStarActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TestServer.waitFor(() -> !a.vodList.isEmpty());   // the left list's first entry, selected on opening
        return a;
    }

    @Test
    public void subCategoryListsItsFilmsFromTheServerAndSavesThem() throws Exception {
        NewSecondStarActivity a = open();
        assertEquals("The Last Harbour;Night Run;", names(a.vodList));   // Action
        a.leftList.performItemClick(null, 1, 0);   // Comedy
        TestServer.waitFor(() -> "Sunday Lunch;".equals(names(a.vodList)));
        assertTrue(new DbUtil(a).GetJsonTxt("1_1", "1_1").contains("Sunday Lunch"));
    }

    @Test
    public void filterChipsReloadTheGridAndNoMatchShowsTheEmptyText() throws Exception {
        NewSecondStarActivity a = open();
        item(a.filterRecycler1, 1).performClick();   // Type: Comedy
        TestServer.waitFor(() -> "Sunday Lunch;".equals(names(a.vodList)));
        item(a.filterRecycler2, 3).performClick();   // Year: 2020
        TestServer.waitFor(() -> a.emptyText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.contentRecycler.getVisibility());
    }

    @Test
    public void filteredFilmsAskForTheNextPageWhileTheEndIsInSight() throws Exception {
        NewSecondStarActivity a = open();
        item(a.filterRecycler1, 1).performClick();   // Type: Comedy
        TestServer.waitFor(() -> "Sunday Lunch;".equals(names(a.vodList)));
        TestServer.waitFor(() -> !a.dataReady);   // page 2, asked for when the grid showed its end, was empty
        assertEquals(2, a.currentPage);
        assertEquals("Sunday Lunch;", names(a.vodList));
        assertEquals(View.GONE, a.emptyText.getVisibility());
    }

    @Test
    public void searchOpensTheSearchScreenForTheCategory() throws Exception {
        NewSecondStarActivity a = open();
        a.sousuoLayout.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NewSearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("id", 0));
    }
}
