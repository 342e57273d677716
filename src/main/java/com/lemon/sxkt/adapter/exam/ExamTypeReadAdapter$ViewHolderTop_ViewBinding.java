/*
 * Fills a ViewHolderTop's title TextView from its item view and nulls it on unbind; because the
 * stored target is cleared first, only the first unbind call succeeds.
 */
package com.lemon.sxkt.adapter.exam;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class ExamTypeReadAdapter$ViewHolderTop_ViewBinding implements Unbinder {

    private ExamTypeReadAdapter.ViewHolderTop target;

    public ExamTypeReadAdapter$ViewHolderTop_ViewBinding(ExamTypeReadAdapter.ViewHolderTop target, View source) {
        this.target = target;

        // Throws when the item view lacks this id or the view found is not a TextView.
        target.tvExamTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvExamTypeTitle, "field 'tvExamTypeTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        ExamTypeReadAdapter.ViewHolderTop target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvExamTypeTitle = null;
    }
}
