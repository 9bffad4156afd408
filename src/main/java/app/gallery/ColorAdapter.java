/*
 * Offers ten bundled color overlays, each with a name at the same index, and on a tap stores the
 * chosen one as the current frame for a VideoPreviewActivity. It follows the same path as the
 * frame grid. The tap is checked against the loader view and MainApplication's selected frame,
 * recorded with selectFrame, scaled to the screen size and written as PNG to
 * StorageUtil.frameFile. A failed write deletes that file and sets the selection back to -1.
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

public class ColorAdapter extends RecyclerView.Adapter {

    /**
     * Drawables and names are paired by index, so both arrays must keep the same length and order.
     * getItemCount counts ids alone.
     */
    private int[] ids = {
            R.drawable.ic_c_1,
            R.drawable.ic_c_2,
            R.drawable.ic_c_3,
            R.drawable.ic_c_4,
            R.drawable.ic_c_5,
            R.drawable.ic_c_6,
            R.drawable.ic_c_7,
            R.drawable.ic_c_8,
            R.drawable.ic_c_9,
            R.drawable.ic_c_10
    };

    /**
     * Position 0 shows Normal next to ic_c_1, and position 9 shows Gradient next to ic_c_10.
     */
    private String[] names = {
            "Normal",
            "Yellow",
            "Pink",
            "Blue",
            "Orange",
            "Multi",
            "Red",
            "Green",
            "Gray",
            "Gradient"
    };

    private LayoutInflater inflater;
    private VideoPreviewActivity activity;

    private MainApplication prefs;
    int selectedPosition = 0;

    /**
     * Starts by calling selectFrame(-1), the same value the failure path uses to drop a selection.
     */
    public ColorAdapter(VideoPreviewActivity activity) {
        this.activity = activity;
        activity.selectFrame(-1);
        this.inflater = LayoutInflater.from(activity);
        this.prefs = MainApplication.getInstance();
    }

    @Override
    public int getItemCount() {
        return ids.length;
    }

    /**
     * Each rebinding replaces the click listener with one bound to this position and drawable id.
     */
    public void bindItem(ColorViewHolder holder, final int position) {
        final int id = ids[position];
        Glide.with(prefs)
                .load(id)
                .into(holder.thumbnail);
        holder.label.setText(names[position]);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when the loader view is GONE and the tapped id differs from the stored
                // selected frame, so a second tap on the current overlay writes nothing.
                if (activity.llFileLoader.getVisibility() == View.GONE && id != prefs.getSelectedFrame()) {
                    activity.selectFrame(id);
                    if (id != -1) {
                        notifyDataSetChanged();
                        selectedPosition = position;

                        // Scale the chosen overlay to the screen size and store it as a PNG
                        final File file = StorageUtil.frameFile;
                        // This is the same file the frame grid writes, so an overlay choice
                        // replaces any stored frame image.
                        StorageUtil.prepareFile(file);
                        try {
                            Bitmap b = BitmapFactory.decodeResource(activity.getResources(), id);
                            // The target size is the screen width and height kept in
                            // MainApplication.
                            Bitmap out = BitmapScaler.scale(b, prefs.screenWidth, prefs.screenHeight);

                            // The stream is closed whether compress succeeds or throws.
                            try (FileOutputStream fos = new FileOutputStream(file)) {
                                out.compress(Bitmap.CompressFormat.PNG, 100, fos);
                                fos.flush();
                            }

                            out.recycle();
                            System.gc();
                        } catch (Exception e) {
                            // A frame that could not be written is not kept: no file, no selection.
                            e.printStackTrace();
                            file.delete();
                            activity.selectFrame(-1);
                        }
                    } else {
                        // For -1 no image is written; only the highlighted position changes.
                        selectedPosition = position;
                        notifyDataSetChanged();
                    }
                }

            }
        });

    }

    /**
     * Every item uses one layout, and viewType is not consulted.
     */
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_color, parent, false);
        return new ColorViewHolder(view);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns ColorViewHolder.
        bindItem((ColorViewHolder) holder, position);
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumbnail;
        private TextView label;
        @SuppressWarnings("unused")
        private View root;

        public ColorViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.theme_thumbnail);
            label = itemView.findViewById(R.id.theme_name);
            this.root = itemView;
        }
    }
}
