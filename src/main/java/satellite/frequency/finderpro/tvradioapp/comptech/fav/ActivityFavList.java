/*
 * Sets up the favourites screen as a ViewPager2 with a fixed two-page FragmentStateAdapter and a
 * TabLayout linked to it by TabLayoutMediator. Position 0 builds FavSatellitesFragment and any
 * other position builds FavChannelsFragment. The mediator labels each tab from the same position.
 */
package satellite.frequency.finderpro.tvradioapp.comptech.fav;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.handlers.ActionClickListener;
import app.ui.satellite.FavChannelsFragment;
import app.ui.satellite.FavSatellitesFragment;

import base.AppBaseActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import satellite.frequency.finderpro.tvradioapp.comptech.R;

/**
 * The favourites screen: two tabs, favourite satellites (0) and favourite channels (1), each a
 * fragment that follows the favourites database. Back closes the screen.
 */
public final class ActivityFavList extends AppBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav_list);
        Button back = findViewById(R.id.favBack);
        TabLayout tabs = findViewById(R.id.favTabs);
        ViewPager2 pager = findViewById(R.id.favPager);
        back.setOnClickListener(new ActionClickListener(this));
        pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // FragmentStateAdapter expects a new fragment from each call, because it manages
                // and restores the instances itself.
                return position == 0 ? new FavSatellitesFragment() : new FavChannelsFragment();
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        // attach must come after the pager has its adapter, because the mediator builds the tabs
        // from the adapter's item count.
        new TabLayoutMediator(tabs, pager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(position == 0 ? R.string.fav_tab_satellites : R.string.fav_tab_channels);
            }
        }).attach();
    }
}
