/*
 * Launch helper run as a Robolectric test with no assertions. It starts StandIn's HttpServer,
 * stores three team and two opponent player ids, and builds the main activity. Once the scores
 * button shows GameScore text, it prints the server address and the label of every button beside
 * main_more, then stops the server.
 */
package com.TorvaTec.Football;

import android.view.ViewGroup;
import android.widget.Button;

import com.TorvaTec.Football.Activities.activityMain_;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app the way the README says (not one of the tests): the stand-in server from stubs/,
 * two fantasy teams to score, then the main screen under Robolectric, printing what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchMain {
    @Test
    public void launch() throws Exception {
        HttpServer server = StandIn.start();
        StandIn.addPlayers("TeamsPlayers", "101", "102", "103");
        StandIn.addPlayers("TeamOpponentPlayers", "201", "202");
        activityMain_ main = Robolectric.buildActivity(activityMain_.class).setup().get();
        Button scores = main.findViewById(R.id.main_scores_and_standings);
        // The text starts with "My Team" only once a week has been scored, so the printout
        // reflects loaded data.
        StandIn.waitFor(() -> scores.getText().toString().startsWith("My Team"));
        // Every child of main_more's parent is cast to Button, so that layout must hold only
        // buttons.
        ViewGroup buttons = (ViewGroup) main.findViewById(R.id.main_more).getParent();
        System.out.println("Main screen, server " + server.getAddress() + ", week 1:");
        for (int i = 0; i < buttons.getChildCount(); i++) {
            System.out.println("  [" + ((Button) buttons.getChildAt(i)).getText() + "]");
        }
        server.stop(0);
    }
}
