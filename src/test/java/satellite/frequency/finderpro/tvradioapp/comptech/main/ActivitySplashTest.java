/*
 * Builds the splash screen with fresh preferences and checks the three ways it can go. With no
 * store install source it shows an unknown-source dialog; a store install's first visit opens
 * onboarding; later visits reveal a start button that opens the main screen.
 */
package satellite.frequency.finderpro.tvradioapp.comptech.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import prefs.PrefUtils;
import satellite.frequency.finderpro.tvradioapp.comptech.R;
import satellite.frequency.finderpro.tvradioapp.comptech.settings.help.OnBoardingScreen;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ActivitySplashTest {
    private ActivitySplash splash;

    @Before
    public void launch() {
        StandIn.start();
        // Cleared so the splash builds a new preferences instance.
        PrefUtils.instance = null;
        splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
    }

    private String next() {
        Intent intent = shadowOf(splash).getNextStartedActivity();
        // Returns the started activity's class name, or the intent's data string when it has no
        // component, or null when nothing was started.
        return intent == null ? null : intent.getComponent() == null ? intent.getDataString() : intent.getComponent().getClassName();
    }

    @Test
    public void sideloadedStartShowsUnknownSourceDialogAndStops() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Unknown Source", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // Seven seconds pass with no navigation, so no timer moves past the dialog; back is
        // ignored and the start button stays hidden.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        assertNull(next());
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.appCompatButton).getVisibility());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The positive button opens the app's store page, and only once.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app", next());
        assertNull(next());
    }

    @Test
    public void storeInstalledFirstVisitOpensOnboardingOnce() {
        // Sets the install source and rebuilds, since the splash built in launch() already ran
        // without one.
        shadowOf(splash.getPackageManager()).setInstallSourceInfo(splash.getPackageName(), "com.android.vending", "com.android.vending");
        splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        assertEquals(OnBoardingScreen.class.getName(), next());
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        assertNull(next());
    }

    @Test
    public void laterVisitRevealsStartButtonThatOpensMain() {
        // Written to the preferences the splash from launch() created, so the next navigation
        // counts as a later visit.
        PrefUtils.instance.preferences.edit().putInt("visit", 1).apply();
        // Pausing frames keeps the reveal animation from running to its end, so getAnimation still
        // returns it below.
        ShadowChoreographer.setPaused(true);
        splash.loadAdsAndNavigate(splash);
        View button = splash.findViewById(R.id.appCompatButton);
        assertEquals(View.INVISIBLE, button.getVisibility());
        // The button is only revealed once the main looper runs.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, button.getVisibility());
        assertNotNull(button.getAnimation());
        assertNull(next());

        button.performClick();
        assertEquals(ActivityMain.class.getName(), next());
    }
}
