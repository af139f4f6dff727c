/*
 * Checks that PerfFactory, built over one PerfDependencies and an index, hands out a different
 * binding for each index from 0 to 6.
 */
package app.di.perf;

import static org.junit.Assert.assertArrayEquals;

import com.google.firebase.FirebaseApp;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.gauges.GaugeManager;
import inject.Provider;
import org.junit.Test;
import perfconfig.PerfConfig;
import perfsettings.PerfSettings;

public class PerfFactoryTest {

    @Test
    public void eachIndexHandsOutItsBinding() {
        FirebaseApp app = new FirebaseApp();
        PerfConfig config = new PerfConfig() { };
        Provider<appconfig.AppConfigProvider> appConfig = () -> null;
        Provider<session.SessionProvider> session = () -> null;
        PerfDependencies dependencies = new PerfDependencies(app, config, appConfig, session);
        Object[] got = new Object[7];
        // Each index gets a fresh factory. Slots 4 and 6 return the Provider objects themselves
        // rather than what they supply, and slots 0, 3 and 5 return process-wide singletons, so
        // the order of the expected array is the index map.
        for (int i = 0; i < got.length; i++) got[i] = new PerfFactory(dependencies, i).get();
        assertArrayEquals(new Object[] {PerfSettings.getInstance(), app, config, GaugeManager.getInstance(),
                appConfig, RemoteConfigManager.getInstance(), session}, got);
    }
}
