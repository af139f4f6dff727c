/*
 * The base of the styles that the compat builder holds; builder is the back link and stays null
 * until setStyle sets it. Subclasses change the platform builder in apply and may add extras
 * afterwards.
 */
package app.compat;

import android.os.Bundle;

/**
 * A notification style. setStyle links it back to its builder. build2 calls apply with the
 * builder-impl before the Notification is built, then addCompatExtras with the built
 * notification's extras.
 */
public abstract class NotificationStyle {
   public NotificationCompatBuilder builder;

   /**
    * Applies the style to impl.builder, the platform builder.
    */
   public abstract void apply(NotificationBuilderImpl impl);

   /**
    * Writes the style's own extras after the build. The plain style has none.
    */
   public void addCompatExtras(Bundle extras) {
   }
}
