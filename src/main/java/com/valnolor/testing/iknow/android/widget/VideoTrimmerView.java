package com.valnolor.testing.iknow.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The cutter's player and range. TODO(H4 phase 2): layout_video_trimmer_view, play the range,
 * save the cut.
 */
public class VideoTrimmerView extends FrameLayout {

    public VideoTrimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
