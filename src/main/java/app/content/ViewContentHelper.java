/*
 * Unwraps the payload for ViewCompat.performReceiveContent and rewraps any leftover, so callers
 * here deal only in ContentPayload.
 */
package app.content;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

public final class ViewContentHelper {

    /**
     * Offers payload to the listener set with ViewCompat.setOnReceiveContentListener, then to the
     * view's own handling. Returns the part nobody consumed, or null when all of it was taken.
     */
    public static ContentPayload performReceiveContent(View view, ContentPayload payload) {
        ContentInfoCompat remaining = ViewCompat.performReceiveContent(view, payload.info);
        // A null remainder stays null instead of being wrapped.
        return remaining == null ? null : new ContentPayload(remaining);
    }
}
