// Stand-in (not app code) for the Android host that starts the app: the README's start command
// (mvn -q test-compile exec:exec@start) runs this. It starts the stand-in server, points the app's
// hosts at it, and launches ActivitySplash in a Robolectric sandbox (SplashHost), which prints what
// the screen shows. It is no test.
package standin;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public final class StartApp {

    private StartApp() {
    }

    public static void main(String[] args) throws Exception {
        String base = StandInServer.start(0);
        System.setProperty(network.Volley.SERVER_PROPERTY, base);
        System.out.println("Stand-in server: " + base);
        Result result = new JUnitCore().run(SplashHost.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("Start failed: " + failure.getTrace());
        }
        StandInServer.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
