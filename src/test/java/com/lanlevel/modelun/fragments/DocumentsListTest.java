/*
 * Covers the screen listing downloaded documents. Before each test the served conference files are
 * copied into a temporary folder, so a test can add files while it runs. The first test downloads
 * the documents through the access code flow and opens the list with ten library taps. It checks
 * the list, opening a text and a PDF document, an update with nothing new and then one with a new
 * file, and deletion. Deletion empties the database and the documents folder but leaves other
 * files in external storage alone. A second test fills the database directly and shows that
 * deleting works when no documents folder exists.
 */
package com.lanlevel.modelun.fragments;

import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.lanlevel.modelun.AppTestCase;
import com.lanlevel.modelun.R;
import com.lanlevel.modelun.fragments.documents.DocumentDetailFragment;
import com.lanlevel.modelun.fragments.documents.DocumentsListFragment;
import com.lanlevel.modelun.fragments.library.LibraryMenuFragment;
import com.lanlevel.modelun.services.DatabaseService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DocumentsListTest extends AppTestCase {

    /**
     * A fresh folder for each test, which the rule removes afterwards.
     */
    @Rule
    public TemporaryFolder root = new TemporaryFolder();

    private File conference;

    /**
     * This overloads the base startServer(File). JUnit runs it before each test, after the rule
     * has created the temporary root.
     */
    @Before
    public void startServer() throws Exception {
        // The served tree mirrors the stubs layout under the temporary root as
        // conferences/MUN2027.
        conference = root.newFolder("conferences", "MUN2027");
        for (File file : new File("stubs/conferences/MUN2027").listFiles()) {
            Files.copy(file.toPath(), new File(conference, file.getName()).toPath());
        }
        startServer(root.getRoot());
    }

    @Test
    public void listOpensUpdatesAndDeletesDocuments() throws Exception {
        start();
        tapLibraryTenTimes();
        submitAccessCode("MUN2027");
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForDownloads();

        tapTab(R.id.navigation_factbook);
        // Once documents are stored, ten library taps from another tab open the documents list
        // rather than the code dialog.
        tapLibraryTenTimes();
        assertTrue(master() instanceof DocumentsListFragment);
        assertEquals("Springfield Model UN 2027", title());
        View list = master().getView();
        assertEquals("2027-03-04 - 2027-03-07", ((TextView) list.findViewById(R.id.dates)).getText().toString());
        assertEquals(Arrays.asList("Opening Agenda", "Position Paper Guide"), rows(master()));
        // The detail line of each row shows the document's file type.
        assertEquals("TXT File", detail("Opening Agenda"));
        assertEquals("PDF File", detail("Position Paper Guide"));

        clickRow(master(), "Opening Agenda");
        assertTrue(master() instanceof DocumentDetailFragment);
        // Text documents load straight into the web view from the documents folder.
        assertEquals("file:///" + new File(documentsDir(), "101-Opening-Agenda.txt"),
                shadowOf(webView(master(), R.id.document_web_view)).getLastLoadedUrl());
        activity.onBackPressed();
        idle();

        clickRow(master(), "Position Paper Guide");
        assertEquals("Position Paper Guide", title());
        // The PDF path reports through the analytics log tag, so the test waits for its error
        // entry.
        waitFor(() -> tracked("PDF Error - "));
        activity.onBackPressed();
        idle();

        master().getView().findViewById(R.id.update_documents).performClick();
        // Nothing has changed on the server, so the update only shows a toast.
        waitFor(() -> "There are no new documents to download for this conference."
                .equals(ShadowToast.getTextOfLatestToast()));

        // A new file in the served folder makes the next update answer with a third document.
        Files.write(new File(conference, "103-Draft-Resolution.txt").toPath(), "Draft".getBytes());
        master().getView().findViewById(R.id.update_documents).performClick();
        waitFor(() -> latestAlert().isShowing()
                && message(latestAlert()).startsWith("1 new document added by Springfield Model UN 2027"));
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForDownloads();
        assertEquals(3, DatabaseService.shared().countDocuments());
        assertTrue(new File(documentsDir(), "103-Draft-Resolution.txt").isFile());

        File external = Environment.getExternalStorageDirectory();
        // This file lies outside the documents folder, so deletion must not touch it.
        Files.write(new File(external, "notes.pdf").toPath(), "mine".getBytes());
        master().getView().findViewById(R.id.delete_documents).performClick();
        idle();
        assertTrue(message(latestAlert()).startsWith("Deleting these documents will remove them"));
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, DatabaseService.shared().countDocuments());
        // Deletion also removes the conference row and returns to the library menu.
        assertEquals(null, DatabaseService.shared().viewConference(1).name);
        assertTrue(master() instanceof LibraryMenuFragment);
        assertFalse(new File(documentsDir(), "101-Opening-Agenda.txt").exists());
        assertFalse(new File(documentsDir(), "103-Draft-Resolution.txt").exists());
        assertTrue(new File(external, "notes.pdf").exists());
    }

    @Test
    public void deleteWithoutDocumentsFolderStillClearsTheList() {
        // Rows are inserted straight into the database. No download ever runs, so the documents
        // folder is never created.
        DatabaseService.shared().getWritableDatabase().execSQL(
                "INSERT INTO conferences (id, name, start_date, end_date) VALUES (?, ?, ?, ?)",
                new Object[]{1, "Springfield Model UN 2027", "2027-03-04", "2027-03-07"});
        DatabaseService.shared().getWritableDatabase().execSQL(
                "INSERT INTO documents (id, name, description, download_count) VALUES (?, ?, ?, ?)",
                new Object[]{101, "Opening Agenda", "101-Opening-Agenda.txt", 1});
        // Granted before start, so the storage permission is already held when the delete runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        start();
        tapLibraryTenTimes();
        master().getView().findViewById(R.id.delete_documents).performClick();
        idle();
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, DatabaseService.shared().countDocuments());
        assertTrue(master() instanceof LibraryMenuFragment);
    }

    private String detail(String row) {
        // Finds the row by its title text and reads its detail text view.
        return ((TextView) row(master(), row).findViewById(R.id.detail_text_view)).getText().toString();
    }
}
