/*
 * Walks the NGO tab in both of its groupings. The first tab lists countries under letter headers.
 * A country opens an NgoListFragment of its NGOs, and an NGO opens an NgoDetailFragment whose text
 * fields, activities list and website link are checked. The second tab lists activities under the
 * same kind of headers, and an activity opens the NGOs working in it. Finally the activity is
 * recreated, and a back press must land on the activity tab, so the tab choice has to survive the
 * recreation.
 */
package com.lanlevel.modelun.fragments;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlevel.modelun.AppTestCase;
import com.lanlevel.modelun.R;
import com.lanlevel.modelun.fragments.ngos.NgoDetailFragment;
import com.lanlevel.modelun.fragments.ngos.NgoListFragment;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NgoTest extends AppTestCase {

    @Test
    public void ngosByCountryAndByActivity() {
        start();
        tapTab(R.id.navigation_ngos);
        // "I" and "K" are header rows built from the first letter of the countries that follow
        // them.
        assertEquals(Arrays.asList("I", "India", "K", "Kenya"), rows(master()));

        clickRow(master(), "Kenya");
        assertTrue(master() instanceof NgoListFragment);
        assertEquals("Kenya", title());
        // "NGOs" is a header row ahead of the names, as "News" headers precede items elsewhere.
        assertEquals(Arrays.asList("NGOs", "Clean Water Alliance", "Girls' Schooling Trust"),
                rows(master()));

        clickRow(master(), "Clean Water Alliance");
        assertTrue(master() instanceof NgoDetailFragment);
        View detail = master().getView();
        assertEquals("Clean Water Alliance", text(detail, R.id.title));
        assertTrue(text(detail, R.id.mission).startsWith("Builds and repairs village wells"));
        assertEquals("Kenya", text(detail, R.id.country));
        assertEquals("Nairobi", text(detail, R.id.city));
        assertEquals("Africa", text(detail, R.id.region));
        assertEquals("http://cleanwater.example", text(detail, R.id.website));
        ListAdapter activities = ((ListView) detail.findViewById(R.id.activities)).getAdapter();
        assertEquals(2, activities.getCount());
        assertEquals("Water", activities.getItem(0));
        assertEquals("Health", activities.getItem(1));

        // Clicking the website view is expected to start a browser intent carrying the same
        // address the view shows.
        detail.findViewById(R.id.website).performClick();
        Intent browser = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://cleanwater.example", browser.getDataString());

        activity.onBackPressed();
        idle();
        clickRow(master(), "Girls' Schooling Trust");
        // The second NGO's website view is GONE, unlike the first one's.
        assertEquals(View.GONE, master().getView().findViewById(R.id.website).getVisibility());

        activity.onBackPressed();
        // Two back presses undo the NGO detail and the country list, leaving the tab screen as
        // master.
        activity.onBackPressed();
        idle();
        ((TabLayout) master().getView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        idle();
        assertEquals(Arrays.asList("A", "Agriculture", "E", "Education", "H", "Health", "W", "Water"),
                rows(master()));
        clickRow(master(), "Water");
        assertEquals("Water", title());
        // Clean Water Alliance appears again because its activities include Water, as its detail
        // screen showed.
        assertEquals(Arrays.asList("NGOs", "Clean Water Alliance", "Harvest Partners"), rows(master()));

        controller.recreate();
        // recreate() builds a new activity instance, so the field must be refreshed from the
        // controller before it is used again.
        activity = controller.get();
        idle();
        activity.onBackPressed();
        idle();
        // Agriculture is only a row of the activity tab, so finding it after the back press shows
        // the tab choice outlived the recreation.
        clickRow(master(), "Agriculture");
        assertEquals("Agriculture", title());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
