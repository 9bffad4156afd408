/*
 * Binds a list of StickerItem entries to square image cells in a RecyclerView and reports the
 * tapped sticker. Each cell is inflated from one item layout and wrapped in a StickerViewHolder,
 * which attaches its click handler once when it is created; binding later only swaps the image
 * through Glide. A click looks up the item at the holder's current adapter position and passes its
 * drawable id to the OnStickerClickListener given to the constructor. The list is kept by
 * reference, and getItemCount reads its size on every call.
 */
package stickers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valnolor.testing.photoeditingmodel.R;
import com.valnolor.testing.photoeditingmodel.SquareImageView;

import java.util.ArrayList;

import com.bumptech.glide.Glide;
import models.StickerItem;

public class StickerAdapter extends RecyclerView.Adapter {
    ArrayList stickers;
    Context context;
    OnStickerClickListener listener;

    public interface OnStickerClickListener {
        void onStickerSelected(int imageId);
    }

    public StickerAdapter(ArrayList stickers, Context context, OnStickerClickListener listener) {
        this.stickers = stickers;
        this.context = context;
        this.listener = listener;
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {
        SquareImageView thumbnail;

        public StickerViewHolder(View itemView) {
            super(itemView);
            // The item layout must contain a SquareImageView with id sticker_img_item, or this
            // cast fails.
            thumbnail = (SquareImageView) itemView.findViewById(R.id.sticker_img_item);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(v);
                }
            });
        }

        private void onItemClick(View v) {
            // The position is read at click time, not captured at bind time, so a recycled holder
            // reports the sticker it currently shows.
            int imgId = ((StickerItem)stickers.get(getAdapterPosition())).getDrawableId();
            listener.onStickerSelected(imgId);
        }
    }

    public void bindSticker(StickerViewHolder holder, int position){
        // thumbnail(0.1f) has Glide show a copy at one tenth of the size while the full drawable
        // loads.
        Glide.with(context).load(((StickerItem)stickers.get(position)).getDrawableId()).thumbnail(0.1f).into(holder.thumbnail);
    }

    @Override
    public StickerAdapter.StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The false argument leaves attaching to the RecyclerView, which adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558548, parent, false);
        return new StickerAdapter.StickerViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates StickerViewHolder instances.
        bindSticker((StickerViewHolder) holder, position);
    }
}
