package app.handlers;

// Shared instance, created lazily by CountriesViewModel
public final class InstanceHolder {
    /**
     * Created once under the class lock and never reset. It holds no state.
     */
    public static InstanceHolder instance;
}
