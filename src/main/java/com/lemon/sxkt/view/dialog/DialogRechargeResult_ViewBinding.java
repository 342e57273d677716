/*
 * Binds the recharge result dialog's title and remark TextViews from the inflated content into
 * DialogRechargeResult, and unbind clears them again.
 */
package com.lemon.sxkt.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class DialogRechargeResult_ViewBinding implements Unbinder {
    private DialogRechargeResult target;

    public DialogRechargeResult_ViewBinding(DialogRechargeResult target, View source) {
        this.target = target;
        // If either id is missing or is not a TextView, construction fails with the quoted field
        // name.
        target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tvDialogTitle, "field 'tvDialogTitle'", TextView.class);
        target.tvDialogRemark = Utils.findRequiredViewAsType(source, R.id.tvDialogRemark, "field 'tvDialogRemark'", TextView.class);

    }

    @Override
    public void unbind() {
        DialogRechargeResult target = this.target;
        // A second unbind throws, because target is nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvDialogTitle = null;
        target.tvDialogRemark = null;
    }
}
