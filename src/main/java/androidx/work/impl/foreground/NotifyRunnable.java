/*
 * Carries a notification id and a notification and, when run, posts them through the service's
 * notification manager; posting again with the same id replaces the earlier notification.
 */
package androidx.work.impl.foreground;

import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

public class NotifyRunnable implements Runnable {
   public final int notificationId;
   public final Notification notification;
   public final SystemForegroundService service;

   public NotifyRunnable(SystemForegroundService service, int notificationId, Notification notification) {
      this.service = service;
      this.notificationId = notificationId;
      this.notification = notification;
   }

   public void run() {
      this.service.mNotificationManager.notify(this.notificationId, this.notification);
   }
}
