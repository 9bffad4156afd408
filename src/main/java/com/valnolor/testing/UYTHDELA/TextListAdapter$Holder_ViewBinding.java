/*
 * Binds the single txtName TextView of a TextListAdapter.Holder from source by id. unbind clears
 * that field and the target, and a second unbind throws IllegalStateException.
 */
package com.valnolor.testing.UYTHDELA;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;
import com.valnolor.testing.R;

public class TextListAdapter$Holder_ViewBinding implements Unbinder {
    private TextListAdapter.Holder target;

    public TextListAdapter$Holder_ViewBinding(TextListAdapter.Holder holder, View source) {
        this.target = holder;

        holder.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    }

    @Override
    public void unbind() {
        TextListAdapter.Holder target = this.target;
        // A null target means the bindings were already released.
        if (target != null) {
            this.target = null;
            target.txtName = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
