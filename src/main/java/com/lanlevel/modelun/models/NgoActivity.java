/*
 * Holds an activity name, loaded from either a two-column or a three-column row depending on the
 * query used.
 */
package com.lanlevel.modelun.models;

import android.database.Cursor;

public class NgoActivity extends BaseModel {

    public int guid;
    public String name;
    public int ngo_id;

    @Override
    public void load(Cursor cursor) {
        guid = cursor.getInt(0);
        name = cursor.getString(1);
        if (cursor.getColumnCount() < 3) return;
        ngo_id = cursor.getInt(2);
    }

    // QUERIES
    public static String listQuery() {
        // The distinct list puts a constant 0 in id and returns only two columns, so load leaves
        // ngo_id at 0.
        return "SELECT DISTINCT 0 AS id, name FROM ngo_activities ORDER BY name";
    }
    public static String listQuery(int ngoId) {
        return "SELECT id, name, ngo_id FROM ngo_activities WHERE ngo_id = " + ngoId;
    }
}
