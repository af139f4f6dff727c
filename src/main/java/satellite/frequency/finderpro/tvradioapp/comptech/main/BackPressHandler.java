/*
 * Gives the splash screen a single static back handler that only writes an info log line under the
 * ActivitySplash tag.
 */
package satellite.frequency.finderpro.tvradioapp.comptech.main;

import android.util.Log;

/**
 * Back on the splash screen is swallowed: the splash stays where it is.
 */
public final class BackPressHandler {

    public static void handleBackPress() {
        Log.i("ActivitySplash", "onBackPressed: ignored on the splash screen");
    }
}
