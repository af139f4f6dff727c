/*
 * Reacts to a settings switch according to the kind given at construction. Kind 0 saves the
 * notifications preference, then passes an m_2 built from "updates" to onSuccessTask on
 * FirebaseMessaging's i, with 2 when checked and 3 when unchecked. Any other kind saves and
 * applies the theme mode.
 */
package app.settings.listeners;

import android.widget.CompoundButton;

import com.google.firebase.messaging.FirebaseMessaging;

import androidx.appcompat.app.AppCompatDelegate;

import f2.m_2;

import prefs.PrefUtils;


public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final PrefUtils prefUtils;

    public SettingsCheckListener(PrefUtils prefUtils, int kind) {
        this.kind = kind;
        this.prefUtils = prefUtils;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        int kind = this.kind;

        switch (kind) {
            case 0: {
                PrefUtils prefUtils = this.prefUtils;
                // The preference is written before the messaging call in both branches. apply
                // commits in the background and does not block the UI thread.
                prefUtils.preferences.edit().putBoolean("notifications", checked).apply();
                if (checked) {
                    FirebaseMessaging.getInstance()
                            .i.onSuccessTask(new m_2("updates", 2));
                    return;
                }
                FirebaseMessaging.getInstance()
                        .i.onSuccessTask(new m_2("updates", 3));
                return;
            }
            default: {
                PrefUtils prefUtils = this.prefUtils;
                int mode;
                // Checked stores 2, unchecked 1; setDefaultNightMode gets the same, so the saved
                // mode and the applied mode always match.
                mode = checked ? 2 : 1;
                prefUtils.preferences.edit().putInt("theme", mode).apply();
                AppCompatDelegate.setDefaultNightMode(!checked ? 1 : 2);
                return;
            }
        }
    }
}
