/*
 * Binds favorite-channel records parsed from JSON into RecyclerView rows. Each row shows the
 * channel name, the orbit position and two values that LinkBudget computes from the channel's
 * satellite and the shared FrequencyRange bounds. loadChannels fills channelList and mirrors it
 * into allChannels. onBindViewHolder reads channelList by position and, when searchResults is
 * non-empty, swaps in the first search entry whose name contains the row's name. A tap on the
 * favorite icon goes to a DetailClickListener, and a tap on the row goes to a
 * FavoriteClickListener, which hands the channel to the OnItemClickListener given at construction.
 */
package app.favorites;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.Bounds;
import app.intrinsics.Preconditions;

import bindings.ItemChannelBinding;
import views.LinkBudget;

import fav.FavChannel;
import fav.FavRepository;

import app.ui.FrequencyRange;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import satellite.data.Satellite;
import satellite.frequency.finderpro.tvradioapp.comptech.R;

import kotlin.text.StringsKt;

public final class ChannelAdapter extends RecyclerView.Adapter {
    public final String logTag = "AdapterChannels";
    public final FavRepository favoriteRepository;
    public final OnItemClickListener listener;
    /**
     * Backs the rows: getItemCount sizes the list from it and onBindViewHolder reads it by
     * position.
     */
    public final ArrayList<FavChannel> channelList;
    public final ArrayList<FavChannel> allChannels;
    /**
     * Not assigned in this class; while it is null or empty, each row shows its own channelList
     * entry and that entry's selected flag is reset to false.
     */
    public List<FavChannel> searchResults;

    /**
     * Receives the channel of a tapped row through FavoriteClickListener kind 0.
     */
    public interface OnItemClickListener {
        void onItemSelected(FavChannel channel);
    }

    public ChannelAdapter(FavRepository favoriteRepository, OnItemClickListener listener) {
        this.favoriteRepository = favoriteRepository;
        this.listener = listener;
        this.channelList = new ArrayList<>();
        this.allChannels = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Preconditions.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView attaches the row view itself.
        ItemChannelBinding itemChannelBinding = ItemChannelBinding.inflate(from, parent, false);
        return new ChannelViewHolder(itemChannelBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Preconditions.checkNotNullParameter(holder, "holder");
        ChannelViewHolder channelViewHolder = (ChannelViewHolder) holder;
        Class<FrequencyRange> frequencyRangeClass = FrequencyRange.class;
        Object channel = this.channelList.get(position);
        Preconditions.checkNotNullExpressionValue(channel, "channelList[position]");
        FavChannel beanFavChannel = (FavChannel) channel;
        FavChannel match = beanFavChannel;
        Collection collection = this.searchResults;
        boolean found = false;
        // Use the first matching entry of searchResults and mark it selected
        if ((collection == null || collection.isEmpty()) != true) {
            Iterable results = this.searchResults;
            Preconditions.checkNotNull(results);
            Iterator it = results.iterator();
            while (it.hasNext()) {
                FavChannel next = (FavChannel) it.next();
                // The match is case-sensitive substring containment: a search entry named "Alpha
                // One HD" matches a row named "Alpha One", but "alpha one" does not.
                if (StringsKt.contains(next.channelName, beanFavChannel.channelName, false)) {
                    next.selected = true;
                    match = next;
                    found = true;
                    break;
                }
            }
        }
        // With no search match, match is still the row's own entry, so the entry itself is mutated
        // on every bind.
        if (!found) {
            match.selected = false;
        }
        // From here on, every displayed value and both click handlers use match, which may be the
        // search entry rather than channelList[position].
        channelViewHolder.binding.channelName.setText(match.channelName);
        TextView textView = channelViewHolder.binding.orbitPosition;
        StringBuilder sb2 = new StringBuilder();
        sb2.append("(Orbit Position:");
        sb2.append(match.satPosition);
        sb2.append(')');
        textView.setText(sb2.toString());
        String str2 = match.satPosition;
        Preconditions.checkNotNull(str2);
        // The orbit position is the number before the first "°", negative for a west position,
        // e.g. "13.0°E" gives 13.0 and "7.0°W" gives -7.0. A null satPosition fails the check
        // above. A prefix that is not a number throws NumberFormatException during bind.
        double parseDouble = Double.parseDouble(StringsKt.split(str2, new String[]{"°"}, false, 0).get(0));
        if (str2.endsWith("W")) {
            parseDouble = -parseDouble;
        }
        String str3 = this.logTag;
        Log.i(str3, Preconditions.stringPlus("showSheetSatelliteDetails: ", Double.valueOf(parseDouble)));
        Satellite satellite = new Satellite(match.satName, Double.valueOf(parseDouble));
        // Creates the shared FrequencyRange on first use, locking on its class so concurrent binds
        // create only one; the same block runs again before each bound is read.
        synchronized (frequencyRangeClass) {
            if (FrequencyRange.instance == null) {
                FrequencyRange.instance = new FrequencyRange();
            }
        }
        FrequencyRange companion = FrequencyRange.instance;
        Preconditions.checkNotNull(companion);
        Double d10 = companion.lowerBound;
        synchronized (frequencyRangeClass) {
            if (FrequencyRange.instance == null) {
                FrequencyRange.instance = new FrequencyRange();
            }
        }
        FrequencyRange companion2 = FrequencyRange.instance;
        Preconditions.checkNotNull(companion2);
        // Bounds takes the latitude (lowerBound) first, then the longitude (upperBound).
        Bounds bounds = new Bounds(d10, companion2.upperBound);
        LinkBudget linkBudget = new LinkBudget(satellite, bounds);
        // Both values are recomputed on every bind from the satellite position and the current
        // FrequencyRange bounds, so a change to the bounds shows only when rows are rebound.
        channelViewHolder.binding.carrierValue.setText(String.valueOf(linkBudget.azimuth()));
        channelViewHolder.binding.noiseValue.setText(String.valueOf(linkBudget.elevation()));
        // The filled icon marks a channel whose row matched a search entry; the outline icon is
        // used otherwise.
        channelViewHolder.binding.favoriteButton.setImageResource(match.selected ? R.drawable.card_favriout : R.drawable.card_add_favriout);
        // DetailClickListener kind 0 adds the channel to favoriteRepository when selected, and
        // otherwise subscribes a Completable built from the channel and the repository.
        channelViewHolder.binding.favoriteButton.setOnClickListener(new DetailClickListener(match, this));
        channelViewHolder.itemView.setOnClickListener(new FavoriteClickListener(this, match));
    }

    @Override
    public int getItemCount() {
        ArrayList<FavChannel> list = this.channelList;
        return (list == null || list.isEmpty()) ? 0 : this.channelList.size();
    }

    /**
     * Holds the inflated row binding so onBindViewHolder reaches its views directly.
     */
    public static final class ChannelViewHolder extends RecyclerView.ViewHolder {
        public final ItemChannelBinding binding;

        public ChannelViewHolder(ItemChannelBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * Appends to channelList without clearing it, and allChannels then becomes a copy of the whole
     * channelList.
     * A missing key makes getString throw JSONException: items already parsed stay in channelList,
     * and the adapter is not notified.
     */
    public final void loadChannels(JSONArray jSONArray) throws JSONException {
        int length = jSONArray.length();
        int i10 = 0;
        // Each element must be a JSON object, and every one of the nine fields is read with
        // getString, which coerces non-string values such as numbers to text.
        while (i10 < length) {
            int i11 = i10 + 1;
            JSONObject jSONObject = jSONArray.getJSONObject(i10);
            this.channelList.add(new FavChannel(jSONObject == null ? null : jSONObject.getString("channel_name"), jSONObject == null ? null : jSONObject.getString("sat_freq"), jSONObject == null ? null : jSONObject.getString("satellite_id"), jSONObject == null ? null : jSONObject.getString("sat_srfec"), jSONObject == null ? null : jSONObject.getString("sat_position"), jSONObject == null ? null : jSONObject.getString("sat_name"), jSONObject == null ? null : jSONObject.getString("channel_id"), jSONObject == null ? null : jSONObject.getString("channel_srfec"), jSONObject == null ? null : jSONObject.getString("channel_freq")));
            i10 = i11;
        }
        this.allChannels.clear();
        this.allChannels.addAll(this.channelList);
        // Reached only when every element parsed; the rows then rebind and recompute their
        // LinkBudget values.
        notifyDataSetChanged();
    }
}
