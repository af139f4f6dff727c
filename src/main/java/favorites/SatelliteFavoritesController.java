/*
 * Adapts the favourite satellite list to RecyclerView rows, each showing a satellite's name and
 * orbit position. The list is replaced from outside and read as empty when null, so the owner must
 * call notifyDataSetChanged after a swap for the rows to change. Each bind ties the remove button
 * and the row tap to that row's satellite.
 */
package favorites;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.favorites.FavoriteClickListener;
import app.intrinsics.Preconditions;

import fav.FavRepository;
import fav.FavSatellite;

import java.util.List;

import views.ItemFavBinding;

/**
 * The favourite satellites list. A row tap goes to listener; the row's button removes the
 * favourite through repository. favorites is replaced by the tab's observer on every change.
 */
public final class SatelliteFavoritesController extends RecyclerView.Adapter<SatelliteFavoritesController.FavViewHolder> {
    public final FragmentActivity activity;
    public List<FavSatellite> favorites;
    public final FavRepository repository;
    public final SatelliteClickListener listener;

    public interface SatelliteClickListener {
        void onSatelliteClick(FavSatellite satellite);
    }

    public SatelliteFavoritesController(FragmentActivity activity, List<FavSatellite> favorites,
                                        FavRepository repository, SatelliteClickListener listener) {
        this.activity = activity;
        this.favorites = favorites;
        this.repository = repository;
        this.listener = listener;
    }

    @Override
    public FavViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Preconditions.checkNotNullParameter(parent, "parent");
        // The third argument, false, leaves attaching to the RecyclerView, which adds each
        // holder's view itself.
        return new FavViewHolder(ItemFavBinding.inflate(LayoutInflater.from(this.activity), parent, false));
    }

    @Override
    public void onBindViewHolder(FavViewHolder holder, int position) {
        // A null list never reaches this line, since getItemCount then returns 0.
        final FavSatellite satellite = this.favorites.get(position);
        holder.binding.textFavName.setText(satellite.satName);
        holder.binding.textFavDetail.setText(satellite.satPosition);
        // Both listeners are replaced on each bind; otherwise a recycled holder would still point
        // at its earlier satellite.
        holder.binding.buttonFavRemove.setOnClickListener(new FavoriteClickListener(this, satellite));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The satellite is the final local captured at bind time, so a list swap before
                // rebinding still opens the satellite the row shows.
                SatelliteFavoritesController.this.listener.onSatelliteClick(satellite);
            }
        });
    }

    @Override
    public int getItemCount() {
        List<FavSatellite> list = this.favorites;
        return list == null ? 0 : list.size();
    }

    public static final class FavViewHolder extends RecyclerView.ViewHolder {
        public final ItemFavBinding binding;

        public FavViewHolder(ItemFavBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
