/*
 * Maps a finished config task to a Boolean that is exactly task.isSuccessful(), so a failed or
 * cancelled task gives FALSE whatever kind and manager hold.
 */
package configsync;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import configdata.ConfigContainer;

/**
 * Ends a step of manager's config work; kind 1 ends an activation, answering TRUE when the config
 * was stored as the activated one.
 */
public final class ConfigContinuation implements Continuation<ConfigContainer, Boolean> {
    public final ConfigManager manager;
    public final int kind;

    public ConfigContinuation(ConfigManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Boolean then(Task<ConfigContainer> task) {
        return task.isSuccessful();
    }
}
