/*
 * Imports players from a backup in two steps. The start button launches activityBackupDatabase for
 * a result, and onActivityResult hands the returned file to importPlayers. importPlayers replaces
 * the PlayerID rows of both player tables inside one transaction, so a failure leaves the tables
 * as they were. Every outcome is written to the import_status text.
 */
package com.TorvaTec.Football.Activities;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import com.TorvaTec.Football.Common.AppUtils;
import com.TorvaTec.Football.Common.DatabaseFiles;
import com.TorvaTec.Football.R;

/**
 * Imports the fantasy teams' players from a database backup that activityBackupDatabase makes.
 */
public class ImportSettingsBase extends Activity
{
    /**
     * Request code for the backup screen; onActivityResult ignores any result that carries a
     * different code.
     */
    static final int BACKUP_REQUEST = 1;
    static final String[] PLAYER_TABLES = { "TeamsPlayers", "TeamOpponentPlayers" };

    void initViews()
    {
        findViewById(R.id.import_start).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent intent = new Intent(ImportSettingsBase.this, activityBackupDatabase.class);
                // Tells activityBackupDatabase which action to run; onActivityResult then reads
                // the backup path from the DatabaseFileName extra.
                intent.putExtra("action", "backup");
                startActivityForResult(intent, BACKUP_REQUEST);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode != BACKUP_REQUEST)
            return;
        // A cancelled or failed backup reports that nothing was imported and never touches the
        // tables.
        if(resultCode != RESULT_OK)
        {
            showMessage("importSettings", getString(R.string.import_none));
            return;
        }
        try
        {
            int count = importPlayers(data.getStringExtra("DatabaseFileName"));
            showMessage("importSettings", getString(R.string.import_done, count));
            showNotice();
        }
        catch(Exception e)
        {
            AppUtils.logError(e, "Error importing settings");
            showMessage("importSettings", getString(R.string.import_failed));
        }
    }

    /**
     * Replaces the players of both teams with the backup's and returns how many there are.
     */
    private static int importPlayers(String backupFileName)
    {
        SQLiteDatabase backup = SQLiteDatabase.openDatabase(backupFileName, null, SQLiteDatabase.OPEN_READONLY);
        SQLiteDatabase db = DatabaseFiles.getDatabase();
        int count = 0;
        db.beginTransaction();
        try
        {
            for(String table : PLAYER_TABLES)
            {
                // Each table is cleared first, so the backup replaces the current players instead
                // of adding to them; a backup table with no rows leaves the table empty.
                db.delete(table, null, null);
                try(Cursor players = backup.query(table, new String[] { "PlayerID" }, null, null, null, null, null))
                {
                    while(players.moveToNext())
                    {
                        ContentValues cv = new ContentValues();
                        cv.put("PlayerID", players.getString(0));
                        db.insert(table, null, cv);
                        // Counts rows across both tables, e.g. 15 players in TeamsPlayers and 15
                        // in TeamOpponentPlayers return 30.
                        count++;
                    }
                }
            }
            db.setTransactionSuccessful();
        }
        finally
        {
            // Runs on success and on failure; endTransaction rolls back unless
            // setTransactionSuccessful was reached, and only then is the backup closed.
            db.endTransaction();
            backup.close();
        }
        return count;
    }

    public void showMessage(String functionName, String message)
    {
        ((TextView) findViewById(R.id.import_status)).setText(functionName + ": " + message);
    }

    public void showNotice()
    {
        showMessage("showNotice", getString(R.string.import_notice));
    }
}
