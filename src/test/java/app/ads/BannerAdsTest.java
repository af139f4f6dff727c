/*
 * Drives BannerAds through its network fallback order from several starting values. The banner
 * frame's child-added events record which networks' banners were tried, in turn. Static fill flags
 * decide whether a network fills, and reset puts them and the ads switch back afterwards.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import satellite.frequency.finderpro.tvradioapp.comptech.R;
import satellite.frequency.finderpro.tvradioapp.comptech.main.ActivityMain;
import startup.AdsInitializer;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class BannerAdsTest {
    @After
    public void reset() {
        AdManager.getInstance().bannerStatus = 0;
        com.facebook.ads.AdView.testFill = false;
        AdsInitializer.adsDisabled = false;
    }

    @Test
    public void homeBannerFallsBackInTheWrittenOrderUntilANetworkFills() {
        StandIn.start();
        // With the Facebook fill flag on at launch, the home screen's frame ends up holding only
        // the Facebook banner.
        AdManager.getInstance().bannerStatus = 3;
        com.facebook.ads.AdView.testFill = true;
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        FrameLayout frame = main.findViewById(R.id.mainBanner);
        assertEquals(1, frame.getChildCount());
        assertEquals(BannerAds.fbBanner, frame.getChildAt(0));
        com.facebook.ads.AdView.testFill = false;

        assertEquals("admob fb is", chain(main, frame, 3));
        // When nothing fills, a chain that ends on the IronSource banner leaves the frame empty.
        // The chain from 6, which ends on Facebook, leaves the Facebook banner in place.
        assertEquals(0, frame.getChildCount());
        assertEquals("fb admob is", chain(main, frame, 4));
        assertEquals("is admob fb", chain(main, frame, 6));
        assertEquals(BannerAds.fbBanner, frame.getChildAt(0));
        assertEquals("admob", chain(main, frame, 1));
        AdsInitializer.adsDisabled = true;
        // With ads disabled, no banner is added at all.
        assertEquals("", chain(main, frame, 3));
    }

    private static String chain(ActivityMain main, FrameLayout frame, int from) {
        List<String> added = new ArrayList<>();
        // A fresh listener on each call keeps only that call's additions. Any child that is
        // neither static banner is logged as is.
        frame.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                added.add(child == BannerAds.adMobBanner ? "admob" : child == BannerAds.fbBanner ? "fb" : "is");
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        new BannerAds(main, frame, from);
        ShadowLooper.idleMainLooper();
        return String.join(" ", added);
    }
}
