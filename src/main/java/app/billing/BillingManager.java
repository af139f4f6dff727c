/*
 * Tracks the one in-app product through a static client. The constructor creates the client once;
 * connect links it to the store and, when setup ends with result.a of 0, sets isReady and checks
 * the in-app purchases. onPurchasesUpdated checks new purchases the same way. connect must come
 * after construction because it uses billingClient.
 */
package app.billing;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import f2.d_2;

import startup.AdsInitializer;

/**
 * The pro purchase. One billing client is shared by every instance; isReady and isPurchased are
 * shared too. The product counts as bought only when the store reports it owned.
 */
public class BillingManager implements PurchasesUpdatedListener {
    public static final String PRODUCT_ID = "sate_mob_frequency";

    public static boolean isReady;
    public static boolean isPurchased;
    public static BillingClient billingClient;

    public BillingManager(Context context) {
        // Locked on the class so that managers made at the same time still create one client; the
        // first manager becomes the client's purchase listener, and later ones only share it.
        synchronized (BillingManager.class) {
            if (billingClient == null) {
                billingClient = new BillingClientImpl(context.getApplicationContext(), this);
            }
        }
    }

    /**
     * Connects the client. Once connected, the owned products are checked for the pro product.
     */
    public void connect(Context context) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(d_2 result) {
                Log.i("BillingManager", "onBillingSetupFinished: " + result);
                if (result.a == 0) {
                    isReady = true;
                    // Runs inside the setup callback, so products bought before this start are
                    // found as soon as the client is ready.
                    checkOwned(billingClient.queryPurchases("inapp"));
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only the flag drops; nothing here starts a new connection.
                isReady = false;
            }
        });
    }

    @Override
    public void onPurchasesUpdated(d_2 result, List<String> purchases) {
        Log.i("BillingManager", "onPurchasesUpdated: " + result);
        if (result.a == 0 && purchases != null) {
            checkOwned(purchases);
        }
    }

    /**
     * Only ever sets the flags to true; a later list without the product leaves them as they were.
     */
    private static void checkOwned(List<String> owned) {
        if (owned.contains(PRODUCT_ID)) {
            isPurchased = true;
            AdsInitializer.adsDisabled = true;
        }
    }
}
