/*
 * Holds an NGO read from rows of varying width, so the queries can fetch only the columns a screen
 * needs. The activities list is public but never filled by load. The query methods take string
 * filters escaped into SQL literals or integer ids.
 */
package com.lanlevel.modelun.models;

import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;

public class Ngo extends BaseModel {

    public int guid;
    public String title;
    public String region;
    public String country;
    public String city;
    public String mission;
    public String website;

    public ArrayList<NgoActivity> activities;

    @Override
    public void load(Cursor cursor) {
        guid = cursor.getInt(0);
        title = cursor.getString(1);
        // The column count decides how far loading goes. listQuery gives 2 columns, so only id and
        // title are set. The country and activity lists give 5, so loading stops after city.
        // viewQuery gives 7 and fills every field.
        if (cursor.getColumnCount() < 3) return;
        region = cursor.getString(2);
        country = cursor.getString(3);
        city = cursor.getString(4);
        if (cursor.getColumnCount() < 6) return;
        mission = cursor.getString(5);
        website = cursor.getString(6);
    }

    // QUERIES
    public static String listQuery() {
        return "SELECT id, title FROM ngos ORDER BY title";
    }
    public static String countryQuery() {
        // Returns country and count in the order Country.load reads them.
        return "SELECT DISTINCT country, count(DISTINCT id) FROM ngos GROUP BY country ORDER BY country";
    }
    public static String viewQuery(int guid) {
        return "SELECT id, title, region, country, city, mission, website FROM ngos " +
                "WHERE id = " + guid;
    }
    public static String countryListQuery(String country) {
        // sqlEscapeString wraps the value in single quotes and doubles any quotes inside it, so
        // the result is appended with no extra quoting.
        country = DatabaseUtils.sqlEscapeString(country);
        return "SELECT id, title, region, country, city FROM ngos WHERE country = " + country +
                " GROUP BY title, city ORDER BY title";
    }
    public static String activityListQuery(String activity) {
        activity = DatabaseUtils.sqlEscapeString(activity);
        return "SELECT DISTINCT n.id, n.title, n.region, n.country, n.city FROM ngos n " +
                "JOIN ngo_activities a ON a.ngo_id = n.id " +
                "WHERE a.name = " + activity + " GROUP BY n.title, n.city ORDER BY n.title";
    }
}
