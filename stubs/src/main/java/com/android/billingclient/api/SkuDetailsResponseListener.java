// Stand-in for Play Billing's SkuDetailsResponseListener: gets the product ids the store offers
// out of those queried (null on failure).
package com.android.billingclient.api;

import java.util.List;

import f2.d_2;

public interface SkuDetailsResponseListener {
    /**
     * Play Billing passes SkuDetails objects here, not product ids.
     */
    void onSkuDetailsResponse(d_2 result, List<String> skus);
}
