// Stand-in for Firebase Performance's GaugeManager: only the shared instance PerfFactory hands out.
package com.google.firebase.perf.session.gauges;

/**
 * Collects no CPU or memory gauges, unlike Firebase's.
 */
public class GaugeManager {
    private static final GaugeManager instance = new GaugeManager();

    public static GaugeManager getInstance() {
        return instance;
    }
}
