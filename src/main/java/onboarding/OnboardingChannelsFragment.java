/*
 * Shows the onboarding's favourites page, with the layout passed to the Fragment constructor
 * inflated as its whole view.
 */
package onboarding;

import androidx.fragment.app.Fragment;

import satellite.frequency.finderpro.tvradioapp.comptech.R;

/**
 * Page 4 of the onboarding: favourites.
 */
public class OnboardingChannelsFragment extends Fragment {

    public OnboardingChannelsFragment() {
        super(R.layout.fragment_onboarding_channels);
    }
}
