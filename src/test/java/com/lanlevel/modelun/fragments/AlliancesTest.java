/*
 * Walks the Alliances tab. Organizations are listed alphabetically under letter headers and open
 * their member lists. The second tab lists countries, which open the organizations they belong to.
 * Tapping a header row does not change the screen.
 */
package com.lanlevel.modelun.fragments;

import android.support.design.widget.TabLayout;

import com.lanlevel.modelun.AppTestCase;
import com.lanlevel.modelun.R;
import com.lanlevel.modelun.fragments.alliances.AlliancesDetailFragment;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AlliancesTest extends AppTestCase {

    @Test
    public void organizationsListTheirMembersAndCountriesTheirOrganizations() {
        start();
        tapTab(R.id.navigation_alliances);
        assertEquals("Alliances", title());
        assertEquals(Arrays.asList("G", "Group of Twenty", "M", "Mercosur",
                "N", "North Atlantic Treaty Organization"), rows(master()));

        clickRow(master(), "Mercosur");
        assertTrue(master() instanceof AlliancesDetailFragment);
        assertEquals("Mercosur", title());
        assertEquals(Arrays.asList("Members", "Argentina", "Brazil", "Paraguay"), rows(master()));

        activity.onBackPressed();
        idle();
        ((TabLayout) master().getView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        idle();
        assertEquals(Arrays.asList("A", "Argentina", "B", "Brazil", "C", "Canada",
                "P", "Paraguay", "U", "United States"), rows(master()));
        // performClick is called directly rather than through clickRow, because clickRow asserts
        // that a listener exists. Either way the title must stay on the tab.
        row(master(), "A").performClick();
        idle();
        assertEquals("Alliances", title());

        clickRow(master(), "Canada");
        assertEquals("Canada", title());
        assertEquals(Arrays.asList("Members", "Group of Twenty",
                "North Atlantic Treaty Organization"), rows(master()));
    }
}
