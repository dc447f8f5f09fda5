/*
 * Maps alliance_organizations rows onto fields by column position, and both queries return the
 * three columns load reads. One query counts alliances per organization; the other lists the
 * organizations linked to one country.
 */
package com.lanlevel.modelun.models;

import android.database.Cursor;

public class AllianceOrganization extends BaseModel {

    public int guid;
    public String name;
    public int count;
    public String group;

    @Override
    public void load(Cursor cursor) {
        guid = cursor.getInt(0);
        name = cursor.getString(1);
        count = cursor.getInt(2);
    }
    public static String listQuery() {
        return "SELECT o.id, o.name, count(a.id) FROM alliance_organizations o JOIN alliances a " +
                "ON a.alliance_organization_id = o.id GROUP BY o.id ORDER BY o.name";
    }
    public static String listQuery(int countryId) {
        // Count is fixed at 0 here, so rows read from this query carry 0 in count.
        return "SELECT o.id, o.name, 0 FROM alliance_organizations o JOIN alliances a " +
                "ON a.alliance_organization_id = o.id WHERE a.alliance_country_id = " +
                countryId + " GROUP BY o.id ORDER BY o.name";
    }
}
