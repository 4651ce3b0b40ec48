/*
 * Robolectric tests of the main screen's weekly scoring against StandIn's HttpServer. Before each
 * test a fixed roster and one stale statistics row are stored; after each test the server is
 * stopped. The rows helper reads the first column of any query, so stored statistics, game
 * summaries and ActivityState keys can be compared as ';'-joined text. One test follows a
 * download, a week change and the notifications switch through the scores button and toasts.
 * Another checks what is kept when the server is down, and the last checks GameSummary and
 * PlayerIdExtractor directly.
 */
package com.TorvaTec.Football;

import static com.TorvaTec.Football.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Looper;
import android.widget.Button;

import com.TorvaTec.Football.Activities.activityMain_;
import com.TorvaTec.Football.Common.AppUtils;
import com.TorvaTec.Football.Common.DatabaseFiles;
import com.TorvaTec.Football.FantasyScores.GameSummary;
import com.TorvaTec.Football.Player.PlayerIdExtractor;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // " " comes back from the server as an entry with no id; 104 did not play in week 1.
        StandIn.addPlayers("TeamsPlayers", "101", "102", "103", "104", " ");
        StandIn.addPlayers("TeamOpponentPlayers", "201", "202");
        // A week-1 row for 101 whose second line is 99; a download must replace it, and with the
        // server down it alone gives the 99.0 score.
        ContentValues stale = new ContentValues();
        stale.put("Year", AppUtils.currentYear);
        stale.put("Week", 1);
        stale.put("PlayerId", "101");
        stale.put("Statistics", "101\n99\n\n\n\n\n\n");
        DatabaseFiles.getDatabase().insert("PlayerFantasyStatistics", null, stale);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static String rows(String sql) {
        StringBuilder text = new StringBuilder();
        try (Cursor c = DatabaseFiles.getDatabase().rawQuery(sql, null)) {
            while (c.moveToNext()) {
                text.append(c.getString(0)).append(';');
            }
        }
        return text.toString();
    }

    @Test
    public void downloadsTheWeekAndShowsTheScoreAndItsChanges() throws Exception {
        activityMain_ main = Robolectric.buildActivity(activityMain_.class).setup().get();
        Button scores = main.findViewById(R.id.main_scores_and_standings);
        waitFor(() -> scores.getText().toString().startsWith("My Team"));

        assertEquals("My Team 46.4 - 30.9 Opponent", scores.getText().toString());
        // UNION ALL with ORDER BY 1 sorts the combined column, so 101's full text, which starts
        // with 101, comes before the bare ids 102 to 202; 104 and the blank id store no row, and
        // 101's 99 has become 22.4.
        assertEquals("101\n22.4\n296 yds, 2 TD, 1 INT\n12 yds\n\n\n\n;102;103;201;202;",
                rows("SELECT Statistics FROM PlayerFantasyStatistics WHERE PlayerId = '101' UNION ALL "
                        + "SELECT PlayerId FROM PlayerFantasyStatistics WHERE PlayerId <> '101' ORDER BY 1"));
        // One summary row per team for week 1, shown as team code and text.
        assertEquals("NE:New England beat New York 24-17;NYJ:New York fell to New England 17-24;",
                rows("SELECT Team || ':' || Summary FROM GameSummaries WHERE Week = 1 ORDER BY Team"));
        // The only StatisticsService state stored is the last-update time.
        assertEquals("lastUpdateMillis;", rows("SELECT ElementKey FROM ActivityState WHERE ActivityKey = 'StatisticsService'"));
        // The first load shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());

        // commit writes the setting synchronously, so the click below reads week 2.
        AppUtils.getSettings(main).edit().putInt("week", 2).commit();
        main.findViewById(R.id.main_CheckFantasyScores).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("My Team 32.2 - 28.4 Opponent", scores.getText().toString());
        // Week 2 gives a different score, so both the button and a "Score changed" toast carry
        // 32.2 - 28.4.
        assertEquals("Score changed: My Team 32.2 - 28.4 Opponent", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.main_notifications).performClick();
        // The toast ending in off and the stored false setting show the button turned
        // notifications off.
        waitFor(() -> ShadowToast.getTextOfLatestToast().endsWith("off"));
        assertFalse(AppUtils.getSettings(main).getBoolean("notifications", true));
        AppUtils.getSettings(main).edit().putInt("week", 1).commit();
        main.findViewById(R.id.main_CheckFantasyScores).performClick();
        // Week 1 brings 46.4 back; after another second of looper time the latest toast is still
        // the off message, so no "Score changed" toast was shown with notifications off.
        waitFor(() -> scores.getText().toString().contains("46.4"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Score notifications are off", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withTheServerStoppedTheUpdateTimeIsStillRecorded() throws Exception {
        server.stop(0);
        activityMain_ main = Robolectric.buildActivity(activityMain_.class).setup().get();
        Button scores = main.findViewById(R.id.main_scores_and_standings);
        waitFor(() -> scores.getText().toString().startsWith("My Team"));
        // With nothing downloaded the score comes from the stale row alone: 99 for 101 against no
        // opponent rows, giving 99.0 - 0.0.
        assertEquals("My Team 99.0 - 0.0 Opponent", scores.getText().toString());
        // The update time is still recorded although the download failed, and no game summaries
        // are stored.
        assertEquals("lastUpdateMillis;", rows("SELECT ElementKey FROM ActivityState"));
        assertEquals("", rows("SELECT Team FROM GameSummaries"));
    }

    @Test
    public void summariesAndPlayerIdsAreReadFromTheirFirstPart() {
        // The team is cut at the first comma only, so the summary keeps its own comma.
        GameSummary summary = new GameSummary("NE, Won 24-17, at home");
        assertEquals("NE", summary.team);
        assertEquals("Won 24-17, at home", summary.getSummary());
        assertThrows(IllegalArgumentException.class, () -> new GameSummary("no team here"));
        assertEquals("101", PlayerIdExtractor.extractPlayerId(" 101 \n22.4\n"));
        // A text that starts with a newline has an empty first line, so the id is empty.
        assertEquals("", PlayerIdExtractor.extractPlayerId("\n0\n"));
    }
}
