/*
 * Holds one feed entry from a row; listQuery returns id, topic, title and url in the order load
 * reads them, sorted by the sort column.
 */
package com.lanlevel.modelun.models;

import android.database.Cursor;

public class Feed extends BaseModel {

    public int guid;
    public String topic;
    public String title;
    public String url;

    @Override
    public void load(Cursor cursor) {
        guid = cursor.getInt(0);
        topic = cursor.getString(1);
        title = cursor.getString(2);
        url = cursor.getString(3);
    }

    // QUERIES
    public static String listQuery() {
        return "SELECT id, topic, title, url FROM feeds ORDER BY sort";
    }
}
