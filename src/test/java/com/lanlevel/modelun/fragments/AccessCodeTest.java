/*
 * Exercises the access-code flow end to end against a local server. A valid code brings up a
 * confirmation alert, and confirming stores the conference and its documents and downloads each
 * file into the documents folder. A wrong code, a missing network and a malformed API answer must
 * each leave the database empty and show a toast. In the malformed case the dialog stays open.
 */
package com.lanlevel.modelun.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.lanlevel.modelun.AppTestCase;
import com.lanlevel.modelun.fragments.documents.AccessCodeFragment;
import com.lanlevel.modelun.R;
import com.lanlevel.modelun.models.Document;
import com.lanlevel.modelun.services.DatabaseService;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccessCodeTest extends AppTestCase {


    @Test
    public void codeDownloadsTheConferenceDocuments() throws Exception {
        // Serves files from the stubs folder in the working directory. The test reads the same
        // files later to compare the downloaded bytes.
        startServer(new File("stubs"));
        start();
        tapLibraryTenTimes();
        assertNotNull(shown(AccessCodeFragment.class));
        submitAccessCode("MUN2027");

        AlertDialog confirm = latestAlert();
        // The message reports the document count, the conference name and the total size taken
        // from the API answer.
        assertEquals("2 documents provided by Springfield Model UN 2027 (959 bytes total size)",
                message(confirm));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's message stores the documents and starts their downloads; a collection
        // before the downloads deliver must not lose them.
        while (DatabaseService.shared().countDocuments() == 0) {
            // Running one task at a time lets the collection below happen as soon as the documents
            // are stored, before their downloads finish.
            shadowOf(getMainLooper()).runOneTask();
        }
        System.gc();
        idle();
        // Confirming closes the access code dialog.
        assertNull(shown(AccessCodeFragment.class));
        waitForDownloads();

        DatabaseService db = DatabaseService.shared();
        assertEquals("Springfield Model UN 2027", db.viewConference(1).name);
        assertEquals("2027-03-04 - 2027-03-07", db.viewConference(1).dates());
        List<Document> documents = db.listDocuments();
        assertEquals(2, documents.size());
        for (Document document : documents) {
            // Each document counts one download, and its local copy must match the served file
            // byte for byte. desc holds the file name.
            assertEquals(1, document.download_count);
            assertArrayEquals(
                    Files.readAllBytes(new File("stubs/conferences/MUN2027", document.desc).toPath()),
                    Files.readAllBytes(new File(documentsDir(), document.desc).toPath()));
        }
    }

    @Test
    public void wrongCodeOrNoNetworkStoresNothing() throws Exception {
        startServer(new File("stubs"));
        start();
        tapLibraryTenTimes();
        submitAccessCode("WRONG");
        assertEquals("No conference uses the access code WRONG.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, DatabaseService.shared().countDocuments());
        // When no conference row exists, viewConference returns an object whose name is null.
        assertEquals(null, DatabaseService.shared().viewConference(1).name);

        // The saved preferences are cleared first, so the null check below shows that the offline
        // attempt stored no access code.
        RuntimeEnvironment.getApplication().getSharedPreferences("userPreferences", Context.MODE_PRIVATE)
                .edit().clear().commit();
        disconnectNetwork();
        // The dialog is still open after the wrong code, so submit can be clicked again.
        shown(AccessCodeFragment.class).getView().findViewById(R.id.submit_code).performClick();
        idle();
        assertEquals("No network connection available.", ShadowToast.getTextOfLatestToast());
        assertNull(RuntimeEnvironment.getApplication()
                .getSharedPreferences("userPreferences", Context.MODE_PRIVATE)
                .getString("accessCode", null));

        // An answer whose second document entry is not an object.
        shown(AccessCodeFragment.class).onApiResult(new JSONObject("{\"conference\":{\"id\":1,"
                + "\"name\":\"Springfield Model UN 2027\",\"start_date\":\"2027-03-04\","
                + "\"end_date\":\"2027-03-07\"},\"documents\":[{\"id\":101,\"conference_id\":1,"
                + "\"name\":\"Opening Agenda\",\"filename\":\"101-Opening-Agenda.txt\"},\"broken\"],"
                + "\"byte_size\":\"1 KB\",\"bytes\":1024}"));
        // Confirming parses the documents, and the JSON error for index 1 appears as a toast while
        // nothing is stored.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Value broken at 1"));
        assertEquals(0, DatabaseService.shared().countDocuments());
        // On failure the dialog stays open, whereas on success it closes.
        assertNotNull(shown(AccessCodeFragment.class));
    }
}
