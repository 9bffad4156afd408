/*
 * Connects a MyCreationActivity to its inflated views. The constructor looks up each required view
 * in source by id and stores it in the matching target field. It also gives the back button a
 * debounced click listener that calls the target's onViewClicked. unbind reverses all of this by
 * nulling the target's fields, detaching the listener and dropping both references. unbind may run
 * once; a second call throws IllegalStateException.
 */
package com.valnolor.testing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import butterknife.Unbinder;

public class MyCreationActivity_ViewBinding implements Unbinder {
    private MyCreationActivity target;
    /**
     * Kept so unbind can remove the click listener that the constructor sets on it.
     */
    private View backView;

    public MyCreationActivity_ViewBinding(final MyCreationActivity target, View source) {
        this.target = target;

        // Butter Knife's findRequiredView throws when the id is missing from source, so a layout
        // without ivBack cannot be bound.
        View backView = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(backView, R.id.ivBack, "field 'ivBack'", ImageView.class);
        this.backView = backView;
        // Clicks go through DebouncingOnClickListener, and doClick forwards to onViewClicked on the
        // captured target.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvMycreation = Utils.findRequiredViewAsType(source, R.id.rvMycreation, "field 'rvMycreation'", RecyclerView.class);
        target.rlData = Utils.findRequiredViewAsType(source, R.id.rlData, "field 'rlData'", RelativeLayout.class);
        target.imgError = Utils.findRequiredViewAsType(source, R.id.imgError, "field 'imgError'", ImageView.class);
        target.llErrorInfo = Utils.findRequiredViewAsType(source, R.id.llErrorInfo, "field 'llErrorInfo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyCreationActivity target = this.target;
        // A null target means unbind already ran, and that case falls through to the exception.
        if (target != null) {
            this.target = null;
            target.ivBack = null;
            target.txtTitle = null;
            target.toolbar = null;
            target.rvMycreation = null;
            target.rlData = null;
            target.imgError = null;
            target.llErrorInfo = null;
            // The listener is removed here because it captures the target, which would otherwise
            // stay reachable from the view.
            this.backView.setOnClickListener(null);
            this.backView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
