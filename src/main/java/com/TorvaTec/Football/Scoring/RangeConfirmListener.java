/*
 * Handles the confirm button of a range edit dialog. It reads start, finish and points from three
 * text fields and rejects input that is not a number, or where start exceeds finish, with a long
 * toast that leaves the dialog open. Otherwise it writes the rounded values into the given
 * ScoringRange, asks the activity to refresh its ranges and closes the dialog.
 */
package com.TorvaTec.Football.Scoring;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.TorvaTec.Football.Common.AppUtils;
import com.TorvaTec.Football.R;

import java.math.BigDecimal;

class RangeConfirmListener implements View.OnClickListener {

    final activityRangeSelect activity;
    final EditText range_start;
    final EditText range_finish;
    final EditText range_points;
    final Dialog dialog;
    final ScoringRange range;

    RangeConfirmListener(activityRangeSelect activityRangeSelect, EditText start,
                            EditText end, EditText points, Dialog dialog,
                            ScoringRange range) {
        this.activity = activityRangeSelect;
        this.range_start = start;
        this.range_finish = end;
        this.range_points = points;
        this.dialog = dialog;
        this.range = range;

    }

    @Override
    public void onClick(View v) {

        // All three fields must parse before anything is changed, so a single bad field leaves the
        // range untouched.
        float start, end, points;
        try {
            start = Float.valueOf(range_start.getEditableText().toString());
            end = Float.valueOf(range_finish.getEditableText().toString());
            points = Float.valueOf(range_points.getEditableText().toString());

        } catch (NumberFormatException e) {
            Toast.makeText(dialog.getContext(), activity.getString(R.string.range_NaN), Toast.LENGTH_LONG).show();
            return;
        }

        // Equal start and finish values pass this check, and points get no range check at all.
        if (start > end) {
            Toast.makeText(dialog.getContext(), activity.getString(R.string.range_firstLessThanSecond), Toast.LENGTH_LONG).show();

        } else {
            // The range object is changed in place, so the refresh that follows sees the new
            // values.
            range.start = (float) AppUtils.roundValue(start, 1, BigDecimal.ROUND_HALF_UP);
            range.finish = (float) AppUtils.roundValue(end, 1, BigDecimal.ROUND_HALF_UP);
            range.points = (float) AppUtils.roundValue(points, 1, BigDecimal.ROUND_HALF_UP);
            activity.refreshRanges();
            try {
                dialog.dismiss();
            } catch (Exception e) {
                //ignore
            }

        }

    }

}
