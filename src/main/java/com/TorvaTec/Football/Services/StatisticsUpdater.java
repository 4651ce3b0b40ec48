/*
 * Downloads one week's player statistics and game summaries from a server and stores them in the
 * local SQLite database. updateStatistics runs the steps in order. It gathers the player IDs from
 * TeamsPlayers and TeamOpponentPlayers, posts them to the server's Statistics/Players endpoint,
 * and splits the reply into summaries and per-player records. It saves each group in its own
 * transaction, then records the update time in ActivityState. Failures are swallowed at each
 * stage, so the caller gets no signal that an update failed.
 */
package com.TorvaTec.Football.Services;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.TorvaTec.Football.Common.AppUtils;
import com.TorvaTec.Football.Common.DatabaseFiles;
import com.TorvaTec.Football.FantasyScores.GameSummary;
import com.TorvaTec.Football.Player.PlayerIdExtractor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class StatisticsUpdater {

    /**
     * Holder for the split server reply: statistics keeps the raw per-player strings and summaries
     * keeps GameSummary objects.
     */
    private static class ParsedResponse {
        List statistics;
        List summaries;
    }

    /**
     * The reply is semicolon-separated with the game summaries first. For example, "A|B;s1;s2"
     * gives two summaries parsed from A and B and the statistics list [s1, s2]. An empty reply
     * gives no statistics and only whatever parseGameSummaries makes of the empty string.
     */
    private ParsedResponse parseResponse(String response) {
        ParsedResponse result = new ParsedResponse();
        result.statistics = new ArrayList();

        String[] responseArray = response.split(";");
        for (int i = 0; i < responseArray.length; i++) {
            if (i == 0) result.summaries = parseGameSummaries(responseArray[0]);
            else
                result.statistics.add(responseArray[i]);
        }

        return result;
    }

    private String buildPlayerIdList(SQLiteDatabase db) {
        // Built as a comma list with a trailing comma, for example "12,34,", and no rows give the
        // empty string.
        String playerIDList = "";
        Map registry = new HashMap();
        String sql = "SELECT DISTINCT PlayerID FROM TeamsPlayers "
                + "UNION SELECT DISTINCT PlayerID FROM TeamOpponentPlayers ";

        Cursor items = db.rawQuery(sql, null);
        int items_count = items.getCount();
        items.moveToFirst();
        for (int c = 0; c < items_count; c++) {
            String ID = items.getString(0);
            // The map skips any ID already added, so each ID appears once in the list.
            if (!registry.containsKey(ID)) {
                registry.put(ID, ID);
                playerIDList = playerIDList + ID + ",";
            }
            items.moveToNext();
        }

        items.close();
        return playerIDList;
    }

    /**
     * Any failure is logged and yields the empty string, which parseResponse turns into a reply
     * with no statistics.
     */
    private String fetchStatistics(String server, int weekNumber, String playerList) {
        String weekPlayerStatistics = "";

        try {
            String URL = server + "Statistics/Players";
            List<NameValuePair> nvp = new ArrayList<NameValuePair>(7);
            nvp.add(new BasicNameValuePair("playerList", playerList));
            nvp.add(new BasicNameValuePair("weekNumber", String.valueOf(weekNumber)));
            nvp.add(new BasicNameValuePair("projections", "false"));
            weekPlayerStatistics = AppUtils.sendRequest(URL, 0, nvp);
        } catch (Exception e) {
            Log.w("Downloading Data from Server", e.getMessage());
        }

        return weekPlayerStatistics;
    }

    /**
     * All inserts share one transaction. An exception skips setTransactionSuccessful, so
     * endTransaction rolls back every row written in this call.
     */
    private void savePlayerStatistics(SQLiteDatabase db, int year, int weekNumber, List playerStatisticsList) {
        try {
            db.beginTransaction();
            Iterator stats = playerStatisticsList.iterator();
            while (stats.hasNext()) {
                String s = (String) stats.next();
                String playerID = PlayerIdExtractor.extractPlayerId(s);
                if (playerID.length() > 0) {
                    // A record made of the ID followed by a zero and only blank lines is skipped
                    // rather than stored.
                    String zeroPoints = playerID + "\n0\n\n\n\n\n\n";
                    if (!s.equals(zeroPoints)) {
                        ContentValues cv = new ContentValues();
                        cv.put("Year", year);
                        cv.put("Week", weekNumber);
                        cv.put("PlayerId", playerID);
                        cv.put("Statistics", s);
                        // With CONFLICT_REPLACE, a row that clashes on a unique constraint
                        // replaces the old one, so rerunning the same week overwrites rather than
                        // fails.
                        db.insertWithOnConflict("PlayerFantasyStatistics", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
                    }
                }
            }

            db.setTransactionSuccessful();

        } catch (Exception e) {
            //		Nothing to do
        } finally {
            db.endTransaction();
        }
    }

    private List parseGameSummaries(String gameSummariesData) {
        List gameSummaries = new ArrayList();
        try {
            // Summaries are separated by '|'. If a GameSummary constructor throws, parsing stops
            // and the summaries already built are kept.
            String[] teamSummaries = gameSummariesData.split("\\|");
            for (int t = 0; t < teamSummaries.length; t++) {
                GameSummary summary = new GameSummary(teamSummaries[t]);
                gameSummaries.add(summary);
            }
        } catch (Exception e) {
            //	Nothing to do
        }

        return gameSummaries;
    }

    /**
     * Old rows for the StatisticsService key are deleted before the insert, leaving a single
     * lastUpdateMillis row. With no try/finally here, an exception goes straight to the catch in
     * updateStatistics.
     */
    private void saveLastUpdateTime(SQLiteDatabase db) {
        db.beginTransaction();
        db.delete("ActivityState", "ActivityKey=?",
                new String[]{"StatisticsService"});
        ContentValues cv = new ContentValues();
        cv.put("ActivityKey", "StatisticsService");
        cv.put("ElementKey", "lastUpdateMillis");
        cv.put("ElementValue", System.currentTimeMillis());
        db.insert("ActivityState", "", cv);
        db.setTransactionSuccessful();
        db.endTransaction();

    }

    private void saveGameSummaries(SQLiteDatabase db, int year, int weekNumber, List gameSummaries) {
        try {
            db.beginTransaction();
            Iterator summaries = gameSummaries.iterator();
            while (summaries.hasNext()) {
                GameSummary summary = (GameSummary) summaries.next();
                ContentValues cv = new ContentValues();
                cv.put("Year", year);
                cv.put("Week", weekNumber);
                cv.put("Team", summary.team);
                cv.put("Summary", summary.getSummary());
                db.insertWithOnConflict("GameSummaries", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
            }

            db.setTransactionSuccessful();

        } catch (Exception e) {
            //	Nothing to do
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Each step uses the result of the one before it. An exception from any step abandons the
     * rest, and the method returns without error either way.
     */
    public void updateStatistics(String server, int year, int weekNumber) {

        try {
            SQLiteDatabase db = DatabaseFiles.getDatabase();
            String playerList = buildPlayerIdList(db);
            String responseText = fetchStatistics(server, weekNumber, playerList);
            ParsedResponse response = parseResponse(responseText);
            savePlayerStatistics(db, year, weekNumber, response.statistics);
            saveGameSummaries(db, year, weekNumber, response.summaries);
            saveLastUpdateTime(db);
        } catch (Exception e) {
            //	No operation could be handled here
        }

    }

}
