// Stands in for the media types of the Matisse media picker (not served here).
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/**
 * The kinds of media the picker can offer: images by MIME type, or every video.
 */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    VIDEO("video/*");

    public final String mimeType;

    MimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public static Set<MimeType> of(MimeType type, MimeType... rest) {
        return EnumSet.of(type, rest);
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.of(VIDEO);
    }
}
