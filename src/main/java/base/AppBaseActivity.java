/*
 * Overrides findViewById only to mark the result @NonNull; the lookup is AppCompatActivity's own,
 * so an unknown id still yields null at run time.
 */
package base;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's screens.
 */
public class AppBaseActivity extends AppCompatActivity {

    /**
     * Kotlin callers use the found view directly, as the Android SDK lets them (its findViewById is
     * not strictly nullable there; the android-all classes mark it @Nullable). A missing view still
     * fails where it is used.
     */
    @NonNull
    @Override
    public <T extends View> T findViewById(@IdRes int id) {
        return super.findViewById(id);
    }
}
