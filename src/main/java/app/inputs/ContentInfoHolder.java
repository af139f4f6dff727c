/*
 * An immutable wrapper that OnCommitContentListener makes, so commitContent receives the app's
 * type instead of InputContentInfoCompat.
 */
package app.inputs;

import androidx.core.view.inputmethod.InputContentInfoCompat;

/**
 * Content committed by an input method; info gives its URI, description, link and read permission.
 */
public final class ContentInfoHolder {
    public final InputContentInfoCompat info;

    public ContentInfoHolder(InputContentInfoCompat info) {
        this.info = info;
    }
}
