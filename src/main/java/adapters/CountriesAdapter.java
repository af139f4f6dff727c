/*
 * Binds each position of shownItems to an item_country row that shows the country name and a
 * counts line. getItemCount and binding read only shownItems, so whatever that list holds is what
 * the list shows, and items changes nothing here. The click handler is set at bind time, using the
 * listener given to the constructor.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import satellite.frequency.finderpro.tvradioapp.comptech.R;

/**
 * The countries list. items holds every country loaded, and shownItems the rows on screen; a tap
 * on a row hands its country to the listener.
 */
public final class CountriesAdapter extends RecyclerView.Adapter<CountriesAdapter.CountryViewHolder> {
    public final ArrayList<Country> items = new ArrayList<>();
    /**
     * Position indexes this list, so any change to it must be followed by a notify call before the
     * next bind.
     */
    public final ArrayList<Country> shownItems = new ArrayList<>();
    /**
     * Not checked for null; a null listener fails only when a row is tapped.
     */
    public final OnCountrySelectedListener listener;

    public interface OnCountrySelectedListener {
        void onCountrySelected(Country country);
    }

    public CountriesAdapter(OnCountrySelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country, parent, false);
        return new CountryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, int position) {
        Country country = shownItems.get(position);
        holder.name.setText(country.name);
        // The counts are the raw strings, e.g. satellites "12" and channels "340" give Satellites
        // (12)  Channels (340); a null field prints as null.
        holder.counts.setText("Satellites (" + country.satellites + ")  Channels (" + country.channels + ")");
        // Set again at every bind so a recycled holder reports the country it now shows, not the
        // one it showed before.
        holder.itemView.setOnClickListener(v -> listener.onCountrySelected(country));
    }

    @Override
    public int getItemCount() {
        return shownItems.size();
    }

    /**
     * One country row of the API: its id, name, channel and satellite counts, and flag file name.
     */
    public static final class Country {
        public final String id;
        public final String name;
        public final String channels;
        public final String satellites;
        public final String flag;

        public Country(String id, String name, String channels, String satellites, String flag) {
            this.id = id;
            this.name = name;
            this.channels = channels;
            this.satellites = satellites;
            this.flag = flag;
        }
    }

    /**
     * Looks the two TextViews up once per row view, so binding does not search the layout again.
     */
    public static final class CountryViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView counts;

        public CountryViewHolder(View view) {
            super(view);
            this.name = view.findViewById(R.id.countryRowName);
            this.counts = view.findViewById(R.id.countryRowCounts);
        }
    }
}
