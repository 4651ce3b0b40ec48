/*
 * AsyncTask that fetches one season of statistics. The constructor copies the stat type and year,
 * and doInBackground posts them as a form to the server's Statistics/Season address and splits the
 * answer into rows. onPostExecute hands the rows to the adapter with the current sort column, sets
 * the header and clears loading.
 */
package com.TorvaTec.Football.Activities;

import android.os.AsyncTask;
import android.widget.Spinner;

import com.TorvaTec.Football.Common.AppUtils;
import com.TorvaTec.Football.R;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the season statistics of the selected stat type and year, then shows them sorted by the
 * selected column.
 */
class StatisticsLoadTask extends AsyncTask<String, Void, List<String[]>>
{
    final activityStatistics activity;
    final int statType;
    final int year;

    StatisticsLoadTask(activityStatistics activity)
    {
        this.activity = activity;
        // Copied here, so a spinner change after the task starts does not change this request or
        // its header.
        this.statType = activity.selectedIndex;
        this.year = activity.currentYear;
    }

    @Override
    protected List<String[]> doInBackground(String... ignored)
    {
        List<String[]> rows = new ArrayList<String[]>();
        try
        {
            List<NameValuePair> fields = new ArrayList<NameValuePair>();
            fields.add(new BasicNameValuePair("statType", String.valueOf(statType)));
            fields.add(new BasicNameValuePair("year", String.valueOf(year)));
            for(String line : AppUtils.sendRequest(AppUtils.getServer(activity) + "Statistics/Season", 0, fields).split("\n"))
            {
                // Blank lines, such as one after a trailing newline, are skipped; every other line
                // becomes one row split on commas.
                if(line.trim().length() > 0)
                    rows.add(line.split(","));
            }
        }
        catch(Exception e)
        {
            // A failed request is logged and returns an empty list, so the adapter is cleared
            // rather than left showing the previous data.
            AppUtils.logError(e, "Error loading statistics");
        }
        return rows;
    }

    @Override
    protected void onPostExecute(List<String[]> rows)
    {
        int sort = ((Spinner) activity.findViewById(R.id.statistics_sort)).getSelectedItemPosition();
        activity.statsAdapter.setRows(rows, sort);
        if(activity.header != null)
            activity.header.setText(String.join("   ", activity.statsAdapter.sortOptions.get(statType)));
        activity.loading = false;
    }
}
