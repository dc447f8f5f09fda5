/*
 * Maps alliance_countries rows onto fields by column position, and both queries return the four
 * columns load reads. One query gives each country's alliance count with a NULL group; the other
 * is filtered to one organization, with count fixed at 0 and the alliance's group.
 */
package com.lanlevel.modelun.models;

import android.database.Cursor;

public class AllianceCountry extends BaseModel {

    public int guid;
    public String name;
    public int count;
    public String group;

    @Override
    public void load(Cursor cursor) {
        guid = cursor.getInt(0);
        name = cursor.getString(1);
        count = cursor.getInt(2);
        group = cursor.getString(3);
    }
    public static String listQuery() {
        return "SELECT c.id, c.name, count(a.id), NULL FROM alliance_countries c JOIN alliances a " +
                "ON a.alliance_country_id = c.id GROUP BY c.id ORDER BY c.name";
    }
    public static String listQuery(int organizationId) {
        // The group column is quoted with backticks because GROUP is an SQL keyword.
        return "SELECT c.id, c.name, 0, a.`group` FROM alliance_countries c JOIN alliances a " +
                "ON a.alliance_country_id = c.id WHERE a.alliance_organization_id = " +
                organizationId + " GROUP BY c.id ORDER BY c.name";
    }
}
