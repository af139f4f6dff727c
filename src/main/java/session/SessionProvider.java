package session;

/**
 * The session source the performance code receives through a Provider.
 */
public interface SessionProvider {
}
