/*
 * Checks the first screen after launch: the library menu in the master container with its title
 * and info button, and a five-item bottom navigation with the library tab selected.
 */
package com.lanlevel.modelun;

import android.support.design.widget.BottomNavigationView;

import com.lanlevel.modelun.fragments.library.LibraryMenuFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestCase {

    @Test
    public void startShowsLibraryMenuAndFiveTabs() {
        start();
        assertTrue(master() instanceof LibraryMenuFragment);
        assertEquals("Model UN Library", title());
        assertNotNull(activity.findViewById(R.id.toolbar_info));
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        assertEquals(5, navigation.getMenu().size());
        assertEquals(R.id.navigation_library, navigation.getSelectedItemId());
        // rows() counts header rows too, so index 0 is the topmost row, whatever kind it is.
        assertEquals("Founding Documents", rows(master()).get(0));
    }
}
