/*
 * Holds a text entry in a tree linked by parent_id. The top-level list takes rows with a NULL
 * parent, and the child list takes rows under one parent id, both ordered by sort. viewQuery gives
 * the full content of a single entry.
 */
package com.lanlevel.modelun.models;

import android.database.Cursor;

public class Text extends BaseModel {

    private static final String DOCUMENT_IMAGE_FORMAT = "png";

    public int guid;
    public int parent_id;
    public String title;
    public String subtitle;
    public String group;
    public String content;

    @Override
    public void load(Cursor cursor) {
        guid = cursor.getInt(0);
        parent_id = cursor.getInt(1);
        title = cursor.getString(2);
        subtitle = cursor.getString(3);
        group = cursor.getString(4);
        content = cursor.getString(5);
    }

    public boolean isPrimaryDocument() {
        return content != null && !content.isEmpty();
    }
    public boolean isImageDocument() {
        // content must be non-null, so call this after isPrimaryDocument; it checks only the "png"
        // suffix.
        return content.endsWith(DOCUMENT_IMAGE_FORMAT);
    }

    // QUERIES
    public static String listQuery() {
        // List queries return only the start of content, which is enough for isPrimaryDocument,
        // and child rows get an empty group; viewQuery loads the full content.
        return "SELECT id, parent_id, title, subtitle, `group`, substr(content, 0, 100) FROM texts WHERE parent_id IS NULL " +
                "ORDER BY sort";
    }
    public static String listQuery(int guid) {
        return "SELECT id, parent_id, title, subtitle, '', substr(content, 0, 100) FROM texts " +
                "WHERE parent_id = " + guid + " ORDER BY sort";
    }
    public static String viewQuery(int guid) {
        return "SELECT id, parent_id, title, subtitle, '', content FROM texts WHERE id = " + guid;
    }
}
