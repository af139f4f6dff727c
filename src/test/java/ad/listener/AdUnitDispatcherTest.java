/*
 * Checks that AdUnitDispatcher sends its availability and load-failure reports only to the
 * listener that matches its ad unit, and that a null unit reaches nobody. The reports arrive on
 * the main looper. Recording proxies replace the listeners and log each method name in call order.
 */
package ad.listener;

import static org.junit.Assert.assertEquals;

import com.ironsource.mediationsdk.B;
import com.ironsource.mediationsdk.IronSource.AD_UNIT;
import com.ironsource.mediationsdk.aa_2;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoManualListener;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdUnitDispatcherTest {
    private final List<String> calls = new ArrayList<>();

    @After
    public void reset() {
        // Clearing both fields after each test keeps one test's recorder out of the next.
        B.a().listener = null;
        aa_2.a().a = null;
    }

    @Test
    public void eachAdUnitReachesOnlyItsOwnManager() {
        B.a().listener = record(InterstitialListener.class);
        aa_2.a().a = record(RewardedVideoManualListener.class);
        IronSourceError error = new IronSourceError(509, "No ads to show");
        for (AD_UNIT unit : new AD_UNIT[] {AD_UNIT.INTERSTITIAL, AD_UNIT.REWARDED_VIDEO, null}) {
            AdUnitDispatcher dispatcher = new AdUnitDispatcher(unit);
            // On the interstitial dispatcher, setAvailable adds nothing to the log; only the
            // rewarded unit reports availability.
            dispatcher.setAvailable(true);
            dispatcher.reportError(error);
        }
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("onInterstitialAdLoadFailed", "onRewardedVideoAvailabilityChanged", "onRewardedVideoAdLoadFailed"), calls);

        calls.clear();
        // With the plain rewarded listener in place of the manual one, a reported error produces
        // no call at all.
        aa_2.a().a = record(RewardedVideoListener.class);
        new AdUnitDispatcher(AD_UNIT.REWARDED_VIDEO).reportError(error);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(), calls);
    }

    private <T> T record(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            // Every method returns null, which suits the void listener callbacks recorded here.
            calls.add(method.getName());
            return null;
        }));
    }
}
