package com.valnolor.testing;

import android.os.Bundle;

/**
 * One photo with stickers. TODO(H4 phase 2): StickerTabFragment, draw the sticker, save.
 */
public class PhotoEditorActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_editor);
    }
}
