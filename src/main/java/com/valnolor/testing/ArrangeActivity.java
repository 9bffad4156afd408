/*
 * Lays out the picked photos in a three-column grid. A drag reorders them through an
 * ItemTouchHelper, and an edit opens PhotoEditorActivity for a result. When the editor returns,
 * the edited photo's path replaces the old one in the shared photoPaths list, at the position
 * remembered when the edit began. Only that cell is then redrawn.
 */
package com.valnolor.testing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.valnolor.testing.UYTHDELA.ImageListAdapter;

import dragdrop.DragStartListener;
import dragdrop.ItemTouchCallback;
import listener.ImageEditListener;

/**
 * The picked photos (photoPaths) in order: long press and drag to reorder, delete, edit in the
 * photo editor; Next opens the preview.
 */
public class ArrangeActivity extends BaseActivity implements DragStartListener, ImageEditListener {
    /**
     * Request code that onActivityResult checks, so it can tell the editor's result apart from any
     * other.
     */
    private static final int REQUEST_EDIT = 7;
    private ImageListAdapter adapter;
    private ItemTouchHelper touchHelper;
    /**
     * Position in photoPaths of the photo being edited, kept from onImageEdit until
     * onActivityResult.
     */
    private int editIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrange);
        RecyclerView rvPhotos = findViewById(R.id.rvPhotos);
        rvPhotos.setLayoutManager(new GridLayoutManager(this, 3));
        // The activity is passed three times, since it is a context, a DragStartListener and an
        // ImageEditListener.
        adapter = new ImageListAdapter(this, this, this);
        rvPhotos.setAdapter(adapter);
        touchHelper = new ItemTouchHelper(new ItemTouchCallback(adapter));
        touchHelper.attachToRecyclerView(rvPhotos);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.txtNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ArrangeActivity.this, VideoPreviewActivity.class));
            }
        });
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        touchHelper.startDrag(viewHolder);
    }

    @Override
    public void onImageRemoved() {
    }

    @Override
    public void onImageEdit(String path) {
        // indexOf returns the first match, so if the same path appears twice, the first copy is
        // the one replaced.
        editIndex = MainApplication.getInstance().photoPaths.indexOf(path);
        startActivityForResult(new Intent(this, PhotoEditorActivity.class).putExtra("path", path), REQUEST_EDIT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the editor with back keeps the result at RESULT_CANCELED, so photoPaths stays as
        // it was.
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
            MainApplication.getInstance().photoPaths.set(editIndex, data.getStringExtra("path"));
            adapter.notifyItemChanged(editIndex);
        }
    }
}
