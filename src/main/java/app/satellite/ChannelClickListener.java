/*
 * Handles clicks on views of the channel list screen, with the kind number given at construction
 * choosing the action: kind 0 closes the screen, and every other kind opens ActivityFavList.
 */
package app.satellite;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import satellite.frequency.finderpro.tvradioapp.comptech.channel.ActivityChannelList;
import satellite.frequency.finderpro.tvradioapp.comptech.fav.ActivityFavList;
import app.intrinsics.Preconditions;

public final class ChannelClickListener implements View.OnClickListener {
    public final ActivityChannelList activity;
    public final int kind;
    
    public ChannelClickListener(ActivityChannelList activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Only kind 0 finishes the activity, which returns the user to the previous screen in
            // the back stack.
            case 0: {
                Activity activity = this.activity;
                Preconditions.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            }
            default: {
                Activity activity = this.activity;
                Preconditions.checkNotNullParameter(activity, "this$0");
                
                // Any kind other than 0 lands here; the explicit Intent uses the activity as its
                // context.
                activity.startActivity(new Intent(activity, ActivityFavList.class));
                break;
            }
        }
    }
}
