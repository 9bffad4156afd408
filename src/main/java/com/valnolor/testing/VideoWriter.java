package com.valnolor.testing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import org.jcodec.codecs.h264.H264Encoder;
import org.jcodec.codecs.mpeg4.mp4.EsdsBox;
import org.jcodec.common.AudioCodecMeta;
import org.jcodec.common.Codec;
import org.jcodec.common.MuxerTrack;
import org.jcodec.common.VideoCodecMeta;
import org.jcodec.common.VideoEncoder;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Packet;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Size;
import org.jcodec.containers.mp3.MPEGAudioDemuxer;
import org.jcodec.containers.mp4.MP4Packet;
import org.jcodec.containers.mp4.MP4TrackType;
import org.jcodec.containers.mp4.boxes.AudioSampleEntry;
import org.jcodec.containers.mp4.muxer.CodecMP4MuxerTrack;
import org.jcodec.containers.mp4.muxer.MP4Muxer;
import org.jcodec.scale.RgbToYuv420j;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Writes ExportService's MP4 with jcodec: H.264 frames of w x h, each lasting step / 30000 s with
 * the overlay image (if any) drawn over it, then an MP3 sound track put in as it is.
 */
class VideoWriter {
    private final SeekableByteChannel channel;
    private final MP4Muxer muxer;
    private final MuxerTrack video;
    private final H264Encoder encoder = H264Encoder.createH264Encoder();
    private final Picture rgb, yuv;
    private final ByteBuffer buffer;
    private final Bitmap bitmap, overlay;
    private final Canvas canvas;
    private final Rect rect;
    private final int[] pixels;
    private final int step;
    private int count;

    VideoWriter(File out, int w, int h, int step, String overlayPath) throws IOException {
        channel = NIOUtils.writableChannel(out);
        muxer = MP4Muxer.createMP4MuxerToChannel(channel);
        video = muxer.addVideoTrack(Codec.H264, VideoCodecMeta.createSimpleVideoCodecMeta(new Size(w, h), ColorSpace.YUV420J));
        rgb = Picture.create(w, h, ColorSpace.RGB);
        yuv = Picture.create(w, h, ColorSpace.YUV420J);
        buffer = ByteBuffer.allocate(encoder.estimateBufferSize(yuv));
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        overlay = overlayPath == null ? null : BitmapFactory.decodeFile(overlayPath);
        canvas = new Canvas(bitmap);
        rect = new Rect(0, 0, w, h);
        pixels = new int[w * h];
        this.step = step;
    }

    /**
     * Encodes the image file, scaled to the video's size, as the next frame.
     */
    void addFrame(String path) throws IOException {
        canvas.drawBitmap(BitmapFactory.decodeFile(path), null, rect, null);
        if (overlay != null) {
            canvas.drawBitmap(overlay, null, rect, null);
        }
        bitmap.getPixels(pixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
        // jcodec's RGB samples run from -128 to 127.
        byte[] data = rgb.getPlaneData(0);
        for (int i = 0; i < pixels.length; i++) {
            data[3 * i] = (byte) (((pixels[i] >> 16) & 0xff) - 128);
            data[3 * i + 1] = (byte) (((pixels[i] >> 8) & 0xff) - 128);
            data[3 * i + 2] = (byte) ((pixels[i] & 0xff) - 128);
        }
        new RgbToYuv420j().transform(rgb, yuv);
        buffer.clear();
        VideoEncoder.EncodedFrame frame = encoder.encodeFrame(yuv, buffer);
        video.addFrame(MP4Packet.createMP4Packet(frame.getData(), (long) count * step, 30000, step, count,
                frame.isKeyFrame() ? Packet.FrameType.KEY : Packet.FrameType.INTER, null, 0, (long) count * step, 0));
        count++;
    }

    /**
     * Adds the MP3's frames (if any) as an mp4a track of object type 0x6B, up to the video's end,
     * and closes the file.
     */
    void finish(String musicPath) throws IOException {
        if (musicPath != null) {
            SeekableByteChannel in = NIOUtils.readableChannel(new File(musicPath));
            MPEGAudioDemuxer mp3 = new MPEGAudioDemuxer(in);
            AudioCodecMeta meta = mp3.getMeta().getAudioCodecMeta();
            int rate = meta.getSampleRate();
            CodecMP4MuxerTrack track = muxer.addTrack(new CodecMP4MuxerTrack(muxer.getNextTrackId(), MP4TrackType.SOUND, Codec.MP3));
            AudioSampleEntry entry = AudioSampleEntry.compressedAudioSampleEntry("mp4a", 1, 16, meta.getChannelCount(), rate, 0, 0, 0);
            // jcodec's MP4 reader needs a decoder-specific part in the esds; MP3 decoders ignore it.
            entry.add(EsdsBox.createEsdsBox(ByteBuffer.wrap(new byte[2]), 0x6B, 0, 0, 0, track.getTrackId()));
            track.addSampleEntry(entry);
            long pts = 0;
            Packet packet;
            while ((packet = mp3.nextFrame()) != null) {
                // An MPEG-1 frame holds 1152 samples, an MPEG-2/2.5 frame 576.
                int samples = (packet.getData().get(1) & 0x08) != 0 ? 1152 : 576;
                if ((pts + samples) * 30000 / rate > (long) count * step) {
                    break;
                }
                packet.setPts(pts);
                packet.setDuration(samples);
                track.addFrame(packet);
                pts += samples;
            }
            in.close();
        }
        muxer.finish();
        channel.close();
    }
}
