package com.lanlevel.modelun.services;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.lanlevel.modelun.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DatabaseServiceTest extends AppTestCase {

    @Test
    public void initCopiesOnFirstStartKeepsCurrentCopyAndCopiesAgainOnUpgrade() {
        // MainApp has run init once: the asset is copied and its version stored.
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("userPreferences", Context.MODE_PRIVATE);
        assertTrue(new File(app.getFilesDir(), "mun.sqlite3").isFile());
        assertEquals(3, prefs.getInt("databaseVersion", 0));
        assertEquals(4, DatabaseService.shared().listTexts().size());

        // A current copy is kept, with what was written to it.
        addText();
        DatabaseService.shared().close();
        DatabaseService.init(app);
        assertEquals(5, DatabaseService.shared().listTexts().size());
        assertFalse(tracked("action=Upgrade"));

        // A lower stored version copies the asset again and tracks the upgrade.
        DatabaseService.shared().close();
        prefs.edit().putInt("databaseVersion", 2).commit();
        DatabaseService.init(app);
        assertEquals(4, DatabaseService.shared().listTexts().size());
        assertEquals(3, prefs.getInt("databaseVersion", 0));
        assertTrue(tracked("action=Upgrade"));
    }

    private static void addText() {
        DatabaseService.shared().getWritableDatabase().execSQL(
                "INSERT INTO texts (title, `group`, sort) VALUES (?, ?, ?)",
                new Object[]{"Local note", "Notes", 9});
    }
}
