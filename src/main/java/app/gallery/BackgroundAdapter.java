/*
 * Shows a grid of 24 bundled frame drawables labelled F1 to F24, and turns a tap into the current
 * frame for a VideoPreviewActivity. Binding loads each thumbnail with Glide and installs a click
 * listener. The listener checks the activity's loader view and the selected frame held by
 * MainApplication. A new choice is recorded with selectFrame, then the drawable is decoded, scaled
 * to the screen size kept in MainApplication and written as PNG to StorageUtil.frameFile. If
 * writing fails, the file is deleted and the selection is set back to -1.
 */
package app.gallery;

import com.bumptech.glide.Glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnolor.testing.MainApplication;
import com.valnolor.testing.R;
import com.valnolor.testing.VideoPreviewActivity;

import storage.StorageUtil;
import imaging.BitmapScaler;

import java.io.File;
import java.io.FileOutputStream;

public class BackgroundAdapter extends RecyclerView.Adapter {

    /**
     * Array order sets both position and label: index 0 is shown as F1, index 23 as F24.
     */
    private int[] backgroundIds = {
            R.drawable.f_1,
            R.drawable.f_2,
            R.drawable.f_3,
            R.drawable.f_4,
            R.drawable.f_5,
            R.drawable.f_6,
            R.drawable.f_7,
            R.drawable.f_8,
            R.drawable.f_9,
            R.drawable.f_10,
            R.drawable.f_11,
            R.drawable.f_12,
            R.drawable.f_13,
            R.drawable.f_14,
            R.drawable.f_15,
            R.drawable.f_16,
            R.drawable.f_17,
            R.drawable.f_18,
            R.drawable.f_19,
            R.drawable.f_20,
            R.drawable.f_21,
            R.drawable.f_22,
            R.drawable.f_23,
            R.drawable.f_24
    };

    private LayoutInflater inflater;
    private VideoPreviewActivity activity;

    private MainApplication prefs;
    /**
     * Index of the last tapped item, written by the click listener.
     */
    int selectedPosition = 0;

    /**
     * Calls selectFrame(-1) as soon as the adapter is built, the same value the failure path uses
     * when it drops a selection.
     */
    public BackgroundAdapter(VideoPreviewActivity activity) {
        this.activity = activity;
        activity.selectFrame(-1);
        this.inflater = LayoutInflater.from(activity);
        // The application instance serves as Glide's context and as the holder of the selected
        // frame and the screen size.
        this.prefs = MainApplication.getInstance();
    }

    @Override
    public int getItemCount() {
        return backgroundIds.length;
    }

    /**
     * Binding runs again each time a holder is reused, so the click listener is replaced by one
     * that captures this position and its drawable id.
     */
    public void bindItem(BackgroundViewHolder holder, final int position) {
        final int id = backgroundIds[position];
        Glide.with(prefs)
                .load(id)
                .into(holder.thumbnail);
        // Labels are one-based: position 4 shows F5.
        holder.label.setText("F" + (position + 1));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap acts only when the loader view is GONE, so an INVISIBLE loader also blocks
                // it. Tapping the frame that is already selected does nothing, so the file is not
                // rewritten.
                if (activity.llFileLoader.getVisibility() == View.GONE && id != prefs.getSelectedFrame()) {
                    // The selection is recorded before the file is written, and the catch block
                    // undoes it if writing fails.
                    activity.selectFrame(id);
                    if (id != -1) {
                        notifyDataSetChanged();
                        selectedPosition = position;

                        // Scale the chosen frame to the screen size and store it as a PNG
                        final File file = StorageUtil.frameFile;
                        // StorageUtil prepares the shared frame file before it is opened for
                        // writing. The color adapter writes to the same file.
                        StorageUtil.prepareFile(file);
                        try {
                            Bitmap b = BitmapFactory.decodeResource(activity.getResources(), id);
                            // The target size is the screen width and height held in
                            // MainApplication.
                            Bitmap out = BitmapScaler.scale(b, prefs.screenWidth, prefs.screenHeight);

                            // try-with-resources closes the stream even if compress throws, and
                            // the exception then reaches the catch below.
                            try (FileOutputStream fos = new FileOutputStream(file)) {
                                // PNG is lossless, so the quality value 100 does not change the
                                // output.
                                out.compress(Bitmap.CompressFormat.PNG, 100, fos);
                                fos.flush();
                            }

                            // Frees the scaled bitmap's pixels once it has been written, so it
                            // must not be drawn after this.
                            out.recycle();
                            System.gc();
                        } catch (Exception e) {
                            // A frame that could not be written is not kept: no file, no selection.
                            e.printStackTrace();
                            file.delete();
                            activity.selectFrame(-1);
                        }
                    } else {
                        // For -1, only the highlighted position changes and the list redraws; no
                        // file is written.
                        selectedPosition = position;
                        notifyDataSetChanged();
                    }
                }

            }
        });

    }

    /**
     * Every item uses the same layout, and viewType is ignored.
     */
    public BackgroundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_background, parent, false);
        return new BackgroundViewHolder(view);
    }

    /**
     * The cast holds because onCreateViewHolder only creates BackgroundViewHolder instances.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BackgroundViewHolder) holder, position);
    }

    /**
     * Finds the thumbnail and label views once for each inflated item, so binding does not look
     * them up again.
     */
    public class BackgroundViewHolder extends RecyclerView.ViewHolder {

        private ImageView thumbnail;
        private TextView label;
        @SuppressWarnings("unused")
        private View root;

        public BackgroundViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.theme_thumbnail);
            label = (TextView) itemView.findViewById(R.id.theme_name);
            this.root = itemView;
        }
    }
}
