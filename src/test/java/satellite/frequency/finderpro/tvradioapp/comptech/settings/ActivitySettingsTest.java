/*
 * Drives the settings screen under Robolectric. Each test clicks rows or switches and then checks
 * what followed: the intent that started, the toast, the saved preference, the messaging topic or
 * the sheet that opened. Every test starts from a freshly built activity with the PrefUtils
 * singleton cleared. Night mode is reset after each test, so no state carries over to the next
 * one. The click helper returns the next started activity, so a click that starts nothing returns
 * null.
 */
package satellite.frequency.finderpro.tvradioapp.comptech.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import prefs.PrefUtils;
import satellite.frequency.finderpro.tvradioapp.comptech.R;

@RunWith(RobolectricTestRunner.class)
public class ActivitySettingsTest {
    /**
     * This is the store URL the rate and update rows must open; the share text must end with it.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.example.app";
    private ActivitySettings settings;

    @Before
    public void open() {
        // Clearing the singleton makes the activity build a fresh PrefUtils. A value saved by one
        // activity is then read back through a new instance when open() runs again in the same
        // test.
        PrefUtils.instance = null;
        settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
    }

    @After
    public void resetNightMode() { // AppCompat keeps it in a static field across tests
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /**
     * Idling the main looper lets posted work run before the started activity is read.
     * getNextStartedActivity also consumes that intent, so each click sees only its own.
     */
    private Intent click(int id) {
        settings.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void rowsOpenWhatTheyName() {
        // No app resolves mailto: yet, so the row starts nothing and only shows a toast. The
        // resolve info added below makes the same click start the SENDTO intent.
        assertNull(click(R.id.contentMore));
        assertEquals("Sorry...You have not installed any app to send mails", ShadowToast.getTextOfLatestToast());
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "mail.example";
        mailApp.activityInfo.name = "mail.example.Compose";
        // Registers the app for exactly the intent the activity queries: ACTION_SENDTO on
        // "mailto:".
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp);
        Intent mail = click(R.id.contentMore);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[] {"contactus@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        assertEquals(STORE, click(R.id.rateUs).getDataString());
        // The share row starts a chooser; the SEND intent sits inside it as EXTRA_INTENT.
        Intent share = click(R.id.share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper", click(R.id.moreApps).getDataString());
        assertEquals(STORE, click(R.id.checkUpdates).getDataString());
        // Back starts no activity; it only finishes this one.
        assertNull(click(R.id.arrow_back));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void switchesSaveTheirStateAndApplyIt() {
        // The same topics set is read after the activity is rebuilt, so one reference checks both
        // the subscribe and the unsubscribe.
        Set<String> topics = FirebaseMessaging.getInstance().topics;
        click(R.id.switchNotifications);
        assertTrue(PrefUtils.instance.preferences.getBoolean("notifications", false));
        assertTrue(topics.contains("updates"));

        // Rebuilding the activity proves that the switch restores its saved state on start, rather
        // than just keeping it in the view.
        open();
        SwitchCompat notifications = settings.findViewById(R.id.switchNotifications);
        assertTrue(notifications.isChecked());
        click(R.id.switchNotifications);
        assertFalse(PrefUtils.instance.preferences.getBoolean("notifications", true));
        assertFalse(topics.contains("updates"));

        SwitchCompat theme = settings.findViewById(R.id.switchTheme);
        assertFalse(theme.isChecked());
        // Turning the theme switch on stores 2 under "theme" and applies night mode at once. The
        // @After reset undoes that static mode.
        theme.performClick();
        assertEquals(2, PrefUtils.instance.preferences.getInt("theme", 0));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void privacyAndTermsOpenTheirSheets() throws Exception {
        // Each pair holds the sheet title and the asset page name, in the same order as rows.
        String[][] sheets = {{"Privacy Policy", "privacy"}, {"Terms & Conditions", "terms"}};
        int[] rows = {R.id.privacy, R.id.yerms};
        for (int i = 0; i < rows.length; i++) {
            click(rows[i]);
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
            assertEquals(sheets[i][0], ((TextView) sheet.findViewById(R.id.name)).getText().toString());
            // The sheet's WebView must load the bundled asset page. The same path is then opened
            // from the assets to prove the file exists and mentions its own name.
            String url = shadowOf((WebView) sheet.findViewById(R.id.dialogWbeView)).getLastLoadedUrl();
            assertEquals("file:///android_asset/web/" + sheets[i][1] + ".html", url);
            try (InputStream page = settings.getAssets().open(url.substring("file:///android_asset/".length()))) {
                assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).toLowerCase().contains(sheets[i][1]));
            }
            // Dismissing the sheet lets the next pass of the loop find its own sheet as the latest
            // dialog.
            sheet.dismiss();
        }
    }
}
