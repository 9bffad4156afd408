/*
 * Lets the user choose a span of a video and save it as a new MP4. setVideo loads the file, reads
 * its length with jcodec and sets the range bar; the bar's listener keeps start and end in
 * milliseconds and seeks the player. Play starts playback from start, and the stopAtEnd runnable
 * polls so it can pause at end. Save cuts the span on a worker thread through cut and copy, then
 * posts back to the UI thread to open ShareVideoActivity. setVideo must run before play or Save,
 * because path and the range are set there.
 */
package com.valnolor.testing.iknow.android.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.valnolor.testing.MusicListActivity2;
import com.valnolor.testing.R;
import com.valnolor.testing.ShareVideoActivity;

import org.jcodec.common.DemuxerTrack;
import org.jcodec.common.DemuxerTrackMeta;
import org.jcodec.common.MuxerTrack;
import org.jcodec.common.SeekableDemuxerTrack;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.Packet;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;
import org.jcodec.containers.mp4.muxer.MP4Muxer;

import java.io.File;
import java.io.IOException;

import storage.StorageUtil;

/**
 * The cutter's player and range: plays the start/end range of the video and Save copies it into
 * a new MP4 in the app_name folder, then opens ShareVideoActivity with it.
 */
public class VideoTrimmerView extends FrameLayout {
    ZVideoView videoView;
    CrystalRangeSeekbar rangeBar;
    TextView txtRange;
    ImageView ivPlay;
    String path;
    /**
     * start and end are in milliseconds and are set only by the range bar listener.
     */
    long start;
    long end;

    // Pauses playback once it reaches the range end.
    private final Runnable stopAtEnd = new Runnable() {
        @Override
        public void run() {
            // The check runs on the UI thread every 100 ms, so playback can run up to about 100 ms
            // past end before it stops.
            if (videoView.getCurrentPosition() >= end) {
                pause();
            } else {
                postDelayed(this, 100);
            }
        }
    };

    public VideoTrimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_video_trimmer_view, this);
        videoView = findViewById(R.id.videoView);
        rangeBar = findViewById(R.id.rangeBar);
        txtRange = findViewById(R.id.txtRange);
        ivPlay = findViewById(R.id.ivPlay);
        ivPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    pause();
                } else {
                    // Each play starts over from start instead of resuming. The cast to int holds
                    // for positions below Integer.MAX_VALUE ms, about 24.8 days.
                    videoView.seekTo((int) start);
                    videoView.start();
                    ivPlay.setImageResource(R.drawable.ic_pause);
                    // post puts the first end check on the message queue, so it runs after start()
                    // has returned.
                    post(stopAtEnd);
                }
            }
        });
        findViewById(R.id.txtSave).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * Shows the video of that path with a range over its whole length.
     */
    public void setVideo(String path) {
        this.path = path;
        videoView.setVideoURI(Uri.fromFile(new File(path)));
        rangeBar.setOnRangeSeekbarChangeListener((Number minValue, Number maxValue) -> {
            // The casts need the bar to report Long values; any other Number type throws
            // ClassCastException.
            start = (Long) minValue;
            end = (Long) maxValue;
            txtRange.setText(MusicListActivity2.formatTime(start) + " - " + MusicListActivity2.formatTime(end));
            // Seeking on every move shows the frame at the new start.
            videoView.seekTo((int) start);
        });
        try (SeekableByteChannel input = NIOUtils.readableChannel(new File(path))) {
            // getTotalDuration is in seconds as a double, and the factor 1000 turns it into the
            // milliseconds that start, end and seekTo use; for example 12.5 s becomes 12500.
            long duration = (long) (MP4Demuxer.createMP4Demuxer(input).getVideoTrack().getMeta().getTotalDuration() * 1000);
            rangeBar.setMaxValue(duration);
            // Moving the right thumb to the maximum makes the first range the whole video; apply
            // puts both new values into effect.
            rangeBar.setMaxStartValue(duration).apply();
        } catch (IOException e) {
            // If the file can't be read or parsed, the bar keeps its earlier maximum; only
            // IOException is caught here.
            e.printStackTrace();
        }
    }

    private void pause() {
        removeCallbacks(stopAtEnd);
        videoView.pause();
        ivPlay.setImageResource(R.drawable.ic_play);
    }

    private void save() {
        // The name carries the current time in ms, and cut's prepareFile removes any older file
        // with the same name.
        final File out = new File(new File(StorageUtil.getBasePath(), getContext().getString(R.string.app_name)),
                "Video_" + System.currentTimeMillis() + ".mp4");
        // start and end are copied before the thread starts, so later moves of the range bar don't
        // change a cut that is already running.
        final long from = start;
        final long to = end;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    cut(path, out, from, to);
                } catch (IOException e) {
                    e.printStackTrace();
                    // On failure the method returns before the share screen is posted.
                    return;
                }
                // startActivity is posted back to the view's UI thread, because this code runs on
                // a plain worker thread.
                post(new Runnable() {
                    @Override
                    public void run() {
                        getContext().startActivity(new Intent(getContext(), ShareVideoActivity.class).putExtra("url", out.getPath()));
                    }
                });
            }
        }).start();
    }

    /**
     * Copies the packets from the video's key frame at or before startMs up to endMs, with the
     * audio of the same span, each track's times starting at 0.
     */
    private static void cut(String src, File out, long startMs, long endMs) throws IOException {
        // Creates the output folder and deletes any old file before the output channel opens it.
        StorageUtil.prepareFile(out);
        try (SeekableByteChannel input = NIOUtils.readableChannel(new File(src));
             SeekableByteChannel output = NIOUtils.writableChannel(out)) {
            MP4Demuxer demuxer = MP4Demuxer.createMP4Demuxer(input);
            MP4Muxer muxer = MP4Muxer.createMP4MuxerToChannel(output);
            SeekableDemuxerTrack video = (SeekableDemuxerTrack) demuxer.getVideoTrack();
            // seek takes seconds, so startMs is divided by 1000.0; for example 4500 ms becomes 4.5
            // s.
            video.seek(startMs / 1000.0);
            long frame = video.getCurFrame();
            // gotoSyncFrame does nothing for the current frame, so step off it first.
            video.gotoFrame(0);
            // Moves to the key frame at or before frame, so the cut opens on a frame that decodes
            // alone. The output can therefore begin a little before startMs.
            video.gotoSyncFrame(frame);
            Packet first = video.nextFrame();
            DemuxerTrackMeta meta = video.getMeta();
            // The first packet is passed in so copy can use its pts as the zero point of the new
            // track.
            copy(video, first, muxer.addVideoTrack(meta.getCodec(), meta.getVideoCodecMeta()), endMs);
            for (DemuxerTrack audio : demuxer.getAudioTracks()) {
                ((SeekableDemuxerTrack) audio).seek(first.getPtsD());
                meta = audio.getMeta();
                copy(audio, audio.nextFrame(), muxer.addAudioTrack(meta.getCodec(), meta.getAudioCodecMeta()), endMs);
            }
            // finish writes the MP4 track index (the moov box). Without it the output can't be
            // played.
            muxer.finish();
        }
    }

    private static void copy(DemuxerTrack track, Packet packet, MuxerTrack to, long endMs) throws IOException {
        // If the track has no packet at the start point, no frames are added for it.
        if (packet == null) return;
        // pts is in the track's timescale units, and subtracting base shifts the track to start at
        // 0; with base 90000, a packet at 93000 becomes 3000.
        long base = packet.getPts();
        // getPtsD gives seconds, and the factor 1000 compares it with endMs. The first packet at
        // or past endMs, and everything after it, is not copied.
        while (packet != null && packet.getPtsD() * 1000 < endMs) {
            packet.setPts(packet.getPts() - base);
            to.addFrame(packet);
            packet = track.nextFrame();
        }
    }
}
