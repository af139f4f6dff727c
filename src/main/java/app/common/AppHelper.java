/*
 * Gathers static helpers used across the app: showPrivacyDialog inflates a bottom sheet, loads an
 * HTML page from the app's assets into its WebView and shows it, and shareApp sends a plain-text
 * share intent through a chooser. The logging helpers route their tag through tagFor, so each of
 * their log lines carries the same prefix. statusName turns an integer status code into a readable
 * name, and two byte tests sort signed byte values by range. No state is kept between calls.
 */
package app.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.res.ViewFinder;

import satellite.frequency.finderpro.tvradioapp.comptech.R;

public class AppHelper
{
    /**
     * @param activity for {@link com.google.android.material.bottomsheet.BottomSheetDialog}
     * @param title    {@link String} title shown in the bottom sheet
     * @param filename for {@link android.webkit.WebView}
     */
    public static void showPrivacyDialog(Activity activity, String title, String filename)
    {
        com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.bs_privacy, null, false);
        // id is reassigned before each lookup so that, when a lookup returns null, the code after
        // the nested checks reports the resource name of the first view that was missing.
        int id = R.id.dialogWbeView;
        WebView descriptionWebView = (WebView) ViewFinder.findChildViewById(view, id);
        if (descriptionWebView != null) {
            id = R.id.name;
            TextView titleTextView = (TextView) ViewFinder.findChildViewById(view, id);
            if (titleTextView != null) {
                id = R.id.ui_continents_btn;
                AppCompatImageView backBtn = (AppCompatImageView) ViewFinder.findChildViewById(view, id);
                if (backBtn != null) {
                    LinearLayoutCompat rootView = (LinearLayoutCompat) view;
                    titleTextView.setText(title);
                    // The caller passes the name without an extension, so a filename of "terms"
                    // loads terms.html from the web folder of the app's assets.
                    String url = "file:///android_asset/web/" + filename + ".html";
                    descriptionWebView.loadUrl(url);
                    bottomSheetDialog.setContentView(rootView);
                    bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    bottomSheetDialog.show();
                    return;
                }
            }
        }
        // Reached only when one of the three lookups returned null; the inflated view is dropped
        // and the dialog is never shown.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static void shareApp(String channel, Activity activity) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, channel
                + "\nI am using this Frequency Finder App, which is very useful,\nmust try -  https://play.google.com/store/apps/details?id=satellite.frequency.finderpro.tvradioapp.comptech");
        intent.setType("text/plain");
        // A null chooser title leaves the system default title in place; the shared text puts the
        // channel text first, then the fixed promotion line.
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * True for 0 through 127, the values whose sign bit is clear.
     */
    public static boolean isAsciiByte(byte v) {
        return v >= 0;
    }

    /**
     * False for -128 through -65, which as unsigned bytes are 128 through 191, the UTF-8
     * continuation-byte range; true for every other value.
     */
    public static boolean isNotContinuationByte(byte b) {
        return b > -65;
    }

    public static void logInfo(@Nullable String tag, String message) {
        Log.i(AppHelper.tagFor(tag), message);
    }

    public static void logError(@Nullable String tag, String message, Throwable tr) {
        Log.e(AppHelper.tagFor(tag), message, tr);
    }

    public static void logDebugArgs(@Nullable String tag, String message, Object... arg) {
        // String.format throws when message holds a specifier that the given args cannot satisfy,
        // so the format string must match arg.
        Log.d(AppHelper.tagFor(tag), String.format(message, arg));
    }

    public static void logDebug(@Nullable String str1, String str2, Object arg1) {
        Log.d(AppHelper.tagFor(str1), String.format(str2, arg1));
    }

    /**
     * A null arg is concatenated as the text "null", giving the tag TransportRuntime.null.
     */
    public static String tagFor(String arg) {
        return "TransportRuntime." + arg;
    }

    /**
     * Codes without a case, such as 1, 9, 11 or 12, fall to default; for example, 9 returns
     * "unknown status code: 9".
     */
    public static String statusName(int status) {
        switch (status) {
            case -1: return "SUCCESS_CACHE";
            case 0: return "SUCCESS";
            case 13: return "ERROR";
            case 8: return "INTERNAL_ERROR";
            case 4: return "SIGN_IN_REQUIRED";
            case 5: return "INVALID_ACCOUNT";
            case 6: return "RESOLUTION_REQUIRED";
            case 7: return "NETWORK_ERROR";
            case 14: return "INTERRUPTED";
            case 15: return "TIMEOUT";
            case 16: return "CANCELED";
            case 17: return "API_NOT_CONNECTED";
            case 18: return "DEAD_CLIENT";
            case 19: return "REMOTE_EXCEPTION";
            case 20: return "CONNECTION_SUSPENDED_DURING_CALL";
            case 21: return "RECONNECTION_TIMED_OUT_DURING_UPDATE";
            case 22: return "RECONNECTION_TIMED_OUT";
            case 10: return "DEVELOPER_ERROR";
            case 2: return "SERVICE_VERSION_UPDATE_REQUIRED";
            case 3: return "SERVICE_DISABLED";

            default:
                return "unknown status code: " + status;
        }
    }

}
