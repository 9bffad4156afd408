package com.valnolor.testing;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The two background services of the preview: ThemeService makes the transition frames,
 * ExportService encodes them into the video.
 */
public class ServiceContainer {

    // TODO(H4 phase 2): frames of each image pair, appended to MainApplication.itemList.
    public static class ThemeService extends Service {
        public static boolean isFinished;

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    /**
     * Once ThemeService has finished, encodes every frame of itemList with the selected frame/filter
     * overlay and the selected music into a new MP4 in <base>/<app_name>/. SaveVideoActivity reads
     * progress (0..100) and outputPath (set once the file is written).
     */
    public static class ExportService extends Service {
        public static volatile int progress;
        public static volatile String outputPath;

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            progress = 0;
            outputPath = null;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        export();
                    } catch (Exception e) {
                        android.util.Log.e("ExportService", "export failed", e);
                    }
                    stopSelf();
                }
            }).start();
            return START_NOT_STICKY;
        }

        private void export() throws Exception {
            MainApplication app = MainApplication.getInstance();
            while (!ThemeService.isFinished) {
                Thread.sleep(100);
            }
            java.io.File out = new java.io.File(storage.StorageUtil.getBasePath() + "/" + getString(R.string.app_name), "Video_" + System.currentTimeMillis() + ".mp4");
            storage.StorageUtil.prepareFile(out);
            String overlay = app.getSelectedIndex() != -1 ? storage.StorageUtil.frameFile.getPath() : null;
            // A frame lasts step / 30000 s, so the 30 frames of a photo last getCornerRadius() seconds.
            VideoWriter writer = new VideoWriter(out, MainApplication.screenWidth, MainApplication.screenHeight, Math.round(app.getCornerRadius() * 1000), overlay);
            for (int i = 0; i < app.itemList.size(); i++) {
                writer.addFrame((String) app.itemList.get(i));
                progress = (i + 1) * 100 / app.itemList.size();
            }
            writer.finish(app.getSelectedMusic() == null ? null : app.getSelectedMusic().path);
            outputPath = out.getAbsolutePath();
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }
}
