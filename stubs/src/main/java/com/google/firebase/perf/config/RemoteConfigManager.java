// Stand-in for Firebase Performance's RemoteConfigManager: only the shared instance PerfFactory
// hands out.
package com.google.firebase.perf.config;

public class RemoteConfigManager {
    private static final RemoteConfigManager instance = new RemoteConfigManager();

    public static RemoteConfigManager getInstance() {
        return instance;
    }
}
