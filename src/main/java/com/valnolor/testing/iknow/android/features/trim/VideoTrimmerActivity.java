/*
 * Sets up the cutter screen. setContentView must come before ButterKnife.bind and
 * setSupportActionBar, because the views they use come from the layout. The toolbar becomes the
 * action bar with its built-in title text hidden, and the "path" extra is handed to trimmerView.
 */
package com.valnolor.testing.iknow.android.features.trim;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.valnolor.testing.BaseActivity;
import com.valnolor.testing.R;
import com.valnolor.testing.iknow.android.widget.VideoTrimmerView;

/**
 * The video cutter: the toolbar with its title and back, and trimmerView on the video of extra
 * "path".
 */
public class VideoTrimmerActivity extends BaseActivity {
    ImageView ivBack;
    TextView txtTitle;
    Toolbar toolbar;
    VideoTrimmerView trimmerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_trimmer);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // A missing "path" extra passes null to setVideo, where new File(null) throws a
        // NullPointerException.
        trimmerView.setVideo(getIntent().getStringExtra("path"));
    }

    public void onViewClicked() {
        // Leaves the screen the same way the system back key does.
        onBackPressed();
    }
}
