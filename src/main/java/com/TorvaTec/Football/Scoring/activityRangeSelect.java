/*
 * Reads every ScoringRanges row, in _id order, into ScoringRange objects and shows them through a
 * RangeAdapter in a ListView. Tapping a row opens a range_edit dialog prefilled from that range.
 * The dialog's OK button gets a RangeConfirmListener holding the three fields, the dialog and the
 * range. refreshRanges writes the start, finish and points of every listed range back to its row
 * by _id, then redraws the list. The list and the table are tied together only through those ids.
 */
package com.TorvaTec.Football.Scoring;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.TorvaTec.Football.Common.AppUtils;
import com.TorvaTec.Football.Common.DatabaseFiles;
import com.TorvaTec.Football.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the saved scoring ranges; a tap opens a dialog that edits one.
 */
public class activityRangeSelect extends Activity implements AdapterView.OnItemClickListener
{
    /**
     * Filled once in onCreate and handed to the adapter; refreshRanges saves from this same list.
     */
    final List<ScoringRange> ranges = new ArrayList<ScoringRange>();
    RangeAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AppUtils.initActivity(this, ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        // getDatabase runs first, so on a new file the table and its five seed rows exist before
        // the query; the cursor is closed before the list view is built.
        try(Cursor rows = DatabaseFiles.getDatabase().rawQuery("SELECT _id, Start, Finish, Points, UnitOfMeasure FROM ScoringRanges ORDER BY _id", null))
        {
            while(rows.moveToNext())
            {
                ScoringRange range = new ScoringRange();
                range.id = rows.getLong(0);
                range.start = rows.getFloat(1);
                range.finish = rows.getFloat(2);
                range.points = rows.getFloat(3);
                range.unitOfMeasure = rows.getString(4);
                ranges.add(range);
            }
        }
        ListView list = new ListView(this);
        adapter = new RangeAdapter(ranges, this);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        setContentView(list);
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        ScoringRange range = adapter.getRange(position);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.range_edit);
        dialog.setTitle(range.unitOfMeasure);
        EditText start = (EditText) dialog.findViewById(R.id.range_edit_start);
        EditText finish = (EditText) dialog.findViewById(R.id.range_edit_finish);
        EditText points = (EditText) dialog.findViewById(R.id.range_edit_points);
        // String.valueOf on a float always shows a decimal, so a seeded 100 appears as 100.0 in
        // the field.
        start.setText(String.valueOf(range.start));
        finish.setText(String.valueOf(range.finish));
        points.setText(String.valueOf(range.points));
        dialog.findViewById(R.id.range_edit_ok).setOnClickListener(new RangeConfirmListener(this, start, finish, points, dialog, range));
        dialog.show();
    }

    /**
     * Saves every range and shows the list again.
     */
    void refreshRanges()
    {
        SQLiteDatabase db = DatabaseFiles.getDatabase();
        // Every range is written, not only the edited one; unitOfMeasure is left out of the
        // values, so a row's unit never changes here.
        for(ScoringRange range : ranges)
        {
            ContentValues cv = new ContentValues();
            cv.put("Start", range.start);
            cv.put("Finish", range.finish);
            cv.put("Points", range.points);
            // _id is bound as a string argument; a range whose row no longer exists updates
            // nothing and raises no error.
            db.update("ScoringRanges", cv, "_id = ?", new String[] { String.valueOf(range.id) });
        }
        adapter.notifyDataSetChanged();
    }
}
