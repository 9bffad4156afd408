// Stands in for the media types of the Matisse media picker (not served here).
package picker;

import java.util.EnumSet;
import java.util.Set;

/**
 * The kinds of media the picker can offer: images by MIME type, or every video.
 */
public enum MediaPickerConfig {
    JPEG("image/jpeg"),
    PNG("image/png"),
    VIDEO("video/*");

    public final String mimeType;

    MediaPickerConfig(String mimeType) {
        this.mimeType = mimeType;
    }

    public static Set<MediaPickerConfig> of(MediaPickerConfig type, MediaPickerConfig... rest) {
        return EnumSet.of(type, rest);
    }

    public static Set<MediaPickerConfig> ofVideo() {
        return EnumSet.of(VIDEO);
    }
}
