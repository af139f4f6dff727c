// Stand-in for Play Billing's BillingClient: connecting, the owned products and the purchase flow.
package com.android.billingclient.api;

import android.app.Activity;

import java.util.List;

import f2.d_2;

public abstract class BillingClient {
    public abstract void startConnection(BillingClientStateListener listener);

    /** The product ids of the given type the user owns. */
    public abstract List<String> queryPurchases(String skuType);

    /** Starts buying sku; the outcome goes to the client's PurchasesUpdatedListener. */
    public abstract d_2 launchBillingFlow(Activity activity, String sku);
}
