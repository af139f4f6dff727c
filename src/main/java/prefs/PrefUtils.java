/*
 * Opens the private SharedPreferences file "app_prefs" once, in the constructor. Code reaches the
 * stored values through the public preferences field of the one shared instance.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings. Callers create the shared instance under the PrefUtils class lock
 * and read or write the keys "theme" (int: 1 light, 2 dark), "notifications" (boolean) and
 * "visit" (int: 0 until the first visit is over) through preferences.
 */
public final class PrefUtils {
    public static PrefUtils instance;

    public final SharedPreferences preferences;

    public PrefUtils(Context context) {
        preferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }
}
