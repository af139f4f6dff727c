/*
 * On creation, makes sure the shared FrequencyRange and ApiClient singletons exist, then queues
 * one request to an external lookup service for the public IP address as JSON. The reply goes to a
 * FavoriteSatelliteSource holding the range and the queue, and failures go to the shared error
 * listener.
 */
package app.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.android.volley.RequestQueue;

import network.ApiClient;

import requests.UrlRequest;

import callbacks.RequestErrorListener;

import listeners.FavoriteSatelliteSource;

import app.intrinsics.Preconditions;

public final class IpInfoViewModel extends AndroidViewModel {
    public IpInfoViewModel(Application application) {
        super(application);
        Preconditions.checkNotNullParameter(application, "application");
        // Each singleton is created lazily under its class lock, so concurrent view models share
        // one instance instead of racing to create two.
        synchronized (FrequencyRange.class) {
            if (FrequencyRange.instance == null) {
                FrequencyRange.instance = new FrequencyRange();
            }
        }
        FrequencyRange frequencyRange = FrequencyRange.instance;
        Preconditions.checkNotNull(frequencyRange);
        Preconditions.checkNotNullParameter(application, "context");
        synchronized (ApiClient.class) {
            if (ApiClient.instance == null) {
                ApiClient.instance = new ApiClient(application, null);
            }
        }
        ApiClient apiClient = ApiClient.instance;
        Preconditions.checkNotNull(apiClient);
        RequestQueue requestQueue = apiClient.requestQueue;
        Preconditions.checkNotNull(requestQueue);
        Preconditions.checkNotNullParameter(requestQueue, "requestQueue");
        requestQueue.add(new UrlRequest("https://api.ipify.org/?format=json", new FavoriteSatelliteSource(frequencyRange, requestQueue), RequestErrorListener.INSTANCE));
    }
}
