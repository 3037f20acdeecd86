/*
 * Checks that the basic theory, certification and page viewer screens open the right asset pages,
 * each under the shared ASSET prefix. The viewer test launches Show_Fav with a title and a link
 * and follows a further link through its WebViewClient. It then checks that Back first steps back
 * in the WebView and only then finishes the activity.
 */
package com.lorvoro.unixtutorialdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.lorvoro.unixtutorialdev.Classes.Basic_Theory;
import com.lorvoro.unixtutorialdev.Classes.Certification;
import com.lorvoro.unixtutorialdev.Classes.Show_Fav;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

/** Basic theory, certification and the page viewer. */
public class PagesTest extends AppTestBase {

    /**
     * Prefix of the info pages. File names are appended with their exact case, for example
     * Stages_of_Linux_Boot.html.
     */
    private static final String ASSET = "file:///android_asset/info/";

    @Test
    public void basicTheoryRowsScriptsAndSystemsOpenTheirPages() {
        Basic_Theory activity = launch(Basic_Theory.class);
        RecyclerView rows = activity.findViewById(R.id.basic_rv);
        assertEquals(4, rows.getAdapter().getItemCount());
        // Row 0 is clicked on its text and row 2 on its image, so both views must open the row's
        // page.
        row(rows, 0).findViewById(R.id.basic_des).performClick();
        assertOpensPage("Duties of the Sys Admin", ASSET + "duties_of_the_sys_admin.html");
        row(rows, 2).findViewById(R.id.basic_iv).performClick();
        assertOpensPage("Stages of Linux Boot", ASSET + "Stages_of_Linux_Boot.html");
        activity.findViewById(R.id.python_script).performClick();
        assertOpensPage("Python Script", ASSET + "python_script.html");
        activity.findViewById(R.id.aix_os).performClick();
        assertOpensPage("AIX Operating System", ASSET + "aix_os.html");
    }

    @Test
    public void certificationButtonsOpenTheirPages() {
        Certification activity = launch(Certification.class);
        activity.findViewById(R.id.current_view).performClick();
        assertOpensPage("Current certifications", ASSET + "current_certification.html");
        activity.findViewById(R.id.rhcsa_view).performClick();
        assertOpensPage("RHCSA Objectives", ASSET + "rhcsa.html");
    }

    @Test
    public void pageViewerShowsTitleLoadsLinkAndStepsBackThroughTheWebViewFirst() throws Exception {
        Intent intent = new Intent(app, Show_Fav.class)
                .putExtra("keyTitle", "RHCSA Objectives").putExtra("keyOption", ASSET + "rhcsa.html");
        Show_Fav activity = launch(intent);
        assertEquals("RHCSA Objectives", title(activity));
        WebView web = activity.findViewById(R.id.SimpleWebID);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(ASSET + "rhcsa.html", shadow.getLastLoadedUrl());

        // Calling the client directly acts like a tapped link, and the viewer must load that link
        // in the same WebView.
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, ASSET + "aboutapp.html");
        assertEquals(ASSET + "aboutapp.html", shadow.getLastLoadedUrl());
        // Robolectric's WebView keeps no history of its own: record the two pages as a real one would.
        shadow.pushEntryToHistory(ASSET + "rhcsa.html");
        shadow.pushEntryToHistory(ASSET + "aboutapp.html");
        activity.onBackPressed();
        // With history recorded, the first Back must call goBack once and keep the activity open;
        // the second Back finishes it.
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
