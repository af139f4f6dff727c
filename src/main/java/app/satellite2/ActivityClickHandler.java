/*
 * Click listener for the satellite-list screen whose behaviour is fixed when it is built by an
 * action code: onClick either finishes that activity or starts the favourites list from it.
 */
package app.satellite2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import satellite.frequency.finderpro.tvradioapp.comptech.fav.ActivityFavList;
import satellite.frequency.finderpro.tvradioapp.comptech.satellite.ActivitySatelliteList;

public final class ActivityClickHandler implements View.OnClickListener {

    // 0 and 1 close the screen, any other value opens the favourites list
    public final int action;
    public final ActivitySatelliteList activity;

    /**
     * The activity is both the context for the intent and the screen that gets finished, and the
     * listener holds it for as long as the listener itself lives.
     */
    public ActivityClickHandler(ActivitySatelliteList activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Cases 0 and 1 run the same finish call; only the default branch leaves the activity
        // running, using it as the context to start favourites.
        switch (action) {
            case 0: {
                Activity activity = this.activity;
                activity.finish();
                return;
            }
            case 1: {
                Activity activity = this.activity;
                activity.finish();
                return;
            }
            default: {
                Activity activity = this.activity;
                Intent intent = new Intent(activity, ActivityFavList.class);
                activity.startActivity(intent);
                return;
            }
        }
    }
}
