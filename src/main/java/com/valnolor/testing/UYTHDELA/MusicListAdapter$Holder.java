package com.valnolor.testing.UYTHDELA;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Four package-private view fields that the matching binding class fills. The constructor passes
 * null as the item view.
 */
public abstract class MusicListAdapter$Holder extends RecyclerView.ViewHolder {
    RoundedImageView imgPlay;
    TextView txtName;
    TextView txtDuration;
    TextView txtUse;

    protected MusicListAdapter$Holder() {
        super(null);
    }
}
