/*
 * A lazily made, process-wide singleton whose public fields are read and written by the ad and
 * splash code. init stores the application context, so a passed Activity is not kept.
 */
package app.ads;

import android.content.Context;

/**
 * Holds the ad settings of the remote config. Until the config arrives every value is 0, which
 * loads and shows no ads and keeps the installer check of the splash.
 */
public class AdManager {
    private static AdManager instance;

    public Context context;
    /** 0 runs the splash's installer check. */
    public Integer adsStatus = 0;
    /** The from code of InterstitialAds.loadInterstitial2. */
    public Integer interstitialLoadStatus = 0;
    /** The from code of InterstitialAds.showInterstitial. */
    public Integer interstitialStatusShow = 0;
    /** The from code of BannerAds, the order in which the banner networks are tried. */
    public Integer bannerStatus = 0;

    /**
     * Synchronized, so two threads calling at once still get one instance; the fields themselves
     * are not guarded by this lock.
     */
    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
