/*
 * A VideoView that, when given a URI, also reads the video's height and width from its metadata
 * into fields. Playback setup goes to VideoView first. The dimensions are then read from the URI's
 * path. Measuring defers wholly to VideoView.
 */
package com.valnolor.testing.iknow.android.widget;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

import java.io.IOException;

public class ZVideoView extends VideoView {

  private int mDefaultWidth = 480;
  private int mDefaultHeight = 480;
  /**
   * These stay at 1 until setVideoURI parses metadata. A failed parse keeps the previous values.
   */
  private int videoWidth = 1;
  private int videoHeight = 1;

  public ZVideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override public void setVideoURI(Uri uri) {
    super.setVideoURI(uri);
    // Read the video's dimensions from its metadata
    MediaMetadataRetriever retr = new MediaMetadataRetriever();
    retr.setDataSource(uri.getPath());
    String height = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
    String width = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
    // The retriever is released before parsing, since only the two extracted strings are needed.
    try {
      retr.release();
    } catch (IOException e) {
      e.printStackTrace();
    }
    try {
      // If the height parses but the width does not, only the height changes. Absent metadata
      // gives null, and parseInt rejects null with NumberFormatException.
      videoHeight = Integer.parseInt(height);
      videoWidth = Integer.parseInt(width);
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
  }
}
