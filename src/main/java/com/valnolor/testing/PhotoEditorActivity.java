/*
 * Loads one photo as a mutable bitmap and draws each sticker the sticker tab hands back straight
 * into its pixels. Stickers therefore pile up and cannot be removed here. Save compresses the
 * current bitmap as a JPEG. When the screen was started for a result, it returns that file's path
 * and closes. Otherwise it stays open and shows where the file went.
 */
package com.valnolor.testing;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stickers.StickerTabFragment;
import storage.StorageUtil;

/**
 * One photo (extra "path") with stickers: a picked sticker is drawn onto the photo's centre, a
 * third of its width. Save writes it to the app_name_photo folder; opened for a result, it
 * returns the saved path as extra "path".
 */
public class PhotoEditorActivity extends BaseActivity implements StickerTabFragment.OnBitmapListener {
    ImageView ivPhoto;
    Bitmap photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_editor);
        ivPhoto = findViewById(R.id.ivPhoto);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A Canvas can only draw on a mutable bitmap; without this flag the decoded photo could
        // not take stickers.
        options.inMutable = true;
        photo = BitmapFactory.decodeFile(getIntent().getStringExtra("path"), options);
        ivPhoto.setImageBitmap(photo);
        StickerTabFragment stickerTabFragment = new StickerTabFragment();
        stickerTabFragment.setBitmapListener(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.stickerContainer, stickerTabFragment).commit();
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.txtSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        int w = photo.getWidth() / 3;
        // The sticker keeps its aspect ratio. For a 1200 x 900 photo and a 400 x 200 sticker: w =
        // 400, h = 400 * 200 / 400 = 200, left = (1200 - 400) / 2 = 400, top = (900 - 200) / 2 =
        // 350.
        int h = w * bitmap.getHeight() / bitmap.getWidth();
        int left = (photo.getWidth() - w) / 2;
        int top = (photo.getHeight() - h) / 2;
        new Canvas(photo).drawBitmap(bitmap, null, new Rect(left, top, left + w, top + h), null);
        // The ImageView shows this same bitmap object, so invalidating the view is enough to show
        // the new sticker.
        ivPhoto.invalidate();
    }

    private void save() {
        File file = new File(new File(StorageUtil.getBasePath(), getString(R.string.app_name_photo)),
                "Photo_" + System.currentTimeMillis() + ".jpg");
        StorageUtil.prepareFile(file);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the least lossy JPEG setting.
            photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // On a write error, nothing is returned and the editor stays open.
            return;
        }
        // getCallingActivity is non-null only when the screen was started with
        // startActivityForResult, as ArrangeActivity does.
        if (getCallingActivity() != null) {
            setResult(RESULT_OK, new Intent().putExtra("path", file.getPath()));
            finish();
        } else {
            Toast.makeText(this, "Saved to " + file.getPath(), Toast.LENGTH_SHORT).show();
        }
    }
}
