/*
 * Holds the current native ad batch, if any, with the context it was created for.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.NativeAdsManager;

import startup.AdsInitializer;

/**
 * Keeps the last batch of Facebook native ads for the screens. load() starts a new round: the old
 * batch is dropped, and NativeAdListener stores the new one once it has loaded.
 */
public class NativeAdLoader {
    public final Context context;
    /** The loaded batch, or null while none is loaded. */
    public NativeAdsManager nativeAds;

    public NativeAdLoader(Context context) {
        this.context = context;
    }

    public void load() {
        // Cleared first, so screens read null, meaning no batch, until NativeAdListener stores a
        // new one.
        nativeAds = null;
        Log.i("NativeAdLoader", "load: adsDisabled [" + AdsInitializer.adsDisabled + "]");
    }
}
