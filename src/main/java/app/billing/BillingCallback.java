/*
 * Handles the product-details answer for one activity: it logs the result, then starts the
 * purchase flow for PRODUCT_ID on the shared BillingManager.billingClient in that activity.
 */
package app.billing;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

import f2.d_2;

/**
 * Answer of the pro product query: when the store offers the product, its purchase flow starts;
 * the outcome reaches the BillingManager that made the client.
 */
public final class BillingCallback implements SkuDetailsResponseListener {
    public final BillingManager billingManager;
    public final Activity activity;

    public BillingCallback(BillingManager billingManager, Activity activity) {
        this.billingManager = billingManager;
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(d_2 result, List<String> skus) {
        Log.i("BillingCallback", "onSkuDetailsResponse: " + result + " " + skus);
        // A non-zero result.a, a null list or a list without PRODUCT_ID ends here silently, so no
        // flow starts and the user sees nothing.
        if (result.a != 0 || skus == null || !skus.contains(BillingManager.PRODUCT_ID)) {
            return;
        }
        BillingManager.billingClient.launchBillingFlow(activity, BillingManager.PRODUCT_ID);
    }
}
