/*
 * Keeps the favourite channels tab in step with the observed list: it toggles the empty message,
 * swaps the adapter's list, then has the adapter redraw.
 */
package listeners;

import androidx.lifecycle.Observer;

import fav.FavChannel;

import favorites.ChannelFavoritesController;

import java.util.List;

import views.FragmentFavBinding;

/**
 * The channels tab's observer of the favourite channels: hands each new list to the adapter and
 * shows the empty message when there are none.
 */
public final class ConfigResponseListener implements Observer<List<FavChannel>> {
    public final ChannelFavoritesController adapter;
    public final FragmentFavBinding binding;

    public ConfigResponseListener(ChannelFavoritesController adapter, FragmentFavBinding binding) {
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public void onChanged(List<FavChannel> list) {
        // 0 is View.VISIBLE and 8 is View.GONE.
        this.binding.emptyView.setVisibility(list == null || list.isEmpty() ? 0 : 8);
        // The adapter does not watch its list, so notifyDataSetChanged must follow the swap; a
        // null list shows the message and zero rows.
        this.adapter.favorites = list;
        this.adapter.notifyDataSetChanged();
    }
}
