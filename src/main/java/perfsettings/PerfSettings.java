/*
 * Creates one PerfSettings the first time it is asked for and returns that same object afterwards.
 * getInstance is synchronized, so concurrent first calls still create only one.
 */
package perfsettings;

/**
 * The performance code's settings: one shared instance.
 */
public final class PerfSettings {
    private static PerfSettings instance;

    private PerfSettings() {
    }

    public static synchronized PerfSettings getInstance() {
        if (instance == null) {
            instance = new PerfSettings();
        }
        return instance;
    }
}
