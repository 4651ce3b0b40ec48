/*
 * Robolectric test of activityStatistics against the HttpServer from StandIn.start, which serves a
 * temporary folder holding one season.csv. It changes the sort, stat-type and year spinners
 * through select, each time waiting for screen.loading to clear. After each change it reads the
 * first column of the listed rows through shown. The last step stops the server and checks that a
 * failed load leaves the list empty.
 */
package com.TorvaTec.Football.Activities;

import static com.TorvaTec.Football.StandIn.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.TorvaTec.Football.Common.AppUtils;
import com.TorvaTec.Football.R;
import com.TorvaTec.Football.StandIn;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatisticsScreenTest {
    private activityStatistics screen;

    /** The first column of each shown row, joined by ','. */
    private String shown() {
        ListAdapter rows = ((ListView) screen.findViewById(R.id.statistics_playerlist)).getAdapter();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < rows.getCount(); i++) {
            names.append(((String[]) rows.getItem(i))[0]).append(',');
        }
        return names.toString();
    }

    /** Selects a position the way a user does, then waits until a load that it starts ends. */
    private void select(int spinnerId, int position) throws Exception {
        ((Spinner) screen.findViewById(spinnerId)).setSelection(position);
        // This condition already holds; the loading check comes only after this call, so it is not
        // made straight after setSelection.
        waitFor(() -> true);
        waitFor(() -> !screen.loading);
    }

    @Test
    public void listsTheSelectedTypeAndYearSortedByTheSelectedColumn() throws Exception {
        int year = AppUtils.currentYear;
        Path data = Files.createTempDirectory("season");
        // Each row is year, stat type, name, then numbers: type 0 rows carry five numbers, the
        // single type 1 row four, and the last row belongs to the previous year.
        Files.writeString(data.resolve("season.csv"), year + ",0,Al,310,460,980,28,9\n" + year + ",0,bo,355,540,4105,31,12\n"
                + year + ",0,Cy,280,450,3390,24,7\n" + year + ",1,Dan,290,4.6,1334,11\n" + (year - 1) + ",0,Ed,301,470,3610,27,8\n");
        HttpServer server = StandIn.start(data);
        // Numbers high to low (980 is the lowest), names A to Z whatever their case.
        screen = Robolectric.buildActivity(activityStatistics.class).setup().get();
        waitFor(() -> !screen.loading);
        Spinner sort = screen.findViewById(R.id.statistics_sort);
        assertEquals("Yards", sort.getSelectedItem());
        // The default sort uses the third number: 4105, 3390, 980 from high to low; any other type
        // 0 column would put the 980 row second.
        assertEquals("bo,Cy,Al,", shown());

        select(R.id.statistics_sort, 0);
        assertEquals("Al,bo,Cy,", shown());
        select(R.id.statistics_stattype, 1);
        // With type 1 selected the sort spinner holds five entries, the name plus the four numbers
        // of a type 1 row.
        assertEquals(5, sort.getCount());
        assertEquals("Average", sort.getItemAtPosition(2));
        assertEquals("Dan,", shown());
        select(R.id.statistics_stattype, 0);
        select(R.id.statistics_year, 1);
        assertEquals("Ed,", shown());
        // Year position 1 shows only the previous-year row, and the spinner offers eleven years.
        assertEquals(11, ((Spinner) screen.findViewById(R.id.statistics_year)).getCount());
        select(R.id.statistics_year, 2);
        // Position 2 matches no row in the file, so the list is empty.
        assertEquals("", shown());

        server.stop(0);
        // With the server stopped, the current year, which listed three rows earlier, now lists
        // nothing.
        select(R.id.statistics_year, 0);
        assertEquals("", shown());
    }
}
