/*
 * Walks the onboarding pager through its buttons under Robolectric. It checks that both finishing
 * and skipping start ActivityMain and finish the screen. The screen's skipButton and nextButton
 * fields are read directly. Each click idles the main looper so the page and the button texts are
 * updated before the asserts.
 */
package satellite.frequency.finderpro.tvradioapp.comptech.settings.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import satellite.frequency.finderpro.tvradioapp.comptech.R;
import satellite.frequency.finderpro.tvradioapp.comptech.main.ActivityMain;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingScreenTest {

    private static OnBoardingScreen open() {
        OnBoardingScreen screen = Robolectric.buildActivity(OnBoardingScreen.class).setup().get();
        // Lets the work posted during setup run, so the first page and the button states are
        // settled.
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void assertOpensMain(OnBoardingScreen screen) {
        // Reads and consumes the next started activity. If nothing started it is null, and this
        // line then fails with a NullPointerException.
        assertEquals(ActivityMain.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void nextWalksThePagesAndFinishOpensMain() {
        OnBoardingScreen screen = open();
        // Skip is hidden on the first page only.
        assertEquals(View.GONE, screen.skipButton.getVisibility());
        ViewPager2 pager = screen.findViewById(R.id.viewPagerOnBoarding);
        // There are five pages, 0 to 4. Each Next moves one page, and on page 4 the button reads
        // FINISH.
        for (int page = 1; page <= 4; page++) {
            click(screen.nextButton);
            assertEquals(page, pager.getCurrentItem());
            assertEquals(View.VISIBLE, screen.skipButton.getVisibility());
            assertEquals(page == 4 ? "FINISH" : "NEXT", screen.nextButton.getText().toString());
        }
        // Next on the last page leaves the pager and opens the main screen.
        click(screen.nextButton);
        assertOpensMain(screen);
    }

    @Test
    public void skipOpensMain() {
        OnBoardingScreen screen = open();
        // Moves to page 1 first, because skip is hidden on page 0.
        click(screen.nextButton);
        click(screen.skipButton);
        assertOpensMain(screen);
    }
}
