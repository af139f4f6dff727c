/*
 * Holds the activated config in a ConfigStore that shares the manager's executor. A put runs on
 * that executor and completes its task afterwards, while get answers at once with whatever is
 * stored. A get issued before the executor runs a pending put therefore still sees the previous
 * config.
 */
package configsync;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import configdata.ConfigContainer;

import java.util.concurrent.Executor;

/**
 * Keeps the activated config. ContinuationHandler kind 3 activates a fetched config by putting it
 * into activatedStore on executor.
 */
public class ConfigManager {
    public final Executor executor;
    public final ConfigStore activatedStore;

    public ConfigManager(Executor executor) {
        this.executor = executor;
        this.activatedStore = new ConfigStore(executor);
    }

    /**
     * Holds one config; null until one is put.
     */
    public static final class ConfigStore {
        private final Executor executor;
        private ConfigContainer container;

        public ConfigStore(Executor executor) {
            this.executor = executor;
        }

        public synchronized Task<ConfigContainer> get() {
            return Tasks.forResult(container);
        }

        /**
         * Stores container on the executor; the task's result is the container.
         */
        public Task<ConfigContainer> put(ConfigContainer container) {
            TaskCompletionSource<ConfigContainer> result = new TaskCompletionSource<>();
            executor.execute(() -> {
                // Inside the lambda, this is the ConfigStore, so the write takes the same lock
                // that the synchronized get holds while reading.
                synchronized (this) {
                    this.container = container;
                }
                result.setResult(container);
            });
            return result.getTask();
        }
    }
}
