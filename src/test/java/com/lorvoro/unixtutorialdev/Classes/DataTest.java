/*
 * Checks the list assets, the search index and the done-mark store against the counts kept in
 * Util. listCounts pairs each property file with its expected item count. The first two tests read
 * every file through PropertyFile: one checks the option, key and numbered exName entries, and the
 * other rebuilds MainActivity's search map from the script files. The link test scans source and
 * asset text for android_asset URLs and opens each one. The last test writes one mark twice
 * through Command_Database.
 */
package com.lorvoro.unixtutorialdev.Classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.lorvoro.unixtutorialdev.AppTestBase;
import com.lorvoro.unixtutorialdev.MainActivity;
import com.lorvoro.unixtutorialdev.Database.Command_Database;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** The data the screens read: the asset lists, their pages, the search index and the done marks. */
public class DataTest extends AppTestBase {

    /**
     * LinkedHashMap keeps insertion order, so the loops that use this map visit the files, and
     * report failures, in the order listed here.
     */
    private static Map<String, Integer> listCounts() {
        Map<String, Integer> counts = new LinkedHashMap<>();
        counts.put("file_management.properties", Util.cmdFileMngt);
        counts.put("disk_management.properties", Util.cmdDisk);
        counts.put("install.properties", Util.cmdInstall);
        counts.put("network.properties", Util.cmdNetwork);
        counts.put("Pipes_Filters.properties", Util.cmdFilter);
        counts.put("process.properties", Util.cmdProcess);
        counts.put("user_management.properties", Util.cmdUserMgt);
        counts.put("utilities.properties", Util.cmdUtil);
        counts.put("basic_script.properties", Util.scriptBasic);
        counts.put("disk_script.properties", Util.scriptDisk);
        counts.put("others_script.properties", Util.scriptOthers);
        counts.put("network_script.properties", Util.scriptNetwork);
        counts.put("condition_script.properties", Util.scriptCondition);
        counts.put("file_mngt_script.properties", Util.scriptFileMngt);
        counts.put("functions_script.properties", Util.scriptFunction);
        counts.put("sql_script.properties", Util.scriptSql);
        counts.put("theory.properties", (int) Util.totalTheory);
        return counts;
    }

    @Test
    public void eachListFileHoldsUtilsCountOfNamedItems() {
        PropertyFile propertyFile = new PropertyFile(app);
        for (Map.Entry<String, Integer> list : listCounts().entrySet()) {
            Properties prop = propertyFile.getProperties(list.getKey());
            // The option entry must hold the count as text, for example "11" for a file whose Util
            // count is 11. The file name leads the message so a failure says which file broke.
            assertEquals(list.getKey(), String.valueOf(list.getValue()), prop.getProperty("option"));
            assertNotNull(list.getKey(), prop.getProperty("key"));
            // Names are numbered from 1, so a count of 4 needs exName1 to exName4. Entries past
            // the count are not checked.
            for (int i = 1; i <= list.getValue(); i++) {
                assertNotNull(list.getKey() + i, prop.getProperty("exName" + i));
            }
        }
    }

    @Test
    public void searchIndexHoldsEveryExampleWithItsLink() {
        // MainActivity is launched so that its static searchMap is in place for the comparison at
        // the end.
        launch(MainActivity.class);
        PropertyFile propertyFile = new PropertyFile(app);
        Map<String, String> examples = new HashMap<>();
        for (String file : listCounts().keySet()) {
            Properties prop = propertyFile.getProperties(file);
            // Only files ending in _script.properties feed the index. For the others the loop
            // condition fails at once, so their option entry is never parsed. Each example name
            // maps to its theory entry, the link the index opens.
            for (int i = 1; file.endsWith("_script.properties") && i <= Integer.parseInt(prop.getProperty("option")); i++) {
                examples.put(prop.getProperty("exName" + i), prop.getProperty("theory" + i));
            }
        }
        // A repeated example name would overwrite its map entry and leave the size short of
        // Util.totalScripts, so this also requires the names to be distinct.
        assertEquals((int) Util.totalScripts, examples.size());
        assertEquals(examples, MainActivity.searchMap);
    }

    @Test
    public void everyAssetLinkInTheCodeAndTheAssetsOpensAFile() throws Exception {
        // The group captures the path after the asset prefix and stops at a quote, a '<' or
        // whitespace. That way both Java string literals and HTML attributes end before their
        // closing quote.
        Pattern link = Pattern.compile("file:///android_asset/([^\"<\\s]+)");
        List<Path> files;
        // Both trees are resolved against the working directory, so the test must run from the
        // module root. The try-with-resources closes the directory handles the walks hold open.
        try (Stream<Path> walk = Stream.concat(Files.walk(Paths.get("src/main/java")), Files.walk(Paths.get("src/main/assets")))) {
            files = walk.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        int links = 0;
        for (Path file : files) {
            Matcher matcher = link.matcher(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
            while (matcher.find()) {
                // AssetManager.open throws for a missing asset, which fails the test on that path.
                // The stream is closed at once because only its existence matters.
                app.getAssets().open(matcher.group(1)).close();
                links++;
            }
        }
        // Guards against the pattern silently matching nothing: more than 62 links (27 * 2 + 8)
        // must be found across both trees.
        assertTrue(links > 27 * 2 + 8);
    }

    @Test
    public void aDoneMarkWrittenTwiceCountsOnce() {
        Command_Database cmd_db = new Command_Database(app);
        // Writing the same category and name twice must leave one row. The network mark under the
        // same name must not show up when sql is read.
        cmd_db.write("sql", "SQLite Query", true);
        cmd_db.write("sql", "SQLite Query", true);
        cmd_db.write("network", "SQLite Query", false);
        Cursor cursor = cmd_db.read("sql");
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("SQLite Query", cursor.getString(cursor.getColumnIndex("name")));
        // The mark comes back from the value column as the text "true", not as a boolean.
        assertEquals("true", cursor.getString(cursor.getColumnIndex("value")));
        cursor.close();
    }
}
