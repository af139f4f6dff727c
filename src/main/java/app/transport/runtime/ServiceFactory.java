/*
 * Builds one of three services from four injected providers, chosen by kind. Kind 1 yields a
 * WorkInitializer, kind 0 a JobInfoScheduler, and any other value an SQLiteEventStore. Each
 * provider's meaning changes with kind; for example the first provider supplies an Executor for
 * kind 1, a Context for kind 0 and a Clock otherwise. Each get call builds a new instance without
 * caching.
 */
package app.transport.runtime;

import android.content.Context;

import clock.Clock;

import di.InstanceProvider;

import java.util.concurrent.Executor;

import persistence.DatabaseManager;
import persistence.EventStore;
import persistence.EventStoreConfig;
import persistence.SQLiteEventStore;

import scheduling.JobInfoScheduler;
import scheduling.WorkInitializer;
import scheduling.WorkScheduler;

import sync.SynchronizationGuard;

public final class ServiceFactory implements InstanceProvider {

    /**
     * Typed as Context, but cast to Executor or Clock in get for kinds other than 0.
     */
    public final InstanceProvider<Context> contextProvider;
    public final InstanceProvider<EventStore> storeProvider;
    public final int kind;
    public final InstanceProvider<com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig> providerE;
    public final InstanceProvider<Clock> providerG;

    /**
     * All three branches store the same four providers, so kind changes only what get builds.
     */
    public ServiceFactory(
            InstanceProvider contextProvider,
            InstanceProvider storeProvider,
            InstanceProvider providerE,
            InstanceProvider providerG, int i) {
        this.kind = i;
        switch (kind) {
            case 1:
                this.contextProvider = contextProvider;
                this.storeProvider = storeProvider;
                this.providerE = providerE;
                this.providerG = providerG;
                break;
            case 2:
                this.contextProvider = contextProvider;
                this.storeProvider = storeProvider;
                this.providerE = providerE;
                this.providerG = providerG;
                break;
            default:
                this.contextProvider = contextProvider;
                this.storeProvider = storeProvider;
                this.providerE = providerE;
                this.providerG = providerG;
                break;
        }
    }

    @Override
    public Object get() {
        // Case labels match by value regardless of order, so default still catches only kinds
        // other than 0 and 1, even though it is written before case 0.
        switch (kind) {
            case 1:
                Executor executor = (Executor) contextProvider.get();
                EventStore persistenceStore = storeProvider.get();
                WorkScheduler scheduler = (WorkScheduler) providerE.get();
                SynchronizationGuard synchronizationGuard = (SynchronizationGuard) providerG.get();
                // Providers are called in field order, and each call may return a fresh object,
                // depending on the provider.
                return new WorkInitializer(
                        executor,
                        persistenceStore,
                        scheduler,
                        synchronizationGuard);
            default:
                // The two clocks are passed to SQLiteEventStore in provider order, first then
                // second.
                Clock firstClock = (Clock) contextProvider.get();
                Clock secondClock = (Clock) storeProvider.get();
                Object compatStore = providerE.get();
                Object eventStoreConfig = providerG.get();
                return new SQLiteEventStore(
                        firstClock,
                        secondClock,
                        (DatabaseManager) compatStore,
                        (EventStoreConfig) eventStoreConfig
                );
            case 0:
                // The clock from the fourth provider is fetched, but only context, store and
                // config are passed to the scheduler.
                Context context = contextProvider.get();
                EventStore persistenceStore2 = storeProvider.get();
                com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig config = providerE.get();
                Clock time = providerG.get();
                return new JobInfoScheduler(context, persistenceStore2, config);
        }
    }
}
