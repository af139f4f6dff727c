/*
 * Turns content committed by an input method into a ContentPayload and hands it to
 * ViewContentHelper.performReceiveContent for the view given at construction. The commit counts as
 * successful only when that call returns null.
 */
package app.inputs;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import app.content.ContentPayload;
import app.content.ViewContentHelper;

public class InputContentHelper implements OnCommitContentListener
{
    public final View view;

    public InputContentHelper(View view) {
        this.view = view;
    }

    public boolean commitContent(ContentInfoHolder inputContentInfo, int flags, Bundle opts) {

        // Below API 25 the permission request and the added extra are both skipped, so only the
        // clip, the link URI and the caller's opts reach the payload.
        if (Build.VERSION.SDK_INT >= 25) {
            // When bit 0 of flags is set, permission is requested first; a failed request ends the
            // commit with false before any payload is built.
            if ((flags & 1) != 0) {
                try {
                    inputContentInfo.info.requestPermission();
                } catch (Exception e) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                    return false;
                }
                Object inputContentInfoForView = inputContentInfo.info.unwrap();
                // Copying into a new Bundle leaves the caller's opts unchanged while the extra is
                // added.
                opts = opts == null
                        ? new Bundle()
                        : new Bundle(opts);
                opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", (InputContentInfo) inputContentInfoForView);
            }
        }

        ClipData clip = new ClipData(inputContentInfo.info.getDescription(), new ClipData.Item(inputContentInfo.info.getContentUri()));

        // The builder class is chosen by API level; both builders receive the same clip and the
        // same second argument.
        ContentPayload.Builder payload = Build.VERSION.SDK_INT >= 31
                ? new ContentPayload.BuilderApi31(clip, 2)
                : new ContentPayload.BuilderCompat(clip, 2);

        payload.setLinkUri(inputContentInfo.info.getLinkUri());
        payload.setExtras(opts);
        ContentPayload result = payload.build();
        return ViewContentHelper.performReceiveContent(this.view, result) == null;
    }
}
