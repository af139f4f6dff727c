// Stand-in for Play Billing's BillingClientImpl. It connects at once (on the main looper), offers
// every product queried, and answers unpaid: nothing is owned and a purchase flow ends cancelled,
// unless a test sets testPurchase. a() is "ready", b() the main-looper handler, d() the connection
// result, f(...) runs a store task off the main thread with a timeout.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;

import f2.d_2;
import f2.l_2;

public class BillingClientImpl extends BillingClient {
    /** Test switch: the product id the store reports owned and sells. Null by default; only tests set it. */
    public static String testPurchase;
    /** Every product id queried, in order. */
    public static final List<String> queried = Collections.synchronizedList(new ArrayList<String>());

    public final PurchasesUpdatedListener purchasesListener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "BillingClient");
            thread.setDaemon(true);
            return thread;
        }
    });
    public volatile boolean connected;

    /**
     * The context is ignored here, whereas Play Billing's client keeps it to bind to the Play
     * Store billing service.
     */
    public BillingClientImpl(Context context, PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public boolean a() {
        return connected;
    }

    public Handler b() {
        return handler;
    }

    public d_2 d() {
        return connected ? l_2.a : l_2.l;
    }

    public <T> Future<T> f(Callable<T> task, long timeoutMs, final Runnable onTimeout, Handler timeoutHandler) {
        final Future<T> future;
        try {
            future = executor.submit(task);
        } catch (RejectedExecutionException e) {
            return null;
        }
        timeoutHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }
        }, timeoutMs);
        return future;
    }

    @Override
    public void startConnection(final BillingClientStateListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Connecting always succeeds here, without binding any service, whereas Play
                // Billing's startConnection binds to the Play Store and can report the service
                // unavailable or disconnected.
                connected = true;
                listener.onBillingSetupFinished(l_2.a);
            }
        });
    }

    @Override
    public List<String> queryPurchases(String skuType) {
        // The answer comes at once from testPurchase, with no connection check or store query,
        // unlike Play Billing.
        List<String> owned = new ArrayList<>();
        if (testPurchase != null) {
            owned.add(testPurchase);
        }
        return owned;
    }

    @Override
    public d_2 launchBillingFlow(Activity activity, final String sku) {
        if (!connected) {
            return l_2.l;
        }
        // No purchase screen opens here; the outcome is posted straight to the listener, whereas
        // Play Billing opens its own purchase activity.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (sku.equals(testPurchase)) {
                    List<String> bought = new ArrayList<>();
                    bought.add(sku);
                    purchasesListener.onPurchasesUpdated(l_2.a, bought);
                } else {
                    purchasesListener.onPurchasesUpdated(l_2.c, null);
                }
            }
        });
        return l_2.a;
    }
}
