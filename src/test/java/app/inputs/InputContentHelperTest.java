/*
 * Checks how InputContentHelper, registered as the commit-content callback of a wrapped input
 * connection, passes rich content from the input method to the view. The same connection is used
 * twice, first with no receive-content listener on the view and then after one is set, so the
 * outcome depends only on the listener.
 */
package app.inputs;

import static org.junit.Assert.*;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InputContentHelperTest {

    private final View view = new View(RuntimeEnvironment.getApplication());
    private final InputConnection connection = InputConnectionCompat.createWrapper(
            new BaseInputConnection(view, false), new EditorInfo(), new InputContentHelper(view));
    private final Uri image = Uri.parse("content://images/1");
    private final InputContentInfo content = new InputContentInfo(image,
            new ClipDescription("logo", new String[]{"image/png"}), Uri.parse("https://example.org/logo"));

    @Test
    public void committedContentIsRefusedWithoutAReceiverAndAcceptedByOne() {
        // No listener for image types is set yet, so the content is reported as not taken.
        assertFalse(connection.commitContent(content, 0, null));

        ContentInfoCompat[] received = new ContentInfoCompat[1];
        ViewCompat.setOnReceiveContentListener(view, new String[]{"image/*"}, (target, payload) -> {
            received[0] = payload;
            // Returning null tells ViewCompat that the whole payload was consumed.
            return null;
        });
        // With a listener set, commitContent returns true, and the listener gets the payload the
        // helper built.
        assertTrue(connection.commitContent(content, InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION, null));
        assertEquals(ContentInfoCompat.SOURCE_INPUT_METHOD, received[0].getSource());
        assertEquals(image, received[0].getClip().getItemAt(0).getUri());
        assertEquals("https://example.org/logo", received[0].getLinkUri().toString());
        // The InputContentInfo itself travels in the extras under this key, so a receiver can
        // still reach it.
        assertNotNull(received[0].getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
    }
}
