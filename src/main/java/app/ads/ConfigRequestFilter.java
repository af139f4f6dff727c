/*
 * Reacts to the queue's finish events by the identity of each request's tag. Only a request tagged
 * with this adManager, as RemoteConfigRequest tags it, gets through; the current adsStatus is then
 * logged.
 */
package app.ads;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * Watches the queue for the end of the config request (answered or failed). The queue was made
 * for that request alone, so the filter then stops the queue (it stays registered: Volley is
 * iterating its listeners while this runs).
 */
public class ConfigRequestFilter implements RequestQueue.RequestFinishedListener<Object> {
    public final AdManager adManager;
    public final RequestQueue queue;

    public ConfigRequestFilter(AdManager adManager, RequestQueue queue) {
        this.adManager = adManager;
        this.queue = queue;
    }

    @Override
    public void onRequestFinished(Request<Object> request) {
        // A reference comparison, so an untagged request or one tagged with another object is
        // ignored.
        if (request.getTag() != adManager) {
            return;
        }
        Log.i("RemoteFirebaseConfig", "config request finished, adsStatus [" + adManager.adsStatus + "]");
        queue.stop();
    }
}
