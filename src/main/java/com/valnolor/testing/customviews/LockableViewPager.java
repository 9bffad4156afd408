/*
 * ViewPager whose swipe handling can be turned off with setPagingEnabled; paging starts enabled.
 * When it is off, both touch handlers return false, so dragging never changes the page.
 * setCurrentItem is not overridden, so code can still change pages.
 */
package com.valnolor.testing.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class LockableViewPager extends ViewPager {
    private boolean pagingEnabled = true;


    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false while locked means the pager never takes over a gesture, so touches keep
        // going to the page content.
        if(pagingEnabled)
        {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(pagingEnabled)
        {
            return super.onTouchEvent(event);
        }
        return false;
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}
