// Stand-in (not app code) for the Android host, run by StartApp (not a test: surefire does not pick
// it up): launches ActivitySplash as the launcher intent would, lets the remote config answer and
// the 6 s fallback pass, and prints the visible texts of the screen and of any dialog on it.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.method.TransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.ads.AdManager;
import satellite.frequency.finderpro.tvradioapp.comptech.main.ActivitySplash;

@RunWith(RobolectricTestRunner.class)
public class SplashHost {

    @Test
    public void start() throws InterruptedException {
        // A launcher starts an app with ACTION_MAIN plus CATEGORY_LAUNCHER and a new-task flag.
        // This intent carries only the action, so any check on the category or the flags finds
        // them missing.
        Activity splash = Robolectric.buildActivity(ActivitySplash.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        AdManager ads = AdManager.getInstance();
        for (int i = 0; i < 100 && ads.interstitialLoadStatus == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        System.out.println("Remote config: adsStatus=" + ads.adsStatus + " interstitialLoadStatus=" + ads.interstitialLoadStatus
                + " interstitialStatusShow=" + ads.interstitialStatusShow + " bannerStatus=" + ads.bannerStatus);
        System.out.println("Screen " + splash.getClass().getSimpleName() + ":");
        if (print(splash.getWindow().getDecorView()) == 0) {
            System.out.println("  (no visible text; the start button stays hidden)");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView());
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Next screen: " + (next == null ? "none, the start stops here" : next));
    }

    /** Prints the shown texts under view as displayed (e.g. in capitals), each with its view id; returns their number. */
    private static int print(View view) {
        int printed = 0;
        if (!view.isShown()) {
            return printed;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            TextView text = (TextView) view;
            TransformationMethod shown = text.getTransformationMethod();
            String name = view.getId() == View.NO_ID ? "text" : view.getResources().getResourceEntryName(view.getId());
            System.out.println("  " + name + ": " + (shown == null ? text.getText() : shown.getTransformation(text.getText(), view)));
            printed++;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printed += print(((ViewGroup) view).getChildAt(i));
            }
        }
        return printed;
    }
}
