// Stand-in for a Firebase Messaging internal: the continuation that changes one topic
// subscription once the messaging instance is ready (op 2 subscribes, op 3 unsubscribes).
package f2;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

public class m_2 implements SuccessContinuation<FirebaseMessaging, Void> {
    public final String topic;
    public final int op;

    public m_2(String topic, int op) {
        this.topic = topic;
        this.op = op;
    }

    @Override
    public Task<Void> then(FirebaseMessaging messaging) {
        if (op == 2) {
            return messaging.subscribeToTopic(topic);
        }
        synchronized (messaging.topics) {
            messaging.topics.remove(topic);
        }
        return Tasks.forResult(null);
    }
}
