package com.valnolor.testing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import viewutil.ViewFinder;

/**
 * Assigns the seven view fields of SplashActivity from the inflated layout and clears them on
 * unbind.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    
        target.process = ViewFinder.findViewAsType(source, R.id.process, "field 'process'", ProgressBar.class);
    
        target.txtName = ViewFinder.findViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    
        target.llInfo = ViewFinder.findViewAsType(source, R.id.llInfo, "field 'llInfo'", LinearLayout.class);
    
        target.imgError = ViewFinder.findViewAsType(source, R.id.imgError, "field 'imgError'", ImageView.class);
    
        target.txtErrorInfo = ViewFinder.findViewAsType(source, R.id.txtErrorInfo, "field 'txtErrorInfo'", TextView.class);
    
        target.txtErrorAction = ViewFinder.findViewAsType(source, R.id.txtErrorAction, "field 'txtErrorAction'", TextView.class);
    
        target.llErrorInfo = ViewFinder.findViewAsType(source, R.id.llErrorInfo, "field 'llErrorInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind() throws instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.process = null;
    target.txtName = null;
    target.llInfo = null;
    target.imgError = null;
    target.txtErrorInfo = null;
    target.txtErrorAction = null;
    target.llErrorInfo = null;
  }
}
