// Stands in for the Matisse media picker (not served here): the builder that opens the picker
// screen, MediaPickerActivity, and reads its result.
package picker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.List;
import java.util.Set;

import pickerengine.PickerCallbacks;

/**
 * Collects the options of one picker launch; forResult opens the picker with them. The options
 * live in static fields, where MediaPickerActivity reads them. Options this picker has no use for
 * (counter style, camera, grid size, thumbnail scale, single media type, original, toolbar,
 * preview) are taken and have no effect.
 */
public final class MediaPicker {

    static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    static Set<MediaPickerConfig> types;
    static int themeId;
    static int orientation;
    static int maxSelectable;
    static PickerCallbacks imageEngine;
    static OnSelectedListener onSelectedListener;

    private final Activity activity;

    private MediaPicker(Activity activity) {
        this.activity = activity;
    }

    public static MediaPicker from(Activity activity) {
        types = MediaPickerConfig.of(MediaPickerConfig.JPEG, MediaPickerConfig.PNG);
        themeId = 0;
        orientation = -1;
        maxSelectable = 1;
        imageEngine = new PickerCallbacks();
        onSelectedListener = null;
        return new MediaPicker(activity);
    }

    /**
     * Returns the paths the picker returned with RESULT_OK.
     */
    public static List<String> obtainPathResult(Intent data) {
        return data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
    }

    public MediaPicker choose(Set<MediaPickerConfig> mimeTypes, boolean mediaTypeExclusive) {
        types = mimeTypes;
        return this;
    }

    public MediaPicker theme(int theme) {
        themeId = theme;
        return this;
    }

    public MediaPicker countable(boolean countable) {
        return this;
    }

    public MediaPicker capture(boolean enable) {
        return this;
    }

    public MediaPicker maxSelectable(int max) {
        maxSelectable = max;
        return this;
    }

    public MediaPicker gridExpectedSize(int size) {
        return this;
    }

    /**
     * Takes an ActivityInfo screen orientation for the picker screen.
     */
    public MediaPicker restrictOrientation(int requestedOrientation) {
        orientation = requestedOrientation;
        return this;
    }

    public MediaPicker thumbnailScale(float scale) {
        return this;
    }

    public MediaPicker imageEngine(PickerCallbacks engine) {
        imageEngine = engine;
        return this;
    }

    public MediaPicker setOnSelectedListener(OnSelectedListener listener) {
        onSelectedListener = listener;
        return this;
    }

    public MediaPicker showSingleMediaType(boolean showSingleMediaType) {
        return this;
    }

    public MediaPicker originalEnable(boolean enable) {
        return this;
    }

    public MediaPicker autoHideToolbarOnSingleTap(boolean enable) {
        return this;
    }

    public MediaPicker showPreview(boolean showPreview) {
        return this;
    }

    /**
     * There is no "original" toggle here, so the listener is never called.
     */
    public MediaPicker setOnCheckedListener(OnCheckedListener listener) {
        return this;
    }

    public void forResult(int requestCode) {
        activity.startActivityForResult(new Intent(activity, MediaPickerActivity.class), requestCode);
    }

    /**
     * Gets the whole selection, as content uris and file paths, after every change.
     */
    public interface OnSelectedListener {
        void onSelected(List<Uri> uriList, List<String> pathList);
    }

    public interface OnCheckedListener {
        void onCheck(boolean isChecked);
    }
}
