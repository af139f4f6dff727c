/*
 * Shared setup for tests of network code. start() reuses or launches the local server and stores
 * its base URL in the Volley server property. idleUntil() and awaitValue() pump the main looper so
 * that answers delivered on it become visible to the test.
 */
package testsupport;

import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import androidx.lifecycle.LiveData;

import org.robolectric.shadows.ShadowLooper;

import network.Volley;
import standin.StandInServer;

/**
 * Starts the stand-in server (stubs/server) for the tests, points the hosts the app names at it,
 * and runs the main looper until an answer has arrived.
 */
public final class StandIn {

    private StandIn() {
    }

    public static String start() {
        try {
            String base = StandInServer.baseUrl();
            // A server already running in this JVM is reused, so repeated calls from many tests
            // keep one port.
            if (base == null) {
                base = StandInServer.start(0);
            }
            System.setProperty(Volley.SERVER_PROPERTY, base);
            return base;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting on the main looper");
            }
            ShadowLooper.idleMainLooper();
            try {
                // The short sleep gives background network threads time to post their answer
                // before the next idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static <T> T awaitValue(LiveData<T> liveData) {
        // Only a non-null value counts as arrived, so LiveData that stays null runs into the
        // ten-second failure.
        idleUntil(() -> liveData.getValue() != null);
        return liveData.getValue();
    }
}
