package com.valnolor.testing;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valnolor.testing.ServiceContainer.ExportService;

/**
 * Shows the export's progress, read from ExportService every 100 ms; once the video is written it
 * opens ShareVideoActivity with "url" and finishes.
 */
public class SaveVideoActivity extends BaseActivity {
    private final Handler handler = new Handler();
    private ProgressBar progressBar;
    private TextView txtProgress;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            progressBar.setProgress(ExportService.progress);
            txtProgress.setText(ExportService.progress + "%");
            String url = ExportService.outputPath;
            if (url == null) {
                handler.postDelayed(this, 100);
                return;
            }
            // Taken, so a later save does not open this video again.
            ExportService.outputPath = null;
            Intent intent = new Intent(SaveVideoActivity.this, ShareVideoActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_video);
        progressBar = findViewById(R.id.progressBar);
        txtProgress = findViewById(R.id.txtProgress);
        handler.post(poll);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(poll);
    }
}
