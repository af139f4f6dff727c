/*
 * Shows the onboarding's browsing page, with the layout passed to the Fragment constructor
 * inflated as its whole view.
 */
package onboarding;

import androidx.fragment.app.Fragment;

import satellite.frequency.finderpro.tvradioapp.comptech.R;

/**
 * Page 3 of the onboarding: browsing by country and continent.
 */
public class OnboardingSetupFragment extends Fragment {

    public OnboardingSetupFragment() {
        super(R.layout.fragment_onboarding_setup);
    }
}
