/*
 * Tests the video trimmer screen end to end under Robolectric. open() encodes a real 3 s MP4 into
 * the cache directory and starts the activity on it. drag() moves a range-bar thumb with synthetic
 * touches. saveAndRead() saves, waits for the share screen and measures the written cut with
 * jcodec's MP4 demuxer. Every test starts with open(), which also sets the video field.
 */
package com.valnolor.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.valnolor.testing.iknow.android.features.trim.VideoTrimmerActivity;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.DemuxerTrackMeta;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.util.concurrent.TimeUnit;

import storage.StorageUtil;

@RunWith(RobolectricTestRunner.class)
public class VideoTrimmerActivityTest {
    /**
     * Set by each open() call; the first test checks the player's URI against this path.
     */
    private File video;

    /** A 3 s video, 20 frames a second, key frames at 0 and 1.25 s (every 25 frames). */
    private VideoTrimmerActivity open() throws Exception {
        video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        // 20 frames per second times the 60 frames encoded below gives the 3 s clip.
        SequenceEncoder encoder = SequenceEncoder.createSequenceEncoder(video, 20);
        for (int i = 0; i < 60; i++) {
            Picture picture = Picture.create(16, 16, ColorSpace.RGB);
            // jcodec's native pictures hold signed bytes, so i * 4 - 128 steps from -128 at frame
            // 0 to 108 at frame 59, giving each frame its own flat colour.
            picture.fill(i * 4 - 128);
            encoder.encodeNativeFrame(picture);
        }
        encoder.finish();
        // The shadow retriever answers only from metadata registered for a path, so the 16x16
        // frame size is given here by hand.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "16");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "16");
        VideoTrimmerActivity trimmer = Robolectric.buildActivity(VideoTrimmerActivity.class,
                new Intent().putExtra("path", video.getPath())).setup().get();
        // Lets work posted to the main thread during setup run before any test reads the views.
        shadowOf(Looper.getMainLooper()).idle();
        return trimmer;
    }

    private static void drag(View bar, float fromX, float toX) {
        float y = bar.getHeight() / 2f;
        // DOWN picks the thumb nearer fromX, MOVE drags it to toX, and UP ends the gesture.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, y, 0));
    }

    /** Saves, waits for ShareVideoActivity and returns the cut's duration in seconds and frames. */
    private static double[] saveAndRead(VideoTrimmerActivity trimmer) throws Exception {
        trimmer.findViewById(R.id.txtSave).performClick();
        // Saving finishes off the test thread, so this polls and idles the main looper until an
        // activity start is recorded; peek leaves that start queued.
        Waits.until(() -> shadowOf(trimmer).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from the queue, so a second save in the same
        // test waits for its own start instead of finding this one.
        Intent share = shadowOf(trimmer).getNextStartedActivity();
        assertEquals(ShareVideoActivity.class.getName(), share.getComponent().getClassName());
        File cut = new File(share.getStringExtra("url"));
        assertEquals(new File(StorageUtil.getBasePath(), trimmer.getString(R.string.app_name)), cut.getParentFile());
        try (SeekableByteChannel in = NIOUtils.readableChannel(cut)) {
            DemuxerTrackMeta meta = MP4Demuxer.createMP4Demuxer(in).getVideoTrack().getMeta();
            return new double[]{meta.getTotalDuration(), meta.getTotalFrames()};
        }
    }

    @Test
    public void opensTheVideoUnderItsToolbarAndGoesBack() throws Exception {
        VideoTrimmerActivity trimmer = open();
        assertEquals("Video Cutter", ((TextView) trimmer.findViewById(R.id.txtTitle)).getText().toString());
        ShadowVideoView player = shadowOf((VideoView) trimmer.findViewById(R.id.videoView));
        // Only the end is compared, so a scheme prefix in the URI string does not matter.
        assertTrue(player.getVideoURIString().endsWith(video.getPath()));
        assertEquals("00:00 - 00:03", ((TextView) trimmer.findViewById(R.id.txtRange)).getText().toString());
        Waits.tap(trimmer.findViewById(R.id.ivBack));
        assertTrue(trimmer.isFinishing());
    }

    @Test
    public void playsFromRangeStartAndPausesAtItsEnd() throws Exception {
        VideoTrimmerActivity trimmer = open();
        View bar = trimmer.findViewById(R.id.rangeBar);
        // Dragging from 0 grabs the start thumb and leaves it at the middle, 1.5 s of 3 s; the
        // label shows whole seconds, so 00:01.
        drag(bar, 0, bar.getWidth() / 2f);
        assertEquals("00:01 - 00:03", ((TextView) trimmer.findViewById(R.id.txtRange)).getText().toString());
        VideoView videoView = trimmer.findViewById(R.id.videoView);
        trimmer.findViewById(R.id.ivPlay).performClick();
        assertTrue(videoView.isPlaying());
        // Play seeks to the range start, 1500 ms.
        assertEquals(1500, videoView.getCurrentPosition());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertTrue(videoView.isPlaying());
        // Reaching the range end at 3000 ms must pause the player within 200 ms of looper time.
        videoView.seekTo(3000);
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        assertEquals(ShadowVideoView.PAUSE, shadowOf(videoView).getCurrentVideoState());
    }

    @Test
    public void saveOfTheWholeRangeCopiesTheWholeVideo() throws Exception {
        double[] cut = saveAndRead(open());
        assertEquals(3.0, cut[0], 0.001);
        assertEquals(60, cut[1], 0);
    }

    @Test
    public void cutStartsAtTheKeyFrameBeforeTheStartAndStopsAtTheEnd() throws Exception {
        VideoTrimmerActivity trimmer = open();
        View bar = trimmer.findViewById(R.id.rangeBar);
        // From the right edge the end thumb is nearer and moves to the middle, so the cut runs
        // from 0 to 1.5 s: 30 frames at 20 fps.
        drag(bar, bar.getWidth(), bar.getWidth() / 2f);
        double[] cut = saveAndRead(trimmer);
        assertEquals(1.5, cut[0], 0.001);
        assertEquals(30, cut[1], 0);

        // The end thumb goes back to the right edge, then the start thumb moves to 1.5 s. The key
        // frame before 1.5 s is at 1.25 s (frame 25), so the cut runs from 1.25 to 3 s: 1.75 s and
        // 35 frames.
        drag(bar, bar.getWidth() / 2f, bar.getWidth());
        drag(bar, 0, bar.getWidth() / 2f);
        cut = saveAndRead(trimmer);
        assertEquals(1.75, cut[0], 0.001);
        assertEquals(35, cut[1], 0);
    }
}
