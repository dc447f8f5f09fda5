package com.lanlevel.modelun;

import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanlevel.modelun.activities.MainActivity;
import com.lanlevel.modelun.fragments.library.LibraryMenuFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsLibraryMenuAndFiveTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.master_container)
                instanceof LibraryMenuFragment);
        assertEquals("Model UN Library", activity.getSupportActionBar().getTitle());
        assertNotNull(activity.findViewById(R.id.toolbar_info));
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        assertEquals(5, navigation.getMenu().size());
        assertEquals(R.id.navigation_library, navigation.getSelectedItemId());

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        TextView first = list.getChildAt(0).findViewById(R.id.text_view);
        assertEquals("Founding Documents", first.getText().toString());
    }
}
