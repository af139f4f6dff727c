// Stand-in for Play Billing's PurchasesUpdatedListener: gets the product ids a purchase flow bought
// (null when nothing was bought).
package com.android.billingclient.api;

import java.util.List;

import f2.d_2;

public interface PurchasesUpdatedListener {
    /**
     * Play Billing passes Purchase objects here, not product ids.
     */
    void onPurchasesUpdated(d_2 result, List<String> purchases);
}
