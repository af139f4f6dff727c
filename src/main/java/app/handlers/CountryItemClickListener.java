/*
 * Handles a tap on a country option in a bottom sheet by first dismissing the sheet held in the
 * ObjectRef. It then builds an intent for either the satellite list or the channel list of that
 * country, carrying its name and id as extras. The intent goes to InterstitialAds.showInterstitial
 * together with AdManager's current interstitialStatusShow.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import refs.ObjectRef;

import app.ads.AdManager;
import app.ads.InterstitialAds;

import satellite.frequency.finderpro.tvradioapp.comptech.channel.ActivityChannelList;
import satellite.frequency.finderpro.tvradioapp.comptech.countries.ActivityCountries;
import satellite.frequency.finderpro.tvradioapp.comptech.satellite.ActivitySatelliteList;

public final class CountryItemClickListener implements View.OnClickListener {
    // 0 opens the satellite list of the country, any other value its channel list
    public final int destination;
    /**
     * The dialog is read from the ref at click time, so it may be stored there after this listener
     * is built, but it must be a BottomSheetDialog by then.
     */
    public final ObjectRef bottomSheetDialog;
    public final ActivityCountries activity;
    public final String countryName;
    public final String countryId;

    public CountryItemClickListener(ObjectRef bottomSheetDialog, ActivityCountries activity, String countryName, String countryId, int destination) {
        this.destination = destination;
        this.bottomSheetDialog = bottomSheetDialog;
        this.activity = activity;
        this.countryName = countryName;
        this.countryId = countryId;
    }

    @Override
    public final void onClick(View view) {
        switch (destination) {
            case 0:
                {
                    ((BottomSheetDialog) bottomSheetDialog.value).dismiss();
                    Intent intent = new Intent(activity, ActivitySatelliteList.class);
                    // The two branches differ only in the target class and this "from" value.
                    intent.putExtra("from", "allSatellitesByCountryId");
                    intent.putExtra("fromTitle", countryName);
                    intent.putExtra("id", countryId);
                    // The status is read on every tap, so a change in AdManager applies to the
                    // next one; it must be non-null for intValue.
                    Number interstitialStatus = AdManager.getInstance().interstitialStatusShow;
                    InterstitialAds.showInterstitial(activity, intent, interstitialStatus.intValue());
                    return;
                }
            default:
                {
                    ((BottomSheetDialog) bottomSheetDialog.value).dismiss();
                    Intent intent = new Intent(activity, ActivityChannelList.class);
                    intent.putExtra("from", "allChannelsByCountryId");
                    intent.putExtra("fromTitle", countryName);
                    intent.putExtra("id", countryId);
                    Number interstitialStatus = AdManager.getInstance().interstitialStatusShow;
                    InterstitialAds.showInterstitial(activity, intent, interstitialStatus.intValue());
                    return;
                }
        }
    }
}
