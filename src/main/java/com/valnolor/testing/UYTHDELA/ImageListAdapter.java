/*
 * Adapter for a draggable photo list whose rows mirror MainApplication's photoPaths, read again on
 * every count and bind. Each row loads its path with Glide and keeps the path as the item view's
 * tag for the edit callback. A row removes its entry on delete and starts a drag through
 * DragStartListener on long press. onItemMove, hideOverlay and showOverlay implement
 * ItemTouchCallback.ItemMoveCallback; they reorder the shared list and toggle each row's overlay
 * view.
 */
package com.valnolor.testing.UYTHDELA;

import dragdrop.DragStartListener;
import dragdrop.ItemTouchCallback;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnolor.testing.MainApplication;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Collections;

import listener.ImageEditListener;

/**
 * Rows come from the shared MainApplication photoPaths list, so moving and deleting here change
 * that list directly.
 */
public class ImageListAdapter extends RecyclerView.Adapter implements ItemTouchCallback.ItemMoveCallback {
    private final DragStartListener callback;
    private Context context;
    private ImageEditListener listener;
    private MainApplication model;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131362046)
        View clickableView;
        @BindView(2131362264)
        ImageView imgDelete;
        @BindView(2131362265)
        ImageView imgEdit;
        @BindView(2131362278)
        RoundedImageView imgPhoto;
        @BindView(2131362552)
        RelativeLayout rlMainContainer;
        View rootView;

        public MyViewHolder(View view) {
            super(view);
            rootView = itemView;
            ButterKnife.bind(this, view);
            // setVmPolicy is process-wide, so every new holder replaces the VM policy for the
            // whole app with an empty one.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }
    }

    public ImageListAdapter(Context context, DragStartListener dragStartListener, ImageEditListener imageEditListener) {
        this.context = context;
        model = MainApplication.getInstance();
        callback = dragStartListener;
        listener = imageEditListener;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Moves the item by adjacent swaps so that the rows between shift by one. For example,
        // moving 0 to 3 in [A,B,C,D] swaps (0,1), (1,2), (2,3) and yields [B,C,D,A]. Equal
        // positions swap nothing.
        if (fromPosition < toPosition) {
            for (int index = fromPosition; index < toPosition; index++) {
                Collections.swap(model.photoPaths, index, index + 1);
            }
        } else {
            for (int index = fromPosition; index > toPosition; index--) {
                Collections.swap(model.photoPaths, index, index - 1);
            }
        }
        // A single move notice matches the rotation that the swaps perform.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void hideOverlay(MyViewHolder myViewHolder) {
        myViewHolder.clickableView.setVisibility(View.GONE);
    }

    @Override
    public void showOverlay(MyViewHolder myViewHolder) {
        myViewHolder.clickableView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return model.photoPaths.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        // With fewer than four photos the delete icon is hidden; for example, three paths hide it
        // on every bound row.
        if (model.photoPaths.size() < 4) {
            myViewHolder.imgDelete.setVisibility(View.GONE);
        }
        // The tag holds this row's path, so the edit click reads the path the row was last bound
        // with.
        myViewHolder.itemView.setTag(model.photoPaths.get(position));
        Glide.with(context).load((String) model.photoPaths.get(position)).into(myViewHolder.imgPhoto);
        myViewHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's current position: a drag moves rows without binding them again.
                model.photoPaths.remove(myViewHolder.getAdapterPosition());
                // A full refresh rebinds every row, which also reapplies the under-four rule for
                // the delete icon.
                notifyDataSetChanged();
                Toast.makeText(context, "Image Removed Successfully", Toast.LENGTH_SHORT).show();
                // The listener is called after the shared list has already shrunk.
                listener.onImageRemoved();
            }
        });
        myViewHolder.imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onImageEdit(myViewHolder.itemView.getTag().toString());
            }
        });
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                callback.onStartDrag(viewHolder);
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(2131558539, viewGroup, false));
    }
}
