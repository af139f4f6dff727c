/*
 * Listens to one Facebook NativeAdsManager. On success it stores that manager as the loader's
 * nativeAds, unless AdsInitializer.adsDisabled is set; on error it only logs the message.
 */
package app.ads;

import android.util.Log;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;

import startup.AdsInitializer;

/**
 * Hands a loaded batch of native ads to the loader; a failure leaves the loader empty. Nothing is
 * kept while ads are disabled.
 */
public class NativeAdListener implements NativeAdsManager.Listener {
    public final NativeAdLoader loader;
    public final NativeAdsManager manager;

    public NativeAdListener(NativeAdLoader loader, NativeAdsManager manager) {
        this.loader = loader;
        this.manager = manager;
    }

    @Override
    public void onAdsLoaded() {
        Log.i("NativeAdListener", "onAdsLoaded");
        // Read when the batch arrives, so a purchase that turns ads off while a load is in flight
        // keeps that late batch out.
        if (!AdsInitializer.adsDisabled) {
            loader.nativeAds = manager;
        }
    }

    @Override
    public void onAdError(AdError adError) {
        Log.i("NativeAdListener", "onAdError: " + adError.getErrorMessage());
    }
}
