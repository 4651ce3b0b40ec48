/*
 * Spinner listener that turns the chosen position into a year and reloads the statistics only when
 * that year differs from the one shown.
 */
package com.TorvaTec.Football.Activities;

import android.view.View;
import android.widget.AdapterView;

import com.TorvaTec.Football.Common.AppUtils;

/**
 * The year list runs newest first from this year, so position p is this year minus p.
 */
class YearSelectedListener implements AdapterView.OnItemSelectedListener
{
    final activityStatistics activity;

    YearSelectedListener(activityStatistics activity)
    {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // For example, position 2 gives two years before AppUtils.currentYear.
        int year = AppUtils.currentYear - position;
        // Choosing the year already shown starts no load; otherwise currentYear is set before
        // StatisticsLoadTask copies it.
        if(year != activity.currentYear)
        {
            activity.currentYear = year;
            activity.loading = true;
            new StatisticsLoadTask(activity).execute("");
        }
    }

    public void onNothingSelected(AdapterView<?> parent)
    {
    }
}
