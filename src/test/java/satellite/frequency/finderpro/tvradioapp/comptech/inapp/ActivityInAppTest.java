/*
 * Exercises the pro purchase button against static BillingManager state. The first clicks should
 * only connect the billing client, and a later click should query the single product without
 * marking it purchased.
 */
package satellite.frequency.finderpro.tvradioapp.comptech.inapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.android.billingclient.api.BillingClientImpl;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import app.billing.BillingManager;
import satellite.frequency.finderpro.tvradioapp.comptech.R;
import startup.AdsInitializer;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ActivityInAppTest {
    /**
     * Runs before and after each test, since these static fields would otherwise carry state
     * between tests; queried records the product ids sent to queries.
     */
    @Before
    @After
    public void unconnected() {
        BillingManager.billingClient = null;
        BillingManager.isReady = false;
        BillingManager.isPurchased = false;
        AdsInitializer.adsDisabled = false;
        BillingClientImpl.queried.clear();
    }

    @Test
    public void buyConnectsFirstThenQueriesTheOneProductAndStaysUnpaid() {
        View buy = Robolectric.buildActivity(ActivityInApp.class).setup().get().findViewById(R.id.buyPro);
        buy.performClick();
        buy.performClick();
        // Two clicks before the looper runs leave the client still connecting, and clicks made
        // then queue no product query.
        assertFalse(BillingManager.isReady);
        ShadowLooper.idleMainLooper();
        assertTrue(BillingManager.isReady);
        assertTrue(BillingClientImpl.queried.isEmpty());

        buy.performClick();
        // The purchase flow answers asynchronously, so the test waits for the onPurchasesUpdated
        // log line before checking state.
        StandIn.idleUntil(() -> ShadowLog.getLogsForTag("BillingManager").stream().anyMatch(l -> l.msg.startsWith("onPurchasesUpdated")));
        assertEquals(List.of(BillingManager.PRODUCT_ID), BillingClientImpl.queried);
        assertFalse(BillingManager.isPurchased);
        assertFalse(AdsInitializer.adsDisabled);
    }
}
