package com.valnolor.testing.UYTHDELA;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.valnolor.testing.MusicListActivity2;

import java.util.ArrayList;

import listener.MusicSelectListener;
import model.MusicItem;
import com.valnolor.testing.R;

/**
 * The device's tracks for MusicListActivity2: name and duration per row; a tap on a row reports
 * its item. A null item is a native-ad slot: an empty row of zero height while no ad is loaded.
 * Rows use the holder class MusicListAdapter$Holder, bound by MusicListAdapter$Holder_ViewBinding.
 */
public class MusicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_MUSIC = 0;
    private static final int TYPE_AD = 1;
    private Context context;
    private ArrayList items;
    private MusicSelectListener listener;

    public MusicListAdapter(Context context, ArrayList items, MusicSelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public void setItems(ArrayList items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) == null ? TYPE_AD : TYPE_MUSIC;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD) {
            View slot = new View(context);
            slot.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            return new RecyclerView.ViewHolder(slot) {
            };
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_music, parent, false);
        MusicListAdapter$Holder holder = new MusicListAdapter$Holder(view) {
        };
        // ButterKnife finds no binding for this subclass and uses its superclass's.
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_AD) {
            return;
        }
        MusicListAdapter$Holder holder = (MusicListAdapter$Holder) viewHolder;
        final MusicItem item = (MusicItem) items.get(position);
        holder.txtName.setText(item.displayName);
        holder.txtDuration.setText(MusicListActivity2.formatTime(item.duration));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onMusicSelected(item);
            }
        });
    }
}
