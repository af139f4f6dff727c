// Stand-in for an IronSource internal: the task that tells the rewarded video manager's manual
// listener about a load error.
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.RewardedVideoManualListener;

public class aa_2$3 implements Runnable {
    public final aa_2 manager;
    public final IronSourceError error;

    public aa_2$3(aa_2 manager, IronSourceError error) {
        this.manager = manager;
        this.error = error;
    }

    @Override
    public void run() {
        ((RewardedVideoManualListener) manager.a).onRewardedVideoAdLoadFailed(error);
    }
}
