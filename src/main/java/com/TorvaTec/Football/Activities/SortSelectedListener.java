/*
 * Spinner listener that passes the chosen position straight to the adapter as the sort column.
 * Position 0 is the first column of each row, which is the player.
 */
package com.TorvaTec.Football.Activities;

import android.view.View;
import android.widget.AdapterView;

/**
 * Re-sorts the shown rows by the chosen column.
 */
class SortSelectedListener implements AdapterView.OnItemSelectedListener
{
    final activityStatistics activity;

    SortSelectedListener(activityStatistics activity)
    {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        activity.statsAdapter.sort(position);
    }

    /**
     * An empty selection keeps the current order.
     */
    public void onNothingSelected(AdapterView<?> parent)
    {
    }
}
