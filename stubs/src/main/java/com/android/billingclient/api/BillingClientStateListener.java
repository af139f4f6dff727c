// Stand-in for Play Billing's BillingClientStateListener.
package com.android.billingclient.api;

import f2.d_2;

public interface BillingClientStateListener {
    void onBillingSetupFinished(d_2 result);

    void onBillingServiceDisconnected();
}
