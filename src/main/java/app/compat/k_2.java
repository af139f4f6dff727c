package app.compat;

import android.app.PendingIntent;

/**
 * A notification action: a button with an icon, a title and the intent it sends. p_2 adds each
 * action of the builder's actions list to the notification.
 */
public class k_2 {
   public int icon;
   public CharSequence title;
   public PendingIntent actionIntent;

   public k_2(int icon, CharSequence title, PendingIntent actionIntent) {
      this.icon = icon;
      this.title = NotificationCompatBuilder.limitText(title);
      this.actionIntent = actionIntent;
   }
}
