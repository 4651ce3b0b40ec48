/*
 * Robolectric tests of activityRSSReader and of FeedItem dates. loaders counts live FeedLoader
 * threads in the JVM, and waitForLoader polls every 20 ms until none are left. The first test
 * loads three feed URLs, one of them missing, then checks list order, row views, zoom limits,
 * opening and sharing items, and a refresh. The second checks how FeedItem.setDate reads several
 * date formats and how compareTo orders the results.
 */
package com.TorvaTec.Football.RSS;

import static com.TorvaTec.Football.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.TorvaTec.Football.Common.AppUtils;
import com.TorvaTec.Football.Common.GdmApp;
import com.TorvaTec.Football.R;
import com.TorvaTec.Football.StandIn;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RssReaderTest {
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static long loaders() {
        // FeedLoader is a Thread, so it is found among all live threads by its type.
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread instanceof FeedLoader).count();
    }

    /** The UI thread is held until the loader ends, so no list update runs before it is checked. */
    private static void waitForLoader() throws InterruptedException {
        while (loaders() > 0) {
            Thread.sleep(20);
        }
    }

    @Test
    public void showsEveryReadableFeedNewestFirstAndOpensZoomsSharesAndRefreshes() throws Exception {
        HttpServer server = StandIn.start();
        String feeds = AppUtils.getServer(GdmApp.INSTANCE) + "Feeds/";
        // URLs uses FeedSpec's "url|title;" form; missing.xml gives no items, yet the other two
        // feeds still produce four.
        Intent intent = new Intent(GdmApp.INSTANCE, activityRSSReader.class).putExtra("Title", "News")
                .putExtra("URLs", feeds + "fantasy.xml|Fantasy;" + feeds + "missing.xml|Missing;" + feeds + "news.xml|League News");
        activityRSSReader reader = Robolectric.buildActivity(activityRSSReader.class, intent).setup().get();
        // Idling the main looper for 400 ms runs the work the activity posted for that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        waitForLoader();
        assertEquals("the loader leaves the list to the UI thread", 0, reader.adapter.getCount());
        waitFor(() -> reader.adapter.getCount() == 4);
        StringBuilder titles = new StringBuilder();
        for (Object item : reader.adapter.items) {
            titles.append(((FeedItem) item).getTitle()).append(',');
        }
        // Items from both readable feeds share one list, ordered newest first by
        // FeedItem.compareTo.
        assertEquals("Kerr misses practice,Carter to start on Sunday,Buffalo wins in the snow,Trade deadline passes,", titles.toString());

        View carter = reader.adapter.getView(1, null, reader.listView);
        // The date is shown reformatted with two spaces before the time, and the attribution is
        // the title written after '|' in URLs.
        assertEquals("Tue Dec 15 2026  09:00 AM UTC", text(carter, R.id.rss_datetime));
        assertEquals("Fantasy", text(carter, R.id.rss_attribution));
        assertEquals("Start him in every league.", text(carter, R.id.rss_fantasyImpact));
        // The fantasy section shows only for an item with fantasy text; the news item has none, so
        // its section is GONE.
        assertEquals(View.VISIBLE, carter.findViewById(R.id.rss_fantasysection).getVisibility());
        View buffalo = reader.adapter.getView(2, null, reader.listView);
        assertEquals("Buffalo beat New England 20-10.", text(buffalo, R.id.rss_content).trim());
        assertEquals("League News", text(buffalo, R.id.rss_attribution));
        assertEquals(View.GONE, buffalo.findViewById(R.id.rss_fantasysection).getVisibility());

        for (int i = 0; i < 40; i++) {
            // Child 1 enlarges the text: forty presses show the title size stops at 50, and forty
            // presses of child 0 show it stops at 14 with the body at 12.
            reader.zoomControls.getChildAt(1).performClick();
        }
        assertEquals(50, reader.adapter.titleSize);
        for (int i = 0; i < 40; i++) {
            reader.zoomControls.getChildAt(0).performClick();
        }
        assertEquals(14, reader.adapter.titleSize);
        assertEquals(12, reader.adapter.bodySize);

        // A row tap starts an activity on the item's link, and tapping the fantasy text of a row
        // view does the same for that row's item.
        reader.listView.performItemClick(null, 0, 0);
        assertEquals("http://www.football-app.example/fantasy/kerr.html", shadowOf(reader).getNextStartedActivity().getDataString());
        carter.findViewById(R.id.rss_fantasyImpact).performClick();
        assertEquals("http://www.football-app.example/fantasy/carter.html", shadowOf(reader).getNextStartedActivity().getDataString());
        // onItemLongClick returns true to consume the press and starts an activity whose
        // EXTRA_INTENT carries "Check this out: ", the title, a newline and the link.
        assertTrue("a long press must not open the item too", reader.onItemLongClick(reader.listView, null, 3, 3));
        Intent share = shadowOf(reader).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertTrue(share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString()
                .startsWith("Check this out: Trade deadline passes\nhttp://www.football-app.example/news/trades.html"));

        // The current list object is kept so the refresh can be detected by identity, since the
        // reloaded list has the same count.
        Object shown = reader.adapter.items;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Two refreshes in a row must leave at most one FeedLoader alive.
        new RefreshTask(reader).run();
        new RefreshTask(reader).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loaders() <= 1);
        waitForLoader();
        // The refresh is done once a new list object with four items is in the adapter.
        waitFor(() -> reader.adapter.items != shown && reader.adapter.getCount() == 4);
        server.stop(0);
    }

    @Test
    public void datesAreReadFromIsoRfc822OrZonelessTextAndKeptRawOtherwise() {
        FeedItem iso = new FeedItem();
        iso.setDate("2026-12-15T09:00Z");
        FeedItem padded = new FeedItem();
        padded.setDate("2026-12-15T10:00:00Z0000");
        FeedItem rfc = new FeedItem();
        rfc.setDate("Tue, 15 Dec 2026 12:30:00 GMT");
        FeedItem zoneless = new FeedItem();
        zoneless.setDate("2026-12-15T04:00:00");
        FeedItem unreadable = new FeedItem();
        unreadable.setDate("yesterday");

        // Characters after the Z still parse, and the time prints in UTC as 10:00.
        assertEquals("Tue Dec 15 2026  10:00 AM UTC", padded.getDate());
        assertTrue(rfc.getDate(), rfc.getDate().startsWith("Tue Dec 15 2026  12:30 PM"));
        // Text with no zone is read in the zone the test runs under, shown as EST, so 04:00 EST is
        // 09:00 UTC and compares equal to the 09:00Z item.
        assertEquals("Tue Dec 15 2026  04:00 AM EST", zoneless.getDate());
        // Text that can't be read as a date is kept as given.
        assertEquals("yesterday", unreadable.getDate());
        assertEquals(0, zoneless.compareTo(iso));
        // 12:30 is later than 10:00, and compareTo puts the later item first, so it compares
        // lower; the unreadable date sorts after the readable one from both sides.
        assertTrue(rfc.compareTo(padded) < 0);
        assertTrue(iso.compareTo(padded) > 0);
        assertTrue(unreadable.compareTo(iso) > 0);
        assertTrue(iso.compareTo(unreadable) < 0);
    }
}
