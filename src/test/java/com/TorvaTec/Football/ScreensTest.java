package com.TorvaTec.Football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.TorvaTec.Football.Activities.activityGoPro_;
import com.TorvaTec.Football.Activities.activityMain_;
import com.TorvaTec.Football.Activities.activityMore;
import com.TorvaTec.Football.Activities.activitySubscriptionManagement_;
import com.TorvaTec.Football.Common.AppUtils;
import com.TorvaTec.Football.RSS.activityRSSReader;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Base of the app's web pages; each page button is expected to open this plus a page name.
     */
    private static final String SITE = "http://www.football-app.example/";

    /** Clicks the view and returns what it started, as the component's class or the data's URL. */
    private static String click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so each click is matched to its
        // own intent; the clicked view must start something, or started is null here.
        Intent started = shadowOf(activity).getNextStartedActivity();
        // A chooser carries the real intent in EXTRA_INTENT, so the result becomes e.g.
        // "android.intent.action.SEND Game Day Monitor Feature Request".
        if (Intent.ACTION_CHOOSER.equals(started.getAction())) {
            started = started.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
            return started.getAction() + " " + started.getStringExtra(Intent.EXTRA_SUBJECT);
        }
        // An explicit intent gives the short class name, which begins with a dot when the class is
        // under the app's package, as ".Activities.activityMore"; otherwise the data URL is
        // returned.
        return started.getComponent() != null ? started.getComponent().getShortClassName() : started.getDataString();
    }

    @Test
    public void mainScreenButtonsOpenTheirScreensAndPages() throws Exception {
        HttpServer stub = StandIn.start();
        activityMain_ main = Robolectric.buildActivity(activityMain_.class).setup().get();
        assertEquals(".Activities.activityStatistics", click(main, R.id.main_statistics));
        assertEquals(".Activities.activityMore", click(main, R.id.main_more));
        assertEquals(".Scoring.activityRangeSelect", click(main, R.id.main_ManageFantasyTeams));
        // The draft button leads to the go-pro screen.
        assertEquals(".Activities.activityGoPro_", click(main, R.id.main_Draft));
        assertEquals(SITE + "standings.html", click(main, R.id.main_standings));
        // Both standings buttons open the same page.
        assertEquals(SITE + "standings.html", click(main, R.id.main_scores_and_standings));
        assertEquals(SITE + "projections.html", click(main, R.id.main_playerprojections));
        assertEquals(SITE + "depthchart.html", click(main, R.id.main_depth_chart));
        // The expected feed base is whatever address the server setting now holds, plus "Feeds/".
        String server = AppUtils.getServer(main) + "Feeds/";
        int[] feedButtons = { R.id.main_FantasyNews, R.id.main_more_news, R.id.main_injuryreport };
        // Each entry is file and title joined by '|'; the whole entry follows the base in the
        // "URLs" extra, e.g. base + "news.xml|More News", and the part after '|' is the expected
        // "Title".
        String[] feeds = { "fantasy.xml|Fantasy News", "news.xml|More News", "injuries.xml|Injury Report" };
        for (int i = 0; i < feeds.length; i++) {
            main.findViewById(feedButtons[i]).performClick();
            Intent feed = shadowOf(main).getNextStartedActivity();
            // Checked directly rather than through click, because the extras of the same intent
            // are needed too.
            assertEquals(activityRSSReader.class.getName(), feed.getComponent().getClassName());
            assertEquals(server + feeds[i], feed.getStringExtra("URLs"));
            assertEquals(feeds[i].split("\\|")[1], feed.getStringExtra("Title"));
        }
        stub.stop(0);
    }

    @Test
    public void moreScreenRowsStartTheirIntentsAndTheDumpRowWritesTheDump() throws Exception {
        // Seeds a TeamsPlayers row with PlayerID 101 so the dump holds a known line.
        StandIn.addPlayers("TeamsPlayers", "101");
        activityMore more = Robolectric.buildActivity(activityMore.class).setup().get();
        String store = "https://play.google.com/store/apps/details?id=com.TorvaTec.Football";
        // The pro version's store page is this app's page with ".Pro" added to the package id.
        assertEquals(store + ".Pro", click(more, R.id.more_goPro));
        assertEquals(store, click(more, R.id.more_submitReview));
        assertEquals(Intent.ACTION_SEND + " Game Day Monitor Feature Request", click(more, R.id.more_submitFeatureRequest));
        assertEquals(Intent.ACTION_SEND + " Game Day Monitor Question/Problem/Comment", click(more, R.id.more_contactDeveloper));
        assertEquals(SITE + "releasenotes.html", click(more, R.id.more_releasenotes));
        assertEquals("http://twitter.com/example_account", click(more, R.id.more_twitter));
        assertEquals(SITE + "donate.html", click(more, R.id.more_makeDonation));

        // The file is read straight after the click, so the dump must be complete when
        // performClick returns.
        more.findViewById(R.id.more_dumpDatabase).performClick();
        // Lines take the form "Table: column=value", as the two checks below expect.
        List<String> dump = Files.readAllLines(new File(more.getExternalFilesDir(null), "football-dump.txt").toPath());
        assertTrue(dump.contains("TeamsPlayers: PlayerID=101"));
        // Five ScoringRanges rows, one for each of the five default ranges the range screen lists.
        assertEquals(5, dump.stream().filter(line -> line.startsWith("ScoringRanges: _id=")).count());
    }

    @Test
    public void goProButtonsOpenTheProStorePageAndTheSubscriptionPage() {
        activityGoPro_ goPro = Robolectric.buildActivity(activityGoPro_.class).setup().get();
        assertEquals("https://play.google.com/store/apps/details?id=com.TorvaTec.Football.Pro", click(goPro, R.id.goprobutton1));
        assertEquals(".Activities.activitySubscriptionManagement_", click(goPro, R.id.goprobutton2));
        // Built on its own because the go-pro click only records an intent; set up alone, this
        // screen starts the subscription page at once.
        Activity subscription = Robolectric.buildActivity(activitySubscriptionManagement_.class).setup().get();
        assertEquals("https://play.google.com/store/account/subscriptions?package=com.TorvaTec.Football",
                shadowOf(subscription).getNextStartedActivity().getDataString());
    }
}
