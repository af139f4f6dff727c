/*
 * Runs the home screen. onCreate marks the first visit as over, creates the IP lookup view model,
 * sets each entry view to start its screen, and builds the banner from the ad manager's banner
 * status. Back is intercepted so that a freshly built exit dialog appears instead of the activity
 * closing.
 */
package satellite.frequency.finderpro.tvradioapp.comptech.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.ads.AdManager;
import app.ads.BannerAds;
import app.handlers.ActionClickListener;
import app.ui.IpInfoViewModel;
import app.ui.RateAppListener;

import base.AppBaseActivity;

import prefs.PrefUtils;

import satellite.frequency.finderpro.tvradioapp.comptech.R;
import satellite.frequency.finderpro.tvradioapp.comptech.channel.ActivityChannelList;
import satellite.frequency.finderpro.tvradioapp.comptech.countries.ActivityCountries;
import satellite.frequency.finderpro.tvradioapp.comptech.fav.ActivityFavList;
import satellite.frequency.finderpro.tvradioapp.comptech.inapp.ActivityInApp;
import satellite.frequency.finderpro.tvradioapp.comptech.satellite.ActivitySatelliteList;
import satellite.frequency.finderpro.tvradioapp.comptech.settings.ActivitySettings;

/**
 * The home screen that the splash and onboarding open: entries to the lists, favourites, settings
 * and the pro screen, and the banner. Back asks before leaving the app.
 */
public class ActivityMain extends AppBaseActivity {
    public BannerAds bannerAds;
    public AlertDialog exitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Reaching the home screen ends the first visit: the splash opens onboarding only before it.
        synchronized (PrefUtils.class) {
            // The shared instance is created under the class lock, so two screens starting at once
            // cannot make two of them.
            if (PrefUtils.instance == null) {
                PrefUtils.instance = new PrefUtils(this);
            }
        }
        // apply saves in the background, and the new value is readable from the preferences at
        // once, before the file is written.
        PrefUtils.instance.preferences.edit().putInt("visit", 1).apply();
        // The view model's constructor starts the IP position lookup, which fills the shared
        // FrequencyRange that the lists' azimuth and elevation read.
        new ViewModelProvider(this).get(IpInfoViewModel.class);

        // The list screens opened without a "from" extra show every country, satellite or channel.
        findViewById(R.id.mainCountries).setOnClickListener(v -> startActivity(new Intent(this, ActivityCountries.class)));
        findViewById(R.id.mainSatellites).setOnClickListener(v -> startActivity(new Intent(this, ActivitySatelliteList.class)));
        findViewById(R.id.mainChannels).setOnClickListener(v -> startActivity(new Intent(this, ActivityChannelList.class)));
        findViewById(R.id.mainFavourites).setOnClickListener(v -> startActivity(new Intent(this, ActivityFavList.class)));
        findViewById(R.id.mainSettings).setOnClickListener(v -> startActivity(new Intent(this, ActivitySettings.class)));
        findViewById(R.id.mainPro).setOnClickListener(v -> startActivity(new Intent(this, ActivityInApp.class)));

        // The network order comes from the remote config; BannerAds starts its load chain itself.
        FrameLayout bannerFrame = findViewById(R.id.mainBanner);
        // The field keeps the BannerAds for as long as the activity lives.
        bannerAds = new BannerAds(this, bannerFrame, AdManager.getInstance().bannerStatus);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back never finishes the activity directly;
        // leaving goes through the dialog.
        showExitDialog();
    }

    /**
     * The exit dialog: Exit closes the app's task, Stay keeps the home screen, and Rate opens the
     * store page.
     */
    public void showExitDialog() {
        // The view is inflated without a parent because the dialog hosts it through setView.
        View view = getLayoutInflater().inflate(R.layout.dialog_exit, null, false);
        // A new dialog is built on each back press, and exitDialog always points at the latest
        // one, which is the one the Stay button dismisses.
        exitDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.browse_exit_title)
                .setMessage(R.string.browse_exit_message)
                .setView(view)
                .setNeutralButton(R.string.browse_rate, new RateAppListener(this))
                .create();
        // These buttons belong to the custom view, not to the dialog's own button bar, so they
        // need plain click listeners.
        view.findViewById(R.id.exitYes).setOnClickListener(new ActionClickListener(this));
        view.findViewById(R.id.exitNo).setOnClickListener(v -> exitDialog.dismiss());
        exitDialog.show();
    }
}
