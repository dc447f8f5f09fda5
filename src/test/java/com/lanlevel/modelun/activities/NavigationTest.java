/*
 * Drives the bottom navigation and the back stack through MainActivity. Opening a list pushes a
 * screen with an up arrow, and both the up button and back pop it. Tapping the current tab again
 * keeps the pushed screen, while switching tabs clears the back stack. The state must survive a
 * stop and restart and a full recreation. Ten Library taps in a row open the access code dialog,
 * and on a sw600dp layout details open in their own container beside the list.
 */
package com.lanlevel.modelun.activities;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import com.lanlevel.modelun.AppTestCase;
import com.lanlevel.modelun.R;
import com.lanlevel.modelun.fragments.documents.AccessCodeFragment;
import com.lanlevel.modelun.fragments.factbook.FactbookDetailFragment;
import com.lanlevel.modelun.fragments.factbook.FactbookMenuFragment;
import com.lanlevel.modelun.fragments.library.LibraryListFragment;
import com.lanlevel.modelun.fragments.library.LibraryMenuFragment;
import com.lanlevel.modelun.fragments.ngos.NgoDetailFragment;
import com.lanlevel.modelun.fragments.ngos.NgoListFragment;
import com.lanlevel.modelun.fragments.ngos.NgoMenuFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class NavigationTest extends AppTestCase {

    @Test
    public void upBackTabsAndRecreation() {
        start();
        // The default phone layout has no detail container, so a detail screen replaces the master
        // screen.
        assertNull(activity.findViewById(R.id.detail_container));
        clickRow(master(), "Regional Maps");
        assertTrue(master() instanceof LibraryListFragment);
        assertTrue(upShown());

        // The up arrow is the main toolbar's navigation button.
        clickNavigation((Toolbar) activity.findViewById(R.id.toolbar));
        assertTrue(master() instanceof LibraryMenuFragment);
        assertEquals("Model UN Library", title());
        assertFalse(upShown());

        clickRow(master(), "Regional Maps");
        // Tapping the tab that is already selected leaves the pushed list where it is.
        tapTab(R.id.navigation_library);
        assertTrue(master() instanceof LibraryListFragment);

        tapTab(R.id.navigation_ngos);
        assertTrue(master() instanceof NgoMenuFragment);
        assertEquals("NGOs", title());
        assertFalse(upShown());
        // Switching tabs clears the back stack, so the up arrow is hidden.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());

        clickRow(master(), "Kenya");
        activity.onBackPressed();
        idle();
        assertTrue(master() instanceof NgoMenuFragment);
        clickRow(master(), "Kenya");

        // A stop and restart keeps the same fragment manager, so the pushed list and its single
        // back stack entry remain.
        controller.pause().stop().restart().start().resume();
        idle();
        assertTrue(master() instanceof NgoListFragment);
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

        // recreate builds a new activity instance, so the field is refreshed. The selected tab,
        // the fragment, the title and the up arrow must all be restored.
        controller.recreate();
        activity = controller.get();
        idle();
        assertEquals(R.id.navigation_ngos,
                ((BottomNavigationView) activity.findViewById(R.id.navigation)).getSelectedItemId());
        assertTrue(master() instanceof NgoListFragment);
        assertEquals("Kenya", title());
        assertTrue(upShown());
    }

    @Test
    public void hiddenScreenOpensOnTenLibraryTapsInARow() {
        start();
        // Five taps, then another tab, then nine: the interrupted run does not count towards the
        // ten, so the dialog appears only on the next consecutive tap.
        for (int i = 0; i < 5; i++) {
            tapTab(R.id.navigation_library);
        }
        tapTab(R.id.navigation_ngos);
        for (int i = 0; i < 9; i++) {
            tapTab(R.id.navigation_library);
        }
        assertNull(shown(AccessCodeFragment.class));
        tapTab(R.id.navigation_library);
        assertNotNull(shown(AccessCodeFragment.class));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void largeScreenOpensDetailsBesideTheList() {
        start();
        tapTab(R.id.navigation_factbook);
        clickRow(master(), "Brazil");
        assertTrue(master() instanceof FactbookMenuFragment);
        assertTrue(detail() instanceof FactbookDetailFragment);

        tapTab(R.id.navigation_ngos);
        // Switching tabs leaves a plain Fragment in the detail container, which clears the
        // previous detail.
        assertEquals(Fragment.class, detail().getClass());
        clickRow(master(), "India");
        // A row in the NGO list opens its detail beside the list, so the master container keeps
        // the list.
        clickRow(master(), "Harvest Partners");
        assertTrue(master() instanceof NgoListFragment);
        assertTrue(detail() instanceof NgoDetailFragment);
    }

    private Fragment detail() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.detail_container);
    }

    private boolean upShown() {
        // Tests the home-as-up bit of the action bar's display options.
        return (activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }
}
