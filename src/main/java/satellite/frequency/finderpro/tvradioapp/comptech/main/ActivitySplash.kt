/*
 * Splash screen that restores the stored theme, starts analytics, messaging and the AdMob,
 * Audience Network and IronSource SDKs, assigns local ad unit IDs to AdConfig, and queues a remote
 * config request through AdManager. onStart logs the installer and, when AdManager reports
 * adsStatus 0 and the installer is not the Play Store package, shows a dialog that cannot be
 * dismissed and stops there; otherwise it calls loadAdsAndNavigate. That method starts
 * interstitial and native ad loads, then opens onboarding on a first visit or loads an
 * interstitial whose callbacks reveal an animated start button. The handler created in onCreate is
 * shared: each path that leaves or blocks the screen clears it, which cancels the 6000 ms
 * fallback.
 */
package satellite.frequency.finderpro.tvradioapp.comptech.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import androidx.appcompat.widget.AppCompatButton
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.NativeAdsManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.ironsource.mediationsdk.IronSource
import base.AppBaseActivity
import base.ThemeManager
import network.Volley
import app.ads.AdConfig
import app.ads.AdManager
import app.ads.ConfigErrorListener
import app.ads.ConfigRequestFilter
import app.ads.InterstitialAds
import app.ads.NativeAdListener
import app.ads.NativeAdLoader
import app.ads.RemoteConfigRequest
import app.handlers.ActionClickListener
import app.ui.RateAppListener
import prefs.PrefUtils
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import config.ConfigResponseListener
import satellite.frequency.finderpro.tvradioapp.comptech.R
import satellite.frequency.finderpro.tvradioapp.comptech.settings.help.OnBoardingScreen
import startup.AdsInitializer

class ActivitySplash : AppBaseActivity() {
    /**
     * Assigned in onCreate; onStart dereferences it with !!, which relies on Android running
     * onCreate before onStart.
     */
    var analytics: FirebaseAnalytics? = null
    /**
     * Set only by onAdLoaded and nulled on load failure, destroy and back press, so it never
     * outlives the screen.
     */
    @JvmField var interstitialAd: InterstitialAd? = null
    @JvmField val logTag = "ActivitySplash"
    /**
     * Created in onCreate on the main looper; every removeCallbacksAndMessages(null) call below
     * cancels the pending fallback lambda.
     */
    var handler: Handler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // applying the stored theme
        synchronized(PrefUtils::class.java) {
            if (PrefUtils.instance == null) {
                PrefUtils.instance = PrefUtils(this)
            }
        }
        // The "theme" key defaults to 0 when nothing has been stored yet.
        ThemeManager.applyTheme(PrefUtils.instance!!.preferences.getInt("theme", 0))



        analytics = FirebaseAnalytics.getInstance(this)
        FirebaseMessaging.getInstance().subscribeToTopic("satellite.frequency.finderpro.tvradioapp.comptech")

        // Its static isInitialized flag is read later in loadAdsAndNavigate to decide whether to
        // load an interstitial here.
        AdsInitializer(this)

        MobileAds.initialize(this)
        AudienceNetworkAds.initialize(this)

        IronSource.init(
            this,
            "IRONSOURCE_APP_KEY"
        )

        // Three metadata key/value pairs are handed to IronSource right after init and before any
        // ad is requested below.
        IronSource.setMetaData(
            "AdMob_TFCD",
            "true"
        )
        IronSource.setMetaData(
            "AdMob_TFUA",
            "true"
        )

        IronSource.setMetaData(
            "AdMob_MaxContentRating",
            "MAX_AD_CONTENT_RATING_G"
        )
        Log.i("RemoteAds", "setLocalIds: setting local real ads")
        // These IDs must be set before loadAdsAndNavigate, which reads adMobInterstitialId and
        // fbNativeId.
        AdConfig.adMobAppOpenId = "ADMOB_APP_OPEN_UNIT_ID"
        AdConfig.adMobInterstitialId = "ADMOB_INTERSTITIAL_UNIT_ID"
        AdConfig.adMobNativeId = "ADMOB_NATIVE_UNIT_ID"
        AdConfig.fbNativeId = "FB_NATIVE_PLACEMENT_ID"
        AdConfig.fbBannerId = "FB_BANNER_PLACEMENT_ID"
        AdConfig.fbInterstitialId = "FB_INTERSTITIAL_PLACEMENT_ID"

        // AdManager is initialised before the config request and its listeners receive it.
        AdManager.getInstance().init(this)

        // requesting the ads status from the remote config
        val adManager = AdManager.getInstance()
        Log.i("RemoteFirebaseConfig", "requestAdsStatus: sending remote ads request...")
        // A successful response goes to ConfigResponseListener with the manager and this activity;
        // failures go to the shared ConfigErrorListener.
        val request = RemoteConfigRequest(
            adManager,
            0,
            "https://config.example/mobile/satemobfrequency/remoteconfigv9.json",
            ConfigResponseListener(adManager, this),
            ConfigErrorListener.INSTANCE
        )
        val queue = Volley.newRequestQueue(this)
        val requestFilter = ConfigRequestFilter(adManager, queue)
        // The filter is registered before the request is added, so it is in place when this
        // request finishes.
        queue.addRequestFinishedListener(requestFilter)
        queue.add(request)

        // Hidden until an interstitial load callback makes it visible.
        findViewById<AppCompatButton>(R.id.appCompatButton).visibility = View.INVISIBLE
        findViewById<Button>(R.id.appCompatButton).setOnClickListener(ActionClickListener(this))

        handler = Handler(mainLooper)
        // Fallback: unless an interstitial callback, the blocking dialog or the onboarding screen
        // clears this handler first, loadAdsAndNavigate runs again after 6000 ms, even though
        // onStart has already called it once.
        handler!!.postDelayed({ loadAdsAndNavigate(this@ActivitySplash) }, 6000)
    }

    /**
     * Uses getInstallSourceInfo on API 30 and later and the older getInstallerPackageName below
     * that; returns "" when the package is not found and may return null when no installer is
     * recorded.
     */
    fun getInstallerPackage(context: Context): String? {
        try {
            val packageName = context.packageName
            val packageManager = context.packageManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return packageManager.getInstallSourceInfo(packageName).installingPackageName
            } else {
                return packageManager.getInstallerPackageName(packageName)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            return ""
        }
    }

    override fun onStart() {
        super.onStart()

        val bundle = Bundle()
        // A null installer is concatenated as text, giving "outsidenull".
        bundle.putString("playstore", "outside" + getInstallerPackage(this))
        analytics!!.logEvent("outside", bundle)
        // The installer check only runs while adsStatus is 0; any other status goes straight to
        // loadAdsAndNavigate.
        if (AdManager.getInstance().adsStatus == 0) {
            val installer = getInstallerPackage(this)
            Log.i(logTag, "isInstalledVia: installer [$installer]")
            // A null or empty installer also fails this comparison and gets the dialog.
            if (installer != "com.android.vending") {
                val alertDialogBuilder: AlertDialogBuilder

                alertDialogBuilder = AlertDialogBuilder(this)

                alertDialogBuilder.setTitle("Unknown Source")
                alertDialogBuilder.setMessage("Satellite Frequency was installed from unknown source that may not work properly, please install from Google Play to enjoy all the features")
                alertDialogBuilder.setPositiveButton(
                    "INSTALl NOW",
                    RateAppListener(this)
                )
                val alertDialog = alertDialogBuilder.create()
                // With both flags set, the only way out of the dialog is the positive button
                // handled by RateAppListener.
                alertDialog.setCanceledOnTouchOutside(false)
                alertDialog.setCancelable(false)
                alertDialog.show()
                // Cancelling the fallback and returning keeps loadAdsAndNavigate from running
                // behind the blocking dialog.
                handler?.removeCallbacksAndMessages(null)
                return
            }
        }

        loadAdsAndNavigate(this)
    }

    fun loadAdsAndNavigate(activity: Activity) {
        InterstitialAds(this)
        // The interstitial load status from AdManager is converted to Int before being passed on.
        InterstitialAds.loadInterstitial2(
            this,
            (AdManager.getInstance().interstitialLoadStatus).toInt()
        )
        val nativeAdLoader = NativeAdLoader(this)
        nativeAdLoader.load()
        // The Audience Network manager asks for 5 native ads for fbNativeId and reports to
        // NativeAdListener, which also holds the loader.
        val nativeAdsManager = NativeAdsManager(
            nativeAdLoader.context,
            AdConfig.fbNativeId, 5
        )
        nativeAdsManager.setListener(NativeAdListener(nativeAdLoader, nativeAdsManager))
        nativeAdsManager.loadAds()

        // Repeated here because this method also runs from the delayed fallback, so it ensures the
        // instance itself.
        synchronized(PrefUtils::class.java) {
            if (PrefUtils.instance == null) {
                PrefUtils.instance = PrefUtils(this)
            }
        }

        // checking if this is the first installation or not
        if (PrefUtils.instance!!.preferences.getInt("visit", DEFAULT_FLAG) == 0) {
            val intent = Intent(this, OnBoardingScreen::class.java)
            // Without this, the fallback would call this method again after 6000 ms and start
            // onboarding a second time.
            handler?.removeCallbacksAndMessages(null)
            startActivity(intent)
        } else {
            // An interstitial is loaded here only when AdsInitializer has not marked itself
            // initialised.
            if (!AdsInitializer.isInitialized) {
                try {
                    val request = AdRequest.Builder().build()
                    InterstitialAd.load(
                        activity,
                        AdConfig.adMobInterstitialId,
                        request,
                        object : InterstitialAdLoadCallback() {
                            // Failure and success both reveal and animate the start button, so the
                            // user can continue either way, and both cancel the fallback.
                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                Log.i(logTag, "onAdFailedToLoad" + loadAdError.message)
                                interstitialAd = null
                                findViewById<AppCompatButton>(R.id.appCompatButton).visibility =
                                    View.VISIBLE
                                startButtonAnimation()
                                handler!!.removeCallbacksAndMessages(null)

                            }

                            override fun onAdLoaded(ad: InterstitialAd) {
                                interstitialAd = ad
                                findViewById<AppCompatButton>(R.id.appCompatButton).visibility =
                                    View.VISIBLE
                                startButtonAnimation()
                                handler!!.removeCallbacksAndMessages(null)
                                Log.i(logTag, "onAdLoaded")

                            }
                        })
                } catch (e: Exception) {
                    // Only exceptions thrown synchronously by load land here; the button
                    // visibility is left as it was.
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Clearing the handler stops the delayed lambda from calling loadAdsAndNavigate on a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        interstitialAd = null
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Each time zoomIn ends, its listener clears the button animation and restarts zoomIn, so the
     * pulse repeats until the view's animation is cleared.
     */
    fun startButtonAnimation() {
        val zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoomin)

        val zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoomout)
        zoomIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                findViewById<AppCompatButton>(R.id.appCompatButton).clearAnimation()
                findViewById<AppCompatButton>(R.id.appCompatButton).startAnimation(zoomIn)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        zoomOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                findViewById<AppCompatButton>(R.id.appCompatButton).clearAnimation()
                findViewById<AppCompatButton>(R.id.appCompatButton).startAnimation(zoomOut)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        findViewById<AppCompatButton>(R.id.appCompatButton).startAnimation(zoomIn)
    }

    /**
     * Delegates to BackPressHandler without calling super, then drops the ad reference and cancels
     * pending callbacks.
     */
    override fun onBackPressed() {
        BackPressHandler.handleBackPress()
        interstitialAd = null
        handler?.removeCallbacksAndMessages(null)
    }

    companion object {
        /**
         * Default for the "visit" preference, matching the value that triggers onboarding.
         */
        const val DEFAULT_FLAG = 0
    }
}
