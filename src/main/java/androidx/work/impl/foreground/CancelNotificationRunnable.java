/*
 * Wraps a single cancel of the given notification id through the service's notification manager,
 * so the cancel can be posted and run later.
 */
package androidx.work.impl.foreground;

import androidx.work.impl.foreground.SystemForegroundService;

public class CancelNotificationRunnable implements Runnable {
   public final int notificationId;
   public final SystemForegroundService service;

   public CancelNotificationRunnable(SystemForegroundService service, int notificationId) {
      this.service = service;
      this.notificationId = notificationId;
   }

   public void run() {
      this.service.mNotificationManager.cancel(this.notificationId);
   }
}
