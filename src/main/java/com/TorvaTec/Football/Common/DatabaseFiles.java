/*
 * Owns the app's single SQLite database. getDatabase builds a SQLiteOpenHelper bound to the
 * current GdmApp.INSTANCE, and the helper's onCreate lays down six tables and seeds five default
 * scoring ranges the first time the file is made. backupDatabase closes that helper and copies the
 * file into the app's external files folder. dumpDatabase walks sqlite_master to print every row
 * as text into the same folder. The helper and its owner are static state shared by every caller,
 * and getDatabase and backupDatabase both lock on the class. GdmApp.onCreate must have run first,
 * because every path reads GdmApp.INSTANCE.
 */
package com.TorvaTec.Football.Common;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The app's one database, and its backup and text dump in the app's external files folder.
 */
public class DatabaseFiles
{
    /**
     * Passed to the helper and resolved again by backupDatabase through getDatabasePath, so both
     * look at the same file.
     */
    static final String DATABASE_NAME = "football.db";
    /**
     * The application the current helper was built for; it is compared with GdmApp.INSTANCE on
     * every getDatabase call.
     */
    private static GdmApp owner;
    private static SQLiteOpenHelper helper;

    private static class Helper extends SQLiteOpenHelper
    {
        Helper(GdmApp app)
        {
            // Schema version 1 with the default cursor factory; onCreate runs only when the file
            // does not exist yet, and a higher number here would send existing files through
            // onUpgrade instead.
            super(app, DATABASE_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db)
        {
            // The two roster tables hold only player ids; the tests count their rows as the team's
            // and the opponent's players.
            db.execSQL("CREATE TABLE TeamsPlayers (PlayerID TEXT)");
            db.execSQL("CREATE TABLE TeamOpponentPlayers (PlayerID TEXT)");
            // UNIQUE (Year, Week, PlayerId) allows one statistics row per player per week, and
            // GameSummaries likewise allows one summary per team per week.
            db.execSQL("CREATE TABLE PlayerFantasyStatistics (Year INTEGER, Week INTEGER, PlayerId TEXT, Statistics TEXT, UNIQUE (Year, Week, PlayerId))");
            db.execSQL("CREATE TABLE GameSummaries (Year INTEGER, Week INTEGER, Team TEXT, Summary TEXT, UNIQUE (Year, Week, Team))");
            db.execSQL("CREATE TABLE ActivityState (ActivityKey TEXT, ElementKey TEXT, ElementValue TEXT)");
            // AUTOINCREMENT makes SQLite keep a sqlite_sequence table, which dumpDatabase prints
            // along with the tables made here.
            db.execSQL("CREATE TABLE ScoringRanges (_id INTEGER PRIMARY KEY AUTOINCREMENT, Start REAL, Finish REAL, Points REAL, UnitOfMeasure TEXT)");
            // Seeded in this order on a fresh table, so the three passing-yard bands get _id 1 to
            // 3 and the rushing bands 4 and 5, which is the order activityRangeSelect lists them
            // in.
            addRange(db, 0, 99, 0, "Passing Yards");
            addRange(db, 100, 199, 2, "Passing Yards");
            addRange(db, 200, 299, 4, "Passing Yards");
            addRange(db, 0, 49, 0, "Rushing Yards");
            addRange(db, 50, 99, 3, "Rushing Yards");
        }

        /**
         * The floats land in the REAL columns, and _id is filled by AUTOINCREMENT.
         */
        private static void addRange(SQLiteDatabase db, float start, float finish, float points, String unitOfMeasure)
        {
            ContentValues cv = new ContentValues();
            cv.put("Start", start);
            cv.put("Finish", finish);
            cv.put("Points", points);
            cv.put("UnitOfMeasure", unitOfMeasure);
            db.insert("ScoringRanges", null, cv);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
        {
            // Version 1 is the only schema so far.
        }
    }

    public static synchronized SQLiteDatabase getDatabase()
    {
        // A new application instance (a new process) opens its own helper.
        if(helper == null || owner != GdmApp.INSTANCE)
        {
            owner = GdmApp.INSTANCE;
            helper = new Helper(owner);
        }
        // getWritableDatabase creates and seeds the file through onCreate on the first call and
        // otherwise hands back the helper's connection.
        return helper.getWritableDatabase();
    }

    /**
     * Copies the database file to the external files folder and returns the copy's path, or null
     * when there is no database yet.
     */
    public static synchronized String backupDatabase() throws IOException
    {
        // The existence check comes first, so when there is no file yet the helper is left open
        // and null is returned.
        File database = GdmApp.INSTANCE.getDatabasePath(DATABASE_NAME);
        if(!database.exists())
            return null;
        // Closing writes every pending change into the file; the next getDatabase reopens it.
        if(helper != null)
            helper.close();
        // getExternalFilesDir(null) is the app-specific external folder, and REPLACE_EXISTING lets
        // each backup overwrite the last one, so only the newest copy is kept.
        File backup = new File(GdmApp.INSTANCE.getExternalFilesDir(null), "football-backup.db");
        Files.copy(database.toPath(), backup.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return backup.getPath();
    }

    /**
     * Writes every table's rows, one line a row, to football-dump.txt in the external files folder.
     */
    public static void dumpDatabase()
    {
        // Going through getDatabase first means the tables exist before sqlite_master is read.
        SQLiteDatabase db = getDatabase();
        File dump = new File(GdmApp.INSTANCE.getExternalFilesDir(null), "football-dump.txt");
        // Both the writer and the table cursor are closed by try-with-resources; if the dump file
        // can't be created, the IOException is logged and nothing is written.
        try(PrintWriter out = new PrintWriter(dump, "UTF-8");
            Cursor tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' ORDER BY name", null))
        {
            // sqlite_master also lists internal tables such as sqlite_sequence and Android's
            // android_metadata, so their rows appear in the dump too.
            while(tables.moveToNext())
            {
                String table = tables.getString(0);
                // The double quotes make SQLite read the name as an identifier, and a null column
                // list selects every column.
                try(Cursor rows = db.query("\"" + table + "\"", null, null, null, null, null, null))
                {
                    while(rows.moveToNext())
                    {
                        // A line reads like "ScoringRanges: _id=1, Start=0.0, Finish=99.0, ...";
                        // getString returns null for a NULL value, and it is printed as the word
                        // null.
                        StringBuilder line = new StringBuilder(table).append(':');
                        for(int c = 0; c < rows.getColumnCount(); c++)
                            line.append(c == 0 ? " " : ", ").append(rows.getColumnName(c)).append('=').append(rows.getString(c));
                        out.println(line);
                    }
                }
            }
        }
        catch(IOException e)
        {
            AppUtils.logError(e, "Error dumping the database");
        }
    }
}
