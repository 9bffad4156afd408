/*
 * RecyclerView adapter over a list of MusicItem objects. onCreateViewHolder inflates a row layout,
 * and its Holder binds the four views with ButterKnife. onBindViewHolder loads the thumbnail with
 * Glide, shows the name and formatted duration, and gives txtUse a press animation whose click
 * goes to the MusicSelectListener. The list is stored by reference rather than copied, so the
 * caller's changes show up after a notify call.
 */
package com.valnolor.testing.UYTHDELA;

import com.thekhaeng.pushdownanim.PushDownAnim;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valnolor.testing.MusicListActivity2;

import java.util.ArrayList;
import java.util.List;

import model.MusicItem;
import listener.MusicSelectListener;

/**
 * Shows one row per MusicItem. Tapping txtUse passes that item to the listener.
 */
public class DefaultMusicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int mode;
    private Context context;
    /**
     * Raw List; each element must be a MusicItem, since onBindViewHolder casts it.
     */
    private List items = new ArrayList();
    private MusicSelectListener clickListener;

    public DefaultMusicAdapter(Context context, List list, int mode, MusicSelectListener musicSelectListener) {
        this.context = context;
        items = list;
        this.mode = mode;
        clickListener = musicSelectListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // onCreateViewHolder only creates Holder rows, so this cast holds.
        Holder holder = (Holder) viewHolder;
        MusicItem item = (MusicItem) items.get(position);
        Glide.with(context).load(item.thumbnail).into(holder.imgPlay);
        holder.txtName.setText(item.name);
        holder.txtDuration.setText(MusicListActivity2.formatTime(item.duration));
        // Each bind sets a fresh listener that captures this position's item, so a recycled row
        // reports the item it now shows. The press scales to 0.80, with 50 ms to push and 50 ms to
        // release.
        PushDownAnim.setPushDownAnimTo(holder.txtUse).setScale(0.80f).setDurationPush(50L).setDurationRelease(50L).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onMusicSelected(item);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(2131558541, viewGroup, false));
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(2131362279)
        RoundedImageView imgPlay;
        @BindView(2131362759)
        TextView txtDuration;
        @BindView(2131362772)
        TextView txtName;
        @BindView(2131362782)
        TextView txtUse;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
