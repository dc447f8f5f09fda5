/*
 * Holds a conference built from a JSON object or loaded from a database row. Dates are kept as
 * Date values parsed from yyyy-MM-dd strings, and dates() prints them back in that form. Static
 * methods give the SQL that clears and reads the conferences table.
 */
package com.lanlevel.modelun.models;

import android.database.Cursor;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class Conference extends BaseModel {

    public int guid;
    public String name;
    public Date start_date;
    public Date end_date;

    public Conference(JSONObject json) {
        // Each method builds its own formatter because SimpleDateFormat is not thread-safe, and
        // Locale.US makes parsing independent of the device locale.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // A missing key or a bad date ends the assignments, so fields set before the failure keep
        // their values and the rest stay at their defaults.
        try {
            guid = json.getInt("id");
            name = json.getString("name");
            start_date = fmt.parse(json.getString("start_date"));
            end_date = fmt.parse(json.getString("end_date"));
        } catch (JSONException | ParseException e) {
        }
    }
    public Conference() { }

    @Override
    public void load(Cursor cursor) {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        guid = cursor.getInt(0);
        name = cursor.getString(1);
        try {
            // If start_date fails to parse, end_date is not read either and stays unset.
            start_date = fmt.parse(cursor.getString(2));
            end_date = fmt.parse(cursor.getString(3));
        } catch (ParseException e) {
        }
    }

    public String dates() {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Both dates must be non-null here, otherwise format throws; the output is two yyyy-MM-dd
        // strings joined by " - ".
        return fmt.format(start_date) + " - " + fmt.format(end_date);
    }

    // QUERIES
    public static String deleteQuery() {
        return "DELETE FROM conferences";
    }
    public static String viewQuery(int guid) {
        return "SELECT id, name, start_date, end_date FROM conferences LIMIT 1";
    }
}
