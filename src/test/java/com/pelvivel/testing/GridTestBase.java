package com.pelvivel.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import gridserver.GridServer;

/**
 * Every test runs against a fresh back end stand-in on a free port of this machine; the app's
 * base URLs are pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GridTestBase {

    protected GridServer server;

    @Before
    public void startServer() {
        server = GridServer.start(0);
        String url = "http://127.0.0.1:" + server.port();
        BuildConfigyewu.SERVER_ISERVICE_NEW1 = url;
        BuildConfigyewu.SERVER_ISERVICE_NEW2 = url;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds; the HTTP calls answer on other threads. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
