package com.valnolor.testing;

import android.os.Bundle;

/**
 * The app's own tracks. TODO(H4 phase 2): list them with DefaultMusicAdapter and return the
 * chosen one as "url".
 */
public class DefaultMusicActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_music);
    }
}
