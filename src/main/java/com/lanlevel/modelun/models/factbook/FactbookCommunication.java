/*
 * Loads a factbook's communications section from one row and turns it into caption/value labels.
 * viewQuery selects the sixteen FIELDS columns for one parent factbook. load copies each column by
 * index into a field, then setupLabels builds the label list from those fields, so the fields must
 * be set before the labels. guid and labels are declared in FactbookSection, the class this one
 * extends.
 */
package com.lanlevel.modelun.models.factbook;

import android.database.Cursor;

import java.util.ArrayList;

public class FactbookCommunication extends FactbookSection {

    /**
     * Column list in the exact order load reads by index, from id at 0 to note at 15. Adding or
     * moving a column means shifting every later index in load.
     */
    private static final String FIELDS = "id, " +
            "telephones_fixed_lines_total, " +
            "telephones_fixed_lines_per_one_hundred_inhabitants, " +
            "telephones_fixed_lines_global_rank, " +
            "telephones_mobile_cellular_total, " +
            "telephones_mobile_cellular_per_one_hundred_inhabitants, " +
            "telephones_mobile_cellular_global_rank, " +
            "telephones_system_general_assessment, " +
            "telephones_system_domestic, " +
            "telephones_system_international, " +
            "broadcast_media, " +
            "internet_country_code, " +
            "internet_users_total, " +
            "internet_percent_of_population, " +
            "internet_global_rank, " +
            "note";
    public String telephones_fixed_lines_total;
    public String telephones_fixed_lines_per_one_hundred_inhabitants;
    public String telephones_fixed_lines_global_rank;
    public String telephones_mobile_cellular_total;
    public String telephones_mobile_cellular_per_one_hundred_inhabitants;
    public String telephones_mobile_cellular_global_rank;
    public String telephones_system_general_assessment;
    public String telephones_system_domestic;
    public String telephones_system_international;
    public String broadcast_media;
    public String internet_country_code;
    public String internet_users_total;
    public String internet_percent_of_population;
    public String internet_global_rank;
    public String note;

    @Override
    public void load(Cursor cursor) {
        // This is the section row's own id, while viewQuery filters on factbook_id.
        guid = cursor.getInt(0);
        telephones_fixed_lines_total = cursor.getString(1);
        telephones_fixed_lines_per_one_hundred_inhabitants = cursor.getString(2);
        telephones_fixed_lines_global_rank = cursor.getString(3);
        telephones_mobile_cellular_total = cursor.getString(4);
        telephones_mobile_cellular_per_one_hundred_inhabitants = cursor.getString(5);
        telephones_mobile_cellular_global_rank = cursor.getString(6);
        telephones_system_general_assessment = cursor.getString(7);
        telephones_system_domestic = cursor.getString(8);
        telephones_system_international = cursor.getString(9);
        broadcast_media = cursor.getString(10);
        internet_country_code = cursor.getString(11);
        internet_users_total = cursor.getString(12);
        internet_percent_of_population = cursor.getString(13);
        internet_global_rank = cursor.getString(14);
        note = cursor.getString(15);
        // Runs after every field is set because it reads those fields; calling it earlier would
        // pass null values.
        setupLabels();
    }

    private void setupLabels() {
        // A new list on each call means a second load replaces the labels instead of adding to
        // them.
        labels = new ArrayList<>();
        // Labels follow the column order, and each call passes a display caption together with the
        // field value.
        AddLabel("Fixed phone lines: total subscriptions", telephones_fixed_lines_total);
        AddLabel("Fixed phone lines: subscriptions per 100 inhabitants",
                telephones_fixed_lines_per_one_hundred_inhabitants);
        AddLabel("Fixed phone lines: rank", telephones_fixed_lines_global_rank);
        AddLabel("Mobile cellular: total subscriptions", telephones_mobile_cellular_total);
        AddLabel("Mobile cellular: subscriptions per 100 inhabitants",
                telephones_mobile_cellular_per_one_hundred_inhabitants);
        AddLabel("Telephones - mobile cellular: rank", telephones_mobile_cellular_global_rank);
        AddLabel("Telephone system - general assessment", telephones_system_general_assessment);
        AddLabel("Telephone system - domestic", telephones_system_domestic);
        AddLabel("Telephone system - international", telephones_system_international);
        AddLabel("Broadcast media", broadcast_media);
        AddLabel("Internet: country code", internet_country_code);
        AddLabel("Internet users: total", internet_users_total);
        AddLabel("Internet users: percent of population", internet_percent_of_population);
        AddLabel("Internet users: rank", internet_global_rank);
        AddLabel("Notes", note);
    }

    public static String viewQuery(int guid) {
        // The argument is the parent factbook's id, so viewQuery(7) selects the communications row
        // whose factbook_id is 7.
        return "SELECT " + FIELDS + " FROM factbook_communications WHERE factbook_id = " + guid;
    }
}
