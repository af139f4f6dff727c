/*
 * Runs submitted tasks one at a time on an underlying executor. execute wraps each command so that
 * finishing it, normally or by throwing, schedules the next queued task, and active holds the task
 * last handed off. Both methods synchronize on this object, guarding queue and active.
 */
package app.data;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutor implements Executor {
    public final Executor executor;
    public Runnable active;
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    /**
     * When a task finishes, next task is scheduled
     */
    public synchronized void scheduleNext() {
        if ((active = queue.poll()) != null) {
            executor.execute(active);
        }
    }

    @Override
    public synchronized void execute(Runnable command) {
        queue.offer(new Runnable() {
            @Override
            public void run() {
                try {
                    command.run();
                } finally {
                    scheduleNext();
                }
            }
        });
        // Starts work only when idle; otherwise the running wrapper's finally block picks this
        // task up later.
        if (active == null) {
            scheduleNext();
        }
    }

}
