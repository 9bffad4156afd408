/*
 * Fills the four view fields of a MusicListAdapter$Holder with required views looked up by id in
 * source. unbind throws IllegalStateException on every call and leaves those fields set.
 */
package com.valnolor.testing.UYTHDELA;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valnolor.testing.R;

public class MusicListAdapter$Holder_ViewBinding implements Unbinder {
    private MusicListAdapter$Holder target;

    public MusicListAdapter$Holder_ViewBinding(MusicListAdapter$Holder holder, View source) {
        // The lookup checks the type, so imgPlay fails unless the view is a RoundedImageView.
        holder.imgPlay = Utils.findRequiredViewAsType(source, R.id.imgPlay, "field 'imgPlay'", RoundedImageView.class);
        holder.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
        holder.txtDuration = Utils.findRequiredViewAsType(source, R.id.txtDuration, "field 'txtDuration'", TextView.class);
        holder.txtUse = Utils.findRequiredViewAsType(source, R.id.txtUse, "field 'txtUse'", TextView.class);
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
