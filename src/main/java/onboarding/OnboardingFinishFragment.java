/*
 * Shows the onboarding's last page, with the layout passed to the Fragment constructor inflated as
 * its whole view.
 */
package onboarding;

import androidx.fragment.app.Fragment;

import satellite.frequency.finderpro.tvradioapp.comptech.R;

/**
 * Page 5 of the onboarding: pointing the dish, the last page.
 */
public class OnboardingFinishFragment extends Fragment {

    public OnboardingFinishFragment() {
        super(R.layout.fragment_onboarding_finish);
    }
}
