// Stands in for the picker screen of the Matisse media picker (not served here): a grid of the
// device's images (of the chosen MIME types) or videos, from MediaStore.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnolor.testing.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A tap selects or unselects an item, up to Matisse's maxSelectable; every change goes to
 * the selected-listener. Apply returns the selected paths with RESULT_OK; back returns
 * RESULT_CANCELED.
 */
public class MatisseActivity extends Activity {

    private final List<Uri> uris = new ArrayList<>();
    private final List<String> paths = new ArrayList<>();
    private final ArrayList<Uri> selectedUris = new ArrayList<>();
    private final ArrayList<String> selectedPaths = new ArrayList<>();
    private TextView txtApply;
    private TextView txtCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Matisse.themeId != 0) {
            setTheme(Matisse.themeId);
        }
        setRequestedOrientation(Matisse.orientation);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_picker);
        RecyclerView rvMedia = findViewById(R.id.rvMedia);
        txtApply = findViewById(R.id.txtApply);
        txtCount = findViewById(R.id.txtCount);

        queryMedia();
        // The grid always has three columns and ignores gridExpectedSize, unlike Matisse, which
        // works out the column count from that size.
        rvMedia.setLayoutManager(new GridLayoutManager(this, 3));
        rvMedia.setAdapter(new MediaAdapter());
        updateCount();

        txtApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the path list is returned, unlike Matisse, which also returns the selection
                // as content uris for Matisse.obtainResult.
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, selectedPaths));
                finish();
            }
        });
    }

    /**
     * Lists videos when VIDEO was chosen, otherwise the images of the chosen MIME types, newest
     * first.
     */
    private void queryMedia() {
        Uri collection;
        String selection = null;
        String[] selectionArgs = null;
        if (Matisse.types.contains(MimeType.VIDEO)) {
            collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else {
            collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            selectionArgs = new String[Matisse.types.size()];
            StringBuilder marks = new StringBuilder();
            int i = 0;
            for (MimeType type : Matisse.types) {
                marks.append(i == 0 ? "?" : ",?");
                selectionArgs[i++] = type.mimeType;
            }
            selection = MediaStore.MediaColumns.MIME_TYPE + " IN (" + marks + ")";
        }
        Cursor cursor = getContentResolver().query(collection,
                new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA},
                selection, selectionArgs, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        int idColumn = cursor.getColumnIndex(MediaStore.MediaColumns._ID);
        int dataColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
        while (cursor.moveToNext()) {
            uris.add(ContentUris.withAppendedId(collection, cursor.getLong(idColumn)));
            paths.add(cursor.getString(dataColumn));
        }
        cursor.close();
    }

    private void updateCount() {
        txtCount.setText(selectedPaths.size() + "/" + Matisse.maxSelectable);
        txtApply.setEnabled(!selectedPaths.isEmpty());
    }

    private void toggle(int position) {
        int index = selectedUris.indexOf(uris.get(position));
        if (index >= 0) {
            selectedUris.remove(index);
            selectedPaths.remove(index);
        } else if (selectedUris.size() >= Matisse.maxSelectable) {
            Toast.makeText(this, "You can only select up to " + Matisse.maxSelectable + " items", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selectedUris.add(uris.get(position));
            selectedPaths.add(paths.get(position));
        }
        updateCount();
        if (Matisse.onSelectedListener != null) {
            Matisse.onSelectedListener.onSelected(new ArrayList<>(selectedUris), new ArrayList<>(selectedPaths));
        }
    }

    private class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            Matisse.imageEngine.loadThumbnail(MatisseActivity.this, uris.get(position), holder.ivThumb);
            holder.ivCheck.setVisibility(selectedUris.contains(uris.get(position)) ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            return uris.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView ivThumb;
            final ImageView ivCheck;

            Holder(View itemView) {
                super(itemView);
                ivThumb = itemView.findViewById(R.id.ivThumb);
                ivCheck = itemView.findViewById(R.id.ivCheck);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            toggle(position);
                            notifyItemChanged(position);
                        }
                    }
                });
            }
        }
    }
}
