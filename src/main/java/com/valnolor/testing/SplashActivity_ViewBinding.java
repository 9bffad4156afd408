/*
 * Assigns each of SplashActivity's seven bound view fields from the given root view by id, and
 * clears them again on unbind. Utils.findRequiredViewAsType fails when an id is missing or the
 * view has another type, so layout and fields must match.
 */
package com.valnolor.testing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    
        // The ids and types here must match the @BindView fields in SplashActivity.
        target.process = Utils.findRequiredViewAsType(source, R.id.process, "field 'process'", ProgressBar.class);
    
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.llInfo, "field 'llInfo'", LinearLayout.class);
    
        target.imgError = Utils.findRequiredViewAsType(source, R.id.imgError, "field 'imgError'", ImageView.class);
    
        target.txtErrorInfo = Utils.findRequiredViewAsType(source, R.id.txtErrorInfo, "field 'txtErrorInfo'", TextView.class);
    
        target.txtErrorAction = Utils.findRequiredViewAsType(source, R.id.txtErrorAction, "field 'txtErrorAction'", TextView.class);
    
        target.llErrorInfo = Utils.findRequiredViewAsType(source, R.id.llErrorInfo, "field 'llErrorInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing the fields twice.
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
