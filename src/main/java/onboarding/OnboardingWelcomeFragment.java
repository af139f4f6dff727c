/*
 * Shows the onboarding's welcome page, with the layout passed to the Fragment constructor inflated
 * as its whole view.
 */
package onboarding;

import androidx.fragment.app.Fragment;

import satellite.frequency.finderpro.tvradioapp.comptech.R;

/**
 * Page 1 of the onboarding: welcome.
 */
public class OnboardingWelcomeFragment extends Fragment {

    public OnboardingWelcomeFragment() {
        super(R.layout.fragment_onboarding_welcome);
    }
}
