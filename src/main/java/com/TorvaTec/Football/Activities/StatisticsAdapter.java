/*
 * List adapter over comma-split statistics rows. setRows swaps in a new list and sorts it, and
 * sort reorders the list in place by one column and notifies the list view. getView shows a row as
 * its cells joined by three spaces, and sortOptions also gives StatisticsLoadTask its header text.
 */
package com.TorvaTec.Football.Activities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The season statistics rows of one stat type, sorted by one column.
 */
public class StatisticsAdapter extends BaseAdapter
{
    /**
     * Column names per stat type (Passing, Rushing, Receiving, Kicking), the player first. The
     * server sends each row's columns in this order.
     */
    final List<String[]> sortOptions = Arrays.asList(
            new String[] { "Player", "Completions", "Attempts", "Yards", "Touchdowns", "Interceptions" },
            new String[] { "Player", "Attempts", "Average", "Yards", "Touchdowns" },
            new String[] { "Player", "Receptions", "Targets", "Yards", "Touchdowns" },
            new String[] { "Player", "Field Goals", "Attempts", "Points", "Long" });

    private final activityStatistics activity;
    /**
     * Empty until the first setRows; the list passed in is kept and sorted in place, not copied.
     */
    private List<String[]> rows = new ArrayList<String[]>();

    public StatisticsAdapter(activityStatistics activity)
    {
        this.activity = activity;
    }

    void setRows(List<String[]> rows, int column)
    {
        this.rows = rows;
        sort(column);
    }

    /**
     * Numbers high to low, names A to Z.
     */
    void sort(final int column)
    {
        Collections.sort(rows, new Comparator<String[]>()
        {
            public int compare(String[] a, String[] b)
            {
                // A row shorter than the column compares as an empty string, which is not a
                // number, so that pair falls through to the text ordering, where the empty string
                // sorts first.
                String x = column < a.length ? a[column].trim() : "";
                String y = column < b.length ? b[column].trim() : "";
                try
                {
                    // Comparing y before x gives descending order, so a row with 300 yards sorts
                    // ahead of one with 120.
                    return Double.compare(Double.parseDouble(y), Double.parseDouble(x));
                }
                catch(NumberFormatException notNumbers)
                {
                    // If either cell is not a number, the pair is compared as text ignoring case,
                    // e.g. "alpha" before "Beta".
                    return x.compareToIgnoreCase(y);
                }
            }
        });
        notifyDataSetChanged();
    }

    public int getCount()
    {
        return rows.size();
    }

    public Object getItem(int position)
    {
        return rows.get(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Reuses the recycled row view when one is given; otherwise it inflates the platform's
        // one-line list item.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false));
        view.setText(String.join("   ", rows.get(position)));
        return view;
    }
}
