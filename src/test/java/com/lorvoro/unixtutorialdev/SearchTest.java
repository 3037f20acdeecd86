/*
 * Drives MaterialSearchView from MainActivity's action bar, along with the all-commands menu item.
 * The EditText and the suggestion ListView are reached by child position inside the search view's
 * first child, so a change to that library's layout breaks the casts. The tests check filtered
 * suggestions and opening a suggestion. They also check the toast for unmatched text, Back closing
 * an open search before doing anything else, and the reference page behind allCmd.
 */
package com.lorvoro.unixtutorialdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Search and all commands, from MainActivity's action bar. */
public class SearchTest extends AppTestBase {

    @Test
    public void searchSuggestsOpensAMatchAndToastsOtherText() {
        MainActivity activity = launch(MainActivity.class);
        MaterialSearchView search = activity.findViewById(R.id.search_view);
        activity.getWindow().getDecorView().findViewById(R.id.app_bar_menu_search).performClick();
        assertTrue(search.isSearchOpen());
        ViewGroup box = (ViewGroup) search.getChildAt(0);
        EditText text = (EditText) box.getChildAt(0);
        ListView suggestions = (ListView) box.getChildAt(1);

        text.setText("loop");
        // At least four suggestions must match "loop", and every suggestion must contain it,
        // ignoring case.
        assertTrue(suggestions.getCount() >= 4);
        for (int i = 0; i < suggestions.getCount(); i++) {
            assertTrue(String.valueOf(suggestions.getItemAtPosition(i)).toLowerCase().contains("loop"));
        }
        // Submitting empty text must start nothing.
        text.setText("");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(nextStarted());

        text.setText("hello");
        // Typing hello puts Hello World first. Clicking it must open that example's page and close
        // the search.
        assertEquals("Hello World", suggestions.getItemAtPosition(0));
        suggestions.performItemClick(null, 0, 0);
        assertOpensPage("Hello World", "file:///android_asset/examples/hello_world.html");
        assertFalse(search.isSearchOpen());

        // The search is reopened because clicking the suggestion closed it.
        activity.getWindow().getDecorView().findViewById(R.id.app_bar_menu_search).performClick();
        text.setText("no such example");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("No Match found", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void backWithSearchOpenOnlyClosesTheSearch() {
        MainActivity activity = launch(MainActivity.class);
        MaterialSearchView search = activity.findViewById(R.id.search_view);
        // On the Theory tab, Back with the search open must only close the search and keep the
        // selected tab.
        activity.findViewById(R.id.actionOnClick3).performClick();
        idle();
        activity.getWindow().getDecorView().findViewById(R.id.app_bar_menu_search).performClick();
        activity.onBackPressed();
        idle();
        assertFalse(search.isSearchOpen());
        assertEquals(R.id.actionOnClick3, activity.navigation.getSelectedItemId());
        // On Home the same holds: Back closes the search instead of finishing the activity.
        activity.findViewById(R.id.actionOnClick1).performClick();
        idle();
        activity.getWindow().getDecorView().findViewById(R.id.app_bar_menu_search).performClick();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void allCommandsOpensTheCommandReference() {
        MainActivity activity = launch(MainActivity.class);
        shadowOf(activity).clickMenuItem(R.id.allCmd);
        assertOpensPage("All Commands", "file:///android_asset/atoz.html");
    }
}
