/*
 * Shows the onboarding's features page, with the layout passed to the Fragment constructor
 * inflated as its whole view.
 */
package onboarding;

import androidx.fragment.app.Fragment;

import satellite.frequency.finderpro.tvradioapp.comptech.R;

/**
 * Page 2 of the onboarding: what the app finds.
 */
public class OnboardingFeaturesFragment extends Fragment {

    public OnboardingFeaturesFragment() {
        super(R.layout.fragment_onboarding_features);
    }
}
