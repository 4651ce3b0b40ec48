/*
 * Computes the week's fantasy matchup score and shows it on the scores button. loadDataFromServer
 * has StatisticsUpdater fetch the current year and week, and then updateState sums each team's
 * points from PlayerFantasyStatistics into a GameScore. Only a score that differs from lastScore
 * reaches scheduleRefresh, which redraws the button and may show a toast. The open methods start
 * the feed reader or a site page.
 */
package com.TorvaTec.Football.Activities;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Button;
import android.widget.Toast;

import com.TorvaTec.Football.Common.AdLoader;
import com.TorvaTec.Football.Common.AppUtils;
import com.TorvaTec.Football.Common.DatabaseFiles;
import com.TorvaTec.Football.Common.GameScore;
import com.TorvaTec.Football.R;
import com.TorvaTec.Football.RSS.activityRSSReader;
import com.TorvaTec.Football.Services.StatisticsUpdater;

/**
 * Main screen logic: downloads the week's statistics and shows the fantasy score. activityMain_
 * moves each call onto the thread it needs.
 */
public class MainActivityBase extends Activity
{
    Button scoresButton;
    Button moreNewsButton;
    /**
     * Whether a changed score shows a toast. loadSettings reads it with a default of true, and
     * NotificationsListener flips it.
     */
    boolean notifications;
    /**
     * The score last shown. It stays null until the first updateState, and scheduleRefresh uses
     * that null to skip the toast on the first load.
     */
    GameScore lastScore;

    void initViews()
    {
        loadSettings();
        loadDataFromServer();
    }

    public void loadSettings()
    {
        notifications = AppUtils.getSettings(this).getBoolean("notifications", true);
        refreshUI();
    }

    public void refreshUI()
    {
        AdLoader.load(this);
        refreshView();
    }

    public void loadDataFromServer()
    {
        new StatisticsUpdater().updateStatistics(AppUtils.getServer(this), AppUtils.currentYear, week());
        updateState();
    }

    public void updateState()
    {
        int week = week();
        SQLiteDatabase db = DatabaseFiles.getDatabase();
        GameScore score = new GameScore(sumPoints(db, "TeamsPlayers", week), sumPoints(db, "TeamOpponentPlayers", week));
        // GameScore.equals decides what counts as a change; an equal score causes no redraw and no
        // toast.
        if(!score.equals(lastScore))
        {
            // lastScore is updated before scheduleRefresh so that refreshView draws the new score,
            // while previous still tells scheduleRefresh whether this is the first score.
            GameScore previous = lastScore;
            lastScore = score;
            scheduleRefresh(previous, score);
        }
    }

    /**
     * The current week number setting.
     */
    private int week()
    {
        return AppUtils.getSettings(this).getInt("week", 1);
    }

    /**
     * The points line of each statistics entry of the week, summed over the players of a team.
     */
    private static float sumPoints(SQLiteDatabase db, String teamTable, int week)
    {
        float points = 0;
        // Selects the statistics text of every player listed in teamTable for the current year and
        // the given week; the table name is spliced into the SQL, and year and week are bound.
        try(Cursor rows = db.rawQuery("SELECT Statistics FROM PlayerFantasyStatistics WHERE Year = ? AND Week = ? AND PlayerId IN (SELECT PlayerID FROM " + teamTable + ")",
                new String[] { String.valueOf(AppUtils.currentYear), String.valueOf(week) }))
        {
            while(rows.moveToNext())
            {
                String[] lines = rows.getString(0).split("\n");
                // The second line holds the points: an entry of "name\n 12.5" adds 12.5, a
                // one-line entry adds 0, and a second line that is not a number throws
                // NumberFormatException.
                points += lines.length > 1 ? Float.parseFloat(lines[1].trim()) : 0;
            }
        }
        return points;
    }

    public void scheduleRefresh(GameScore previousScore, GameScore currentScore)
    {
        refreshView();
        // A toast needs notifications on and an earlier score, so the first score after start
        // never shows one.
        if(notifications && previousScore != null)
            showStatus(getString(R.string.main_scoreChanged, currentScore.getText()), Toast.LENGTH_LONG);
    }

    public void refreshView()
    {
        if(lastScore != null)
            scoresButton.setText(lastScore.getText());
    }

    public void showMessage(String message)
    {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showStatus(String statusText, int length)
    {
        Toast.makeText(this, statusText, length).show();
    }

    void openStandings()
    {
        openPage(R.string.main_standings, "standings.html");
    }

    /**
     * Opens a page of the app's web site.
     */
    void openPage(int titleId, String page)
    {
        AppUtils.openLink(this, getString(titleId), getString(R.string.site) + page);
    }

    void openFeed(String feedName, int titleId)
    {
        Intent intent = new Intent(this, activityRSSReader.class);
        // The URLs extra joins the feed address and its title with '|', e.g. server +
        // "Feeds/news.xml|" + title.
        intent.putExtra("URLs", AppUtils.getServer(this) + "Feeds/" + feedName + "|" + getString(titleId));
        intent.putExtra("Title", getString(titleId));
        startActivity(intent);
    }
}
