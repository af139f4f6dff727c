/*
 * Runs a five-page onboarding flow in a ViewPager2 with a tab indicator, then opens ActivityMain
 * and closes itself. An interstitial ad starts loading on creation, and both the skip button and
 * the last-page next button check the interstitialAd field: if it is set the ad is shown,
 * otherwise openMainActivity runs at once. The pages list fixes the page count and which fragment
 * class each position creates. The tab selection listener reads each tab's position tag to relabel
 * the next button and show or hide skip.
 */
package satellite.frequency.finderpro.tvradioapp.comptech.settings.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.ads.AdConfig;
import callbacks.InterstitialLoadCallback;
import onboarding.OnboardingChannelsFragment;
import onboarding.OnboardingFeaturesFragment;
import onboarding.OnboardingFinishFragment;
import onboarding.OnboardingSetupFragment;
import onboarding.OnboardingWelcomeFragment;

import base.AppBaseActivity;

import java.util.ArrayList;
import java.util.List;

import satellite.frequency.finderpro.tvradioapp.comptech.R;
import satellite.frequency.finderpro.tvradioapp.comptech.main.ActivityMain;

public class OnBoardingScreen extends AppBaseActivity {
    /**
     * Template fragments: within this class only their classes and the list size are used, and
     * each page shown is a fresh instance from createFragment.
     */
    public final List<Fragment> pages = new ArrayList<>();
    public TextView nextButton;
    public TextView skipButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding_screen);

        // Loading is asynchronous, so interstitialAd can still be null when a button is pressed;
        // in that case the flow goes straight to the main screen.
        InterstitialAd.load(this, AdConfig.adMobInterstitialId, new AdRequest.Builder().build(), new InterstitialLoadCallback(this));
        nextButton = findViewById(R.id.next);
        skipButton = findViewById(R.id.skip);

        skipButton.setOnClickListener(v -> {
            if(interstitialAd != null)
                interstitialAd.show(OnBoardingScreen.this);
            else
                openMainActivity();
        });

        ViewPager2 viewPager = findViewById(R.id.viewPagerOnBoarding);
        OnboardingPagerAdapter adapter = new OnboardingPagerAdapter(this);

        // Filled before setAdapter because getItemCount reads pages.size(); an empty list at that
        // point would give the pager zero pages.
        pages.add(new OnboardingWelcomeFragment());
        pages.add(new OnboardingFeaturesFragment());
        pages.add(new OnboardingSetupFragment());
        pages.add(new OnboardingChannelsFragment());
        pages.add(new OnboardingFinishFragment());

        viewPager.setAdapter(adapter);

        TabLayout tabLayout = findViewById(R.id.tabLayoutIndicator);
        // Each tab's tag is set to its page position, so the selection listener can read the page
        // index from tab.getTag().
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setTag(position)).attach();

        // Added after attach, so it fires on later tab changes; the first page's button text and
        // skip visibility come from the layout.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 4 is the last of the five pages, so only there does the label become
                // FINISH.
                nextButton.setText((int) tab.getTag() == 4 ? "FINISH" : "NEXT");
                // Hidden on page 0 and visible on pages 1 to 4.
                skipButton.setVisibility((int) tab.getTag() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        nextButton.setOnClickListener(v -> {
            // On the last page the click ends onboarding; on pages 0 to 3 it scrolls smoothly one
            // page on, e.g. from 2 to 3.
            int currentPage = viewPager.getCurrentItem();
            if(currentPage == 4) {
                if(interstitialAd != null)
                    interstitialAd.show(OnBoardingScreen.this);
                else
                    openMainActivity();
            }
            else if (currentPage >= 0 && currentPage <= 4) {
                viewPager.setCurrentItem(currentPage + 1, true);
            }
        });
    }

    /**
     * Finishing this activity keeps the back button from returning to onboarding once the main
     * screen is open.
     */
    public void openMainActivity() {
        Intent intent = new Intent(OnBoardingScreen.this, ActivityMain.class);
        startActivity(intent);
        finish();
    }
    public class OnboardingPagerAdapter extends FragmentStateAdapter {
        public OnboardingPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public Fragment createFragment(int position) {
            // A new instance of the page's class each time, as the adapter may ask again for a
            // page whose earlier fragment it has removed.
            return getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), pages.get(position).getClass().getName());
        }

        @Override
        public int getItemCount() {
            // Five with the pages added in onCreate, matching the last position 4 checked by the
            // buttons.
            return pages.size();
        }
    }
    /**
     * Read by the skip and finish handlers; showing the ad is chosen only when this is non-null.
     */
    public InterstitialAd interstitialAd;
}
