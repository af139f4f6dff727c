package appconfig;

/**
 * The app's config as the performance code receives it, through a Provider.
 */
public interface AppConfigProvider {
}
