package com.valnolor.testing;

import android.os.Bundle;

/**
 * Shows the export's progress. TODO(H4 phase 2): follow ExportService, then open
 * ShareVideoActivity with "url".
 */
public class SaveVideoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_video);
    }
}
