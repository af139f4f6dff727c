package app.compat;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

/**
 * The builder-impl: copies the fields of a NotificationCompatBuilder into a platform
 * Notification.Builder (b). c is the source builder, d and e its content and big content views,
 * g the extras that go with the notification.
 */
public class p_2 {
   public final Notification.Builder b;
   public final NotificationCompatBuilder c;
   public RemoteViews d;
   public RemoteViews e;
   public final Bundle g = new Bundle();

   public p_2(NotificationCompatBuilder c) {
      this.c = c;
      // The channel id is used only from API 26, where the platform builder takes it.
      this.b = Build.VERSION.SDK_INT >= 26
            ? new Notification.Builder(c.context, c.channelId)
            : new Notification.Builder(c.context);
      Notification n = c.notification;
      this.b.setWhen(n.when)
            .setShowWhen(c.showWhen)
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
            .setContentTitle(c.contentTitle)
            .setContentText(c.contentText)
            .setContentIntent(c.contentIntent)
            .setLargeIcon(c.largeIcon)
            .setNumber(c.number)
            .setPriority(c.priority)
            .setColor(c.color)
            .setLocalOnly(c.localOnly);
      for (k_2 action : c.actions) {
         this.b.addAction(new Notification.Action.Builder(action.icon, action.title, action.actionIntent).build());
      }
      for (String person : c.people) {
         this.b.addPerson(person);
      }
      if (c.extras != null) {
         this.g.putAll(c.extras);
      }
      this.d = c.contentView;
      this.e = c.bigContentView;
      // Below API 24, build2 sets the extras and attaches the views to the built notification.
      if (Build.VERSION.SDK_INT >= 24) {
         this.b.setExtras(this.g);
         if (this.d != null) {
            this.b.setCustomContentView(this.d);
         }
         if (this.e != null) {
            this.b.setCustomBigContentView(this.e);
         }
      }
      if (Build.VERSION.SDK_INT >= 26) {
         this.b.setGroupAlertBehavior(c.groupAlertBehavior);
      }
   }
}
