/*
 * Binds a DefaultMusicAdapter.Holder by looking up four required views in source by id and
 * assigning them to its image and text fields. unbind clears those fields and the target, and a
 * second unbind throws IllegalStateException.
 */
package com.valnolor.testing.UYTHDELA;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valnolor.testing.R;

public class DefaultMusicAdapter$Holder_ViewBinding implements Unbinder {
    private DefaultMusicAdapter.Holder target;

    public DefaultMusicAdapter$Holder_ViewBinding(DefaultMusicAdapter.Holder holder, View source) {
        this.target = holder;

        // The lookup checks the type, so a view with this id that is not a RoundedImageView fails
        // here.
        holder.imgPlay = Utils.findRequiredViewAsType(source, R.id.imgPlay, "field 'imgPlay'", RoundedImageView.class);
        holder.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
        holder.txtDuration = Utils.findRequiredViewAsType(source, R.id.txtDuration, "field 'txtDuration'", TextView.class);
        holder.txtUse = Utils.findRequiredViewAsType(source, R.id.txtUse, "field 'txtUse'", TextView.class);
    }

    @Override
    public void unbind() {
        DefaultMusicAdapter.Holder target = this.target;
        // A null target marks an earlier unbind; clearing it first makes any repeat call reach the
        // exception.
        if (target != null) {
            this.target = null;
            target.imgPlay = null;
            target.txtName = null;
            target.txtDuration = null;
            target.txtUse = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
