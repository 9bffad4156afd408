/*
 * Robolectric tests, run with native graphics, for video export and the save and share screens.
 * startExport sets a 32 x 64 screen, fills the app's framePaths with black 32 x 64 PNGs and starts
 * ExportService. The service must hold off until ThemeService.isFinished is set, then publish the
 * MP4's path in ExportService.outputPath, which awaitVideo polls. These statics and the screen
 * size are shared across tests, so tearDown restores them. The MP4 is checked with the JCodec
 * demuxer and frame grabber.
 */
package com.valnolor.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.valnolor.testing.ServiceContainer.ExportService;
import com.valnolor.testing.ServiceContainer.ThemeService;

import org.jcodec.api.FrameGrab;
import org.jcodec.common.DemuxerTrack;
import org.jcodec.common.DemuxerTrackMeta;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.Picture;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import model.MusicItem;
import storage.StorageUtil;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveVideoTest {
    private final MainApplication app = MainApplication.getInstance();
    /**
     * Read when the test object is built, so tearDown restores whatever screen size the app held
     * before.
     */
    private final int width = MainApplication.screenWidth, height = MainApplication.screenHeight;

    @After
    public void tearDown() {
        MainApplication.screenWidth = width;
        MainApplication.screenHeight = height;
        // Cleared so the next test's export waits for its own theme signal and awaitVideo does not
        // return an earlier path.
        ThemeService.isFinished = false;
        ExportService.outputPath = null;
    }

    /** A 32 x 64 PNG, its top half one colour and its bottom half another. */
    private static String png(File file, int top, int bottom) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(32, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(bottom);
        Paint paint = new Paint();
        paint.setColor(top);
        // Rows 0 to 31 get the top colour and rows 32 to 63 keep the bottom one.
        new Canvas(bitmap).drawRect(0, 0, 32, 32, paint);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Puts n black frames in framePaths, as ThemeService does, and starts the export at 32 x 64. */
    private void startExport(int n) throws Exception {
        MainApplication.screenWidth = 32;
        MainApplication.screenHeight = 64;
        // framePaths lives on the app, so frames from earlier tests are dropped first.
        app.framePaths.clear();
        for (int i = 0; i < n; i++) {
            app.framePaths.add(png(new File(app.getCacheDir(), "f" + i + ".png"), Color.BLACK, Color.BLACK));
        }
        // Uses flags 0 and start id 1. The call returns while the export is still waiting.
        Robolectric.buildService(ExportService.class).create().startCommand(0, 1);
    }

    private static File awaitVideo() {
        Waits.until(() -> ExportService.outputPath != null);
        return new File(ExportService.outputPath);
    }

    @Test
    public void exportWaitsForThemeThenWritesEveryFrameAtTheDurationWithMusicCutToLength() throws Exception {
        File mp3 = new File(app.getCacheDir(), "music.mp3");
        try (InputStream in = app.getResources().openRawResource(R.raw.theme_music)) {
            // The music is set by path, so the raw resource is copied to a real file first.
            Files.copy(in, mp3.toPath());
        }
        MusicItem music = new MusicItem();
        music.path = mp3.getPath();
        app.setSelectedMusic(music);
        app.setSecondsPerPhoto(2f);
        startExport(45);
        // With isFinished still false, 300 ms pass without any video being written.
        Thread.sleep(300);
        assertNull(ExportService.outputPath);
        ThemeService.isFinished = true;
        File video = awaitVideo();
        assertEquals(new File(StorageUtil.getBasePath(), app.getString(R.string.app_name)), video.getParentFile());
        assertEquals(100, ExportService.progress);
        MP4Demuxer demuxer = MP4Demuxer.createMP4Demuxer(NIOUtils.readableChannel(video));
        DemuxerTrackMeta meta = demuxer.getVideoTrack().getMeta();
        // Thirty frames per 2 s photo is 15 frames a second, so 45 frames last 45 / 15 = 3.0 s.
        assertEquals(45, meta.getTotalFrames());
        // 45 frames, 30 per photo at 2 s a photo.
        assertEquals(3.0, meta.getTotalDuration(), 0.001);
        assertEquals(1, demuxer.getAudioTracks().size());
        DemuxerTrack sound = demuxer.getAudioTracks().get(0);
        // The 5 s track ends within one MP3 frame (576 samples at 22050 Hz) before the video.
        double length = sound.getMeta().getTotalDuration();
        // 576 / 22050 is about 0.026 s, so the sound must last more than about 2.974 s and at most
        // 3.0 s.
        assertTrue("sound " + length, length <= 3.0 && length > 3.0 - 576 / 22050.0);
        // An MP3 frame header starts with an all-ones byte, so a leading 0xFF in the first audio
        // sample shows the track carries MP3 frames.
        assertEquals(0xFF, sound.nextFrame().getData().get(0) & 0xFF);
    }

    /**
     * Reads the luma plane of the first frame at column 16, the middle of the 32-pixel width.
     * JCodec keeps 8-bit samples as signed bytes offset by 128, so white reads near 127 and black
     * near -128.
     */
    private static int luma(File video, int y) throws Exception {
        Picture picture = FrameGrab.createFrameGrab(NIOUtils.readableChannel(video)).getNativeFrame();
        return picture.getPlaneData(0)[y * picture.getPlaneWidth(0) + 16];
    }

    @Test
    public void frameOverlayIsDrawnOnlyWhileOneIsSelected() throws Exception {
        png(StorageUtil.frameFile, Color.WHITE, Color.TRANSPARENT);
        ThemeService.isFinished = true;
        // With a frame selected, frameFile is drawn over the black frames. Row 8 lies in its white
        // half; row 56 lies in its transparent half and stays black.
        app.setSelectedFrame(R.drawable.music);
        startExport(1);
        File video = awaitVideo();
        assertTrue(luma(video, 8) > 100);
        assertTrue(luma(video, 56) < -100);

        // -1 deselects the frame. outputPath is cleared so awaitVideo waits for the second export,
        // whose top row must stay black even though frameFile still exists.
        app.setSelectedFrame(-1);
        ExportService.outputPath = null;
        startExport(1);
        assertTrue(luma(awaitVideo(), 8) < -100);
    }

    @Test
    public void saveScreenShowsProgressThenOpensTheVideoAndFinishes() throws Exception {
        startExport(3);
        SaveVideoActivity save = Robolectric.buildActivity(SaveVideoActivity.class).setup().get();
        TextView txtProgress = save.findViewById(R.id.txtProgress);
        // Export cannot end before isFinished is set, so the screen starts at 0%.
        assertEquals("0%", txtProgress.getText().toString());
        ThemeService.isFinished = true;
        Waits.until(() -> {
            // Each poll advances the main looper by 100 ms, running the screen's progress updates
            // and its final start and finish.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return save.isFinishing();
        });
        assertEquals("100%", txtProgress.getText().toString());
        assertEquals(100, ((ProgressBar) save.findViewById(R.id.progressBar)).getProgress());
        Intent next = shadowOf(save).getNextStartedActivity();
        assertEquals(ShareVideoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(new File(next.getStringExtra("url")).isFile());
    }

    @Test
    public void shareScreenPlaysTheVideoSharesItAndBackFinishes() throws Exception {
        // An empty file is enough, because the shadowed VideoView only records the URI and state
        // it is given.
        File video = new File(app.getCacheDir(), "v.mp4");
        video.createNewFile();
        Intent intent = new Intent(app, ShareVideoActivity.class).putExtra("url", video.getPath());
        ShareVideoActivity share = Robolectric.buildActivity(ShareVideoActivity.class, intent).setup().get();
        ShadowVideoView player = shadowOf((VideoView) share.findViewById(R.id.videoView));
        assertEquals(Uri.fromFile(video).toString(), player.getVideoURIString());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        share.findViewById(R.id.txtShare).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        assertEquals(Uri.fromFile(video), send.getParcelableExtra(Intent.EXTRA_STREAM));

        share.findViewById(R.id.ivBack).performClick();
        assertTrue(share.isFinishing());
    }
}
