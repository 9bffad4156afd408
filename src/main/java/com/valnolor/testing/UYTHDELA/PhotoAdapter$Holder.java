/*
 * Abstract view holder without fields; its constructor passes null as the item view.
 */
package com.valnolor.testing.UYTHDELA;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PhotoAdapter$Holder extends RecyclerView.ViewHolder {
    protected PhotoAdapter$Holder() {
        super(null);
    }
}
