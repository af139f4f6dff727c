/*
 * Shows the channels chosen by the launching intent and opens a channel's details on tap. onCreate
 * builds the view, gets the SatelliteViewModel and feeds the adapter the saved favourites. It then
 * picks which LiveData to follow from the "from" extra and passes its JSON results to a MultiTask
 * that is given this activity and the adapter. onItemSelected copies the tapped channel into
 * extras for ActivityChannelDetails, and showEmptyState writes the empty-list text.
 */
package satellite.frequency.finderpro.tvradioapp.comptech.channel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.data.MultiTask;
import app.favorites.ChannelAdapter;
import app.satellite.ChannelClickListener;
import app.satellite.SatelliteViewModel;

import base.AppBaseActivity;

import bindings.LinkBudget;

import fav.FavChannel;
import fav.FavRepository;

import org.json.JSONObject;

import satellite.frequency.finderpro.tvradioapp.comptech.R;
import satellite.frequency.finderpro.tvradioapp.comptech.sheet.ActivityChannelDetails;

/**
 * The channel list. The "from" extra picks the channels: those of a satellite
 * ("channelsBySatelliteId" with "sateId"), those of a country ("allChannelsByCountryId" with
 * "id"), or, without it, all of them.
 */
public class ActivityChannelList extends AppBaseActivity implements ChannelAdapter.OnItemClickListener {
    public LinkBudget binding;
    public SatelliteViewModel viewModel;
    public ChannelAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LinkBudget.inflate(getLayoutInflater());
        setContentView(binding.root);
        // The same listener class serves both buttons; the second argument, 0 or 1, decides which
        // action runs.
        binding.backButton.setOnClickListener(new ChannelClickListener(this, 0));
        binding.favButton.setOnClickListener(new ChannelClickListener(this, 1));
        // The view model's constructor also creates FavRepository.instance.
        viewModel = new ViewModelProvider(this).get(SatelliteViewModel.class);
        adapter = new ChannelAdapter(FavRepository.instance, this);
        // Orientation 1 is vertical, and the list is not reversed.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        binding.recyclerView.setAdapter(adapter);
        // The saved favourites decide which rows show as marked.
        viewModel.channelList.observe(this, favourites -> {
            adapter.searchResults = favourites;
            // The whole list is redrawn because the marking of any row may have changed.
            adapter.notifyDataSetChanged();
        });
        // The indicator shows while the list loads; the list loads once, so pulling is off.
        binding.swipeRefreshLayout.setEnabled(false);
        binding.swipeRefreshLayout.setRefreshing(true);
        Intent intent = getIntent();
        String from = intent.getStringExtra("from");
        String title = intent.getStringExtra("fromTitle");
        // Exactly one source is chosen. A missing or unknown "from" value falls back to all
        // channels, with that case's own title.
        LiveData<JSONObject> channels;
        if ("channelsBySatelliteId".equals(from)) {
            channels = viewModel.channelsBySatelliteId(intent.getStringExtra("sateId"));
        } else if ("allChannelsByCountryId".equals(from)) {
            channels = viewModel.channelsByCountryId(intent.getStringExtra("id"));
        } else {
            channels = viewModel.channelsLiveData;
            title = getString(R.string.browse_all_channels);
        }
        // The two id-based sources show the generic browse title when no "fromTitle" extra was
        // given.
        binding.title.setText(title != null ? title : getString(R.string.browse_channels));
        channels.observe(this, new MultiTask(this, adapter));
    }

    @Override
    public void onItemSelected(FavChannel channel) {
        // Each extra key matches the name of the FavChannel field it copies, so the details screen
        // reads the same names.
        Intent intent = new Intent(this, ActivityChannelDetails.class);
        intent.putExtra("channelName", channel.channelName);
        intent.putExtra("satFreq", channel.satFreq);
        intent.putExtra("satelliteId", channel.satelliteId);
        intent.putExtra("satSRFec", channel.satSRFec);
        intent.putExtra("satPosition", channel.satPosition);
        intent.putExtra("satName", channel.satName);
        intent.putExtra("channelId", channel.channelId);
        intent.putExtra("channelSRFEC", channel.channelSRFEC);
        intent.putExtra("channelFreq", channel.channelFreq);
        startActivity(intent);
    }

    /**
     * Shows the empty-list message. Bit 1 of defaults takes the default title, bit 2 the default
     * message.
     */
    public static void showEmptyState(ActivityChannelList activity, String title, String message, int defaults) {
        // With defaults 3 both texts become the defaults, with 1 only the title does, and with 0
        // both arguments are kept.
        if ((defaults & 1) != 0) {
            title = activity.getString(R.string.browse_empty_channels_title);
        }
        if ((defaults & 2) != 0) {
            message = activity.getString(R.string.browse_empty_message);
        }
        // Title and message share the one empty view on separate lines, and the view is then made
        // visible; nothing here hides it again.
        activity.binding.emptyView.setText(title + "\n" + message);
        activity.binding.emptyView.setVisibility(View.VISIBLE);
    }
}
