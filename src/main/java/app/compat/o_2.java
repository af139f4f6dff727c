package app.compat;

import android.os.Bundle;

/**
 * A notification style. setStyle links it back to its builder through a. build2 calls b with the
 * builder-impl before the Notification is built, then a with the built notification's extras.
 */
public abstract class o_2 {
   public NotificationCompatBuilder a;

   /**
    * Applies the style to impl.b, the platform builder.
    */
   public abstract void b(p_2 impl);

   /**
    * Writes the style's own extras after the build. The plain style has none.
    */
   public void a(Bundle extras) {
   }
}
