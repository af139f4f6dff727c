/*
 * Shows a titled message dialog with a single OK button.
 */
package dialogs;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import satellite.frequency.finderpro.tvradioapp.comptech.R;

/**
 * Shows a plain message dialog, such as the no-connection alert of the lists.
 */
public final class AlertHelper {

    /**
     * The OK button gets a null listener, so a tap only closes the dialog; the method returns the
     * dialog already shown.
     */
    public static AlertDialog show(String title, String message, Activity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.browse_ok, null)
                .show();
    }
}
