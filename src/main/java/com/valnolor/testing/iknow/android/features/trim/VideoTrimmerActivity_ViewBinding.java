/*
 * Binds the trimmer activity's layout views to the activity's fields and routes back-button clicks
 * to onViewClicked. The constructor does all lookups against the given root view, and unbind later
 * undoes them. unbind may run only once per binding, because the activity reference it clears is
 * its guard.
 */
package com.valnolor.testing.iknow.android.features.trim;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.valnolor.testing.iknow.android.widget.VideoTrimmerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valnolor.testing.R;

public class VideoTrimmerActivity_ViewBinding implements Unbinder {
  private VideoTrimmerActivity activity;

  private View backButtonView;

  public VideoTrimmerActivity_ViewBinding(final VideoTrimmerActivity activity, View view) {
    this.activity = activity;

    // The description string goes into the error raised if this id is absent from the layout.
    View backButtonView = Utils.findRequiredView(view, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    activity.ivBack = Utils.castView(backButtonView, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // Kept so unbind can detach the click listener.
    this.backButtonView = backButtonView;
    // The debouncing listener drops a click that comes too soon after the previous one.
    backButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onViewClicked();
      }

    });
    activity.txtTitle = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.trimmerView = Utils.findRequiredViewAsType(view, R.id.trimmer_view, "field 'trimmerView'", VideoTrimmerView.class);
  }

  @Override public void unbind() {
    VideoTrimmerActivity activity = this.activity;
    // A second unbind fails here, because the first one nulled the activity.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.ivBack = null;
    activity.txtTitle = null;
    activity.toolbar = null;
    activity.trimmerView = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
