/*
 * Handles a dialog button click by sending the user to the app's store listing. The constructor
 * that ran sets kind to mark the owner as the main or the splash activity, and kind picks the
 * branch in onClick.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.intrinsics.Preconditions;

import satellite.frequency.finderpro.tvradioapp.comptech.main.ActivityMain;
import satellite.frequency.finderpro.tvradioapp.comptech.main.ActivitySplash;

public final class RateAppListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Held as Object and cast back in onClick according to kind, so the two fields must stay
     * paired exactly as the constructors set them.
     */
    public final Object activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Kind 0 tries the store app first and falls back to the web page; any other kind opens
        // the web page directly, with no fallback if nothing can handle it.
        switch (kind) {
            case 0:
                ActivityMain activity = (ActivityMain) this.activity;
                Preconditions.checkNotNullParameter(activity, "this$0");
                // The market scheme targets a store app. Without one, startActivity throws
                // ActivityNotFoundException and the store's web page opens instead.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app"));
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")));
                }
                return;
            default:
                ActivitySplash this$0 = (ActivitySplash) this.activity;
                Preconditions.checkNotNullParameter(this$0, "this$0");
                this$0.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")));
                return;
        }
    }

    public RateAppListener(ActivityMain activity) {
        this.kind = 0;
        this.activity = activity;
    }

    public RateAppListener(ActivitySplash activity) {
        this.kind = 1;
        this.activity = activity;
    }
}
