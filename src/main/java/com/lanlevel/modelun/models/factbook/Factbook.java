/*
 * Holds a factbook's name, introduction and image references loaded from a row. The section
 * objects are public fields that load never sets. listQuery and viewQuery return rows of different
 * width, and load handles both shapes.
 */
package com.lanlevel.modelun.models.factbook;

import android.database.Cursor;

import com.lanlevel.modelun.models.BaseModel;

public class Factbook extends BaseModel {

    public int guid;
    public String name;
    public String introduction;
    public String flag_img;
    public String map_img;
    public String locator_img;

    public FactbookGeography geography;
    public FactbookPeople people;
    public FactbookGovernment government;
    public FactbookEconomy economy;
    public FactbookEnergy energy;
    public FactbookCommunication communication;
    public FactbookTransportation transportation;
    public FactbookMilitary military;
    public FactbookIssue issues;

    @Override
    public void load(Cursor cursor) {
        guid = cursor.getInt(0);
        name = cursor.getString(1);
        // listQuery returns two columns, so loading stops after name; viewQuery returns six and
        // also fills the introduction and the three image fields.
        if (cursor.getColumnCount() <= 2) {
            return;
        }
        introduction = cursor.getString(2);
        flag_img = cursor.getString(3);
        map_img = cursor.getString(4);
        locator_img = cursor.getString(5);
    }

    // QUERIES
    public static String listQuery() {
        return "SELECT id, name FROM factbooks ORDER BY name";
    }
    public static String viewQuery(int guid) {
        return "SELECT id, name, introduction, flag_img, map_img, locator_img FROM factbooks " +
                "WHERE id = " + guid;
    }
}
