/*
 * Robolectric tests of activityBackupDatabase and activityImportSettings_ working together. backup
 * creates the backup activity from a given intent and returns its shadow, so the result code and
 * result intent can be read. players counts the rows of both roster tables in any database. The
 * first test checks that a backup is made only on the "backup" action. The second drives a whole
 * import: the request, the backup, emptied tables, the result delivered back, and then the status
 * text.
 */
package com.TorvaTec.Football;

import static com.TorvaTec.Football.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import com.TorvaTec.Football.Activities.activityBackupDatabase;
import com.TorvaTec.Football.Activities.activityImportSettings_;
import com.TorvaTec.Football.Activities.activityMain_;
import com.TorvaTec.Football.Common.DatabaseFiles;
import com.TorvaTec.Football.Common.GdmApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class BackupImportTest {
    private static ShadowActivity backup(Intent intent) {
        // Only create() is run, so the result must already be set by the end of onCreate.
        return shadowOf(Robolectric.buildActivity(activityBackupDatabase.class, intent).create().get());
    }

    private static long players(SQLiteDatabase db) {
        return DatabaseUtils.queryNumEntries(db, "TeamsPlayers") + DatabaseUtils.queryNumEntries(db, "TeamOpponentPlayers");
    }

    @Test
    public void backupReturnsACopyOfTheDatabaseOnlyWhenAskedTo() {
        StandIn.addPlayers("TeamsPlayers", "101", "102");
        ShadowActivity asked = backup(new Intent(GdmApp.INSTANCE, activityBackupDatabase.class).putExtra("action", "backup"));
        assertEquals(Activity.RESULT_OK, asked.getResultCode());
        String copy = asked.getResultIntent().getStringExtra("DatabaseFileName");
        // The returned path is opened read-only and must still hold the two players added above.
        assertEquals(2, players(SQLiteDatabase.openDatabase(copy, null, SQLiteDatabase.OPEN_READONLY)));
        // Without the action extra the activity answers RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, backup(new Intent(GdmApp.INSTANCE, activityBackupDatabase.class)).getResultCode());
    }

    @Test
    public void importCopiesTheBackupsPlayersThenTellsTheCountAndANotice() throws Exception {
        StandIn.addPlayers("TeamsPlayers", "101", "102");
        StandIn.addPlayers("TeamOpponentPlayers", "201");
        Activity main = Robolectric.buildActivity(activityMain_.class).get();
        // The import screen is built from the intent main actually started, so it gets the extras
        // intentFor produces.
        activityImportSettings_.intentFor(main).start();
        activityImportSettings_ screen = Robolectric.buildActivity(activityImportSettings_.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TextView status = screen.findViewById(R.id.import_status);

        screen.findViewById(R.id.import_start).performClick();
        // The click must ask the backup activity for a result, with the backup action.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("backup", asked.intent.getStringExtra("action"));
        ShadowActivity backup = backup(asked.intent);
        // Both roster tables are emptied after the copy is made, so the 3 players counted below
        // can only have come from that copy.
        DatabaseFiles.getDatabase().delete("TeamsPlayers", null, null);
        DatabaseFiles.getDatabase().delete("TeamOpponentPlayers", null, null);
        // Hands the backup activity's own result code and intent to the import screen, as the
        // system would on return.
        shadowOf(screen).receiveResult(asked.intent, backup.getResultCode(), backup.getResultIntent());
        waitFor(() -> status.getText().length() > 0);
        assertEquals("importSettings: 3 players imported.", status.getText().toString());
        assertEquals(3, players(DatabaseFiles.getDatabase()));
        // After a second of real time and one more waitFor, the status must still show the count;
        // the notice replaces it only in the next wait.
        Thread.sleep(1000);
        waitFor(() -> true);
        assertEquals("importSettings: 3 players imported.", status.getText().toString());
        waitFor(() -> status.getText().toString().startsWith("showNotice"));
        assertEquals("showNotice: The main screen now scores the imported players.", status.getText().toString());

        // A canceled result with no intent is reported as nothing imported.
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        waitFor(() -> status.getText().toString().startsWith("importSettings"));
        assertEquals("importSettings: Nothing was imported.", status.getText().toString());
    }
}
