package com.valnolor.testing;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;

import com.valnolor.testing.iknow.android.widget.ZVideoView;

import java.io.File;

/**
 * Plays the video of extra "url" and shares it as a file Uri; back finishes.
 */
public class ShareVideoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_video);
        // The same VM policy as VideoAdapter's, so a file Uri may leave the app.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        final Uri uri = Uri.fromFile(new File(getIntent().getStringExtra("url")));
        ZVideoView videoView = findViewById(R.id.videoView);
        videoView.setVideoURI(uri);
        videoView.start();
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.txtShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("video/*");
                share.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(share, "Share Video"));
            }
        });
    }
}
