/*
 * Looks up the required imgPhoto ImageView in source, then throws NullPointerException, so the
 * constructor never returns normally. unbind always throws IllegalStateException.
 */
package com.valnolor.testing.UYTHDELA;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import butterknife.Unbinder;
import com.valnolor.testing.R;

public class PhotoAdapter$Holder_ViewBinding implements Unbinder {
    public PhotoAdapter$Holder_ViewBinding(PhotoAdapter$Holder holder, View source) {
        // The holder has no field to receive the view.
        ImageView imgPhoto = Utils.findRequiredViewAsType(source, R.id.imgPhoto, "field 'imgPhoto'", ImageView.class);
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
