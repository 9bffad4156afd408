/*
 * Fills ModeSelectFragment's two TextView fields from the bound view and nulls them on unbind. A
 * second unbind throws IllegalStateException because the first one clears target.
 */
package com.valnolor.testing.UYTHEECA;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valnolor.testing.R;

import butterknife.internal.Utils;

public class ModeSelectFragment_ViewBinding implements Unbinder {
    private ModeSelectFragment target;

    public ModeSelectFragment_ViewBinding(ModeSelectFragment target, View source) {
        this.target = target;

        // Fails at bind time if the id is absent or the view is not a TextView.
        target.txtMusic = Utils.findRequiredViewAsType(source, R.id.txt_music, "field 'txtMusic'", TextView.class);
        target.txtLocal = Utils.findRequiredViewAsType(source, R.id.txt_local, "field 'txtLocal'", TextView.class);
    }

    @Override
    public void unbind() {
        ModeSelectFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtMusic = null;
        target.txtLocal = null;
    }
}
