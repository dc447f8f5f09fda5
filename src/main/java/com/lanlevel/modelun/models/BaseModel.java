package com.lanlevel.modelun.models;

import android.database.Cursor;

/**
 * Models fill themselves from a cursor row by column position.
 */
public abstract class BaseModel {

    /** Obtain a model field set from a database row.
     */
    public void load(Cursor cursor) {

    }
}
