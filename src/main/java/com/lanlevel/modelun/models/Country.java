/*
 * Holds a name and a count read from a two-column row, which is the shape Ngo.countryQuery
 * returns.
 */
package com.lanlevel.modelun.models;

import android.database.Cursor;

public class Country extends BaseModel {

    public String name;
    public int count;

    @Override
    public void load(Cursor cursor) {
        name = cursor.getString(0);
        count = cursor.getInt(1);
    }
}
