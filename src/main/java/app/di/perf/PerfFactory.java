/*
 * Serves one of several performance-monitoring objects per factory instance, chosen by the
 * caseIndex fixed at construction. get() switches on that index: 0, 3 and 5 return process-wide
 * singletons from their getInstance() methods, 1 and 2 return fields of PerfDependencies, and 4 or
 * any other value returns a provider through resolveProvider(). Each value is null-checked before
 * it is returned, so a missing dependency throws NullPointerException when get() is called, not
 * when the factory is built.
 */
package app.di.perf;

import appconfig.AppConfigProvider;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.gauges.GaugeManager;

import factory.Factory;

import inject.Provider;

import java.util.Objects;

import perfconfig.PerfConfig;

import perfsettings.PerfSettings;

import session.SessionProvider;

public final class PerfFactory implements Factory {
    public final int caseIndex;
    public final PerfDependencies dependencies;

    /**
     * Every branch of this switch stores dependencies the same way, so caseIndex is the only thing
     * that differs between instances; any int is accepted, including values with no matching case
     * in get().
     */
    public PerfFactory(PerfDependencies dependencies, int caseIndex) {
        this.caseIndex = caseIndex;
        switch (caseIndex) {
            case 1: {
                this.dependencies = dependencies;
                return;
            }
            case 2: {
                this.dependencies = dependencies;
                return;
            }
            case 3: {
                this.dependencies = dependencies;
                return;
            }
            case 4: {
                this.dependencies = dependencies;
                return;
            }
            case 5: {
                this.dependencies = dependencies;
                return;
            }
            case 6: {
                this.dependencies = dependencies;
                return;
            }
            default: {
                this.dependencies = dependencies;
                return;
            }
        }
    }

    /**
     * Index 4 yields the app config provider and every other index yields the session provider.
     * Through get(), only 4 and values outside 0 to 5 reach here, so caseIndex 7 returns the
     * session provider.
     */
    public Provider resolveProvider() {
        switch (this.caseIndex) {
            case 4: {
                Provider<AppConfigProvider> provider = this.dependencies.appConfigProvider;
                Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable @Provides method");
                return provider;
            }
            default: {
                Provider<SessionProvider> provider = this.dependencies.sessionProvider;
                Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable @Provides method");
                return provider;
            }
        }
    }

    @Override
    public Object get() {
        switch (this.caseIndex) {
            case 0: {
                // Indices 0, 3 and 5 read no dependency field, yet still require the dependencies
                // object itself to be non-null.
                Objects.requireNonNull(this.dependencies);
                PerfSettings perfSettings = PerfSettings.getInstance();
                Objects.requireNonNull(perfSettings, "Cannot return null from a non-@Nullable @Provides method");
                return perfSettings;
            }
            case 1: {
                com.google.firebase.FirebaseApp firebaseApp = this.dependencies.firebaseApp;
                Objects.requireNonNull(firebaseApp, "Cannot return null from a non-@Nullable @Provides method");
                return firebaseApp;
            }
            case 2: {
                PerfConfig perfConfig = this.dependencies.config;
                Objects.requireNonNull(perfConfig, "Cannot return null from a non-@Nullable @Provides method");
                return perfConfig;
            }
            case 3: {
                Objects.requireNonNull(this.dependencies);
                GaugeManager gaugeManager = GaugeManager.getInstance();
                Objects.requireNonNull(gaugeManager, "Cannot return null from a non-@Nullable @Provides method");
                return gaugeManager;
            }
            case 4:
                // Returns the Provider itself, not the object it supplies.
                return this.resolveProvider();
            case 5: {
                Objects.requireNonNull(this.dependencies);
                RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance();
                Objects.requireNonNull(remoteConfigManager, "Cannot return null from a non-@Nullable @Provides method");
                return remoteConfigManager;
            }
            default:
                return this.resolveProvider();
        }
    }
}
