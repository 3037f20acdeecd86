/*
 * Checks the category grids and the lists they open, each reached both as a standalone activity
 * and as a MainActivity tab. The file arrays and count arrays are parallel, index for index.
 * tapEachTile walks a grid against them and checks the activity each tile starts, the property
 * file it names and the rows the launched list shows. The list tests tap the done check boxes and
 * read the result back in several ways: through Command_Database, a relaunched list, the Home
 * percentage and the script status screen.
 */
package com.lorvoro.unixtutorialdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.lorvoro.unixtutorialdev.Classes.Command_Class;
import com.lorvoro.unixtutorialdev.Classes.Example_Class;
import com.lorvoro.unixtutorialdev.Classes.Index_Class;
import com.lorvoro.unixtutorialdev.Classes.Show_Command_List;
import com.lorvoro.unixtutorialdev.Classes.Show_Example_List;
import com.lorvoro.unixtutorialdev.Classes.script_status_display;
import com.lorvoro.unixtutorialdev.Database.Command_Database;

import org.junit.Test;

/** The category grids, the command, example and theory lists and their done marks. */
public class ListsTest extends AppTestBase {

    /**
     * Order follows the tiles in the command grid. Each entry is the file name without
     * .properties, and also the category that marks are stored under, as network and ping show
     * below.
     */
    private static final String[] COMMAND_FILES = {"file_management", "disk_management", "Pipes_Filters", "network",
            "install", "utilities", "user_management", "process"};
    /**
     * Rows expected for the file at the same index, for example 9 for utilities.
     */
    private static final int[] COMMAND_COUNTS = {11, 4, 10, 8, 5, 9, 3, 4};
    /**
     * The part of each name before _script.properties, in the order of the example grid.
     */
    private static final String[] EXAMPLE_FILES = {"basic", "condition", "functions", "file_mngt", "disk",
            "network", "sql", "others"};
    private static final int[] EXAMPLE_COUNTS = {5, 10, 2, 1, 3, 2, 1, 3};

    /** Taps each tile and checks the list it opens: its activity, file and number of rows. */
    private void tapEachTile(RecyclerView grid, Class<?> list, String[] files, String suffix, int[] counts) throws Exception {
        // The grid size must equal the number of files, so adding a tile without extending these
        // arrays fails here.
        assertEquals(files.length, grid.getAdapter().getItemCount());
        for (int i = 0; i < files.length; i++) {
            row(grid, i).findViewById(R.id.index_image).performClick();
            // The tap only records the intent, so the intent is launched to count the rows the
            // list builds from its keyFile.
            Intent intent = nextStarted();
            assertEquals(list.getName(), intent.getComponent().getClassName());
            assertEquals(files[i] + suffix, intent.getStringExtra("keyFile"));
            assertEquals(counts[i], rows(launch(intent)).getAdapter().getItemCount());
        }
    }

    private static RecyclerView rows(Activity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    private static CheckBox done(RecyclerView rows, int position) {
        return row(rows, position).findViewById(R.id.item_done);
    }

    /**
     * Opens MainActivity and switches tab, so the tab's views can be found from the returned
     * activity.
     */
    private MainActivity tab(int id) {
        MainActivity activity = launch(MainActivity.class);
        activity.findViewById(id).performClick();
        idle();
        return activity;
    }

    @Test
    public void commandGridsOpenEachCategoryList() throws Exception {
        RecyclerView grid = launch(Command_Class.class).findViewById(R.id.recycler_view);
        tapEachTile(grid, Show_Command_List.class, COMMAND_FILES, ".properties", COMMAND_COUNTS);
        // The same grid, reached as MainActivity's actionOnClick2 tab, must open the same lists.
        grid = tab(R.id.actionOnClick2).findViewById(R.id.recycler_view);
        tapEachTile(grid, Show_Command_List.class, COMMAND_FILES, ".properties", COMMAND_COUNTS);
    }

    @Test
    public void exampleGridsOpenEachCategoryList() throws Exception {
        RecyclerView grid = launch(Example_Class.class).findViewById(R.id.example_recycler_view);
        tapEachTile(grid, Show_Example_List.class, EXAMPLE_FILES, "_script.properties", EXAMPLE_COUNTS);
        grid = tab(R.id.actionOnClick4).findViewById(R.id.example_recycler_view);
        tapEachTile(grid, Show_Example_List.class, EXAMPLE_FILES, "_script.properties", EXAMPLE_COUNTS);
    }

    @Test
    public void commandListShowsItsCommandsAndKeepsTheirMarks() throws Exception {
        Intent intent = new Intent(app, Show_Command_List.class)
                .putExtra("keyName", "Network").putExtra("keyFile", "network.properties");
        Show_Command_List activity = launch(intent);
        assertEquals("Network", title(activity));
        View first = row(rows(activity), 0);
        assertEquals("ping", text(first, R.id.item_name));
        assertEquals("Checks if a host can be reached.\nping -c 4 example.com", text(first, R.id.item_des));
        // Clicking the box toggles the mark, stored under the file's category and the command's
        // name.
        done(rows(activity), 0).performClick();
        assertTrue(new Command_Database(app).isDone("network", "ping"));

        // The relaunched list must take its box states from the stored marks. Clicking the first
        // box again clears the mark.
        activity = launch(intent);
        assertTrue(done(rows(activity), 0).isChecked());
        assertFalse(done(rows(activity), 1).isChecked());
        done(rows(activity), 0).performClick();
        assertFalse(new Command_Database(app).isDone("network", "ping"));
    }

    @Test
    public void exampleListOpensPagesAndItsMarksMoveHomeAndScriptStatus() throws Exception {
        Intent intent = new Intent(app, Show_Example_List.class)
                .putExtra("keyTitle", "Basic Examples").putExtra("keyFile", "basic_script.properties");
        Show_Example_List activity = launch(intent);
        assertEquals("Basic Examples", title(activity));
        RecyclerView rows = rows(activity);
        row(rows, 1).performClick();
        assertOpensPage("Variables", "file:///android_asset/examples/variables.html");
        // Two example marks raise Home to 2 and the basic status row to 2 of its 5.
        done(rows, 0).performClick();
        done(rows, 1).performClick();
        assertEquals("2", text(launch(MainActivity.class).findViewById(R.id.frame_container), R.id.app_per));
        assertEquals("2 / 5", text(row(launch(script_status_display.class).findViewById(R.id.recyclerView), 0), R.id.status_count));

        // Unmarking one row from a relaunched list lowers both figures by one.
        done(rows(launch(intent)), 1).performClick();
        assertEquals("1", text(launch(MainActivity.class).findViewById(R.id.frame_container), R.id.app_per));
        assertEquals("1 / 5", text(row(launch(script_status_display.class).findViewById(R.id.recyclerView), 0), R.id.status_count));
    }

    @Test
    public void theoryTopicsOpenTheirPagesAndCanBeMarked() {
        Index_Class activity = launch(Index_Class.class);
        assertEquals("Unix - Theory", title(activity));
        RecyclerView rows = rows(activity);
        assertEquals(8, rows.getAdapter().getItemCount());
        row(rows, 0).performClick();
        assertOpensPage("Introduction to Unix", "file:///android_asset/theory/introduction.html");
        // Box 7 belongs to Input Output Redirection, whose mark is stored under the theory
        // category by its name.
        done(rows, 7).performClick();
        assertTrue(new Command_Database(app).isDone("theory", "Input Output Redirection"));

        // The Theory tab shows the same eight topics and reflects the mark set on the standalone
        // screen.
        rows = tab(R.id.actionOnClick3).findViewById(R.id.recycler_view);
        assertEquals(8, rows.getAdapter().getItemCount());
        assertTrue(done(rows, 7).isChecked());
        row(rows, 3).performClick();
        assertOpensPage("File System", "file:///android_asset/theory/file_system.html");
    }
}
