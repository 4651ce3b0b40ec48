/*
 * Feeds a list view with scoring ranges, one row per item. Each row shows the start and finish
 * values passed through AppUtils.roundValue with scale 1 and half-up rounding, the points value,
 * and the unit of measure. The backing list is held by reference, so changes to it show once the
 * view is refreshed, and a null list reads as empty.
 */
package com.TorvaTec.Football.Scoring;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.TorvaTec.Football.Common.AppUtils;
import com.TorvaTec.Football.R;

import java.math.BigDecimal;
import java.util.List;

public class RangeAdapter extends BaseAdapter implements ListAdapter {

    /**
     * Untyped list whose elements are all cast to ScoringRange, so an element of any other type
     * fails with a ClassCastException when it is read.
     */
    private List items;
    private Activity activity;

    public RangeAdapter(List rangeList, Activity activity) {
        items = rangeList;
        this.activity = activity;
    }

    public ScoringRange getRange(int position) {
        if (items == null) return null;
        return (ScoringRange) items.get(position);
    }

    public int getCount() {
        if (items == null) return 0;
        return items.size();
    }

    public Object getItem(int position) {
        return getRange(position);
    }

    /**
     * The id is simply the row position.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Start and finish are rounded for display only, while points are shown as stored.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = activity.getLayoutInflater().inflate(
                R.layout.displayitem_range, null);
        TextView txtRangeStart = (TextView) v.findViewById(R.id.range_start);
        txtRangeStart.setText(String.valueOf(AppUtils.roundValue(
                ((ScoringRange) items.get(position)).start, 1, BigDecimal.ROUND_HALF_UP)));
        TextView txtRangeFinish = (TextView) v.findViewById(R.id.range_finish);
        txtRangeFinish.setText(String.valueOf(AppUtils.roundValue(
                ((ScoringRange) items.get(position)).finish, 1, BigDecimal.ROUND_HALF_UP)));
        TextView txtRangePoints = (TextView) v.findViewById(R.id.range_points);
        txtRangePoints.setText(String.valueOf(((ScoringRange) items
                .get(position)).points));
        TextView txtUnitOfMeasure = (TextView) v
                .findViewById(R.id.range_unitofmeasure);
        txtUnitOfMeasure.setText(((ScoringRange) items.get(position)).unitOfMeasure);

        return v;
    }

}
