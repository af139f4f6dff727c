/*
 * Lists satellites loaded from a JSONArray and shows each one's name, orbit position and a
 * computed azimuth and elevation. loadSatellites fills satelliteList, which drives the row count
 * and binding. While binding a row, the signed orbital position and the bounds from the shared
 * FrequencyRange instance are fed to LinkBudget. The row's entry is also checked against the
 * favorites in allSatellites to pick the favorite icon. The entry that results is held in an
 * ObjectRef that both the favorite button listener and the row click handler receive.
 */
package satellite.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.data.Bounds;
import details.SatelliteClickHandler;
import fav.FavRepository;
import fav.FavSatellite;
import app.favorites.FavoriteClickListener;
import finder.ItemChannelBinding;
import views.LinkBudget;
import app.ui.FrequencyRange;
import satellite.data.Satellite;
import refs.ObjectRef;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import satellite.frequency.finderpro.tvradioapp.comptech.R;

public final class SatelliteAdapter extends RecyclerView.Adapter<SatelliteAdapter.SatelliteViewHolder> {
    public final String tag = "AdapterSatellites";
    /**
     * Favorites list, assigned from outside. When it is null or empty, no row is marked selected.
     */
    public List<FavSatellite> allSatellites;

    public SatelliteAdapter(FavRepository repository, OnSatelliteSelectedListener satelliteListener) {
        this.satelliteListener = satelliteListener;
        this.repository = repository;
    }

    public final OnSatelliteSelectedListener satelliteListener;
    /**
     * Rows shown by the list: getItemCount and onBindViewHolder index into this list. It is never
     * cleared here, so each load appends to it.
     */
    public final ArrayList<FavSatellite> satelliteList = new ArrayList<>();
    public final ArrayList<FavSatellite> displayedSatellites = new ArrayList<>();
    public final FavRepository repository;

    public interface OnSatelliteSelectedListener {
        void onSatelliteSelected(FavSatellite satellite);
    }



    @Override
    public SatelliteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemChannelBinding binding = ItemChannelBinding.inflate(layoutInflater, parent, false);
        return new SatelliteViewHolder(binding);
    }



    @Override
    public void onBindViewHolder(SatelliteViewHolder holder, int position) {
        // The entry sits in an ObjectRef rather than a local so that one holder can go to both
        // click listeners. Its value is replaced by the matching favorite entry before they are
        // attached.
        ObjectRef sat = new ObjectRef();
        sat.value = satelliteList.get(position);
        holder.binding.satelliteName.setText(((FavSatellite) sat.value).satName);
        holder.binding.orbitPosition.setText("(Orbit Position:" + ((FavSatellite) sat.value).satPosition + ')');
        // The number before the first "°" is parsed, negative for a west position: "19.2°E" gives
        // 19.2, "7.0°W" gives -7.0. A position with no number before the mark throws
        // NumberFormatException during bind.
        double value = Double.parseDouble(StringsKt.split(((FavSatellite) sat.value).satPosition, new String[]{"°"}, false, 0).get(0));
        if (((FavSatellite) sat.value).satPosition.endsWith("W")) {
            value = -value;
        }
        Log.i(tag, "showSheetSatelliteDetails: " + value);
        Satellite satellite = new Satellite(((FavSatellite) sat.value).satName, Double.valueOf(value));
        // Lazily create the shared range instance before each read
        synchronized (FrequencyRange.class) {
            if (FrequencyRange.instance == null) {
                FrequencyRange.instance = new FrequencyRange();
            }
        }
        // Both bounds come from the same shared instance, so rows bound together use identical
        // lower and upper values.
        FrequencyRange lowerRange = FrequencyRange.instance;
        Double lower = lowerRange.lowerBound;
        synchronized (FrequencyRange.class) {
            if (FrequencyRange.instance == null) {
                FrequencyRange.instance = new FrequencyRange();
            }
        }
        FrequencyRange upperRange = FrequencyRange.instance;
        Double upper = upperRange.upperBound;
        Bounds bounds = new Bounds(lower, upper);
        // The azimuth goes into budgetFirst and the elevation into budgetSecond, both as plain
        // String.valueOf text.
        LinkBudget budget = new LinkBudget(satellite, bounds);
        holder.binding.budgetFirst.setText(String.valueOf(budget.azimuth()));
        holder.binding.budgetSecond.setText(String.valueOf(budget.elevation()));
        FavSatellite currentSatellite = (FavSatellite) sat.value;
        List<FavSatellite> allSatellites =  this.allSatellites;
        boolean isEmpty;
        // isEmpty is true for a null list as well as an empty one, so the loop below is skipped in
        // both cases.
        if (allSatellites != null && !allSatellites.isEmpty()) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }
        // Use the saved favorite entry when one matches, otherwise mark as not selected
        boolean found = false;
        if (!isEmpty) {
            for (FavSatellite sat1 : allSatellites) {
                // The match is a case-sensitive substring test on the favorite's name, and the
                // first hit wins because of break. For example, a favorite named "Astra 1KR"
                // matches a row named "Astra". The favorite object itself is flagged selected.
                if (StringsKt.contains(sat1.satName, currentSatellite.satName, false)) {
                    sat1.selected = true;
                    currentSatellite = sat1;
                    found = true;
                    break;
                }
            }
        }
        // An unmatched entry has selected forced to false, so the icon always reflects the current
        // favorites list.
        if (!found) {
            currentSatellite.selected = false;
        }
        sat.value = currentSatellite;

        // Update favorite button image
        int favoriteIconResId = ((FavSatellite) sat.value).selected ? R.drawable.card_favriout : R.drawable.card_add_favriout;
        holder.binding.favoriteButton.setImageResource(favoriteIconResId);

        // Set click listeners
        holder.binding.favoriteButton.setOnClickListener(new FavoriteClickListener(sat, this));
        holder.itemView.setOnClickListener(new SatelliteClickHandler(this, sat));
    }

    @Override
    public int getItemCount() {
        return satelliteList.size();
    }

    /**
     * Each JSON element needs string fields sat_freq, sat_srfec, sat_position, sat_name and id. A
     * missing one throws partway through the loop, leaving earlier entries in satelliteList while
     * displayedSatellites is not updated and no redraw happens.
     */
    public final void loadSatellites(JSONArray satellites) throws JSONException {
        for (int i = 0; i < satellites.length(); i++) {
            JSONObject satData = satellites.getJSONObject(i);
            FavSatellite satellite = new FavSatellite(satData.getString("sat_freq"),
                    satData.getString("sat_srfec"),
                    satData.getString("sat_position"),
                    satData.getString("sat_name"),
                    satData.getString("id"));

            satelliteList.add(satellite);
        }
        // After a second load, displayedSatellites receives all of satelliteList again, including
        // the entries from the first load.
        displayedSatellites.addAll(satelliteList);
        // Every row is redrawn, because the appended range is not reported separately.
        notifyDataSetChanged();
    }

    public static final class SatelliteViewHolder extends RecyclerView.ViewHolder {
        public ItemChannelBinding binding;

        public SatelliteViewHolder(ItemChannelBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
