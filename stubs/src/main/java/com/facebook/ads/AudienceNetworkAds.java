// Stand-in for Meta Audience Network's AudienceNetworkAds (the SDK entry point); nothing to set up.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * This does nothing here, whereas Audience Network starts its SDK initialisation.
     */
    public static void initialize(Context context) {
    }
}
