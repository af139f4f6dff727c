/*
 * Routes callbacks for the single ad unit stored at construction to handlers reached through
 * static a() accessors. Availability is forwarded only for rewarded video. Errors go to B.a() for
 * interstitial, and for rewarded video they go to c_2.a wrapped in an aa_2$3. Any other unit
 * produces only an internal warning.
 */
package ad.listener;

import com.ironsource.environment.e.c_2;
import com.ironsource.mediationsdk.B;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.aa_2;
import com.ironsource.mediationsdk.aa_2$3;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.RewardedVideoManualListener;

/**
 * Dispatches ad unit callbacks to the matching mediation manager.
 */
public final class AdUnitDispatcher {
    
    /**
     * Public and not final, so reassigning it changes where every later call is routed.
     */
    public IronSource.AD_UNIT adUnit;
    
    public AdUnitDispatcher(IronSource.AD_UNIT adUnit) {
        
        this.adUnit = adUnit;
    }
    
    /**
     * Interstitial and every other non-rewarded unit reach the warning branch, so their
     * availability flag is dropped after logging.
     */
    public final void setAvailable(boolean available) {
        
        if (adUnit == IronSource.AD_UNIT.REWARDED_VIDEO) {
            aa_2.a().a(available);
        } else {
            IronLog.INTERNAL.warning("ad unit not supported - " + adUnit);
        }
    }
    
    public final void reportError(IronSourceError ironSourceError) {
        
        if (adUnit == IronSource.AD_UNIT.INTERSTITIAL) {
            B.a().a(ironSourceError);
        } else if (adUnit == IronSource.AD_UNIT.REWARDED_VIDEO) {
            aa_2 manager = aa_2.a();
            // Only a manual rewarded video listener is told about the error
            if (manager.a instanceof RewardedVideoManualListener) {
                // The error is not delivered inline; it is passed to c_2.a.a inside an aa_2$3
                // built from the manager and the error.
                c_2.a.a(new aa_2$3(manager, ironSourceError));
            }
        } else {
            IronLog.INTERNAL.warning("ad unit not supported - " + adUnit);
        }
    }
    

}
