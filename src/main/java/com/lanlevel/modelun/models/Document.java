/*
 * Holds a conference document built from JSON or loaded from a row. The queries return id, name,
 * download_count and description in the order load reads them. listDownloadsQuery picks only the
 * rows whose download_count is still 0.
 */
package com.lanlevel.modelun.models;

import android.database.Cursor;

import org.json.JSONException;
import org.json.JSONObject;

public class Document extends BaseModel {

    public int guid;
    public int conference_id;
    public String name;
    public String desc;
    public int download_count;

    public Document(JSONObject json) {
        try {
            guid = json.getInt("id");
            conference_id = json.getInt("conference_id");
            // New documents start at 0, which is the value listDownloadsQuery selects on.
            download_count = 0;
            name = json.getString("name");
            // When there is no description, the filename is stored in desc instead, and
            // fileExtension reads that string.
            desc = (json.has("description"))
                    ? json.getString("description")
                    : json.getString("filename");
        } catch (JSONException e) {
        }
    }
    public Document() {    }

    @Override
    public void load(Cursor cursor) {
        // conference_id is not among these columns, so a document loaded from the cursor keeps 0
        // in it.
        guid = cursor.getInt(0);
        name = cursor.getString(1);
        download_count = cursor.getInt(2);
        desc = cursor.getString(3);
    }

    /**
     * Returns the last three characters of desc, so "report.pdf" gives "pdf"; desc must be
     * non-null and at least three characters long.
     */
    public String fileExtension() {
        int len = desc.length();
        return desc.substring(len - 3, len);
    }

    // QUERIES
    public static String listQuery() {
        return "SELECT id, name, download_count, description FROM documents";
    }
    public static String listDownloadsQuery() {
        return "SELECT id, name, download_count, description FROM documents WHERE download_count = 0";
    }
    public static String deleteQuery() {
        return "DELETE FROM documents";
    }
    public static String viewQuery(int guid) {
        return "SELECT id, name, download_count, description FROM documents WHERE id = " + guid;
    }
}
