/*
 * Fills a ViewHolderContent's two TextView fields from its item view and nulls them on unbind; the
 * stored target is cleared first, so a second unbind throws instead of running again.
 */
package com.lemon.sxkt.adapter.exam;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class ExamTypeReadAdapter$ViewHolderContent_ViewBinding implements Unbinder {

    private ExamTypeReadAdapter.ViewHolderContent target;

    public ExamTypeReadAdapter$ViewHolderContent_ViewBinding(ExamTypeReadAdapter.ViewHolderContent target, View source) {
        this.target = target;

        // Each lookup throws if the view with that id is missing or is not a TextView, so both ids
        // must exist in the inflated layout.
        target.tvTestTitle = Utils.findRequiredViewAsType(source, R.id.tvTestTitle, "field 'tvTestTitle'", TextView.class);
        target.tvTestContent = Utils.findRequiredViewAsType(source, R.id.tvTestContent, "field 'tvTestContent'", TextView.class);
    }

    @Override
    public void unbind() {
        ExamTypeReadAdapter.ViewHolderContent target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTestTitle = null;
        target.tvTestContent = null;
    }
}
