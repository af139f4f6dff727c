// Stand-in for Firebase Messaging's FirebaseMessaging: topic subscriptions are only recorded in
// topics. Its i is the task the topic changes are chained on.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    /** The topics subscribed to, in order. */
    public final Set<String> topics = new LinkedHashSet<>();
    public final Task<FirebaseMessaging> i = Tasks.forResult(this);

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        // The topic is only recorded here, whereas Firebase Messaging registers it with its server
        // and completes the task later.
        synchronized (topics) {
            topics.add(topic);
        }
        return Tasks.forResult(null);
    }
}
