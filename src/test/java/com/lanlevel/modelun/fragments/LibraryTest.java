/*
 * Walks the library screen on top of AppTestCase. It checks the top-level rows, then opens a text
 * entry and reads the HTML handed to its web view. It opens picture entries, which show a
 * LibraryImageFragment dialog, and descends into a nested list whose rows again open a text and a
 * picture. Back presses and dismissals between steps return to a list before the next click.
 */
package com.lanlevel.modelun.fragments;

import com.lanlevel.modelun.AppTestCase;
import com.lanlevel.modelun.R;
import com.lanlevel.modelun.fragments.library.LibraryDetailFragment;
import com.lanlevel.modelun.fragments.library.LibraryImageFragment;
import com.lanlevel.modelun.fragments.library.LibraryListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LibraryTest extends AppTestCase {

    @Test
    public void opensTextsImagesAndChildLists() throws Exception {
        start();
        assertEquals(Arrays.asList("Founding Documents", "Charter Overview", "Rules of Procedure",
                "Reference", "UN System Chart", "Regional Maps"), rows(master()));

        clickRow(master(), "Charter Overview");
        assertTrue(master() instanceof LibraryDetailFragment);
        assertEquals("Charter Overview", title());
        // The shadow records the last loadDataWithBaseURL call, so the test checks the HTML string
        // that was passed in, not anything rendered.
        String charter = shadowOf(webView(master(), R.id.document_web_view))
                .getLastLoadDataWithBaseURL().data;
        assertTrue(charter.startsWith("<h2>Charter Overview</h2>"));
        assertTrue(charter.endsWith("(100%) have accepted it.</p>"));
        activity.onBackPressed();
        idle();

        clickRow(master(), "UN System Chart");
        // assertImage dismisses the dialog when it is done, so the next click goes to the list
        // again.
        assertImage(shown(LibraryImageFragment.class), "UNSystemChart.png");

        clickRow(master(), "Regional Maps");
        assertTrue(master() instanceof LibraryListFragment);
        assertEquals("Regional Maps", title());
        assertEquals(Arrays.asList("Reading a Map", "Africa", "Asia", "Map Projections"),
                rows(master()));

        clickRow(master(), "Reading a Map");
        assertEquals("Reading a Map", title());
        assertTrue(shadowOf(webView(master(), R.id.document_web_view)).getLastLoadDataWithBaseURL()
                .data.contains("legend"));
        activity.onBackPressed();
        idle();

        clickRow(master(), "Africa");
        // Inside the nested list, the image path carries its folder relative to the image base
        // URL.
        assertImage(shown(LibraryImageFragment.class), "RegionalMaps/africa.png");
    }

    private void assertImage(LibraryImageFragment dialog, String image) throws Exception {
        ShadowWebView.LoadDataWithBaseURL load =
                shadowOf(webView(dialog, R.id.web_view)).getLastLoadDataWithBaseURL();
        // The img tag uses a relative src, so it only resolves against IMG_PATH given as the base
        // URL.
        assertEquals(LibraryImageFragment.IMG_PATH, load.baseUrl);
        assertEquals("<img src='" + image + "'>", load.data);
        // Opening the asset throws IOException if no file by that name exists under documents/,
        // which fails the test; the stream is closed at once.
        activity.getAssets().open("documents/" + image).close();
        dialog.dismiss();
        idle();
    }
}
