/*
 * Answers a permission request straight from PackageManager. run checks each permission against
 * the activity's own package and passes the results, with the stored request code, to the
 * activity's onRequestPermissionsResult. grantResults lines up with permissions index by index, so
 * an empty array gives an empty result.
 */
package app.compat;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

public class PermissionCheckTask implements Runnable {
   public final String[] permissions;
   public final Activity activity;
   public final int requestCode;

   public PermissionCheckTask(final String[] permissions, final Activity activity, final int requestCode) {
      this.permissions = permissions;
      this.activity = activity;
      this.requestCode = requestCode;
   }

   /**
    * The activity must implement ActivityCompat.OnRequestPermissionsResultCallback, or the final
    * cast throws ClassCastException.
    */
   @Override public void run() {
      final int[] grantResults = new int[permissions.length];
      final PackageManager packageManager = activity.getPackageManager();
      final String packageName = activity.getPackageName();

      final int permissionCount = permissions.length;
      for (int i = 0; i < permissionCount; i++) {
         // Each entry is PackageManager's PERMISSION_GRANTED or PERMISSION_DENIED for that
         // permission.
         grantResults[i] = packageManager.checkPermission(permissions[i], packageName);
      }

      ((ActivityCompat.OnRequestPermissionsResultCallback) activity).onRequestPermissionsResult(requestCode, permissions, grantResults);
   }
}
