/*
 * Runs PermissionCheckTask directly and checks what the activity's permission-result callback
 * receives. It expects the request code, the caller's own array, and one grant state per
 * permission in request order.
 */
package app.compat;

import static org.junit.Assert.*;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionCheckTaskTest {

    public static class AskingActivity extends Activity
            implements ActivityCompat.OnRequestPermissionsResultCallback {
        int requestCode;
        String[] permissions;
        int[] grantResults;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            this.requestCode = requestCode;
            this.permissions = permissions;
            this.grantResults = grantResults;
        }
    }

    @Test
    public void reportsEachPermissionsGrantStateInOrder() {
        AskingActivity activity = Robolectric.buildActivity(AskingActivity.class).setup().get();
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.INTERNET};
        // run delivers the result synchronously, so the fields can be read straight after it.
        new PermissionCheckTask(permissions, activity, 7).run();
        assertEquals(7, activity.requestCode);
        assertSame(permissions, activity.permissions);
        // In this test environment CAMERA reads as denied and INTERNET as granted, so the two
        // states show the order.
        assertArrayEquals(new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED},
                activity.grantResults);
    }
}
