/*
 * Drives the news tab against a local server rooted at the stubs folder. The stored url of the
 * "All News" feed is rewritten to point at that server. The test then checks the menu rows and
 * that a feed's items appear under date header rows. It checks that an item row carries a trailing
 * drawable and opens its link through an ACTION_VIEW intent, and that, with the network cut,
 * tapping a feed only raises a toast.
 */
package com.lanlevel.modelun.fragments;

import android.content.Intent;
import android.widget.TextView;

import com.lanlevel.modelun.AppTestCase;
import com.lanlevel.modelun.R;
import com.lanlevel.modelun.fragments.news.NewsDetailFragment;
import com.lanlevel.modelun.fragments.news.NewsMenuFragment;
import com.lanlevel.modelun.services.DatabaseService;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class NewsTest extends AppTestCase {


    @Test
    public void feedListsItemsByDateAndOpensThem() throws Exception {
        startServer(new File("stubs"));
        start();
        // This runs after start() and before any feed is opened, so the tap below fetches the
        // local feeds/all-news.xml file instead of the stored address.
        DatabaseService.shared().getWritableDatabase().execSQL(
                "UPDATE feeds SET url = ? WHERE title = ?",
                new Object[]{server.url() + "/feeds/all-news.xml", "All News"});
        tapTab(R.id.navigation_news);
        assertEquals("News", title());
        assertEquals(Arrays.asList("Headlines", "All News", "Topics", "Peace and Security",
                "Climate Change", "Regions", "Africa"), rows(master()));

        clickRow(master(), "All News");
        assertTrue(master() instanceof NewsDetailFragment);
        // The items arrive asynchronously, so the test waits for five rows: two date headers and
        // three items.
        waitFor(() -> rows(master()).size() == 5);
        List<String> rows = rows(master());
        // Positions are found relative to each header, so the checks hold whichever date group is
        // listed first.
        int tuesday = rows.indexOf("Tue, 15 Dec 2026");
        assertEquals("General Assembly opens its debate on water security", rows.get(tuesday + 1));
        assertEquals("Security Council extends a monitoring mission", rows.get(tuesday + 2));
        int monday = rows.indexOf("Mon, 14 Dec 2026");
        assertEquals("Youth delegates present a climate statement", rows.get(monday + 1));
        TextView item = row(master(), "Youth delegates present a climate statement")
                .findViewById(R.id.text_view);
        // Index 2 of getCompoundDrawables is the right-hand drawable of the TextView.
        assertNotNull(item.getCompoundDrawables()[2]);

        clickRow(master(), "Youth delegates present a climate statement");
        Intent browser = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://news.example/youth-climate", browser.getDataString());

        activity.onBackPressed();
        idle();
        disconnectNetwork();
        clickRow(master(), "Peace and Security");
        assertEquals("No network connection available.", ShadowToast.getTextOfLatestToast());
        // The menu is still the master fragment, so no detail screen was opened without a
        // connection.
        assertTrue(master() instanceof NewsMenuFragment);
    }
}
