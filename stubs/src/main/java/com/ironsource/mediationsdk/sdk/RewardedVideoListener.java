// Stand-in for IronSource's RewardedVideoListener: told when rewarded video availability changes.
package com.ironsource.mediationsdk.sdk;

/**
 * The real listener has more callbacks.
 */
public interface RewardedVideoListener {
    void onRewardedVideoAvailabilityChanged(boolean available);
}
