package com.valnolor.testing;

import android.os.Bundle;

/**
 * The picked photos in order. TODO(H4 phase 2): ImageListAdapter with drag, delete, edit; Next
 * opens VideoPreviewActivity.
 */
public class ArrangeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrange);
    }
}
