/*
 * Checks two methods of NotificationCompatBuilder. For build2 it covers text capping, setting and
 * clearing flags, the style link, and the channel and extras in the built notification. For
 * setLargeIcon it covers scaling that depends on the SDK level. The BigText style shows that
 * build2 runs both the style's apply and its addCompatExtras.
 */
package app.compat;

import static org.junit.Assert.*;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NotificationCompatBuilderTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationCompatBuilder builder = new NotificationCompatBuilder(context, "updates");

    static final class BigText extends NotificationStyle {
        @Override
        public void apply(NotificationBuilderImpl impl) {
            impl.builder.setStyle(new Notification.BigTextStyle().bigText("more"));
        }

        @Override
        public void addCompatExtras(Bundle extras) {
            extras.putBoolean("styled", true);
        }
    }

    @Test
    public void buildCutsLongTextKeepsFlagsAndAppliesTheLinkedStyle() {
        builder.notification.icon = android.R.drawable.ic_dialog_info;
        builder.setContentTitle("Astra").setContentText("x".repeat(6000));
        // Text longer than 5120 characters is cut to that length: 6000 go in and 5120 are kept.
        assertEquals(5120, builder.contentText.length());
        int flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        builder.setFlag(flags, true);
        // Setting both flags and then clearing the ongoing one leaves only auto-cancel.
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, false);
        BigText style = new BigText();
        builder.setStyle(style);
        assertSame(builder, style.builder);
        builder.actions.add(new NotificationCompat.Action(0, "Open", null));

        Notification notification = builder.build2();
        // Masking with the two flags isolates them from any flags that build2 adds itself.
        assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags & flags);
        assertEquals("updates", notification.getChannelId());
        assertEquals("Astra", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("more", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertTrue(notification.extras.getBoolean("styled"));
        assertEquals("Open", notification.actions[0].title.toString());
    }

    @Test
    public void largeIconIsScaledIntoTheLimitsOnlyBeforeApi27() {
        int max = context.getResources()
                .getDimensionPixelSize(androidx.core.R.dimen.compat_notification_large_icon_max_width);
        Bitmap wide = Bitmap.createBitmap(max * 2, max, Bitmap.Config.ARGB_8888);
        // At the SDK level the test runs on, the same bitmap is kept unscaled.
        assertSame(wide, builder.setLargeIcon(wide).largeIcon);
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 26);
        try {
            Bitmap scaled = builder.setLargeIcon(wide).largeIcon;
            assertEquals(max, scaled.getWidth());
            // At 26 the wide icon is scaled down to the width limit, keeping its ratio. With a
            // limit of 320, a 640 by 320 icon becomes 320 by 160. The +1 matches the rounding for
            // an odd limit.
            assertEquals((max + 1) / 2, scaled.getHeight());
        } finally {
            // SDK_INT is static and shared, so it is restored even if an assertion fails.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
