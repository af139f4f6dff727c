/*
 * Adapts the favourite channel list to RecyclerView rows built from ItemFavBinding. Each bind
 * shows the channel name and its satellite name, and wires both click targets to that row's
 * channel. getItemCount treats a null list as empty. The list is swapped in from outside, so a
 * change shows only after notifyDataSetChanged.
 */
package favorites;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.favorites.DetailClickListener;
import app.intrinsics.Preconditions;

import fav.FavChannel;
import fav.FavRepository;

import java.util.List;

import views.ItemFavBinding;

/**
 * The favourite channels list. A row tap goes to listener; the row's button removes the favourite
 * through repository. favorites is replaced by the tab's observer on every change.
 */
public final class ChannelFavoritesController extends RecyclerView.Adapter<ChannelFavoritesController.FavViewHolder> {
    public final FragmentActivity activity;
    public List<FavChannel> favorites;
    public final FavRepository repository;
    public final ChannelClickListener listener;

    public interface ChannelClickListener {
        void onChannelClick(FavChannel channel);
    }

    public ChannelFavoritesController(FragmentActivity activity, List<FavChannel> favorites,
                                      FavRepository repository, ChannelClickListener listener) {
        this.activity = activity;
        this.favorites = favorites;
        this.repository = repository;
        this.listener = listener;
    }

    @Override
    public FavViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Preconditions.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView adds each holder's view to parent itself.
        return new FavViewHolder(ItemFavBinding.inflate(LayoutInflater.from(this.activity), parent, false));
    }

    @Override
    public void onBindViewHolder(FavViewHolder holder, int position) {
        // favorites cannot be null here, since a null list makes getItemCount return 0 and no row
        // is ever bound.
        final FavChannel channel = this.favorites.get(position);
        holder.binding.textFavName.setText(channel.channelName);
        holder.binding.textFavDetail.setText(channel.satName);
        // FavRepository.addChannel deletes the row.
        holder.binding.buttonFavRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChannelFavoritesController.this.repository.addChannel(channel);
            }
        });
        // The row tap gets its own listener object, built from this adapter and the channel just
        // bound.
        holder.itemView.setOnClickListener(new DetailClickListener(this, channel));
    }

    @Override
    public int getItemCount() {
        List<FavChannel> list = this.favorites;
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
