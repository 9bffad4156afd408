/*
 * Lists saved video files by path, showing a Glide thumbnail and the bare file name for each.
 * Tapping a thumbnail passes its path to the OnCreationClickListener, and tapping delete opens a
 * confirmation dialog. Confirming deletes the file and removes the path from the shared list. It
 * then switches the MyCreationActivity host between its data view and its empty-state view,
 * depending on whether any paths remain.
 */
package app.gallery;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertDialog.Builder;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.valnolor.testing.MyCreationActivity;
import com.valnolor.testing.R;

import listeners.OnCreationClickListener;

import java.io.File;
import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    Context context;
    /**
     * The list is held by reference, so removals in confirmDelete also change the caller's list.
     */
    ArrayList paths;
    private OnCreationClickListener listener;


    /**
     * context must be a MyCreationActivity for confirmDelete to update the host views. It is also
     * used for inflation, Glide and the dialog.
     */
    public VideoAdapter(Context context, ArrayList paths, OnCreationClickListener listener) {
        this.context = context;
        this.paths = paths;
        this.listener = listener;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_creation, viewGroup, false);
        VideoViewHolder viewHolder = new VideoViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final VideoViewHolder vh, final int i) {


        // Glide decodes the path string into the thumbnail image.
        Glide.with(context)
                .load((String) paths.get(i))
                .into(vh.thumbnail);

        vh.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener receives the full path, not the position.
                listener.onCreationClick((String) paths.get(i));
            }
        });

        vh.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index captured here comes from this bind. After a deletion,
                // notifyDataSetChanged rebinds every holder, so the captured indices are
                // refreshed.
                confirmDelete(i);
            }
        });

        // Show the file name without its folder and extension
        if (!((String) paths.get(i)).isEmpty()) {
            // Takes the text after the last slash and before its last dot, if it has one. For
            // example, "/a/Videos/trip.mp4" shows "trip" and "/a/Videos/trip" shows "trip".
            String str_ff = ((String) paths.get(i)).substring(((String) this.paths.get(i)).lastIndexOf("/") + 1);
            str_ff = str_ff.contains(".") ? str_ff.substring(0, str_ff.lastIndexOf(".")) : str_ff;
            vh.nameText.setText(str_ff);
        }

    }

    @Override
    public int getItemCount() {
        return paths.size();
    }


    public class VideoViewHolder extends RecyclerView.ViewHolder {

        ImageView deleteButton, thumbnail;
        TextView nameText;

        public VideoViewHolder(View itemView) {
            super(itemView);
            deleteButton = (ImageView) itemView.findViewById(R.id.imgDelete);
            nameText = (TextView) itemView.findViewById(R.id.tvName);
            thumbnail = (ImageView) itemView.findViewById(R.id.imgThumb);
            // Replaces the process-wide StrictMode VM policy with one that has no checks enabled.
            // This runs for every holder created, not once.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }
    }

    /**
     * Deletes only after the user confirms with OK. CANCEL, or a dismissal allowed by
     * setCancelable, leaves the file and the list untouched.
     */
    private void confirmDelete(final int i) {
        Builder builder = new Builder(context);
        builder.setCancelable(true);
        builder.setTitle("Delete");
        builder.setMessage("Are you sure, you want to delete this video?");

        builder.setPositiveButton("OK", new OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
                // The path is read when the user confirms, using the index captured when the
                // dialog was opened.
                File propFile = new File((String) VideoAdapter.this.paths.get(i));
                // A path whose file is already gone is still removed from the list.
                if (propFile.exists()) {
                    propFile.delete();
                }
                // Removes by int index. For example, removing index 1 of three paths leaves two,
                // and the old third path moves to index 1.
                VideoAdapter.this.paths.remove(i);
                VideoAdapter.this.notifyDataSetChanged();
                // With at least one path left, the list stays shown and the empty message stays
                // hidden. The early return skips the swap to the empty state below.
                if (VideoAdapter.this.paths.size() > 0) {
                    ((MyCreationActivity) VideoAdapter.this.context).rlData.setVisibility(View.VISIBLE);
                    ((MyCreationActivity) VideoAdapter.this.context).llErrorInfo.setVisibility(View.GONE);
                    return;
                }
                ((MyCreationActivity) VideoAdapter.this.context).rlData.setVisibility(View.GONE);
                ((MyCreationActivity) VideoAdapter.this.context).llErrorInfo.setVisibility(View.VISIBLE);
            }
        });
        builder.setNegativeButton("CANCEL", new OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

}
