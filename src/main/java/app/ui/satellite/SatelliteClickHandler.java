/*
 * Acts as one click listener for three screens, chosen by the kind each constructor sets: 0 for a
 * favourite channel, 1 for a favourite satellite, 2 for a continent row. The host, item and third
 * object are kept as Object and cast back in onClick, so they must match the kind the constructor
 * fixed. The two fragment branches start a list activity with the item's id and then dismiss the
 * bottom sheet; the continent branch passes the id and the JSON "cont_name" to the adapter's
 * listener when one is set. Any throwable from a branch is rethrown unchanged.
 */
package app.ui.satellite;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.intrinsics.Preconditions;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import fav.FavChannel;
import fav.FavSatellite;

import org.json.JSONObject;

import satellite.adapter.ContinentAdapter;
import satellite.frequency.finderpro.tvradioapp.comptech.channel.ActivityChannelList;
import satellite.frequency.finderpro.tvradioapp.comptech.satellite.ActivitySatelliteList;

public final class SatelliteClickHandler implements View.OnClickListener {
    public final Object host;
    public final Object item;
    public final Object dialog;
    /**
     * Set only by the constructors, to 0, 1 or 2; onClick sends any value other than 1 or 2 to the
     * channel branch.
     */
    public final int kind;

    /**
     * In this form the third field holds a JSONObject, not a dialog, despite its name.
     */
    public SatelliteClickHandler(ContinentAdapter host, String item, JSONObject dialog) {
        this.kind = 2;
        this.host = host;
        this.item = item;
        this.dialog = dialog;
    }

    public SatelliteClickHandler(FavChannelsFragment host, FavChannel item, BottomSheetDialog dialog) {
        this.kind = 0;
        this.host = host;
        this.item = item;
        this.dialog = dialog;
    }

    public SatelliteClickHandler(FavSatellitesFragment host, FavSatellite item, BottomSheetDialog dialog) {
        this.kind = 1;
        this.host = host;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (this.kind) {
                // Handles kind 0. The activity is started before the dialog is dismissed, and the
                // intent carries the channel name as its title and the channel id.
                default: {
                    final FavChannelsFragment fragment = (FavChannelsFragment)this.host;
                    final FavChannel channel = (FavChannel)this.item;
                    final BottomSheetDialog bottomSheetDialog = (BottomSheetDialog)this.dialog;
                    Preconditions.checkNotNullParameter(fragment, "this$0");
                    Preconditions.checkNotNullParameter(channel, "$satellite");
                    Preconditions.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                    Intent intent = new Intent(fragment.requireActivity(), ActivitySatelliteList.class);
                    intent.putExtra("from", "satelliteByChannelsId");
                    intent.putExtra("fromTitle", channel.channelName);
                    Log.i(fragment.logTag, Preconditions.stringPlus("showSheetChannelDetails:channelId ", channel.channelId));
                    intent.putExtra("chanId", channel.channelId);
                    fragment.startActivity(intent);
                    bottomSheetDialog.dismiss();
                    return;
                }
                case 1: {
                    final FavSatellitesFragment fragment2 = (FavSatellitesFragment)this.host;
                    final FavSatellite satellite2 = (FavSatellite)this.item;
                    final BottomSheetDialog bottomSheetDialog2 = (BottomSheetDialog)this.dialog;
                    Preconditions.checkNotNullParameter(fragment2, "this$0");
                    Preconditions.checkNotNullParameter(satellite2, "$satellite");
                    Preconditions.checkNotNullParameter(bottomSheetDialog2, "$bottomSheetDialog");
                    // Only the satellite id goes into the intent here; no title extra is added,
                    // unlike the channel branch.
                    Intent intent2 = new Intent(fragment2.requireActivity(), ActivityChannelList.class);
                    intent2.putExtra("from", "channelsBySatelliteId");
                    intent2.putExtra("sateId", satellite2.satId);
                    fragment2.startActivity(intent2);
                    bottomSheetDialog2.dismiss();
                    return;
                }
                case 2: {
                    final ContinentAdapter adapter = (ContinentAdapter)this.host;
                    // continentId is not null-checked up front; it is only checked once a listener
                    // is known to exist.
                    final String continentId = (String)this.item;
                    final JSONObject jsonObject = (JSONObject)this.dialog;
                    Preconditions.checkNotNullParameter(adapter, "this$0");
                    Preconditions.checkNotNullParameter(jsonObject, "$jsonObject");
                    Log.i(adapter.tag, Preconditions.stringPlus("onBindViewHolder: ", continentId));
                    ContinentAdapter.OnContinentSelectedListener listener = adapter.continentListener;
                    // With no listener set, the click is logged and otherwise ignored.
                    if (listener != null) {
                        Preconditions.checkNotNullExpressionValue(continentId, "continentId");
                        // A missing "cont_name" key makes getString throw JSONException, a checked
                        // exception that the catch below rethrows as it is.
                        String continentName = jsonObject.getString("cont_name");
                        Preconditions.checkNotNullExpressionValue(continentName, "jsonObject.getString(\"cont_name\")");
                        listener.onContinentSelected(continentId, continentName);
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached with a value; it only lets
            // the catch block end in a throw.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions (e.g. JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is rethrown without being wrapped.
        throw (T) thrown;
    }
}
