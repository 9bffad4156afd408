/*
 * Runs the two stages of building the video on worker threads, passing data between them through
 * static fields and the shared MainApplication lists. ThemeService snapshots photoPaths, renders
 * the transition frames to JPEG files, appends each path to framePaths, and then sets isFinished.
 * ExportService waits for that flag, encodes framePaths with VideoWriter, and publishes its
 * progress and the output path.
 */
package com.valnolor.testing;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.IBinder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import imaging.BitmapScaler;
import storage.StorageUtil;
import transition.ShapeCatalog;
import transition.TransitionStyle;

/**
 * The two background services of the preview: ThemeService makes the transition frames,
 * ExportService encodes them into the video.
 */
public class ServiceContainer {

    /**
     * Makes 30 frames for each pair of consecutive photoPaths images, in tempDir/<style name>, and
     * appends each file's path to framePaths as it is written. A new start drops the running work
     * and starts over.
     */
    public static class ThemeService extends Service {
        private static final int FRAMES = 30;
        public static volatile boolean isFinished;
        private Thread worker;

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        @Override
        public int onStartCommand(Intent intent, int flags, final int startId) {
            // The previous worker is interrupted and waited for before framePaths is cleared, so
            // two runs never append to the list at once.
            stopWorker();
            final MainApplication app = MainApplication.getInstance();
            String name = intent == null ? null : intent.getStringExtra("selected_theme");
            TransitionStyle style = app.transitionStyle;
            for (TransitionStyle s : TransitionStyle.values()) {
                if (s.name().equals(name)) {
                    style = s;
                }
            }
            final TransitionStyle theme = style;
            // A snapshot, so changes to photoPaths during rendering do not affect this run.
            final ArrayList images = new ArrayList(app.photoPaths);
            isFinished = false;
            app.framePaths.clear();
            worker = new Thread() {
                @Override
                public void run() {
                    try {
                        makeFrames(app, theme, images);
                    } catch (InterruptedException e) {
                        // An interrupted run returns without setting isFinished and without
                        // stopping the service.
                        return;
                    } catch (Exception e) {
                        // an unreadable photo ends the frames there; the export goes on with them
                        e.printStackTrace();
                    }
                    // stopSelf(startId) stops the service only if no later start has arrived since
                    // this one.
                    if (!isInterrupted()) {
                        isFinished = true;
                        stopSelf(startId);
                    }
                }
            };
            worker.start();
            return START_NOT_STICKY;
        }

        private void makeFrames(MainApplication app, TransitionStyle theme, ArrayList images) throws Exception {
            int w = MainApplication.screenWidth;
            int h = MainApplication.screenHeight;
            File folder = new File(StorageUtil.tempDir, theme.name());
            // Shapes are used in turn per pair. With three shapes, pair 4 uses the second one,
            // since 4 % 3 = 1.
            ArrayList shapes = theme.getCompatibleShapes();
            Paint maskPaint = new Paint();
            Paint nextPaint = new Paint();
            // SRC_IN keeps the drawn image only where the layer already has alpha, so the next
            // photo shows through the mask's shape alone.
            nextPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            // Each photo is decoded once, because the loaded next image becomes the following
            // pair's current one. With one photo no frames are made. With none, get(0) throws, and
            // run still marks the work finished.
            Bitmap next = load((String) images.get(0), w, h);
            for (int pair = 0; pair + 1 < images.size(); pair++) {
                Bitmap current = next;
                next = load((String) images.get(pair + 1), w, h);
                ShapeCatalog.ShapeKind kind = (ShapeCatalog.ShapeKind) shapes.get(pair % shapes.size());
                for (int i = 0; i < FRAMES; i++) {
                    // The next image, cut to the mask, over the current one.
                    Bitmap layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    Canvas layerCanvas = new Canvas(layer);
                    // The progress value runs from 0 on the first frame to exactly 1 on the 30th.
                    kind.drawMask(layerCanvas, i / (float) (FRAMES - 1), w, h, maskPaint);
                    layerCanvas.drawBitmap(next, 0, 0, nextPaint);
                    Bitmap frame = current.copy(Bitmap.Config.ARGB_8888, true);
                    new Canvas(frame).drawBitmap(layer, 0, 0, null);
                    // Frames are numbered across pairs so the files sort in play order. For
                    // example, pair 2, frame 5 is 00065.jpg, and n photos give 30 * (n - 1)
                    // frames.
                    File file = new File(folder, String.format("%05d.jpg", pair * FRAMES + i));
                    StorageUtil.prepareFile(file);
                    FileOutputStream out = new FileOutputStream(file);
                    frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.close();
                    layer.recycle();
                    frame.recycle();
                    // Checked after the file is written but before it is listed, so the frame
                    // written when an interrupt arrives is left out of framePaths.
                    if (Thread.currentThread().isInterrupted()) {
                        throw new InterruptedException();
                    }
                    app.framePaths.add(file.getAbsolutePath());
                }
                // current was copied for every frame, so it is freed only after its pair's 30
                // frames are done.
                current.recycle();
            }
        }

        private static Bitmap load(String path, int w, int h) {
            return BitmapScaler.scale(BitmapFactory.decodeFile(path), w, h);
        }

        private void stopWorker() {
            if (worker != null) {
                worker.interrupt();
                try {
                    worker.join();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag that the throwing join cleared on the calling
                    // thread.
                    Thread.currentThread().interrupt();
                }
            }
        }

        @Override
        public void onDestroy() {
            stopWorker();
            super.onDestroy();
        }
    }

    /**
     * Once ThemeService has finished, encodes every frame of framePaths with the selected
     * frame/filter overlay and the selected music into a new MP4 in <base>/<app_name>/.
     * SaveVideoActivity reads progress (0..100) and outputPath (set once the file is written).
     */
    public static class ExportService extends Service {
        public static volatile int progress;
        public static volatile String outputPath;

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            // Reset before the thread starts, so SaveVideoActivity does not pick up a previous
            // export's path.
            progress = 0;
            outputPath = null;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        export();
                    } catch (Exception e) {
                        // On failure, outputPath stays null and the service still stops itself.
                        android.util.Log.e("ExportService", "export failed", e);
                    }
                    stopSelf();
                }
            }).start();
            return START_NOT_STICKY;
        }

        private void export() throws Exception {
            MainApplication app = MainApplication.getInstance();
            // Sleeps in 100 ms steps until ThemeService reports that all frames are written.
            while (!ThemeService.isFinished) {
                Thread.sleep(100);
            }
            File out = new File(StorageUtil.getBasePath() + "/" + getString(R.string.app_name), "Video_" + System.currentTimeMillis() + ".mp4");
            StorageUtil.prepareFile(out);
            // When getSelectedFrame() returns -1, the writer gets no overlay.
            String overlay = app.getSelectedFrame() != -1 ? StorageUtil.frameFile.getPath() : null;
            // A frame lasts step / 30000 s: a photo's 30 frames last getSecondsPerPhoto() seconds.
            VideoWriter writer = new VideoWriter(out, MainApplication.screenWidth, MainApplication.screenHeight, Math.round(app.getSecondsPerPhoto() * 1000), overlay);
            // With 2.5 seconds per photo, step is 2500, so each frame lasts 2500 / 30000 = 1/12 s
            // and a pair's 30 frames take 2.5 s.
            for (int i = 0; i < app.framePaths.size(); i++) {
                writer.addFrame((String) app.framePaths.get(i));
                // Progress is a whole percent. With 60 frames, i = 29 gives 30 * 100 / 60 = 50. An
                // empty list leaves it at 0.
                progress = (i + 1) * 100 / app.framePaths.size();
            }
            writer.finish(app.getSelectedMusic() == null ? null : app.getSelectedMusic().path);
            // Set only after finish has closed the file, so whoever reads outputPath finds the
            // file complete.
            outputPath = out.getAbsolutePath();
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }
}
