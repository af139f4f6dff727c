/*
 * Turns the app's compat builder into a platform Notification.Builder in one pass inside the
 * constructor. The chained setters copy fields of builderCompat.notification and of builderCompat;
 * then actions and people are added, extras are copied into a fresh Bundle, and the custom views
 * are recorded. What reaches the platform builder depends on the API level, and the result is read
 * from builder after construction.
 */
package app.compat;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

/**
 * The builder-impl: copies the fields of a NotificationCompatBuilder (builderCompat) into a
 * platform Notification.Builder (builder), with the content and big content views and the extras
 * that go with the notification.
 */
public class NotificationBuilderImpl {
   public final Notification.Builder builder;
   public final NotificationCompatBuilder builderCompat;
   public RemoteViews contentView;
   public RemoteViews bigContentView;
   public final Bundle extras = new Bundle();

   public NotificationBuilderImpl(NotificationCompatBuilder builderCompat) {
      this.builderCompat = builderCompat;
      // The channel id is used only from API 26, where the platform builder takes it.
      this.builder = Build.VERSION.SDK_INT >= 26
            ? new Notification.Builder(builderCompat.context, builderCompat.channelId)
            : new Notification.Builder(builderCompat.context);
      Notification n = builderCompat.notification;
      // Icon, ticker, vibration, lights, flags, sound and delete intent come from the template
      // notification n, the rest from builderCompat. Each boolean is one bit of n.flags: flags
      // with only FLAG_AUTO_CANCEL set give ongoing false, onlyAlertOnce false and autoCancel
      // true.
      this.builder.setWhen(n.when)
            .setShowWhen(builderCompat.showWhen)
            .setSmallIcon(n.icon, n.iconLevel)
            .setTicker(n.tickerText)
            .setVibrate(n.vibrate)
            .setLights(n.ledARGB, n.ledOnMS, n.ledOffMS)
            .setOngoing((n.flags & Notification.FLAG_ONGOING_EVENT) != 0)
            .setOnlyAlertOnce((n.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
            .setAutoCancel((n.flags & Notification.FLAG_AUTO_CANCEL) != 0)
            .setDefaults(n.defaults)
            .setSound(n.sound, n.audioAttributes)
            .setDeleteIntent(n.deleteIntent)
            .setContentTitle(builderCompat.contentTitle)
            .setContentText(builderCompat.contentText)
            .setContentIntent(builderCompat.contentIntent)
            .setLargeIcon(builderCompat.largeIcon)
            .setNumber(builderCompat.number)
            .setPriority(builderCompat.priority)
            .setColor(builderCompat.color)
            .setLocalOnly(builderCompat.localOnly);
      // Each action is rebuilt from its icon, title and intent alone.
      for (NotificationCompat.Action action : builderCompat.actions) {
         this.builder.addAction(new Notification.Action.Builder(action.icon, action.title, action.actionIntent).build());
      }
      for (String person : builderCompat.people) {
         this.builder.addPerson(person);
      }
      // A null extras Bundle is skipped, so extras stays an empty Bundle.
      if (builderCompat.extras != null) {
         this.extras.putAll(builderCompat.extras);
      }
      // Stored on every API level, so both the API 24 path below and build2 can read them.
      this.contentView = builderCompat.contentView;
      this.bigContentView = builderCompat.bigContentView;
      // Below API 24, build2 sets the extras and attaches the views to the built notification.
      if (Build.VERSION.SDK_INT >= 24) {
         this.builder.setExtras(this.extras);
         if (this.contentView != null) {
            this.builder.setCustomContentView(this.contentView);
         }
         if (this.bigContentView != null) {
            this.builder.setCustomBigContentView(this.bigContentView);
         }
      }
      // The platform has no group-alert setter below API 26, so older levels drop this value.
      if (Build.VERSION.SDK_INT >= 26) {
         this.builder.setGroupAlertBehavior(builderCompat.groupAlertBehavior);
      }
   }
}
