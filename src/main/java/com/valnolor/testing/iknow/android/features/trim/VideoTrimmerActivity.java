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
 * The video cutter. TODO(H4 phase 2): hand the picked video to trimmerView.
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
    }

    public void onViewClicked() {
        onBackPressed();
    }
}
