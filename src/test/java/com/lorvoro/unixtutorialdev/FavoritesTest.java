/*
 * Drives the favourites flow through the UI the way a user would. addFromList opens the Loops
 * example list, taps a row, launches the page that tap started and picks menu item 1. favoritesTab
 * opens MainActivity, switches to the Favourites tab and returns its list. The tests check the
 * toast, the order and count of favourites, and that a row opens its page. They also check that a
 * swipe removes a row, that Undo puts it back, and that both results last when the tab is rebuilt.
 */
package com.lorvoro.unixtutorialdev;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.lorvoro.unixtutorialdev.Classes.Show_Example_List;
import com.lorvoro.unixtutorialdev.Classes.Show_Fav;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The page viewer's favourites menu and the Favourites tab with swipe and Undo. */
public class FavoritesTest extends AppTestBase {

    /** Opens the example's page from its list, as a user does, and adds it from the menu. */
    private void addFromList(int position) throws Exception {
        // The title and property-file extras decide which rows the list shows; positions below
        // index into condition_script.properties.
        Intent list = new Intent(app, Show_Example_List.class)
                .putExtra("keyTitle", "Loops").putExtra("keyFile", "condition_script.properties");
        RecyclerView rows = launch(list).findViewById(R.id.recycler_view);
        row(rows, position).performClick();
        // The row tap only records a started intent, so that intent is launched here to get the
        // page viewer whose menu is used.
        Show_Fav page = launch(nextStarted());
        // Menu item 1 adds the page to favourites, as the toast checked in the first test shows.
        shadowOf(page).clickMenuItem(1);
    }

    private RecyclerView favoritesTab() {
        MainActivity activity = launch(MainActivity.class);
        // actionOnClick5 is the Favourites tab. idle lets the tab switch run before the list is
        // looked up.
        activity.findViewById(R.id.actionOnClick5).performClick();
        idle();
        return activity.findViewById(R.id.recycler_view);
    }

    @Test
    public void addedPagesShowInTheFavouritesTabAndOpenFromThere() throws Exception {
        addFromList(0);
        assertEquals("If Else Statement added to Favorites", ShadowToast.getTextOfLatestToast());
        addFromList(2);
        RecyclerView favorites = favoritesTab();
        // The latest addition comes first: For Loop, added second, sits at row 0 and If Else
        // Statement at row 1.
        assertEquals(2, favorites.getAdapter().getItemCount());
        assertEquals("If Else Statement", text(row(favorites, 1), R.id.name));
        row(favorites, 0).performClick();
        assertOpensPage("For Loop", "file:///android_asset/examples/for_loop.html");
    }

    @Test
    public void swipeRemovesAFavouriteAndUndoPutsItBack() throws Exception {
        addFromList(0);
        addFromList(1);
        RecyclerView favorites = favoritesTab();
        // Row 0 is Case Statement, the later addition, so the swipe should leave only If Else
        // Statement.
        swipe(favorites, row(favorites, 0));
        assertEquals(1, favorites.getAdapter().getItemCount());
        assertEquals("If Else Statement", text(row(favorites, 0), R.id.name));
        // The Snackbar is not inside the RecyclerView, so its action button is found from the root
        // view. Clicking that button is the Undo.
        favorites.getRootView().findViewById(android.support.design.R.id.snackbar_action).performClick();
        idle();
        assertEquals(2, favorites.getAdapter().getItemCount());
        assertEquals("Case Statement", text(row(favorites, 0), R.id.name));
        // A freshly built tab must also show both rows, so the restored favourite lasts beyond the
        // current adapter.
        assertEquals(2, favoritesTab().getAdapter().getItemCount());

        // Second round: row 1 (If Else Statement) is swiped away with no Undo, and the rebuilt tab
        // must show only Case Statement.
        favorites = favoritesTab();
        swipe(favorites, row(favorites, 1));
        favorites = favoritesTab();
        assertEquals(1, favorites.getAdapter().getItemCount());
        assertEquals("Case Statement", text(row(favorites, 0), R.id.name));
    }

    /** Drags the row to the right across the list, as a finger does. */
    private static void swipe(RecyclerView list, View row) {
        // All the events share one down time, as a single gesture does. y is the row's vertical
        // middle, so every event lands on that row.
        long start = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Ten moves of a tenth of the width each, 20 ms apart, carry x from 10 to 10 plus the full
        // width. For a 1000-pixel list that gives 110, 210, and so on up to 1010.
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 20, MotionEvent.ACTION_MOVE, 10 + step * list.getWidth() / 10f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 220, MotionEvent.ACTION_UP, 10 + list.getWidth(), y, 0));
        // Advancing the main looper by a second lets the swipe animation finish, so the removal
        // reaches the adapter before the caller counts rows.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
