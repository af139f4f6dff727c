/*
 * Copies the purchase flag into adsDisabled on construction and starts a billing connection if
 * none is ready yet.
 */
package startup;

import android.content.Context;

import app.billing.BillingManager;

/**
 * Decides whether ads run at all: they are disabled once the pro purchase is known. It connects
 * billing, whose purchase check sets adsDisabled when the product is owned.
 */
public class AdsInitializer {
    public static boolean adsDisabled;
    /** The splash loads its own interstitial only while this is false; nothing sets it. */
    public static boolean isInitialized;

    public AdsInitializer(Context context) {
        // Takes the flag as it stands at this moment, before the connection below starts.
        adsDisabled = BillingManager.isPurchased;
        BillingManager billingManager = new BillingManager(context);
        if (!BillingManager.isReady) {
            // Connects only when billing is not already ready; a new BillingManager is still
            // created either way.
            billingManager.connect(context);
        }
    }
}
