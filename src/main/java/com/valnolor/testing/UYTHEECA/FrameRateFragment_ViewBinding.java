/*
 * Fills FrameRateFragment's six view fields by looking up their ids in the given view, and nulls
 * them again on unbind. ButterKnife.bind returns this object, and the fragment's onDestroyView
 * calls unbind on it.
 */
package com.valnolor.testing.UYTHEECA;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.valnolor.testing.R;

public class FrameRateFragment_ViewBinding implements Unbinder {
    private FrameRateFragment target;

    public FrameRateFragment_ViewBinding(final FrameRateFragment target, View source) {
        this.target = target;

        // Each lookup fails at bind time with a message naming the field if the id is missing or
        // the view has another type, so a layout without any of these views fails right away.
        target.rad0 = Utils.findRequiredViewAsType(source, R.id.rad0, "field 'rad0'", RadioButton.class);
        target.rad1 = Utils.findRequiredViewAsType(source, R.id.rad1, "field 'rad1'", RadioButton.class);
        target.rad2 = Utils.findRequiredViewAsType(source, R.id.rad2, "field 'rad2'", RadioButton.class);
        target.rad3 = Utils.findRequiredViewAsType(source, R.id.rad3, "field 'rad3'", RadioButton.class);
        target.radioGroup1 = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'radioGroup1'", RadioGroup.class);
        target.rad4 = Utils.findRequiredViewAsType(source, R.id.rad4, "field 'rad4'", RadioButton.class);
    }

    @Override
    public void unbind() {
        FrameRateFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rad0 = null;
        target.rad1 = null;
        target.rad2 = null;
        target.rad3 = null;
        target.radioGroup1 = null;
        target.rad4 = null;
    }
}
