package perfconfig;

/**
 * The configuration the performance code is given with the app object.
 */
public interface PerfConfig {
}
