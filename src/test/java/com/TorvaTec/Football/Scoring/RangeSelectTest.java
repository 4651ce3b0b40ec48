/*
 * Robolectric tests of the range-editing screen activityRangeSelect. open builds the activity
 * through its whole lifecycle, edit taps the first list row, fills the three fields of the dialog
 * that opens and presses OK, and shown renders row 0 through the adapter as one string of start,
 * finish, points and unit. Each test compares that string before an edit, after it, and on a newly
 * built screen, which shows whether an edit outlives the screen instance that made it.
 */
package com.TorvaTec.Football.Scoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.TorvaTec.Football.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RangeSelectTest {
    private static activityRangeSelect open() {
        return Robolectric.buildActivity(activityRangeSelect.class).setup().get();
    }

    /** Taps the first range, fills the dialog and presses OK; returns the dialog. */
    private static Dialog edit(activityRangeSelect screen, String start, String finish, String points) {
        // The list is taken as the first child of the content frame, so the screen's list must be
        // its root view; the click passes a null view and id 0, so only position 0 picks the row.
        ListView list = (ListView) ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(null, 0, 0);
        // Robolectric returns the last dialog shown by anything, so if the click opened none this
        // would be a dialog left from an earlier edit.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.range_edit_start)).setText(start);
        ((EditText) dialog.findViewById(R.id.range_edit_finish)).setText(finish);
        ((EditText) dialog.findViewById(R.id.range_edit_points)).setText(points);
        dialog.findViewById(R.id.range_edit_ok).performClick();
        return dialog;
    }

    private static String shown(activityRangeSelect screen) {
        // A null convertView makes the adapter inflate a fresh row, so the text reflects the
        // adapter's current data, not a row already on screen.
        View row = screen.adapter.getView(0, null, null);
        return ((TextView) row.findViewById(R.id.range_start)).getText() + " " + ((TextView) row.findViewById(R.id.range_finish)).getText()
                + " " + ((TextView) row.findViewById(R.id.range_points)).getText() + " " + ((TextView) row.findViewById(R.id.range_unitofmeasure)).getText();
    }

    @Test
    public void anEditedRangeIsRoundedSavedAndShown() {
        activityRangeSelect screen = open();
        // The screen starts with five ranges, the first running from 0.0 to 99.0 for 0.0 points,
        // in Passing Yards.
        assertEquals(5, screen.adapter.getCount());
        assertEquals("0.0 99.0 0.0 Passing Yards", shown(screen));
        // The dialog closing means the input was accepted; then 10.26 shows as 10.3, 2.25 as 2.3
        // and 150 as 150.0, one decimal place each.
        assertFalse(edit(screen, "10.26", "150", "2.25").isShowing());
        assertEquals("10.3 150.0 2.3 Passing Yards", shown(screen));
        // A screen built from scratch shows the same values, so the edit was kept beyond the first
        // instance.
        assertEquals("10.3 150.0 2.3 Passing Yards", shown(open()));
    }

    @Test
    public void notANumberOrAStartAboveTheFinishChangesNothing() {
        activityRangeSelect screen = open();
        edit(screen, "", "150", "2");
        assertEquals("Please enter a number in every field.", ShadowToast.getTextOfLatestToast());
        // Start 200 above finish 150 is refused and the dialog stays open for correction.
        assertTrue(edit(screen, "200", "150", "2").isShowing());
        assertEquals("The start must not be above the finish.", ShadowToast.getTextOfLatestToast());
        // A new screen still shows the defaults, so neither refused edit was stored.
        assertEquals("0.0 99.0 0.0 Passing Yards", shown(open()));
    }
}
