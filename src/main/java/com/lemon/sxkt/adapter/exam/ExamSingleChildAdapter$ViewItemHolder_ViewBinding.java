/*
 * Fills the holder's viewTestOption field from its item view and clears it on unbind; the stored
 * target is nulled first, so only the first unbind call succeeds.
 */
package com.lemon.sxkt.adapter.exam;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.test.ViewTestOption;

public class ExamSingleChildAdapter$ViewItemHolder_ViewBinding implements Unbinder {

    private ExamSingleChildAdapter.ViewItemHolder target;

    public ExamSingleChildAdapter$ViewItemHolder_ViewBinding(ExamSingleChildAdapter.ViewItemHolder target, View source) {
        this.target = target;

        // Throws if the item view has no view with this id, or if the view found is not a
        // ViewTestOption.
        target.viewTestOption = Utils.findRequiredViewAsType(source, R.id.viewTestOption, "field 'viewTestOption'", ViewTestOption.class);
    }

    @Override
    public void unbind() {
        ExamSingleChildAdapter.ViewItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewTestOption = null;
    }
}
