package defaults;

import tasks.Task;

/**
 * Shared listeners.
 */
public final class DefaultHandlers {
    /**
     * Ignores the result.
     */
    public static final Task.Listener<Object> NONE = result -> { };
}
