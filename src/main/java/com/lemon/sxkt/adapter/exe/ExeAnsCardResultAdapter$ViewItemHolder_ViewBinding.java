/*
 * Fills the holder's result TextView from its item view and nulls it on unbind; the stored target
 * is cleared first, so a repeated unbind throws.
 */
package com.lemon.sxkt.adapter.exe;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class ExeAnsCardResultAdapter$ViewItemHolder_ViewBinding implements Unbinder {

    private ExeAnsCardResultAdapter.ViewItemHolder target;

    public ExeAnsCardResultAdapter$ViewItemHolder_ViewBinding(ExeAnsCardResultAdapter.ViewItemHolder target, View source) {
        this.target = target;

        // Throws if the item view has no view with this id or the view found is not a TextView.
        target.tvItemTestCardResult = Utils.findRequiredViewAsType(source, R.id.tvItemTestCardResult, "field 'tvItemTestCardResult'", TextView.class);
    }

    @Override
    public void unbind() {
        ExeAnsCardResultAdapter.ViewItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvItemTestCardResult = null;
    }
}
