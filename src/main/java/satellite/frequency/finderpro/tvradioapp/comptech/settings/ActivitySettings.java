/*
 * Builds the settings screen by inflating its layout, checking that each required view exists, and
 * only then showing the layout and wiring its controls. Two switches take their first checked
 * state from the shared PrefUtils preferences (the "notifications" boolean and the "theme" int),
 * and report changes to SettingsCheckListener objects built with that same PrefUtils instance. The
 * back arrow and seven rows each get a SettingsClickListener bound to this activity and a distinct
 * number. If any lookup fails, nothing is shown or wired, and a NullPointerException names the
 * missing view.
 */
package satellite.frequency.finderpro.tvradioapp.comptech.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import base.AppBaseActivity;
import app.res.ViewFinder;
import app.intrinsics.Preconditions;
import app.settings.listeners.SettingsCheckListener;
import app.settings.listeners.SettingsClickListener;
import prefs.PrefUtils;

import java.util.LinkedHashMap;

import satellite.frequency.finderpro.tvradioapp.comptech.R;

/**
 * Settings activity whose whole setup happens in onCreate: lookup, then content view, then
 * preference reads, then listener wiring, in that order.
 */
public final class ActivitySettings extends AppBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflaterFrom = getLayoutInflater();
        // Inflated with no parent and not attached, so the tree stays off screen until
        // setContentView runs after every lookup has passed.
        View decorViewInflate = layoutInflaterFrom.inflate(R.layout.activity_setting, (ViewGroup) null, false);
        // Starts at the first id checked, so if that very first lookup fails, i already names the
        // right view in the error message.
        int i = R.id.DarkLabel;

        // Every required view is looked up in turn; on the first missing one, i holds its id.
        views:
        {
            if (ViewFinder.find(decorViewInflate, R.id.DarkLabel) == null) break views;
            i = R.id.DarkText;
            if (ViewFinder.find(decorViewInflate, R.id.DarkText) == null) break views;
            i = R.id.RateText;
            if (ViewFinder.find(decorViewInflate, R.id.RateText) == null) break views;
            i = R.id.RatetUs;
            if (ViewFinder.find(decorViewInflate, R.id.RatetUs) == null) break views;
            i = R.id.ShareText;
            if (ViewFinder.find(decorViewInflate, R.id.ShareText) == null) break views;
            i = R.id.ShareUs;
            if (ViewFinder.find(decorViewInflate, R.id.ShareUs) == null) break views;
            i = R.id.TopTxtTable;
            if (ViewFinder.find(decorViewInflate, R.id.TopTxtTable) == null) break views;
            i = R.id.arrow_back;
            // Views needed later for wiring are kept in final locals; the rest are only checked
            // for presence and then dropped.
            final AppCompatImageView arrowBack = ViewFinder.find(decorViewInflate, R.id.arrow_back);
            if (arrowBack == null) break views;
            i = R.id.checkUpdates;
            final ConstraintLayout checkUpdates = ViewFinder.find(decorViewInflate, R.id.checkUpdates);
            if (checkUpdates == null) break views;
            i = R.id.conditionLabel;
            if (ViewFinder.find(decorViewInflate, R.id.conditionLabel) == null) break views;
            i = R.id.conditionText;
            if (ViewFinder.find(decorViewInflate, R.id.conditionText) == null) break views;
            i = R.id.constraintDarkMode;
            if (ViewFinder.find(decorViewInflate, R.id.constraintDarkMode) == null) break views;
            i = R.id.constraintNotification;
            if (ViewFinder.find(decorViewInflate, R.id.constraintNotification) == null) break views;
            i = R.id.constraintSecond;
            if (ViewFinder.find(decorViewInflate, R.id.constraintSecond) == null) break views;
            i = R.id.contactText;
            if (ViewFinder.find(decorViewInflate, R.id.contactText) == null) break views;
            i = R.id.contactUs;
            if (ViewFinder.find(decorViewInflate, R.id.contactUs) == null) break views;
            i = R.id.contentMore;
            final ConstraintLayout contentMore = ViewFinder.find(decorViewInflate, R.id.contentMore);
            if (contentMore == null) break views;
            i = R.id.moreApps;
            final ConstraintLayout moreApps = ViewFinder.find(decorViewInflate, R.id.moreApps);
            if (moreApps == null) break views;
            i = R.id.moreAppsLabel;
            if (ViewFinder.find(decorViewInflate, R.id.moreAppsLabel) == null) break views;
            i = R.id.moreAppsText;
            if (ViewFinder.find(decorViewInflate, R.id.moreAppsText) == null) break views;
            i = R.id.notification_icon;
            if (ViewFinder.find(decorViewInflate, R.id.notification_icon) == null) break views;
            i = R.id.notificationLabel;
            if (ViewFinder.find(decorViewInflate, R.id.notificationLabel) == null) break views;
            i = R.id.notificationText;
            if (ViewFinder.find(decorViewInflate, R.id.notificationText) == null) break views;
            i = R.id.privacy;
            final ConstraintLayout privacy = ViewFinder.find(decorViewInflate, R.id.privacy);
            if (privacy == null) break views;
            i = R.id.privacyLabel;
            if (ViewFinder.find(decorViewInflate, R.id.privacyLabel) == null) break views;
            i = R.id.privacyText;
            if (ViewFinder.find(decorViewInflate, R.id.privacyText) == null) break views;
            i = R.id.rateUs;
            final ConstraintLayout rateUs = ViewFinder.find(decorViewInflate, R.id.rateUs);
            if (rateUs == null) break views;
            i = R.id.setting_app_version;
            if (ViewFinder.find(decorViewInflate, R.id.setting_app_version) == null) break views;
            i = R.id.setting_check_for_updates;
            if (ViewFinder.find(decorViewInflate, R.id.setting_check_for_updates) == null) break views;
            i = R.id.setting_contact_us;
            if (ViewFinder.find(decorViewInflate, R.id.setting_contact_us) == null) break views;
            i = R.id.setting_dark_light_mode;
            if (ViewFinder.find(decorViewInflate, R.id.setting_dark_light_mode) == null) break views;
            i = R.id.setting_ic_give_us_feedback;
            if (ViewFinder.find(decorViewInflate, R.id.setting_ic_give_us_feedback) == null) break views;
            i = R.id.setting_ic_privacy;
            if (ViewFinder.find(decorViewInflate, R.id.setting_ic_privacy) == null) break views;
            i = R.id.setting_ic_rate_us;
            if (ViewFinder.find(decorViewInflate, R.id.setting_ic_rate_us) == null) break views;
            i = R.id.setting_more_apps;
            if (ViewFinder.find(decorViewInflate, R.id.setting_more_apps) == null) break views;
            i = R.id.setting_share;
            if (ViewFinder.find(decorViewInflate, R.id.setting_share) == null) break views;
            i = R.id.share;
            final ConstraintLayout share = ViewFinder.find(decorViewInflate, R.id.share);
            if (share == null) break views;
            i = R.id.switchNotifications;
            final SwitchCompat switchNotifications = ViewFinder.find(decorViewInflate, R.id.switchNotifications);
            if (switchNotifications == null) break views;
            i = R.id.switchTheme;
            final SwitchCompat switchTheme = ViewFinder.find(decorViewInflate, R.id.switchTheme);
            if (switchTheme == null) break views;
            i = R.id.updateLabel;
            if (ViewFinder.find(decorViewInflate, R.id.updateLabel) == null) break views;
            i = R.id.updateText;
            if (ViewFinder.find(decorViewInflate, R.id.updateText) == null) break views;
            i = R.id.version;
            if (ViewFinder.find(decorViewInflate, R.id.version) == null) break views;
            i = R.id.versionLabel;
            final TextView versionLabel = ViewFinder.find(decorViewInflate, R.id.versionLabel);
            if (versionLabel == null) break views;
            i = R.id.versionText;
            if (ViewFinder.find(decorViewInflate, R.id.versionText) == null) break views;
            i = R.id.view3;
            if (ViewFinder.find(decorViewInflate, R.id.view3) == null) break views;
            i = R.id.view4;
            if (ViewFinder.find(decorViewInflate, R.id.view4) == null) break views;
            i = R.id.yerms;
            final ConstraintLayout yermsLayout = ViewFinder.find(decorViewInflate, R.id.yerms);
            if (yermsLayout == null) break views;

            // Reached only when all lookups succeeded; the cast relies on the layout's root being
            // a ConstraintLayout.
            setContentView((ConstraintLayout) decorViewInflate);
            versionLabel.setText("App version 1.2.4");
            // The back arrow takes number 0; the rows below take 1 to 7, so every click target
            // gets its own number within one listener class.
            arrowBack.setOnClickListener(new SettingsClickListener(this, 0));
            // Creates the shared PrefUtils on first use under a lock on its class, so concurrent
            // first calls build one instance; later visits reuse the stored static instance.
            synchronized (PrefUtils.class) {
                if (PrefUtils.instance == null) {
                    PrefUtils.instance = new PrefUtils(this);
                }
            }
            PrefUtils prefUtils = PrefUtils.instance;
            Preconditions.checkNotNull(prefUtils);
            // A missing "notifications" key reads as false, so the switch starts unchecked until a
            // value is saved.
            switchNotifications.setChecked(prefUtils.preferences.getBoolean("notifications", false));
            // The listener gets the same PrefUtils whose preferences just gave the initial state,
            // with number 0 here and 1 for the theme switch.
            switchNotifications.setOnCheckedChangeListener(new SettingsCheckListener(prefUtils, 0));
            // Checked only when the stored theme int equals 2; with no stored value DEFAULT_VALUE
            // 0 is returned, so 0 != 2 and the switch starts unchecked, and a stored 1 also leaves
            // it unchecked.
            switchTheme.setChecked(prefUtils.preferences.getInt("theme", DEFAULT_VALUE) == 2);
            switchTheme.setOnCheckedChangeListener(new SettingsCheckListener(prefUtils, 1));
            // Seven row layouts, each with its own number from 1 to 7, following on from the back
            // arrow's 0.
            contentMore.setOnClickListener(new SettingsClickListener(this, 1));
            rateUs.setOnClickListener(new SettingsClickListener(this, 2));
            share.setOnClickListener(new SettingsClickListener(this, 3));
            moreApps.setOnClickListener(new SettingsClickListener(this, 4));
            privacy.setOnClickListener(new SettingsClickListener(this, 5));
            yermsLayout.setOnClickListener(new SettingsClickListener(this, 6));
            checkUpdates.setOnClickListener(new SettingsClickListener(this, 7));
            return;
        }
        // Reached only by a break out of the lookup block, with i holding the id of the first view
        // not found.
        String strConcat = "Missing required view with ID: ";
        // getResourceName gives the full package:type/entry name, so a missing share row yields a
        // message ending in ":id/share" rather than a bare integer.
        String strConcat2 = strConcat.concat(decorViewInflate.getResources().getResourceName(i));
        throw new NullPointerException(strConcat2);
    }

    /**
     * The map built here is not stored in any field.
     */
    public ActivitySettings() {
        new LinkedHashMap<>();
    }

    /**
     * Fallback for the "theme" preference read in onCreate; because it differs from 2, an unset
     * theme leaves the theme switch unchecked.
     */
    public static final int DEFAULT_VALUE = 0;
}
