// Stand-in for IronSource's RewardedVideoManualListener, the manual-load rewarded video listener
// that is also told about load failures.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

/**
 * The real one also has onRewardedVideoAdReady.
 */
public interface RewardedVideoManualListener extends RewardedVideoListener {
    void onRewardedVideoAdLoadFailed(IronSourceError ironSourceError);
}
