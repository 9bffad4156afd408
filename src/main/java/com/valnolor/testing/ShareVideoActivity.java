package com.valnolor.testing;

import android.os.Bundle;

/**
 * Plays and shares the video of extra "url". TODO(H4 phase 2): play and share.
 */
public class ShareVideoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_video);
    }
}
