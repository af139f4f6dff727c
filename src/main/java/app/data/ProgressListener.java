/*
 * Task listener published as two shared instances that behave alike, because the constructor keeps
 * nothing from its variant argument.
 */
package app.data;

import defaults.DefaultHandlers;
import tasks.Result;
import tasks.Task;

public final class ProgressListener implements Task.Listener {
    public static final ProgressListener FIRST = new ProgressListener(0);
    public static final ProgressListener SECOND = new ProgressListener(1);

    public ProgressListener(int variant) {
    }

    @Override
    public final void onEvent(Result result) {
        Task.Listener<Object> handler = DefaultHandlers.NONE;
    }
}
