package app.compat;

/**
 * An extender of a notification builder. NotificationCompatBuilder only keeps extenders in its
 * extenders list; nothing in the app reads them back.
 */
public interface s_2 {
}
