/*
 * Spinner listener for the stat type. A new position becomes selectedIndex, refills the sort
 * spinner, marks the screen as loading and starts a StatisticsLoadTask.
 */
package com.TorvaTec.Football.Activities;

import android.view.View;
import android.widget.AdapterView;

/**
 * A new stat type gets its own sort options and a reload.
 */
class StatTypeSelectedListener implements AdapterView.OnItemSelectedListener
{
    final activityStatistics activity;

    StatTypeSelectedListener(activityStatistics activity)
    {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // Choosing the type already shown does nothing, so no second load starts.
        if(position != activity.selectedIndex)
        {
            // This is set before the task is built, because StatisticsLoadTask copies
            // selectedIndex in its constructor.
            activity.selectedIndex = position;
            activity.populateSortSpinner();
            activity.loading = true;
            new StatisticsLoadTask(activity).execute("");
        }
    }

    public void onNothingSelected(AdapterView<?> parent)
    {
    }
}
