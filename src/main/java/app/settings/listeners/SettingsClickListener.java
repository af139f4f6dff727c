/*
 * Handles taps on settings rows, picking the action by the code given at construction and always
 * acting on the held ActivitySettings. Codes 0 to 6 close the screen, compose a contact email,
 * open the store listing, share a link, open the developer page, and show the privacy or terms
 * dialog through AppHelper. Any other code opens the store listing, as code 2 does.
 */
package app.settings.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import app.common.AppHelper;

import satellite.frequency.finderpro.tvradioapp.comptech.settings.ActivitySettings;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final ActivitySettings settings;

    public SettingsClickListener(ActivitySettings settings, int action) {
        this.action = action;
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        // Every case ends in return or break, so no case falls through into the next.
        switch (action) {
            case 0: {
                // Go back
                Activity activity = settings;
                activity.finish();
                return;
            }
            case 1: {
                final Activity activity = settings;
                Intent mIntent;
                String email = "contactus@mail.example";
                // Brand and model are read from Build when the tap happens, while the version code
                // is written in as text.
                String deviceInfo = "\nBRAND:" + Build.BRAND + "\nMODEL:" + Build.MODEL + "\nVERSION_CODE:14";
                String emailSubject = "Contact:SatFinderTeam";
                String emailBody = "DeviceInfo:" + '\n' + deviceInfo + '\n' + " Your Text Here...";
                String[] recipients = {email};

                mIntent = new Intent(Intent.ACTION_SENDTO);
                // ACTION_SENDTO with a bare mailto: URI resolves only to apps that handle mailto.
                // The address goes in EXTRA_EMAIL, which takes a String array.
                mIntent.setData(Uri.parse("mailto:"));
                mIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
                mIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
                mIntent.putExtra(Intent.EXTRA_TEXT, emailBody);
                // resolveActivity returns null when no app can take the intent. Checking first
                // shows the toast instead of letting startActivity throw
                // ActivityNotFoundException.
                if (mIntent.resolveActivity(activity.getPackageManager()) != null)
                    activity.startActivity(mIntent);
                else
                    Toast.makeText(activity, "Sorry...You have not installed any app to send mails", Toast.LENGTH_SHORT).show();

            }
            break;

            case 2: {
                // Open the app's store page
                Activity activity = settings;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"));
                activity.startActivity(intent);
                return;
            }
            case 3: {
                // Launch share dialog
                Activity activity = settings;
                Intent intent;
                intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, "I am using this  Frequency Finder App, which is very useful, must try -  " + "https://play.google.com/store/apps/details?id=com.example.app");
                intent.setType("text/plain");
                // createChooser with a null title shows the system chooser on every share, even
                // when the user has set a default app for plain text.
                activity.startActivity(Intent.createChooser(intent, null));
                return;
            }
            case 4:
                // Open the developer's store page
                Activity activity = settings;
                Intent intent1;
                intent1 = new Intent(Intent.ACTION_VIEW);
                intent1.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                activity.startActivity(intent1);
                return;
            case 5:
                // Show privacy policy
                ActivitySettings activity3 = settings;
                // The title and key string go straight to AppHelper.showPrivacyDialog; case 6
                // makes the same call with the terms title and key.
                AppHelper.showPrivacyDialog(activity3, "Privacy Policy", "privacy");
                return;
            case 6:
                // Show terms and conditions
                ActivitySettings activity4 = settings;
                AppHelper.showPrivacyDialog(activity4, "Terms & Conditions", "terms");
                return;
            default:
                // Open the app's store page
                Activity activity5 = settings;
                Intent intent2 = new Intent(Intent.ACTION_VIEW);
                intent2.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"));
                activity5.startActivity(intent2);
                return;
        }
    }
}
