/*
 * Binds the rule dialog's single content TextView into DialogRule, and unbind clears it.
 */
package com.lemon.sxkt.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class DialogRule_ViewBinding implements Unbinder {
    private DialogRule target;

    public DialogRule_ViewBinding(DialogRule target, View source) {
        this.target = target;
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        DialogRule target = this.target;
        // A repeated unbind throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvContent = null;
    }
}
