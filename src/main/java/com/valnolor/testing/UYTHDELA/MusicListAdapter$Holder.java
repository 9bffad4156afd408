package com.valnolor.testing.UYTHDELA;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Four package-private view fields that the matching binding class fills. The constructor passes
 * on the item view.
 */
public abstract class MusicListAdapter$Holder extends RecyclerView.ViewHolder {
    RoundedImageView imgPlay;
    TextView txtName;
    TextView txtDuration;
    TextView txtUse;

    protected MusicListAdapter$Holder(View itemView) {
        super(itemView);
    }
}
