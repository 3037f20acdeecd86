/*
 * Checks start-up and movement around the app. The splash screen must hand over to MainActivity.
 * Each bottom tab must swap the fragment in frame_container and change the title. Back must return
 * to Home before it closes the activity, and the bottom bar must slide away on nested scroll.
 * current reads whichever fragment sits in the container, and settle waits a simulated second and
 * then drains the main looper.
 */
package com.lorvoro.unixtutorialdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;

import com.lorvoro.unixtutorialdev.Classes.SplashScreen;
import com.lorvoro.unixtutorialdev.Fragments.command_fragment;
import com.lorvoro.unixtutorialdev.Fragments.example_index_fragment;
import com.lorvoro.unixtutorialdev.Fragments.fav_fragment;
import com.lorvoro.unixtutorialdev.Fragments.home_fragment;
import com.lorvoro.unixtutorialdev.Fragments.index_fragment;

import org.junit.Test;

/** Start, tabs and Back, and the bar hiding on scroll. */
public class NavigationTest extends AppTestBase {

    @Test
    public void splashStartsMainActivityAndFinishes() throws Exception {
        SplashScreen splash = launch(SplashScreen.class);
        Intent started = null;
        // The hand-over is awaited by polling every 100 ms, for up to ten seconds, until
        // MainActivity has been started and the splash is finishing.
        long end = System.currentTimeMillis() + 10000;
        while ((started == null || !splash.isFinishing()) && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            // Once a started intent is found it is kept, so later polls cannot replace it.
            if (started == null) {
                started = nextStarted();
            }
        }
        assertNotNull(started);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void eachTabLoadsItsFragmentAndBackReturnsHome() {
        MainActivity activity = launch(MainActivity.class);
        assertEquals("Unix", title(activity));
        assertTrue(current(activity) instanceof home_fragment);
        int[] tabs = {R.id.actionOnClick2, R.id.actionOnClick3, R.id.actionOnClick4, R.id.actionOnClick5};
        Class<?>[] fragments = {command_fragment.class, index_fragment.class, example_index_fragment.class, fav_fragment.class};
        // Titles must match exactly, including the trailing space after Favorite List.
        String[] titles = {"Unix - Commands", "Unix - Theory", "Unix - Examples", "Unix - Favorite List "};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            idle();
            assertEquals(fragments[i], current(activity).getClass());
            assertEquals(titles[i], title(activity));
        }
        // From a non-Home tab, Back switches to Home and selects its tab instead of finishing.
        // Only a second Back, from Home, finishes the activity.
        activity.onBackPressed();
        idle();
        assertTrue(current(activity) instanceof home_fragment);
        assertEquals(R.id.actionOnClick1, activity.navigation.getSelectedItemId());
        assertEquals("Unix", title(activity));
        assertTrue(!activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bottomBarHidesWhileContentScrollsDownAndShowsWhileItScrollsUp() {
        MainActivity activity = launch(MainActivity.class);
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        // The Home fragment's root is the NestedScrollView whose nested scrolls the bar reacts to.
        NestedScrollView content = (NestedScrollView) current(activity).getView();
        assertTrue(navigation.getHeight() > 0);
        content.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
        // A 40-pixel downward pre-scroll must push the bar down by its full height. The 40-pixel
        // upward one below must bring it back to 0, within half a pixel either time.
        content.dispatchNestedPreScroll(0, 40, new int[2], null);
        settle();
        assertEquals(navigation.getHeight(), navigation.getTranslationY(), 0.5f);
        content.dispatchNestedPreScroll(0, -40, new int[2], null);
        settle();
        assertEquals(0f, navigation.getTranslationY(), 0.5f);
    }

    private static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    private static void settle() {
        // Under Robolectric, SystemClock.sleep moves the simulated clock forward a second, so the
        // bar's animation can finish before idle runs the queued work.
        SystemClock.sleep(1000);
        idle();
    }
}
