/*
 * Test helpers shared by the screen tests. start launches StubServer on a free loopback port and
 * stores its address as the app's "server" setting, addPlayers inserts bare player rows, and
 * waitFor pumps the main looper until a condition holds. start must run before any code that reads
 * the setting, and the caller owns the returned server and stops it.
 */
package com.TorvaTec.Football;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.os.Looper;

import com.TorvaTec.Football.Common.AppUtils;
import com.TorvaTec.Football.Common.DatabaseFiles;
import com.TorvaTec.Football.Common.GdmApp;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StubServer;

/** Test helper: the stand-in data server as the app's "server" setting, and waiting on the app. */
public final class StandIn {
    private StandIn() {
    }

    public static HttpServer start(Path data) throws Exception {
        HttpServer server = StubServer.start(0, data);
        // commit writes synchronously, so the setting is in place when start returns.
        AppUtils.getSettings(GdmApp.INSTANCE).edit()
                .putString("server", "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
        return server;
    }

    public static HttpServer start() throws Exception {
        return start(Path.of("stubs/server/data"));
    }

    public static void addPlayers(String table, String... ids) {
        for (String id : ids) {
            ContentValues cv = new ContentValues();
            cv.put("PlayerID", id);
            // Each id becomes a row with only PlayerID set.
            DatabaseFiles.getDatabase().insert(table, null, cv);
        }
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of 20 ms make the ten seconds, counted in real sleep time.
        for (int i = 0; i < 500; i++) {
            // Advances the paused main looper's clock, running work posted to it, such as results
            // handed back from background threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }
}
