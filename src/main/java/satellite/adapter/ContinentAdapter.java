/*
 * Shows a list of continents from a JSONArray, one row per object, each row naming the continent
 * and giving its satellite count. Rows are inflated from a layout whose three child views are
 * looked up and wrapped in a binding that the view holder keeps. Binding then reads the object at
 * the row's position and attaches a SatelliteClickHandler carrying the adapter, the continent id
 * and that JSON object. JSON read errors during binding are rethrown unchecked.
 */
package satellite.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.satellite.SatelliteClickHandler;
import databinding.ContinentRowBinding;
import app.res.ViewFinder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import satellite.frequency.finderpro.tvradioapp.comptech.R;

public final class ContinentAdapter extends RecyclerView.Adapter<ContinentAdapter.ContinentViewHolder> {
    public final String tag = "AdapterContinents";

    /**
     * Backing data, which may be null; getItemCount reports that as zero rows. Each element must
     * be an object with string fields cont_name, c_count and id.
     */
    public JSONArray continents;

    public OnContinentSelectedListener continentListener;


    /**
     * Callback contract carrying a continent's id and display name.
     */
    public interface OnContinentSelectedListener {
        void onContinentSelected(String id, String continentName);
    }

    public ContinentAdapter(JSONArray continents, OnContinentSelectedListener continentListener) {
        this.continents = continents;
        this.continentListener = continentListener;
    }

    @Override
    public ContinentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contient_row, parent, false);
        // Each lookup records its id first so a missing view can be reported by name
        int missingId = R.id.Asia;
        TextView asiaView = (TextView) ViewFinder.findChildViewById(view, R.id.Asia);
        if (asiaView != null) {
            missingId = R.id.range;
            TextView rangeView = (TextView) ViewFinder.findChildViewById(view, R.id.range);
            if (rangeView != null) {
                missingId = R.id.selected;
                AppCompatImageView selectedView = (AppCompatImageView) ViewFinder.findChildViewById(view, R.id.selected);
                if (selectedView != null) {
                    ContinentRowBinding binding = new ContinentRowBinding((ConstraintLayout) view, asiaView, rangeView, selectedView);
                    return new ContinentViewHolder(binding);
                }
            }
        }
        // Reached when any lookup returned null, and missingId then holds the first id not found.
        // For example, it is R.id.range when Asia exists but range does not.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(ContinentViewHolder holder, int position) {
        try {
            JSONObject continent = continents.getJSONObject(position);
            holder.binding.range.setText(continent.getString("cont_name"));
            // For c_count "12" the label reads "Satellites (12)".
            holder.binding.selected.setText("Satellites (" + continent.getString("c_count") + ")");
            String cId = continent.getString("id");
            holder.itemView.setOnClickListener(new SatelliteClickHandler(this, cId, continent));
        } catch (JSONException e) {
            // JSONException is checked, so sneakyThrow rethrows it without changing
            // onBindViewHolder's signature. A missing key or a non-object element fails the bind.
            throw sneakyThrow(e);
        }
    }


    @Override
    public int getItemCount() {
        return continents == null ? 0 : continents.length();
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception propagates as is. The
        // method never returns normally, and callers put throw in front of it only so the
        // statement ends the flow.
        throw (T) thrown;
    }

    public static final class ContinentViewHolder extends RecyclerView.ViewHolder {
        public final ContinentRowBinding binding;

        public ContinentViewHolder(ContinentRowBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
