/*
 * Maps a stored int to AppCompatDelegate's default night mode; the two values it accepts are the
 * MODE_NIGHT_NO and MODE_NIGHT_YES constants themselves.
 */
package base;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Applies the stored theme int: 1 light, 2 dark, as the settings switch stores them.
 */
public final class ThemeManager {

    /**
     * Any other value (nothing stored yet) follows the system setting.
     */
    public static void applyTheme(int theme) {
        // For example, 0 or a value that was never stored takes the else branch.
        if (theme == AppCompatDelegate.MODE_NIGHT_NO || theme == AppCompatDelegate.MODE_NIGHT_YES) {
            AppCompatDelegate.setDefaultNightMode(theme);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }
}
