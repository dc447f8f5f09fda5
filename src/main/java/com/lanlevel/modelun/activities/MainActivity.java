/*
 * Hosts the app's screens under a toolbar and a bottom navigation bar, and implements
 * FragmentNavigator so screens can open master, detail and dialog fragments. Tab taps go through
 * onNavigationItemSelected, which loads each tab's menu as a fresh root via loadMasterFragment
 * with isIndex true. Deeper screens are pushed onto the back stack, and the toolbar's up button
 * pops them through backToPreviousFragment. When the layout has a detail container, detail screens
 * fill a second pane; otherwise they stack in the master container. A count of repeated
 * library-tab taps, shared by the tab handler and the back handler, unlocks the documents screens.
 */
package com.lanlevel.modelun.activities;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.lanlevel.modelun.R;
import com.lanlevel.modelun.fragments.about.AboutFragment;
import com.lanlevel.modelun.fragments.alliances.AlliancesMenuFragment;
import com.lanlevel.modelun.fragments.documents.AccessCodeFragment;
import com.lanlevel.modelun.fragments.documents.DocumentsListFragment;
import com.lanlevel.modelun.fragments.factbook.FactbookMenuFragment;
import com.lanlevel.modelun.fragments.library.LibraryMenuFragment;
import com.lanlevel.modelun.fragments.news.NewsMenuFragment;
import com.lanlevel.modelun.fragments.ngos.NgoMenuFragment;
import com.lanlevel.modelun.interfaces.FragmentNavigator;
import com.lanlevel.modelun.services.AnalyticsService;
import com.lanlevel.modelun.services.DatabaseService;

public class MainActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener, FragmentNavigator {

    private static final String ARG_TAB = "tab";
    /**
     * Number of library-tab taps counted before the hidden documents entry opens; the tenth
     * consecutive library tap is the one that opens it.
     */
    private static final int secretTabClicks = 9;

    private BottomNavigationView mNavigationView;
    private Toolbar mToolBar;
    /**
     * Library taps since another tab was chosen. Any other tab resets it to 0, it steps past
     * secretTabClicks once the hidden screen opens, and each up-navigation lowers it.
     */
    private int secretTabClickCount = 0;
    /**
     * True once a root fragment exists, either restored from saved state or loaded by onStart;
     * this stops a second root from being loaded.
     */
    private boolean isInitialized;
    private boolean mTwoPane;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // A non-null saved state means the activity is being recreated, so the fragment manager
        // already holds the previous screens and the splash delay is skipped.
        isInitialized = (savedInstanceState != null);

        if (!isInitialized) {
            //Transitioning from splash theme to regular theme.
            setTheme(R.style.LaunchScreenTheme);
            // Blocks the UI thread for half a second while the launch theme is applied, only on a
            // fresh start.
            SystemClock.sleep(500);
        }

        super.onCreate(savedInstanceState);

        // The switch to the regular theme must happen before setContentView so the inflated layout
        // and toolbar use it.
        setTheme(R.style.AppTheme);
        setContentView(R.layout.main_activity);

        // Two-pane mode depends only on whether the inflated layout has a detail container;
        // loadDetailFragment and clearDetails branch on it.
        mTwoPane = findViewById(R.id.detail_container) != null;
        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);

        mNavigationView = findViewById(R.id.navigation);
        mNavigationView.setOnNavigationItemSelectedListener(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar, menu);
        // The toolbar's navigation (up) icon is wired here, after the menu exists, and each click
        // goes back one fragment.
        mToolBar.setNavigationOnClickListener(mNavigationOnClickListener);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The info action opens the about screen as a dialog on the back stack.
        if (item.getItemId() == R.id.toolbar_info) {
            loadDialogFragment(new AboutFragment());
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        // Hidden documents entry. Library taps 1 to 9 only raise the counter and then behave
        // normally. On the tenth tap the counter equals secretTabClicks, so the stored-documents
        // list opens as a new root if the database has any documents, or the access-code dialog
        // opens otherwise. The counter then moves to 10 so later taps take neither branch, and
        // returning false keeps the bottom bar from marking the tab.
        if (item.getItemId() == R.id.navigation_library) {
            if (secretTabClickCount < secretTabClicks) {
                secretTabClickCount++;
            } else if (secretTabClickCount == secretTabClicks) {
                if (DatabaseService.shared().countDocuments() > 0) {
                    loadMasterFragment(new DocumentsListFragment(), true);
                } else {
                    loadDialogFragment(new AccessCodeFragment());
                }
                secretTabClickCount++;
                return false;
            }
        } else {
            secretTabClickCount = 0;
        }

        // Re-tapping the current tab returns early, so that tab's screen stack is not reset.
        if (item.getItemId() == mNavigationView.getSelectedItemId()) {
            return false;
        }

        // Each tab's menu loads as an index, which clears the back stack and the detail pane;
        // unknown ids return false and leave the selection unchanged.
        switch (item.getItemId()) {
            case R.id.navigation_alliances:
                loadMasterFragment(new AlliancesMenuFragment(), true);
                return true;
            case R.id.navigation_factbook:
                loadMasterFragment(new FactbookMenuFragment(), true);
                return true;
            case R.id.navigation_library:
                loadMasterFragment(new LibraryMenuFragment(), true);
                return true;
            case R.id.navigation_news:
                loadMasterFragment(new NewsMenuFragment(), true);
                return true;
            case R.id.navigation_ngos:
                loadMasterFragment(new NgoMenuFragment(), true);
                return true;
        }

        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A recreated or restarted activity keeps its fragments. Otherwise the library menu
        // becomes the root.
        if (isInitialized) {
            return;
        }
        loadMasterFragment(new LibraryMenuFragment(), true);
        isInitialized = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        //Suppress transition animations.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The selected tab id is saved so onRestoreInstanceState can check the same item again.
        outState.putInt(ARG_TAB, mNavigationView.getSelectedItemId());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Defaults to the current selection and is replaced by the saved id when a bundle is
        // given.
        int tab = mNavigationView.getSelectedItemId();
        if (savedInstanceState != null) {
            tab = savedInstanceState.getInt(ARG_TAB, 0);
        }

        // Restored back-stack entries mean a non-root screen is showing, so the up arrow is turned
        // back on.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            setDisplayHomeAsUpEnabled(true);
        }

        mNavigationView.getMenu().findItem(tab).setChecked(true);
    }

    @Override
    public void loadMasterFragment(Fragment fragment) {
        loadMasterFragment(fragment, false);
    }

    @Override
    public void loadMasterFragment(Fragment fragment, boolean isIndex) {
        // As an index, the fragment becomes a new root: the back stack is popped empty and the
        // detail pane is blanked before the replace, the transaction is not added to the back
        // stack, and the up arrow is hidden. Otherwise the replace is pushed on the back stack and
        // the up arrow is shown.
        if (isIndex) {
            clearFragmentStack();
            clearDetails();
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        if (!isIndex) {
            transaction.addToBackStack(null);
        }

        transaction.replace(R.id.master_container, fragment).commit();

        setDisplayHomeAsUpEnabled(!isIndex);
    }

    @Override
    public void loadDetailFragment(Fragment fragment) {
        // Without a detail pane, the detail screen replaces the master content as a back-stack
        // entry, so up returns to the list.
        if (mTwoPane) {
            getSupportFragmentManager().beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(R.id.detail_container, fragment)
                    .commit();
        } else {
            loadMasterFragment(fragment);
        }
    }

    @Override
    public void loadDialogFragment(DialogFragment dialogFragment) {

        // The dialog's transaction goes on the back stack with slide animations, so back or up
        // dismisses it like a pushed screen.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_down, R.anim.slide_out_up)
                .addToBackStack(null);

        // show commits the transaction. An IllegalStateException, such as one thrown when
        // committing after the state was saved, is sent to analytics instead of crashing.
        try {
            dialogFragment.show(transaction, "");
        } catch (IllegalStateException e) {
            AnalyticsService.shared().trackError("Nav Error - " + e.getMessage());
        }
    }

    @Override
    public void setTitle(String title) {
        // The action bar may be absent, so the title is set only when it exists.
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    private void clearFragmentStack() {
        // popBackStackImmediate pops synchronously, so the count drops on each pass and the loop
        // ends when the stack is empty; an asynchronous pop would leave the count unchanged inside
        // the loop.
        while (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
        }
    }

    public void backToPreviousFragment() {
        // The count is read before the pop, and a count of 1 means the pop returns to the root
        // screen, so the up arrow is hidden. The secret counter is lowered, so after backing out
        // of the documents screen (counter 10 to 9) one more library tap opens it again. On an
        // empty stack nothing happens.
        int count = getSupportFragmentManager().getBackStackEntryCount();

        if (count > 0) {
            onBackPressed();

            //If stack was down to last screen, turn off 'up' button
            if (count == 1) {
                setDisplayHomeAsUpEnabled(false);
            }

            if (secretTabClickCount > 0) {
                secretTabClickCount--;
            }
        }
    }

    /**
     * Up-arrow changes go through here so a missing action bar is ignored.
     */
    private void setDisplayHomeAsUpEnabled(boolean state) {
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(state);
        }
    }

    private void clearDetails() {
        if (mTwoPane) {
            // An empty fragment replaces whatever the detail pane showed, leaving it blank when a
            // new root loads.
            loadDetailFragment(new Fragment());
        }
    }

    /**
     * Listener for the toolbar navigation icon, attached in onCreateOptionsMenu.
     */
    private View.OnClickListener mNavigationOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            backToPreviousFragment();
        }
    };

}
