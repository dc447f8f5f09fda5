/*
 * Gives read access, plus a few writes for documents and conferences, to an SQLite file that ships
 * in the app's assets and is copied into the app's files directory. init must run first: it builds
 * the single shared instance, which fixes the file path, then copies the bundled file when no
 * local copy exists or when the version saved in shared preferences is below DATABASE_VERSION.
 * Each list and view method opens the helper's database, runs SQL text mostly supplied by static
 * methods on the model classes, and lets each model's load method fill itself from the cursor.
 * Query failures are reported through AnalyticsService.trackError rather than thrown, so callers
 * get an empty list or a blank object instead of an exception.
 */
package com.lanlevel.modelun.services;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanlevel.modelun.models.AllianceCountry;
import com.lanlevel.modelun.models.AllianceOrganization;
import com.lanlevel.modelun.models.Conference;
import com.lanlevel.modelun.models.Country;
import com.lanlevel.modelun.models.Document;
import com.lanlevel.modelun.models.Feed;
import com.lanlevel.modelun.models.Ngo;
import com.lanlevel.modelun.models.NgoActivity;
import com.lanlevel.modelun.models.Text;
import com.lanlevel.modelun.models.factbook.Factbook;
import com.lanlevel.modelun.models.factbook.FactbookCommunication;
import com.lanlevel.modelun.models.factbook.FactbookEconomy;
import com.lanlevel.modelun.models.factbook.FactbookEnergy;
import com.lanlevel.modelun.models.factbook.FactbookGeography;
import com.lanlevel.modelun.models.factbook.FactbookGovernment;
import com.lanlevel.modelun.models.factbook.FactbookIssue;
import com.lanlevel.modelun.models.factbook.FactbookMilitary;
import com.lanlevel.modelun.models.factbook.FactbookPeople;
import com.lanlevel.modelun.models.factbook.FactbookTransportation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class DatabaseService extends SQLiteOpenHelper {
    /**
     * Shared preferences file and key holding the DATABASE_VERSION that was last copied; init
     * compares the stored number with the constant to decide whether the asset must be copied
     * again.
     */
    private static final String PREF_USER = "userPreferences";
    private static final String PREF_DB_VERSION = "databaseVersion";
    /**
     * Raising this value makes the next init overwrite the local file with the bundled asset,
     * which replaces any rows added at run time through insertDocument or insertConference.
     */
    private static final int DATABASE_VERSION = 3;

    private static String DATABASE_NAME = "mun.sqlite3";
    /**
     * Empty until the private constructor sets it to the files directory with a trailing slash, so
     * editableDatabasePath yields a usable absolute path only after an instance has been built.
     */
    private static String DATABASE_PATH = "";

    /**
     * Pattern read by sqlDate(String) when turning SQLite datetime text back into a Date.
     */
    private static final String DATABASE_DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Singleton set by init and returned by shared; it stays null until init runs, and a second
     * init call replaces it with a new helper.
     */
    private static DatabaseService mInstance;
    private final Context mContext;

    /**
     * Must be called before shared is used. It decides between copying and keeping the local file,
     * records the copied version, and reports an upgrade to analytics only when an older version
     * had been recorded.
     */
    public static void init(Context context) {
        // Copy Database File
        SharedPreferences pref = context.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
        // The instance is built before the existence check because its constructor is what sets
        // DATABASE_PATH; without it localDatabaseExists would test a bare file name relative to
        // the process working directory.
        mInstance = new DatabaseService(context.getApplicationContext());
        boolean yetToCopy = true;
        int prevVersion = 0;
        // With no local file, prevVersion stays 0 and a copy is forced. With a file present, a
        // stored version of 2 gives 2 < 3 and triggers a recopy, while a stored 3 skips it. A file
        // present but no stored key also reads as 0 and is recopied.
        if (mInstance.localDatabaseExists()) {
            prevVersion = pref.getInt(PREF_DB_VERSION, 0);
            yetToCopy = prevVersion < DATABASE_VERSION;
        }
        if (yetToCopy) {
            try {
                copyDatabaseFile(context);
                // The version is saved only after the copy returns without an exception, so a
                // failed copy leaves the old number in place and is attempted again on the next
                // init.
                pref.edit().putInt(PREF_DB_VERSION, DATABASE_VERSION).apply();
                // prevVersion is above 0 only when a local file existed and a version had been
                // saved, which is what separates an upgrade from a first install for analytics.
                if (prevVersion > 0) {
                    // This is an UPGRADE, not a new install
                    AnalyticsService.shared().trackEvent("Upgrade",
                            "Database", Integer.toString(DATABASE_VERSION));
                }
            }catch (IOException ex) {
                // The IOException is wrapped in an Error, which is unchecked, so init declares no
                // exception and the copy failure propagates to its caller instead of being tracked
                // and ignored.
                throw new Error("ErrorCopyingDataBase: " + ex.toString());
            }
        }
    }

    /**
     * Streams the bundled asset into the files-directory path in 1024-byte chunks.
     * FileOutputStream truncates an existing file, so a recopy replaces the whole local database
     * rather than merging with it.
     */
    private static void copyDatabaseFile(Context context) throws IOException {
        InputStream input = context.getAssets().open(assetDatabasePath());
        OutputStream output = new FileOutputStream(editableDatabasePath());
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, and the > 0 test ends the loop on that as well as on a
        // zero-length read.
        while ((length = input.read(buffer)) > 0) {
            output.write(buffer, 0, length);
        }
        output.flush();
        output.close();
        input.close();
    }

    /**
     * Absolute path of the writable copy, the files directory followed by the file name; it
     * matches the name the constructor hands to SQLiteOpenHelper, so the helper opens exactly the
     * file that copyDatabaseFile writes.
     */
    private static String editableDatabasePath() {
        return DATABASE_PATH + DATABASE_NAME;
    }

    /**
     * Location of the bundled file inside the assets folder; the same file name is used on both
     * sides of the copy.
     */
    private static String assetDatabasePath() {
        return "database/" + DATABASE_NAME;
    }

    /**
     * Returns null if called before init, so every caller depends on init having run first.
     */
    public static DatabaseService shared() {
        return mInstance;
    }

    private DatabaseService(Context context) {
        // Passing an absolute path as the name makes SQLiteOpenHelper open the copied file in the
        // files directory instead of one in its default databases folder.
        super(context, context.getFilesDir() + "/" + DATABASE_NAME, null, DATABASE_VERSION);
        DATABASE_PATH = context.getFilesDir() + "/";
        mContext = context;
    }

    /**
     * Only checks that the file is present; it does not look at its contents or version, which is
     * left to the stored preference.
     */
    private boolean localDatabaseExists() {
        File dbFile = new File(editableDatabasePath());
        return dbFile.exists();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        //empty - created by init()
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // automatically handled by init()
    }

    /**
     * Parses a date string that was returned from SQLite using the DATABASE_DATETIME_FORMAT
     */
    private Date sqlDate(String dateString) {
        // Null input and unparseable text both give null, since the ParseException is swallowed,
        // so callers cannot tell a missing value from a malformed one.
        if (dateString == null) {
            return null;
        }
        // A new formatter is built per call in the default locale; SimpleDateFormat instances are
        // not thread-safe, so none is shared between calls.
        SimpleDateFormat sdf = new SimpleDateFormat(DATABASE_DATETIME_FORMAT);
        try {
            return sdf.parse(dateString);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Sends a message of the form DB Error - listFeeds: followed by the exception message; this is
     * the only failure signal the query methods give, since they return normally afterwards.
     */
    private void trackError(String method, Exception ex) {
        AnalyticsService.shared().trackError("DB Error - " + method + ": " + ex.getMessage());
    }

    // region Feed methods

    public ArrayList<Feed> listFeeds() {
        // A closed database gives null, while a failing or empty query gives a list, possibly
        // empty, so callers must handle both null and an empty result.
        SQLiteDatabase db = getReadableDatabase();
        if (!db.isOpen()) {
            return null;
        }
        ArrayList<Feed> feeds = new ArrayList<Feed>();
        String selectQuery = Feed.listQuery();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);
            // moveToFirst is false for an empty result, which skips the loop and returns an empty
            // list; the do-while form is used because the cursor already sits on the first row
            // when the body first runs.
            if (cursor.moveToFirst()) {
                do {
                    Feed feed = new Feed();
                    feed.load(cursor);
                    feeds.add(feed);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            // If loading fails part way through, the rows added before the exception stay in the
            // list that is returned.
            trackError("listFeeds", ex);
        } finally {
            // Closing in finally releases the cursor on both the success and error paths; the null
            // check covers a rawQuery that threw before assigning it.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return feeds;
    }

    // endregion

    // region Ngo methods

    public ArrayList<Ngo> listNgos(String selectQuery) {
        // Runs whatever SQL text the caller passes; the two wrappers below pass country- and
        // activity-filtered queries built by Ngo, and any query given here must return the columns
        // Ngo.load reads.
        SQLiteDatabase db = getReadableDatabase();
        if (!db.isOpen()) {
            return null;
        }
        ArrayList<Ngo> ngos = new ArrayList<Ngo>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    Ngo ngo = new Ngo();
                    ngo.load(cursor);
                    ngos.add(ngo);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            trackError("listNgos", ex);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return ngos;
    }

    public ArrayList<Ngo> listCountryNgos(String country) {
        return listNgos(Ngo.countryListQuery(country));
    }

    public ArrayList<Ngo> listActivityNgos(String activity) {
        return listNgos(Ngo.activityListQuery(activity));
    }

    public ArrayList<NgoActivity> listNgoActivities() {
        // The 0 argument selects the unfiltered query in the private overload below.
        return listNgoActivities(0);
    }

    private ArrayList<NgoActivity> listNgoActivities(int ngoID) {
        SQLiteDatabase db = getReadableDatabase();
        if (!db.isOpen()) {
            return null;
        }
        ArrayList<NgoActivity> ngoActivities = new ArrayList<NgoActivity>();
        String selectQuery;
        // Only a positive id filters by NGO; 0 or a negative id lists every activity.
        if (ngoID > 0) {
            selectQuery = NgoActivity.listQuery(ngoID);
        } else {
            selectQuery = NgoActivity.listQuery();
        }
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    NgoActivity ngoActivity = new NgoActivity();
                    ngoActivity.load(cursor);
                    ngoActivities.add(ngoActivity);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            trackError("listNgoActivities", ex);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return ngoActivities;
    }

    public ArrayList<Country> listNgoCountries() {
        SQLiteDatabase db = getReadableDatabase();
        if (!db.isOpen()) {
            return null;
        }
        ArrayList<Country> ngoCountries = new ArrayList<Country>();
        // Rows come from Ngo's country query but are loaded into Country objects, so that query's
        // columns must match what Country.load reads.
        String selectQuery = Ngo.countryQuery();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    Country ngoCountry = new Country();
                    ngoCountry.load(cursor);
                    ngoCountries.add(ngoCountry);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            trackError("listNgoCountries", ex);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return ngoCountries;
    }

    public Ngo viewNgo(int ngoID) {
        SQLiteDatabase db = getReadableDatabase();
        if (!db.isOpen()) {
            return null;
        }
        Ngo ngo = new Ngo();
        String selectQuery = Ngo.viewQuery(ngoID);
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);
            // The result of moveToFirst is ignored: when no row matches, load runs on a cursor
            // with no current row, and any exception it raises is tracked and the blank Ngo is
            // returned rather than null.
            cursor.moveToFirst();
            ngo.load(cursor);
            // Activities are fetched after load because the query uses the guid as set by load. If
            // load threw, this line is skipped and activities stay unset; if guid is 0, the
            // overload's rule returns every activity rather than none.
            ngo.activities = listNgoActivities(ngo.guid);
        } catch (Exception ex) {
            trackError("viewNgo", ex);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return ngo;
    }

    // endregion

    // region Text methods

    public ArrayList<Text> listTexts() {
        // 0 makes the overload below use the unfiltered text query.
        return listTexts(0);
    }

    public ArrayList<Text> listTexts(int organizationId) {
        SQLiteDatabase db = getReadableDatabase();
        if (!db.isOpen()) {
            return null;
        }
        ArrayList<Text> texts = new ArrayList<Text>();
        String selectQuery;
        // Positive ids filter by organization; 0 or below lists all texts.
        if (organizationId > 0) {
            selectQuery = Text.listQuery(organizationId);
        } else {
            selectQuery = Text.listQuery();
        }
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    Text text = new Text();
                    text.load(cursor);
                    texts.add(text);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            trackError("listTexts", ex);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return texts;
    }

    public Text viewText(int textID) {
        SQLiteDatabase db = getReadableDatabase();
        if (!db.isOpen()) {
            return null;
        }
        Text text = new Text();
        String selectQuery = Text.viewQuery(textID);
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);
            // Same single-row rule as viewNgo: when nothing matches, the error is tracked and an
            // unfilled Text comes back instead of null.
            cursor.moveToFirst();
            text.load(cursor);
        } catch (Exception ex) {
            trackError("viewText", ex);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return text;
    }

    // endregion

    // region Alliance methods

    public ArrayList<AllianceCountry> listAllianceCountries() {
        // 0 makes the overload below list every alliance country.
        return listAllianceCountries(0);
    }

    public ArrayList<AllianceCountry> listAllianceCountries(int organizationId) {
        SQLiteDatabase db = getReadableDatabase();
        if (!db.isOpen()) {
            return null;
        }
        ArrayList<AllianceCountry> countries = new ArrayList<AllianceCountry>();
        String selectQuery;
        // Same positive-id rule as listTexts, choosing AllianceCountry's filtered or full query.
        if (organizationId > 0) {
            selectQuery = AllianceCountry.listQuery(organizationId);
        } else {
            selectQuery = AllianceCountry.listQuery();
        }
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    AllianceCountry country = new AllianceCountry();
                    country.load(cursor);
                    countries.add(country);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            trackError("listAllianceCountries", ex);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return countries;
    }

    public ArrayList<AllianceOrganization> listAllianceOrganizations() {
        return listAllianceOrganizations(0);
    }

    public ArrayList<AllianceOrganization> listAllianceOrganizations(int countryId) {
        SQLiteDatabase db = getReadableDatabase();
        if (!db.isOpen()) {
            return null;
        }
        ArrayList<AllianceOrganization> organizations = new ArrayList<AllianceOrganization>();
        String selectQuery;
        // A positive countryId picks AllianceOrganization's filtered query; 0 or below lists all
        // organizations.
        if (countryId > 0) {
            selectQuery = AllianceOrganization.listQuery(countryId);
        } else {
            selectQuery = AllianceOrganization.listQuery();
        }
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    AllianceOrganization organization = new AllianceOrganization();
                    organization.load(cursor);
                    organizations.add(organization);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            trackError("listAllianceOrganizations", ex);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return organizations;
    }

    public ArrayList<AllianceCountry> listAllianceOrganizationCountries() {
        return null;
    }

    /**
     * Builds exactly the same query as listAllianceOrganizations for a given countryId and differs
     * only in the name its errors are tracked under.
     */
    public ArrayList<AllianceOrganization> listAllianceCountryOrganizations(int countryId) {
        SQLiteDatabase db = getReadableDatabase();
        if (!db.isOpen()) {
            return null;
        }
        ArrayList<AllianceOrganization> organizations = new ArrayList<AllianceOrganization>();
        String selectQuery;
        if (countryId > 0) {
            selectQuery = AllianceOrganization.listQuery(countryId);
        } else {
            selectQuery = AllianceOrganization.listQuery();
        }
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    AllianceOrganization organization = new AllianceOrganization();
                    organization.load(cursor);
                    organizations.add(organization);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            trackError("listAllianceCountryOrganizations", ex);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return organizations;
    }

    // endregion

    // region Factbook methods

    public ArrayList<Factbook> listFactbooks() {
        SQLiteDatabase db = getReadableDatabase();
        if (!db.isOpen()) {
            return null;
        }
        ArrayList<Factbook> factbooks = new ArrayList<Factbook>();
        // Loads every row of Factbook's list query; the nine sections are filled only by
        // viewFactbook, not here.
        String selectQuery = Factbook.listQuery();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    Factbook factbook = new Factbook();
                    factbook.load(cursor);
                    factbooks.add(factbook);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            trackError("listFactbooks", ex);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return factbooks;
    }

    /**
     * Loads the main row, then fills nine sections through separate helpers, each keyed by
     * factbook.guid and each opening its own cursor while the main one is still open. Because
     * every helper catches its own errors, a failed section comes back as a blank object while the
     * others still load; only an exception from the main load skips all nine.
     */
    public Factbook viewFactbook(int factbookID) {
        SQLiteDatabase db = getReadableDatabase();
        if (!db.isOpen()) {
            return null;
        }
        Factbook factbook = new Factbook();
        String selectQuery = Factbook.viewQuery(factbookID);
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);
            cursor.moveToFirst();
            factbook.load(cursor);
            factbook.communication = viewFactbookCommunication(factbook.guid);
            factbook.economy = viewFactbookEconomy(factbook.guid);
            factbook.energy = viewFactbookEnergy(factbook.guid);
            factbook.geography = viewFactbookGeography(factbook.guid);
            factbook.government = viewFactbookGovernment(factbook.guid);
            factbook.issues = viewFactbookIssue(factbook.guid);
            factbook.military = viewFactbookMilitary(factbook.guid);
            factbook.people = viewFactbookPeople(factbook.guid);
            factbook.transportation = viewFactbookTransportation(factbook.guid);
        } catch (Exception ex) {
            trackError("viewFactbook", ex);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return factbook;
    }

    /**
     * The section helpers share one shape: a new model object, a view query for the given factbook
     * id, the first row loaded, and the object returned even when no row matched. They return null
     * only when the database is closed.
     */
    private FactbookCommunication viewFactbookCommunication(int factbookID) {
        SQLiteDatabase db = getReadableDatabase();
        if (!db.isOpen()) {
            return null;
        }
        FactbookCommunication communication = new FactbookCommunication();
        String selectQuery = FactbookCommunication.viewQuery(factbookID);
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);
            cursor.moveToFirst();
            communication.load(cursor);
        } catch (Exception ex) {
            trackError("viewFactbookCommunication", ex);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return communication;
    }

    private FactbookEconomy viewFactbookEconomy(int factbookID) {
        SQLiteDatabase db = getReadableDatabase();
        if (!db.isOpen()) {
            return null;
        }
        FactbookEconomy economy = new FactbookEconomy();
        String selectQuery = FactbookEconomy.viewQuery(factbookID);
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);
            cursor.moveToFirst();
            economy.load(cursor);
        } catch (Exception ex) {
            trackError("viewFactbookEconomy", ex);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return economy;
    }

    private FactbookEnergy viewFactbookEnergy(int factbookID) {
        SQLiteDatabase db = getReadableDatabase();
        if (!db.isOpen()) {
            return null;
        }
        FactbookEnergy energy = new FactbookEnergy();
        String selectQuery = FactbookEnergy.viewQuery(factbookID);
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);
            cursor.moveToFirst();
            energy.load(cursor);
        } catch (Exception ex) {
            trackError("viewFactbookEnergy", ex);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return energy;
    }

    private FactbookGeography viewFactbookGeography(int factbookID) {
        SQLiteDatabase db = getReadableDatabase();
        if (!db.isOpen()) {
            return null;
        }
        FactbookGeography geography = new FactbookGeography();
        String selectQuery = FactbookGeography.viewQuery(factbookID);
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);
            cursor.moveToFirst();
            geography.load(cursor);
        } catch (Exception ex) {
            trackError("viewFactbookGeography", ex);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return geography;
    }

    private FactbookGovernment viewFactbookGovernment(int factbookID) {
        SQLiteDatabase db = getReadableDatabase();
        if (!db.isOpen()) {
            return null;
        }
        FactbookGovernment government = new FactbookGovernment();
        String selectQuery = FactbookGovernment.viewQuery(factbookID);
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);
            cursor.moveToFirst();
            government.load(cursor);
        } catch (Exception ex) {
            trackError("viewFactbookGovernment", ex);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return government;
    }

    /**
     * Only the first row of the result is loaded into the single FactbookIssue; any further rows
     * are ignored.
     */
    private FactbookIssue viewFactbookIssue(int factbookID) {
        SQLiteDatabase db = getReadableDatabase();
        if (!db.isOpen()) {
            return null;
        }
        FactbookIssue issue = new FactbookIssue();
        String selectQuery = FactbookIssue.viewQuery(factbookID);
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);
            cursor.moveToFirst();
            issue.load(cursor);
        } catch (Exception ex) {
            trackError("viewFactbookIssue", ex);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return issue;
    }

    private FactbookMilitary viewFactbookMilitary(int factbookID) {
        SQLiteDatabase db = getReadableDatabase();
        if (!db.isOpen()) {
            return null;
        }
        FactbookMilitary military = new FactbookMilitary();
        String selectQuery = FactbookMilitary.viewQuery(factbookID);
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);
            cursor.moveToFirst();
            military.load(cursor);
        } catch (Exception ex) {
            trackError("viewFactbookMilitary", ex);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return military;
    }

    private FactbookPeople viewFactbookPeople(int factbookID) {
        SQLiteDatabase db = getReadableDatabase();
        if (!db.isOpen()) {
            return null;
        }
        FactbookPeople people = new FactbookPeople();
        String selectQuery = FactbookPeople.viewQuery(factbookID);
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);
            cursor.moveToFirst();
            people.load(cursor);
        } catch (Exception ex) {
            trackError("viewFactbookPeople", ex);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return people;
    }

    private FactbookTransportation viewFactbookTransportation(int factbookID) {
        SQLiteDatabase db = getReadableDatabase();
        if (!db.isOpen()) {
            return null;
        }
        FactbookTransportation transportation = new FactbookTransportation();
        String selectQuery = FactbookTransportation.viewQuery(factbookID);
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);
            cursor.moveToFirst();
            transportation.load(cursor);
        } catch (Exception ex) {
            trackError("viewFactbookTransportation", ex);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return transportation;
    }

    // endregion

    // region Document methods

    public ArrayList<Document> listDocuments() {
        // false selects Document.listQuery; listDocumentDownloads below passes true for the
        // downloads query.
        return listDocuments(false);
    }

    public ArrayList<Document> listDocumentDownloads() {
        return listDocuments(true);
    }

    private ArrayList<Document> listDocuments(boolean downloads) {
        SQLiteDatabase db = getReadableDatabase();
        if (!db.isOpen()) {
            return null;
        }
        ArrayList<Document> documents = new ArrayList<Document>();
        // One private method serves both public lists; only the SQL differs, and errors from
        // either are tracked under listDocuments.
        String selectQuery = (downloads ? Document.listDownloadsQuery() : Document.listQuery());
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    Document document = new Document();
                    document.load(cursor);
                    documents.add(document);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            trackError("listDocuments", ex);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return documents;
    }

    public Document viewDocument(int documentID) {
        SQLiteDatabase db = getReadableDatabase();
        if (!db.isOpen()) {
            return null;
        }
        Document document = new Document();
        String selectQuery = Document.viewQuery(documentID);
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);
            cursor.moveToFirst();
            // A missing row leaves the Document unfilled rather than returning null, as in the
            // other view methods.
            document.load(cursor);
        } catch (Exception ex) {
            trackError("viewDocument", ex);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return document;
    }

    public void deleteDocuments() {
        // Uses the writable database because it changes data; a closed database makes the call a
        // silent no-op.
        SQLiteDatabase db = getWritableDatabase();
        if (!db.isOpen()) {
            return;
        }
        try {
            // execSQL runs Document.deleteQuery as given; any SQL error is tracked and the method
            // returns normally, so callers cannot tell whether rows were removed.
            db.execSQL(Document.deleteQuery());
        } catch (Exception e) {
            trackError("deleteDocuments", e);
        }
    }

    public void insertDocument(Document document) {
        SQLiteDatabase db = getWritableDatabase();
        if (!db.isOpen()) {
            return;
        }
        ContentValues cvs = new ContentValues();
        try {
            cvs.put("id", document.guid);
            cvs.put("conference_id", document.conference_id);
            cvs.put("name", document.name);
            cvs.put("description", document.desc);
            // New rows always start with a download count of 0, whatever the passed document
            // holds; updateDocument is how the count changes later.
            cvs.put("download_count", 0);
            // SQLiteDatabase.insert reports a failed insert, such as a duplicate id, by returning
            // -1 rather than throwing, and that value is discarded here, so such a failure does
            // not reach the catch block.
            db.insert("documents", null, cvs);
        } catch (Exception e) {
            trackError("insertDocument", e);
        }
    }

    public void updateDocument(Document document) {
        SQLiteDatabase db = getWritableDatabase();
        if (!db.isOpen()) {
            return;
        }
        ContentValues cvs = new ContentValues();
        try {
            cvs.put("description", document.desc);
            cvs.put("download_count", document.download_count);
            // Only description and download_count change; the row is matched by id through a bound
            // string argument, and if no row has that id nothing is updated and no error is
            // raised.
            db.update("documents", cvs, "id = ?", new String[]{Integer.toString(document.guid)});
        } catch (Exception e) {
            trackError("insertDocument", e);
        }
    }

    public int countDocuments() {
        SQLiteDatabase db = getReadableDatabase();
        if (!db.isOpen()) {
            return 0;
        }
        try {
            // queryNumEntries returns a long that is narrowed to int; 0 is also returned for a
            // closed database or an error, so callers cannot tell an empty table from a failure.
            return (int)DatabaseUtils.queryNumEntries(db, "documents");
        } catch (Exception ex) {
            trackError("countDocuments", ex);
            return 0;
        }
    }

    // endregion

    // region Conference methods

    public void deleteConferences() {
        SQLiteDatabase db = getWritableDatabase();
        if (!db.isOpen()) {
            return;
        }
        try {
            // Same shape as deleteDocuments: Conference.deleteQuery runs as given, and failures
            // are only tracked.
            db.execSQL(Conference.deleteQuery());
        } catch (Exception e) {
            trackError("deleteConferences", e);
        }
    }

    public Conference viewConference(int conferenceID) {
        SQLiteDatabase db = getReadableDatabase();
        if (!db.isOpen()) {
            return null;
        }
        Conference conference = new Conference();
        String selectQuery = Conference.viewQuery(conferenceID);
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);
            // A missing row leaves the Conference unfilled and returns it, after tracking the
            // error.
            cursor.moveToFirst();
            conference.load(cursor);
        } catch (Exception ex) {
            trackError("viewConference", ex);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return conference;
    }

    public void insertConference(Conference conference) {
        SQLiteDatabase db = getWritableDatabase();
        if (!db.isOpen()) {
            return;
        }
        ContentValues cvs = new ContentValues();
        try {
            cvs.put("id", conference.guid);
            cvs.put("name", conference.name);
            // ContentValues has no Date overload, so these calls resolve to sqlDate(Date) below,
            // which turns each date into text. A null date makes format throw; the catch tracks it
            // and no conference row is inserted.
            cvs.put("start_date", sqlDate(conference.start_date));
            cvs.put("end_date", sqlDate(conference.end_date));
            db.insert("conferences", null, cvs);
        } catch (Exception e) {
            trackError("insertConference", e);
        }
    }

    /**
     * Writes only year, month and day, so any time of day in the Date is dropped; Locale.US keeps
     * the digits in ASCII whatever the device locale is.
     */
    private String sqlDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return sdf.format(date);
    }

    // endregion
}
