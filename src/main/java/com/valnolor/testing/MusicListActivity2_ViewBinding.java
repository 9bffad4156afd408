/*
 * Wires MusicListActivity2's fields to the views under a given root. Each required view is looked
 * up by id and cast. The back row gets a click listener that calls the activity's onViewClicked.
 * unbind reverses this by nulling the fields and detaching the listener, and it may run only once.
 */
package com.valnolor.testing;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnolor.testing.musiclist.EmptyRecyclerView;

/**
 * Binds the music list's seven views and its back click; unbind clears them once.
 */
public class MusicListActivity2_ViewBinding implements Unbinder {
    private MusicListActivity2 target;
    private View backView;

    public MusicListActivity2_ViewBinding(final MusicListActivity2 target, View source) {
        this.target = target;

        // If the id is missing from the layout, findRequiredViewAsType throws an exception naming
        // the field rather than leaving it null.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
        target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
        target.rvMusic = Utils.findRequiredViewAsType(source, R.id.rvMusic, "field 'rvMusic'", EmptyRecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        View backView = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
        // Kept so that unbind can remove the listener from this exact view.
        this.backView = backView;
        // ButterKnife's debouncing listener drops clicks that arrive while an earlier one is still
        // pending, so a quick double tap calls onViewClicked once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MusicListActivity2 target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.ivLeft = null;
        target.ivRight = null;
        target.llEmptyView = null;
        target.rvMusic = null;
        target.toolbar = null;
        target.txtTitle = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
