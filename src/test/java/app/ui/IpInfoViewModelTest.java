/*
 * Checks that building IpInfoViewModel creates the shared FrequencyRange and later fills its
 * bounds from the lookup response.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class IpInfoViewModelTest {

    @Test
    public void thePositionLookupFillsTheSharedRange() {
        StandIn.start();
        // Cleared so that the range read below must be the one this view model creates.
        FrequencyRange.instance = null;
        new IpInfoViewModel(RuntimeEnvironment.getApplication());
        FrequencyRange range = FrequencyRange.instance;
        // A lowerBound of 0.0 means not yet filled, so the test idles until the response changes
        // it.
        StandIn.idleUntil(() -> range.lowerBound != 0.0);
        assertEquals(51.5074, range.lowerBound, 1e-9);
        assertEquals(-0.1278, range.upperBound, 1e-9);
    }
}
