/*
 * Looks up the required imgDir ImageView in source, then throws NullPointerException, so the
 * constructor never returns normally. unbind always throws IllegalStateException.
 */
package com.valnolor.testing.UYTHDELA;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import butterknife.Unbinder;
import com.valnolor.testing.R;

public class FolderAdapter$Holder_ViewBinding implements Unbinder {
    public FolderAdapter$Holder_ViewBinding(FolderAdapter$Holder holder, View source) {
        // The holder has no field to receive the view.
        ImageView imgDir = Utils.findRequiredViewAsType(source, R.id.imgDir, "field 'imgDir'", ImageView.class);
        throw null;
    }

    /**
     * No target is kept, so this method has nothing to clear.
     */
    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
