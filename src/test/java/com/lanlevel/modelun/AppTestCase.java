/*
 * Base class for the Robolectric UI tests. start() builds MainActivity through its lifecycle, and
 * the helpers then tap tabs, rows and toolbar buttons like a user would. After each tap a helper
 * idles the main looper, so posted fragment transactions and callbacks have run before the test
 * looks at the screen. The controller and activity live in fields, so start() must run before any
 * helper that reads activity. Work running off the main thread is polled by waitFor, which
 * alternates idling with short sleeps. The list helpers lay out the RecyclerView by hand so that
 * its rows exist as child views.
 */
package com.lanlevel.modelun;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lanlevel.modelun.activities.MainActivity;
import com.lanlevel.modelun.fragments.documents.AccessCodeFragment;
import com.lanlevel.modelun.services.DatabaseService;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a launcher does and drives its screens the way a user taps them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * Kept so tests can drive lifecycle steps such as pause, restart or recreate. After recreate
     * the activity field must be reassigned from it.
     */
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    protected StubServer server;

    /**
     * setup() runs create, start, postCreate, resume and visible. The idle afterwards runs any
     * transactions the activity posted while starting.
     */
    protected MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    /** Ten taps on the Library tab, which open the conference documents. */
    protected void tapLibraryTenTimes() {
        // The taps come one after another with no other tab between them. NavigationTest shows
        // that a tap on another tab in between keeps the dialog from opening.
        for (int i = 0; i < 10; i++) {
            tapTab(R.id.navigation_library);
        }
    }

    /**
     * Types the code into AccessCodeFragment and submits it; the storage permission it asks for
     * is granted as the system would, and the API's answer is waited for.
     */
    protected void submitAccessCode(String code) throws InterruptedException {
        // This is null when the dialog is not showing, and the next line then throws, so callers
        // must open it first, for example with tapLibraryTenTimes.
        AccessCodeFragment dialog = shown(AccessCodeFragment.class);
        ((EditText) dialog.getView().findViewById(R.id.access_code)).setText(code);
        dialog.getView().findViewById(R.id.submit_code).performClick();
        // The submit click is expected to have asked for permissions. If it did not, request is
        // null and the following line throws.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // grantPermissions only changes what permission checks return, so the activity callback is
        // called by hand to continue the flow. The two grants match a request for two permissions.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // These snapshots of the latest dialog and toast are compared with != by reference. The
        // wait ends once the API reply has produced a new alert or a new toast.
        final Dialog before = ShadowDialog.getLatestDialog();
        final String toast = ShadowToast.getTextOfLatestToast();
        waitFor(() -> ShadowDialog.getLatestDialog() != before
                || ShadowToast.getTextOfLatestToast() != toast);
    }

    /** Waits until every stored document is downloaded. */
    protected static void waitForDownloads() throws InterruptedException {
        // Polls until the database lists no pending document downloads, and fails when waitFor
        // times out.
        waitFor(() -> DatabaseService.shared().listDocumentDownloads().isEmpty());
    }

    /** Whether the analytics stand-in logged a hit containing the text. */
    protected static boolean tracked(String text) {
        // Scans every entry logged under that tag and matches by substring, so a prefix such as an
        // error label is enough.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GoogleAnalytics")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    protected static AlertDialog latestAlert() {
        // Returns null if no dialog was shown, and throws ClassCastException if the newest dialog
        // is not an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    protected static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    protected static File documentsDir() {
        // The folder where the tests expect downloaded documents, under Robolectric's external
        // storage directory.
        return new File(Environment.getExternalStorageDirectory(), "documents");
    }

    /** Starts the stand-in server on a free port and points the app's API host at it. */
    protected void startServer(File root) throws IOException {
        server = new StubServer(root, 0);
        System.setProperty("modelun.api.host", server.url());
    }

    @After
    public void stopServer() {
        // Only tests that started a server clear the property, so it cannot carry over into the
        // next test.
        if (server != null) {
            server.stop();
            System.clearProperty("modelun.api.host");
        }
    }

    protected static void idle() {
        // Runs every task queued on the main looper so far, including fragment transactions and
        // results posted back from background threads.
        shadowOf(getMainLooper()).idle();
    }

    /** Idles the main looper until the background work that a task started has delivered. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds with a 20 ms sleep each, so about ten seconds pass before the test
        // fails.
        for (int i = 0; i < 500; i++) {
            // The looper is idled before each check because background results reach the UI only
            // when their posted tasks run.
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    protected void tapTab(int itemId) {
        activity.findViewById(itemId).performClick();
        idle();
    }

    protected Fragment master() {
        // The fragment currently in the master container, which each screen change replaces.
        return activity.getSupportFragmentManager().findFragmentById(R.id.master_container);
    }

    protected <T extends Fragment> T shown(Class<T> type) {
        // Returns the first fragment of the given type in the activity's fragment manager, or null
        // if there is none. Child fragment managers are not searched.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    protected String title() {
        // This is the title that BaseFragment.setTitle passes through the activity.
        return activity.getSupportActionBar().getTitle().toString();
    }

    /** The texts of a list screen's rows, headers included. */
    protected static List<String> rows(Fragment fragment) {
        List<String> texts = new ArrayList<>();
        for (View row : layoutRows(fragment)) {
            // Every row view, header rows included, must contain R.id.text_view, or this throws.
            texts.add(((TextView) row.findViewById(R.id.text_view)).getText().toString());
        }
        return texts;
    }

    protected static View row(Fragment fragment, String text) {
        for (View row : layoutRows(fragment)) {
            if (((TextView) row.findViewById(R.id.text_view)).getText().toString().equals(text)) {
                return row;
            }
        }
        // The message lists the rows that were found, which shows whether the row is missing from
        // the layout or has a different label.
        throw new AssertionError("no row " + text + " in " + rows(fragment));
    }

    protected static void clickRow(Fragment fragment, String text) {
        // performClick returns false when no click listener is attached, so the assert catches
        // rows that cannot be clicked.
        assertTrue(row(fragment, text).performClick());
        idle();
    }

    private static List<View> layoutRows(Fragment fragment) {
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        // Robolectric does no real layout pass, so the list is measured and laid out by hand. The
        // 20000 px height lets RecyclerView bind rows beyond a normal screen height as child
        // views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        List<View> views = new ArrayList<>();
        // Children come in layout order, so the returned views follow the rows from top to bottom.
        for (int i = 0; i < list.getChildCount(); i++) {
            views.add(list.getChildAt(i));
        }
        return views;
    }

    /** Taps a toolbar's navigation button: the up arrow, or a dialog's close. */
    protected static void clickNavigation(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The first ImageButton child is taken as the navigation button. If the toolbar has
            // none, the test fails.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        fail("no navigation button");
    }

    protected static WebView webView(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    protected static Intent nextStartedActivity() {
        // Takes the next recorded started intent, or null when none was started. Each call uses up
        // one intent.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static void disconnectNetwork() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, BaseFragment.isNetworkAvailable returns false.
        shadowOf(manager).setActiveNetworkInfo(null);
    }
}
