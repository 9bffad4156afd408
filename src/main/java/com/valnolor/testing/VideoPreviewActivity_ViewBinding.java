/*
 * Binds views for VideoPreviewActivity. The constructor looks up each required view by id under
 * the given root, casts it, stores it in the matching activity field, and attaches debounced click
 * listeners to two views that call the activity's onViewClicked overloads. unbind nulls every
 * bound field and detaches both listeners. The constructor must run after the layout holding these
 * ids is in place, and unbind may only be called once.
 */
package com.valnolor.testing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnolor.testing.customviews.LockableViewPager;
import com.google.android.material.tabs.TabLayout;

public class VideoPreviewActivity_ViewBinding implements Unbinder {
    private VideoPreviewActivity target;
    private View viewIvLeft;
    private View viewVideoClick;

    /**
     * Each findRequiredViewAsType call throws if the id is missing or the view has the wrong type,
     * and the description string names the field in that error.
     */
    public VideoPreviewActivity_ViewBinding(final VideoPreviewActivity videoPreviewActivity, View view) {
        this.target = videoPreviewActivity;
        videoPreviewActivity.tabLayout = (TabLayout) Utils.findRequiredViewAsType(view, 2131362671, "field 'tabLayout'", TabLayout.class);
        videoPreviewActivity.viewPager = (LockableViewPager) Utils.findRequiredViewAsType(view, 2131362483, "field 'viewPager'", LockableViewPager.class);
        videoPreviewActivity.startTime = (TextView) Utils.findRequiredViewAsType(view, 2131362645, "field 'startTime'", TextView.class);
        videoPreviewActivity.seekbar = (SeekBar) Utils.findRequiredViewAsType(view, 2131362602, "field 'seekbar'", SeekBar.class);
        videoPreviewActivity.endTime = (TextView) Utils.findRequiredViewAsType(view, 2131362127, "field 'endTime'", TextView.class);
        videoPreviewActivity.ivPreview = (ImageView) Utils.findRequiredViewAsType(view, 2131362295, "field 'ivPreview'", ImageView.class);
        videoPreviewActivity.ivFrame = (ImageView) Utils.findRequiredViewAsType(view, 2131362294, "field 'ivFrame'", ImageView.class);
        videoPreviewActivity.playPause = (ImageView) Utils.findRequiredViewAsType(view, 2131362495, "field 'playPause'", ImageView.class);
        videoPreviewActivity.llFileLoader = (LinearLayout) Utils.findRequiredViewAsType(view, 2131362322, "field 'llFileLoader'", LinearLayout.class);
        View videoClickView = Utils.findRequiredView(view, 2131362791, "field 'videoClickView' and method 'onViewClicked'");
        videoPreviewActivity.videoClickView = videoClickView;
        this.viewVideoClick = videoClickView;
        // DebouncingOnClickListener drops rapid repeat clicks before doClick is reached.
        videoClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // This view calls the no-argument onViewClicked, while ivLeft calls the overload
                // that takes the View.
                videoPreviewActivity.onViewClicked();
            }
        });
        // The plain View is kept for the listener, and a separate cast gives the ImageView field
        // its type.
        View ivLeftView = Utils.findRequiredView(view, 2131362299, "field 'ivLeft' and method 'onViewClicked'");
        videoPreviewActivity.ivLeft = (ImageView) Utils.castView(ivLeftView, 2131362299, "field 'ivLeft'", ImageView.class);
        this.viewIvLeft = ivLeftView;
        ivLeftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                videoPreviewActivity.onViewClicked(view);
            }
        });
        videoPreviewActivity.txtTitle = (TextView) Utils.findRequiredViewAsType(view, 2131362780, "field 'txtTitle'", TextView.class);
        videoPreviewActivity.txtNext = (TextView) Utils.findRequiredViewAsType(view, 2131362773, "field 'txtNext'", TextView.class);
        videoPreviewActivity.llMedia = (LinearLayout) Utils.findRequiredViewAsType(view, 2131362334, "field 'llMedia'", LinearLayout.class);
        videoPreviewActivity.llVideoView = (RelativeLayout) Utils.findRequiredViewAsType(view, 2131362323, "field 'llVideoView'", RelativeLayout.class);
        videoPreviewActivity.mainlayout = (LinearLayout) Utils.findRequiredViewAsType(view, 2131362351, "field 'mainlayout'", LinearLayout.class);
    }

    /**
     * target is cleared first, so a second call finds it null and throws.
     */
    @Override
    public void unbind() {
        VideoPreviewActivity videoPreviewActivity = this.target;
        if (videoPreviewActivity != null) {
            this.target = null;
            videoPreviewActivity.tabLayout = null;
            videoPreviewActivity.viewPager = null;
            videoPreviewActivity.startTime = null;
            videoPreviewActivity.seekbar = null;
            videoPreviewActivity.endTime = null;
            videoPreviewActivity.ivPreview = null;
            videoPreviewActivity.ivFrame = null;
            videoPreviewActivity.playPause = null;
            videoPreviewActivity.llFileLoader = null;
            videoPreviewActivity.videoClickView = null;
            videoPreviewActivity.ivLeft = null;
            videoPreviewActivity.txtTitle = null;
            videoPreviewActivity.txtNext = null;
            videoPreviewActivity.llMedia = null;
            videoPreviewActivity.llVideoView = null;
            videoPreviewActivity.mainlayout = null;
            // The anonymous listeners capture the activity, so clearing them stops the views from
            // keeping it reachable after unbinding.
            this.viewVideoClick.setOnClickListener(null);
            this.viewVideoClick = null;
            this.viewIvLeft.setOnClickListener(null);
            this.viewIvLeft = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
