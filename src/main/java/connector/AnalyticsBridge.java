package connector;

/**
 * Passes analytics events on to other parts of the app.
 */
public interface AnalyticsBridge {

    /**
     * Whoever the bridge passes messages to; receiver.EventReceiver is the kind that takes them.
     */
    interface Listener {
    }
}
