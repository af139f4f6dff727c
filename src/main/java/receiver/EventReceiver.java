/*
 * Defines a listener for the analytics bridge that receives each passed-on message as an integer
 * id plus a Bundle of extras.
 */
package receiver;

import android.os.Bundle;

import connector.AnalyticsBridge;

/**
 * Takes the messages the analytics filters pass on: 2 for an allowed event name, 3 for a
 * forwarded event with its parameters.
 */
public interface EventReceiver extends AnalyticsBridge.Listener {
    void onMessage(int messageId, Bundle extras);
}
