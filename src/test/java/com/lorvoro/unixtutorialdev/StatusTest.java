/*
 * Stores a fixed set of completion marks before each test, then launches the status overview and
 * the command, script and theory status screens and checks the percentages, per-row counts and
 * done-topic list they show. Because the @Before method runs ahead of every test, each screen
 * reads the same marks, so every expected value below follows from them.
 */
package com.lorvoro.unixtutorialdev;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;

import com.lorvoro.unixtutorialdev.Classes.Display_all_status;
import com.lorvoro.unixtutorialdev.Classes.script_status_display;
import com.lorvoro.unixtutorialdev.Classes.status_display;
import com.lorvoro.unixtutorialdev.Classes.theory_status_display;

import org.junit.Before;
import org.junit.Test;

/** The status overview and the command, script and theory status screens. */
public class StatusTest extends AppTestBase {

    @Before
    public void storeMarks() {
        markMany("file_management", 11);
        markMany("network", 8);
        markMany("Pipes_Filters", 8);
        mark("Pipes_Filters", "Pipes_Filters9", false);
        markMany("condition", 7);
        markMany("network_script", 2);
        mark("theory", "Processes", true);
        mark("theory", "File System", true);
        mark("theory", "Kernel and Shell", false);
    }

    /**
     * Reads the count label in the given row of the status list; the row is a RecyclerView
     * position, so the expected counts depend on the order in which the screen lists its
     * categories.
     */
    private static String count(Activity activity, int row) {
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        return text(row(rows, row), R.id.status_count);
    }

    @Test
    public void overviewShowsThreePercentagesAndOpensTheThreeScreens() {
        Display_all_status activity = launch(Display_all_status.class);
        // These three level figures match what the screens below show: command 50%, theory 25% and
        // script 33%.
        assertEquals("50%", text(activity.getWindow().getDecorView(), R.id.level1_status));
        assertEquals("25%", text(activity.getWindow().getDecorView(), R.id.level2_status));
        assertEquals("33%", text(activity.getWindow().getDecorView(), R.id.level3_status));
        int[] buttons = {R.id.command_button, R.id.theory_button, R.id.script_button};
        Class<?>[] screens = {status_display.class, theory_status_display.class, script_status_display.class};
        // Clicks each button in turn and checks that the next started activity is the screen at
        // the same index, so both arrays must stay in matching order.
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void commandStatusShowsPercentAndCountPerCategory() {
        status_display activity = launch(status_display.class);
        assertEquals("Completion Percentage : 50%", text(activity.getWindow().getDecorView(), R.id.percent));
        assertEquals(50, ((ProgressBar) activity.findViewById(R.id.main_progress_bar)).getProgress());
        assertEquals("11 / 11", count(activity, 0));
        // A category with no stored marks still shows its total, as 0 / 4.
        assertEquals("0 / 4", count(activity, 1));
        assertEquals("8 / 8", count(activity, 3));
        assertEquals("8 / 10", count(activity, 4));
    }

    @Test
    public void scriptStatusCountsOnlyScriptNetworkMarksOnItsNetworkRow() {
        script_status_display activity = launch(script_status_display.class);
        assertEquals("Completion Percentage : 33%", text(activity.getWindow().getDecorView(), R.id.percent));
        // Row 1 shows 7 / 10 from the seven condition marks, and row 5 shows 2 / 2 from
        // network_script; the eight network marks stored for commands don't appear here.
        assertEquals("7 / 10", count(activity, 1));
        assertEquals("2 / 2", count(activity, 5));
    }

    @Test
    public void theoryStatusListsTheDoneTopicsNumbered() {
        theory_status_display activity = launch(theory_status_display.class);
        assertEquals("Completion Percentage : 25%", text(activity.getWindow().getDecorView(), R.id.percent));
        // Each done topic is numbered from 1 and followed by \r\n, the last one included; Kernel
        // and Shell, marked false, is left out.
        assertEquals("1. Processes\r\n2. File System\r\n", text(activity.getWindow().getDecorView(), R.id.comp));
    }
}
