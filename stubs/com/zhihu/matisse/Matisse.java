// Stands in for the Matisse media picker (not served here): the builder that opens the picker
// screen, MatisseActivity, and reads its result.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.List;
import java.util.Set;

import com.zhihu.matisse.engine.impl.GlideEngine;

/**
 * Collects the options of one picker launch; forResult opens the picker with them. The options
 * live in static fields, where MatisseActivity reads them. Options this picker has no use for
 * (counter style, camera, grid size, thumbnail scale, single media type, original, toolbar,
 * preview) are taken and have no effect.
 */
public final class Matisse {

    static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    static Set<MimeType> types;
    static int themeId;
    static int orientation;
    static int maxSelectable;
    static GlideEngine imageEngine;
    static OnSelectedListener onSelectedListener;

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        types = MimeType.of(MimeType.JPEG, MimeType.PNG);
        themeId = 0;
        orientation = -1;
        maxSelectable = 1;
        imageEngine = new GlideEngine();
        onSelectedListener = null;
        return new Matisse(activity);
    }

    /**
     * Returns the paths the picker returned with RESULT_OK.
     */
    public static List<String> obtainPathResult(Intent data) {
        return data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
    }

    public Matisse choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        types = mimeTypes;
        return this;
    }

    public Matisse theme(int theme) {
        themeId = theme;
        return this;
    }

    public Matisse countable(boolean countable) {
        return this;
    }

    public Matisse capture(boolean enable) {
        return this;
    }

    public Matisse maxSelectable(int max) {
        maxSelectable = max;
        return this;
    }

    public Matisse gridExpectedSize(int size) {
        return this;
    }

    /**
     * Takes an ActivityInfo screen orientation for the picker screen.
     */
    public Matisse restrictOrientation(int requestedOrientation) {
        orientation = requestedOrientation;
        return this;
    }

    public Matisse thumbnailScale(float scale) {
        return this;
    }

    public Matisse imageEngine(GlideEngine engine) {
        imageEngine = engine;
        return this;
    }

    public Matisse setOnSelectedListener(OnSelectedListener listener) {
        onSelectedListener = listener;
        return this;
    }

    public Matisse showSingleMediaType(boolean showSingleMediaType) {
        return this;
    }

    public Matisse originalEnable(boolean enable) {
        return this;
    }

    public Matisse autoHideToolbarOnSingleTap(boolean enable) {
        return this;
    }

    public Matisse showPreview(boolean showPreview) {
        return this;
    }

    /**
     * There is no "original" toggle here, so the listener is never called.
     */
    public Matisse setOnCheckedListener(OnCheckedListener listener) {
        return this;
    }

    public void forResult(int requestCode) {
        activity.startActivityForResult(new Intent(activity, MatisseActivity.class), requestCode);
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
