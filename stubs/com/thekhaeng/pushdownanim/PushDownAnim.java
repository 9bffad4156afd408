// Stands in for PushDownAnim (press feedback library, not served here): a pressed view shrinks and
// grows back when released.
package com.thekhaeng.pushdownanim;

import android.view.MotionEvent;
import android.view.View;

/**
 * Press feedback for a set of views: on press each scales down to the scale over the press
 * duration, on release or cancel back to full size over the release duration.
 */
public class PushDownAnim implements View.OnTouchListener {

    private final View[] views;
    private float scale = 0.9f;
    private long pressDuration = 50L;
    private long releaseDuration = 50L;

    private PushDownAnim(View[] views) {
        this.views = views;
        for (View view : views) {
            view.setOnTouchListener(this);
        }
    }

    public static PushDownAnim setPushDownAnimTo(View... views) {
        return new PushDownAnim(views);
    }

    public PushDownAnim setScale(float scale) {
        this.scale = scale;
        return this;
    }

    public PushDownAnim setDurationPush(long pressDuration) {
        this.pressDuration = pressDuration;
        return this;
    }

    public PushDownAnim setDurationRelease(long releaseDuration) {
        this.releaseDuration = releaseDuration;
        return this;
    }

    public PushDownAnim setOnClickListener(View.OnClickListener listener) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
        return this;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.animate().scaleX(scale).scaleY(scale).setDuration(pressDuration).start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.animate().scaleX(1f).scaleY(1f).setDuration(releaseDuration).start();
                break;
        }
        // The view still gets the event, so its click listener runs as usual.
        return false;
    }
}
