/*
 * Wraps a ContentInfoCompat so the app passes its own type around. Builder collects the clip,
 * source and optional link and extras in a ContentInfoCompat.Builder, and build wraps the result.
 * The two subclasses add nothing, so the one a caller picks does not change the output.
 */
package app.content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/**
 * Content offered to a view: the clip, its source, and an optional link and extras, held as the
 * ContentInfoCompat that ViewCompat.performReceiveContent takes.
 */
public final class ContentPayload {
    /**
     * The object that ViewContentHelper hands to ViewCompat and replaces with the leftover.
     */
    public final ContentInfoCompat info;

    public ContentPayload(ContentInfoCompat info) {
        this.info = info;
    }

    public static class Builder {
        public final ContentInfoCompat.Builder builder;

        public Builder(ClipData clip, int source) {
            this.builder = new ContentInfoCompat.Builder(clip, source);
        }

        /**
         * The setters return nothing, so calls cannot be chained; each changes the single inner
         * builder.
         */
        public void setLinkUri(Uri linkUri) {
            this.builder.setLinkUri(linkUri);
        }

        public void setExtras(Bundle extras) {
            this.builder.setExtras(extras);
        }

        public ContentPayload build() {
            return new ContentPayload(this.builder.build());
        }
    }

    /**
     * The builder used from API 31. The served core library keeps one ContentInfoCompat form on
     * every API level, so it builds the same payload as BuilderCompat.
     */
    public static final class BuilderApi31 extends Builder {
        public BuilderApi31(ClipData clip, int source) {
            super(clip, source);
        }
    }

    /**
     * The builder used below API 31.
     */
    public static final class BuilderCompat extends Builder {
        public BuilderCompat(ClipData clip, int source) {
            super(clip, source);
        }
    }
}
