/*
 * Checks MainActivity's Home tab: the percentage, level text and badge tints after marks are
 * written, and the four tiles and the intents they start. It also checks the card pager, the link
 * list and the section controls that open other screens. After marking, the tests launch
 * MainActivity again so that the Home tab is built with the new marks. Where a tile or link needs
 * an outside app, checkActivities is turned on so that no app can handle it, and a toast is
 * expected instead of a started intent.
 */
package com.lorvoro.unixtutorialdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.lorvoro.unixtutorialdev.Classes.Basic_Theory;
import com.lorvoro.unixtutorialdev.Classes.Certification;
import com.lorvoro.unixtutorialdev.Classes.Command_Class;
import com.lorvoro.unixtutorialdev.Classes.Display_all_status;
import com.lorvoro.unixtutorialdev.Classes.Example_Class;
import com.lorvoro.unixtutorialdev.Classes.Index_Class;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The Home tab: progress, links, sections, tiles and cards. */
public class HomeTest extends AppTestBase {

    /**
     * This is the tint a badge gets once its level is reached; a badge not yet reached has no
     * colour filter at all.
     */
    private static final PorterDuffColorFilter RED = new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);

    @Test
    public void progressBlockFollowsTheDoneMarks() {
        View home = launch(MainActivity.class).findViewById(R.id.frame_container);
        assertEquals("0", text(home, R.id.app_per));
        assertEquals("Just Started", text(home, R.id.app_level));
        assertNull(((ImageView) home.findViewById(R.id.badge1)).getColorFilter());

        markMany("basic", 5);
        markMany("condition", 4);
        markMany("Pipes_Filters", 10);
        markMany("file_management", 11);
        markMany("utilities", 6);
        markMany("theory", 4);
        // Setting a mark and then clearing it runs the false path of mark before the count is
        // read.
        mark("theory", "theory4", true);
        mark("theory", "theory4", false);
        // A fresh launch builds the Home tab after the marks above were written.
        home = launch(MainActivity.class).findViewById(R.id.frame_container);
        assertEquals("44", text(home, R.id.app_per));
        assertEquals(44, ((ProgressBar) home.findViewById(R.id.total_progress_bar)).getProgress());
        assertEquals("Intermediate..", text(home, R.id.app_level));
        assertEquals(RED, ((ImageView) home.findViewById(R.id.badge1)).getColorFilter());
        assertNull(((ImageView) home.findViewById(R.id.badge2)).getColorFilter());
    }

    @Test
    public void ninetyNinePercentIsAlmostDone() {
        // The example counts and the command counts below match the list sizes ListsTest expects,
        // except for utilities, which gets 8 of its 9. Together with all 8 theory topics, that
        // leaves exactly one item unmarked.
        String[] keys = {"basic", "disk", "others", "network_script", "condition", "file_mngt", "functions", "sql"};
        int[] counts = {5, 3, 3, 2, 10, 1, 2, 1};
        for (int i = 0; i < keys.length; i++) {
            markMany(keys[i], counts[i]);
        }
        keys = new String[]{"file_management", "disk_management", "install", "network", "Pipes_Filters", "process", "user_management", "utilities"};
        counts = new int[]{11, 4, 5, 8, 10, 4, 3, 8};
        for (int i = 0; i < keys.length; i++) {
            markMany(keys[i], counts[i]);
        }
        markMany("theory", 8);
        View home = launch(MainActivity.class).findViewById(R.id.frame_container);
        assertEquals("99", text(home, R.id.app_per));
        assertEquals("Almost Done", text(home, R.id.app_level));
        assertEquals(RED, ((ImageView) home.findViewById(R.id.badge2)).getColorFilter());
        assertNull(((ImageView) home.findViewById(R.id.badge3)).getColorFilter());
    }

    @Test
    public void tilesOpenReferenceMailStoreAndShare() {
        View home = launch(MainActivity.class).findViewById(R.id.frame_container);
        RecyclerView tiles = home.findViewById(R.id.recycler_view);
        assertEquals(4, tiles.getAdapter().getItemCount());
        row(tiles, 0).findViewById(R.id.index_image).performClick();
        assertOpensPage("Reference", "file:///android_asset/atoz.html");
        row(tiles, 1).findViewById(R.id.index_image).performClick();
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        row(tiles, 3).findViewById(R.id.index_image).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, so the type and text are read
        // from the inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("market://details?id=com.lorvoro.unixtutorialdev", share.getStringExtra(Intent.EXTRA_TEXT));
        row(tiles, 2).findViewById(R.id.index_image).performClick();
        assertEquals("market://details?id=com.lorvoro.unixtutorialdev", nextStarted().getDataString());

        // With checkActivities on, Robolectric refuses any intent that no installed activity
        // resolves. The store tile must then fall back to its toast, and nothing is recorded as
        // started.
        shadowOf(app).checkActivities(true);
        row(tiles, 2).findViewById(R.id.index_image).performClick();
        assertNull(nextStarted());
        assertEquals(" unable to find an app for this", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cardsShowTitleTextAndColour() {
        MainActivity activity = launch(MainActivity.class);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Selecting the middle page makes the pager lay out both its neighbours too, so all three
        // cards are children for the loop below.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        idle();
        Map<String, View> cards = new HashMap<>();
        // Cards are keyed by title because the pager's child order need not follow the page order.
        for (int i = 0; i < pager.getChildCount(); i++) {
            cards.put(text(pager.getChildAt(i), R.id.card_title), pager.getChildAt(i));
        }
        View card = cards.get("HackerRank");
        assertEquals("HackerRank\nLinux Shell Solution", text(card, R.id.card_des));
        // Each card's background is a plain ColorDrawable, so its int colour is compared with the
        // colour resolved from the app's resources.
        assertEquals(ContextCompat.getColor(app, R.color.colorGrey2), ((ColorDrawable) card.getBackground()).getColor());
        assertEquals(ContextCompat.getColor(app, R.color.DarkColor), ((ColorDrawable) cards.get("Repository").getBackground()).getColor());
        assertEquals(ContextCompat.getColor(app, R.color.redLight), ((ColorDrawable) cards.get("Youtube Videos").getBackground()).getColor());
    }

    @Test
    public void linksOpenTheirPagesAndStoreLinkToastsWithoutAStore() {
        ListView links = launch(MainActivity.class).findViewById(R.id.home_list_view);
        // performItemClick with a null view still fires the list's item listener for that
        // position. Positions 0, 1 and 3 open pages, and position 2 opens the store.
        links.performItemClick(null, 0, 0);
        assertOpensPage("Git", "https://repo.example/scripts");
        links.performItemClick(null, 1, 1);
        assertOpensPage("Q & A", "file:///android_asset/info/q&a.html");
        links.performItemClick(null, 3, 3);
        assertOpensPage("About", "file:///android_asset/info/aboutapp.html");
        links.performItemClick(null, 2, 2);
        assertEquals("market://details?id=com.lorvoro.powershell", nextStarted().getDataString());
        // With no store app resolvable, the store link must toast instead of starting anything.
        shadowOf(app).checkActivities(true);
        links.performItemClick(null, 2, 2);
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sectionButtonsImagesAndTextsOpenTheirScreens() {
        MainActivity activity = launch(MainActivity.class);
        // Three views per section, in the same order as screens, then more_btn. i / 3 picks the
        // screen, so ids 0 to 2 expect Basic_Theory and id 15 expects Display_all_status.
        int[] ids = {R.id.intro_more, R.id.basic_imageView, R.id.basic_des, R.id.cmd_more, R.id.cmd_imageView,
                R.id.cmd_des, R.id.theory_more, R.id.theory_imageView, R.id.theory_des, R.id.script_more,
                R.id.script_imageView, R.id.script_des, R.id.rhcsa_more, R.id.rhcsa_imageView, R.id.rhcsa_des, R.id.more_btn};
        Class<?>[] screens = {Basic_Theory.class, Command_Class.class, Index_Class.class, Example_Class.class,
                Certification.class, Display_all_status.class};
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            assertEquals(screens[i / 3].getName(), nextStarted().getComponent().getClassName());
        }
        // After these clicks the title reads Unix - Basic, unlike the plain Unix title
        // MainActivity shows at launch in NavigationTest.
        assertEquals("Unix - Basic", title(activity));
    }
}
