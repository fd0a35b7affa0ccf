package com.calvemex.android.activity;

import static com.calvemex.android.newhome.NewHomeV10ActivityTest.item;
import static com.calvemex.android.newhome.NewHomeV10ActivityTest.page;
import static com.calvemex.android.newhome.NewHomeV10ActivityTest.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.calvemex.android.newhome.NewHomeV10Activity;
import com.calvemex.android.newhome.NewSecondStarActivity;
import com.calvemex.android.player.BaseVideoViewActivity;
import com.jalderen.PlayBackActivity;
import com.jalderen.player.PBMyPlayerActivity;
import com.live.palyer.MyPlayerActivity;
import com.yby.v10.mercury.tv.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.home.content.ContentFragment;
import app.net.AppConfig;
import db.service.ServiceLocator;
import testutil.TestServer;

/**
 * The screens on a phone of 360 by 740 dp, walked by touch from the start: each control the walk
 * uses must have a size, lie on the screen and take the touch at its centre. It runs with the
 * other tests' graphics: native ones would load the app's native library a second time in the JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneWalkTest {
    @Rule public TestServer server = new TestServer();

    /** The home's background switch left pending by the walk's last page is static: not left to the next test. */
    @After
    public void dropThePendingBackgroundSwitch() {
        AppConfig.bgSwitchPending = false;
    }

    /** Fails unless the view shows with a size, whole on the screen. */
    private static void onScreen(View view) {
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        String where = (view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId())) + " at " + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight();
        assertTrue(where, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(where, at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= screen.widthPixels && at[1] + view.getHeight() <= screen.heightPixels);
    }

    /** Touches the centre of the view through its window, as a finger would. */
    private static void tap(View view) throws Exception {
        onScreen(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = view.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Touches the view and returns the screen it starts, started as the app starts it. */
    private static <T extends Activity> T open(Activity from, View view, Class<T> screen) throws Exception {
        tap(view);
        TestServer.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Touches the page's title in the title bar and lets the pager scroll to the page. */
    private static ContentFragment showPage(NewHomeV10Activity home, int position) throws Exception {
        home.titleGrid.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        tap(home.titleGrid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_main_title));
        Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        TestServer.waitFor(() -> {
            home.getWindow().getDecorView().draw(frame);   // the frames that run the pager's scroll
            return home.contentPager.getScrollX() == position * home.contentPager.getWidth() && page(home, position).mAdapter.size() > 1;
        });
        return page(home, position);
    }

    @Test
    public void fromTheStartEachControlOfTheWalkShowsAndTakesItsTouch() throws Exception {
        IndexActivity index = Robolectric.setupActivity(IndexActivity.class);
        TestServer.waitFor(() -> index.qrcodeLayout.getVisibility() == View.VISIBLE);
        onScreen(index.findViewById(R.id.iv_qrcode));
        onScreen(index.showCodeView);

        NewHomeV10Activity home = startHome();
        TestServer.waitFor(() -> page(home, 2) != null && page(home, 2).mAdapter.size() > 1);

        SettingActivity settings = open(home, home.findViewById(R.id.ll_setting), SettingActivity.class);
        tap(settings.findViewById(R.id.rl_vod_player));
        tap(settings.playKernel.findViewHolderForAdapterPosition(2).itemView);
        assertEquals("EXOPlayer", settings.tv_vod_player.getText().toString());

        SavedFilms.watched(SavedFilms.film("501", "Older"), 1000L);
        History3Activity history = open(home, home.findViewById(R.id.ll_search), History3Activity.class);
        open(history, history.historyGrid.getChildAt(0), BaseVideoViewActivity.class);

        BaseVideoViewActivity film = open(home, item(page(home, 2), 0, 0), BaseVideoViewActivity.class);
        onScreen(film.findViewById(R.id.layoutVideoView));
        onScreen(film.video_name);
        tap(film.findViewById(R.id.action_favorites_id));
        assertNotNull(ServiceLocator.getVodProgramService(film).findBySid("101"));
        Collect3Activity favourites = open(home, home.findViewById(R.id.ll_collect), Collect3Activity.class);
        tap(favourites.collectGrid.getChildAt(0));
        assertNotNull(shadowOf(favourites).getNextStartedActivity());

        NewSecondStarActivity second = open(home, item(page(home, 2), 2, 0), NewSecondStarActivity.class);
        TestServer.waitFor(() -> !second.vodList.isEmpty());
        open(second, second.contentRecycler.getChildAt(0), BaseVideoViewActivity.class);

        PlayBackActivity catchUp = open(home, item(showPage(home, 0), 0, 0), PlayBackActivity.class);
        TestServer.waitFor(() -> catchUp.contentList.getChildCount() > 1);
        tap(catchUp.contentList.getChildAt(1));
        assertEquals(PBMyPlayerActivity.class.getName(), shadowOf(catchUp).getNextStartedActivity().getComponent().getClassName());

        MyPlayerActivity live = open(home, item(showPage(home, 1), 0, 0), MyPlayerActivity.class);
        TestServer.waitFor(() -> live.programAdapter != null);
        tap(live.findViewById(R.id.relative_main));
        onScreen(live.classifyListView.getChildAt(0));
        onScreen(live.programListView.getChildAt(0));
    }
}
