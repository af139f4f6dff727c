// Stand-in for Google Mobile Ads' MobileAds (the SDK entry point); nothing to set up here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * This does nothing here, whereas the SDK initialises itself and its adapters.
     */
    public static void initialize(Context context) {
    }
}
