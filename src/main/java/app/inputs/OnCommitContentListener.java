/*
 * Adapts InputConnectionCompat's callback to an app-side one. Implementers write only
 * commitContent; the default onCommitContent wraps the library's info and returns the
 * implementer's answer unchanged.
 */
package app.inputs;

import android.os.Bundle;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

/**
 * Receives content that an input method commits. It is an InputConnectionCompat listener, so
 * InputConnectionCompat.createWrapper can hand it what an editor receives.
 */
public interface OnCommitContentListener extends InputConnectionCompat.OnCommitContentListener {

    /**
     * Returns true when the content is accepted.
     */
    boolean commitContent(ContentInfoHolder inputContentInfo, int flags, Bundle opts);

    @Override
    default boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        // flags and opts pass through untouched, and a new holder is made for every commit.
        return commitContent(new ContentInfoHolder(inputContentInfo), flags, opts);
    }
}
