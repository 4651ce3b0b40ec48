/*
 * Performs a database backup when started with an "action" extra of "backup", and finishes without
 * showing a layout. On success it returns the backup file name to the caller as a
 * "DatabaseFileName" extra with RESULT_OK.
 */
package com.TorvaTec.Football.Activities;

import android.app.Activity;
import android.os.Bundle;

import com.TorvaTec.Football.Common.AppUtils;
import com.TorvaTec.Football.Common.DatabaseFiles;

public class activityBackupDatabase extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        //called to backup the database and return the database file name

        try
        {
            Bundle extras = getIntent().getExtras();

            if(extras != null)
            {
                String val = extras.getString("action");

                if(val != null && val.equals("backup"))
                {
                    // A null file name from the backup is treated as failure and answered with
                    // RESULT_CANCELED.
                    String dbFileName = DatabaseFiles.backupDatabase();

                    if(dbFileName != null)
                    {
                        // The name is added to the launching intent itself, and that intent is
                        // handed back as the result data.
                        getIntent().putExtra("DatabaseFileName", dbFileName);
                        setResult(RESULT_OK, getIntent());
                    }
                    else
                    {
                        setResult(RESULT_CANCELED);
                    }
                }
            }
            else
            {
                setResult(RESULT_CANCELED);
            }
        }
        catch(Exception e)
        {
            // Any exception from the backup is logged, and the caller sees a cancelled result
            // instead of a crash.
            AppUtils.logError(e, "Error Backing up database in ActivityBackupDatabase");
            setResult(RESULT_CANCELED);
        }

        // finish is reached on every path, including after an exception, so the activity closes as
        // soon as onCreate ends.
        finish();
    }
}
