/*
 * Holds notification settings in public fields and in a platform Notification, then builds them
 * through build2. The text setters cap their input with limitText, and setFlag edits
 * notification.flags directly. setLargeIcon shrinks oversized bitmaps on releases below API 27. A
 * style set through setStyle is bound back to this builder, receives the impl before the build and
 * adds its extras to the finished notification.
 */
package app.compat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.core.R;
import androidx.core.app.NotificationCompat;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Collects notification fields. build2 turns them into a Notification through
 * NotificationBuilderImpl and applies any style.
 */
public class NotificationCompatBuilder {
   public PendingIntent contentIntent;
   public RemoteViews contentView;
   public CharSequence contentTitle;
   public CharSequence contentText;
   public Bitmap largeIcon;
   public Notification notification;
   public ArrayList<NotificationCompat.Action> actions = new ArrayList<>();
   public ArrayList<NotificationCompat.Extender> extenders = new ArrayList<>();
   public NotificationStyle style;
   public ArrayList<NotificationCompat.Action> invisibleActions = new ArrayList<>();
   public boolean showWhen = true;
   public boolean localOnly = false;
   public int color = 0;
   public int priority = 0;
   @Deprecated
   public ArrayList<String> people;
   public Context context;
   public String channelId;
   public int number;
   public int groupAlertBehavior;
   public boolean autoCancel;
   public Bundle extras;
   public RemoteViews bigContentView;

   /**
    * Stamps when with the construction time, so it keeps that value unless changed later;
    * autoCancel starts true and people starts as an empty list.
    */
   public NotificationCompatBuilder(Context context, String channelId) {
      this.notification = new Notification();
      this.context = context;
      this.channelId = channelId;
      this.notification.when = System.currentTimeMillis();
      this.notification.audioStreamType = -1;
      this.groupAlertBehavior = 0;
      this.people = new ArrayList<>();
      this.autoCancel = true;
   }

   /**
    * Returns null unchanged and cuts longer text to its first 5120 characters. A 6000-character
    * title keeps characters 0 to 5119, while a 5120-character one is returned as is.
    */
   public static CharSequence limitText(CharSequence charSequence) {
      if (charSequence == null) {
         return charSequence;
      } else {
         return charSequence.length() > 5120 ? charSequence.subSequence(0, 5120) : charSequence;
      }
   }

   public NotificationCompatBuilder setContentText(CharSequence text) {
      this.contentText = limitText(text);
      return this;
   }

   public NotificationCompatBuilder setContentTitle(CharSequence title) {
      this.contentTitle = limitText(title);
      return this;
   }

   /**
    * Sets or clears only the mask bits and leaves the other bits alone. With flags 0b0010 and mask
    * 0b0100, true gives 0b0110 and false then gives 0b0010 again.
    */
   public final void setFlag(int mask, boolean value) {
      if (value) {
         this.notification.flags = this.notification.flags | mask;
      } else {
         this.notification.flags = this.notification.flags & ~mask;
      }

   }

   public NotificationCompatBuilder setSound(Uri sound) {
      this.notification.sound = sound;
      this.notification.audioStreamType = -1;
      this.notification.audioAttributes = (new AudioAttributes.Builder()).setContentType(4).setUsage(5).build();

      return this;
   }

   public Notification build2() {
      NotificationBuilderImpl impl = new NotificationBuilderImpl(this);
      NotificationStyle style = impl.builderCompat.style;
      if (style != null) {
         // The style receives impl before the Notification is built. Its extras are written by
         // style.addCompatExtras only after the build.
         style.apply(impl);
      }

      Notification notif;
      // Below API 24 the extras bundle is put on impl.builder before build, and any views held by
      // impl replace the built ones. From 24 on, the built notification is kept as returned.
      if (Build.VERSION.SDK_INT < 24) {
         impl.builder.setExtras(impl.extras);
         notif = impl.builder.build();
         if (impl.contentView != null) {
            notif.contentView = impl.contentView;
         }

         if (impl.bigContentView != null) {
            notif.bigContentView = impl.bigContentView;
         }
      } else {
         notif = impl.builder.build();
      }

      // Runs on every release and after the branch above, so this builder's own contentView
      // replaces any view that impl set.
      if (impl.builderCompat.contentView != null) {
         notif.contentView = impl.builderCompat.contentView;
      }

      if (style != null) {
         Objects.requireNonNull(impl.builderCompat.style);
      }

      // style.addCompatExtras is skipped when the built notification has no extras bundle.
      if (style != null && notif.extras != null) {
         style.addCompatExtras(notif.extras);
      }

      return notif;
   }

   public NotificationCompatBuilder setLargeIcon(Bitmap icon) {
      // Only non-null icons on releases below 27 are checked. Scaling keeps the aspect ratio by
      // taking the smaller ratio: with a 100x100 limit and a 400x200 icon, ratio is min(0.25, 0.5)
      // = 0.25, giving 100x50. Math.max(1, …) stops a zero side from dividing by zero, and ceil
      // rounds partial pixels up.
      if (icon != null && Build.VERSION.SDK_INT < 27) {
         Resources res = this.context.getResources();
         int maxWidth = res.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
         int maxHeight = res.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
         if (icon.getWidth() > maxWidth || icon.getHeight() > maxHeight) {
            double ratio = Math.min((double)maxWidth / (double)Math.max(1, icon.getWidth()), (double)maxHeight / (double)Math.max(1, icon.getHeight()));
            icon = Bitmap.createScaledBitmap(icon, (int)Math.ceil((double)icon.getWidth() * ratio), (int)Math.ceil((double)icon.getHeight() * ratio), true);
         }
      }

      this.largeIcon = icon;
      return this;
   }

   public NotificationCompatBuilder setStyle(NotificationStyle style) {
      if (this.style != style) {
         this.style = style;
         // Rebinds the style to this builder. The recursive call then returns at once because
         // this.style already equals its argument, and setting the same style twice does nothing.
         if (this.style != null && this.style.builder != this) {
            this.style.builder = this;
            this.setStyle(this.style);
         }
      }

      return this;
   }
}
