/*
 * Binds an ImageListAdapter.MyViewHolder by looking up five required views in source by id: the
 * photo, the clickable overlay, the delete and edit icons and the main container. unbind nulls
 * those fields and the stored target. Calling unbind a second time throws IllegalStateException.
 */
package com.valnolor.testing.UYTHDELA;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valnolor.testing.R;

public class ImageListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private ImageListAdapter.MyViewHolder target;

    public ImageListAdapter$MyViewHolder_ViewBinding(ImageListAdapter.MyViewHolder myViewHolder, View source) {
        this.target = myViewHolder;

        myViewHolder.imgPhoto = Utils.findRequiredViewAsType(source, R.id.imgPhoto, "field 'imgPhoto'", RoundedImageView.class);
        // clickableView is looked up without a type check, because the field is a plain View.
        myViewHolder.clickableView = Utils.findRequiredView(source, R.id.clickableView, "field 'clickableView'");
        myViewHolder.imgDelete = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
        myViewHolder.imgEdit = Utils.findRequiredViewAsType(source, R.id.imgEdit, "field 'imgEdit'", ImageView.class);
        myViewHolder.rlMainContainer = Utils.findRequiredViewAsType(source, R.id.rlMainContainer, "field 'rlMainContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ImageListAdapter.MyViewHolder target = this.target;
        // Clearing the target first is what makes a repeated unbind reach the exception.
        if (target != null) {
            this.target = null;
            target.imgPhoto = null;
            target.clickableView = null;
            target.imgDelete = null;
            target.imgEdit = null;
            target.rlMainContainer = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
