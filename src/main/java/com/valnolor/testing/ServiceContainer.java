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

    // TODO(H4 phase 2): MP4 of itemList with frame overlay and music.
    public static class ExportService extends Service {

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }
}
