package com.valnolor.testing.UYTHEECA;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import butterknife.internal.Utils;

/**
 * Looks up each view by id in the inflated layout and stores it in the fragment's fields. unbind
 * clears them again.
 */
public class FrameRateFragment_ViewBinding implements Unbinder {
    private FrameRateFragment target;

    public FrameRateFragment_ViewBinding(final FrameRateFragment target, View source) {
        this.target = target;

        target.rad0 = Utils.findRequiredViewAsType(source, 2131362511, "field 'rad0'", RadioButton.class);
        target.rad1 = Utils.findRequiredViewAsType(source, 2131362512, "field 'rad1'", RadioButton.class);
        target.rad2 = Utils.findRequiredViewAsType(source, 2131362513, "field 'rad2'", RadioButton.class);
        target.rad3 = Utils.findRequiredViewAsType(source, 2131362514, "field 'rad3'", RadioButton.class);
        target.radioGroup1 = Utils.findRequiredViewAsType(source, 2131362517, "field 'radioGroup1'", RadioGroup.class);
        target.rad4 = Utils.findRequiredViewAsType(source, 2131362515, "field 'rad4'", RadioButton.class);
    }

    @Override
    public void unbind() {
        FrameRateFragment target = this.target;
        // A second unbind throws instead of silently clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so afterwards the binding holds no reference to the fragment.
        this.target = null;

        target.rad0 = null;
        target.rad1 = null;
        target.rad2 = null;
        target.rad3 = null;
        target.radioGroup1 = null;
        target.rad4 = null;
    }
}
