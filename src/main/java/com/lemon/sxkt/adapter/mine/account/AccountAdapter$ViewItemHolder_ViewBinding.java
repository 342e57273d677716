/*
 * Looks up the time and remark TextViews of an account record row by id into the holder's fields,
 * and sets them to null on unbind. A second unbind throws IllegalStateException, because the first
 * one clears the target reference.
 */
package com.lemon.sxkt.adapter.mine.account;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class AccountAdapter$ViewItemHolder_ViewBinding implements Unbinder {

    private AccountAdapter.ViewItemHolder target;

    @UiThread
    public AccountAdapter$ViewItemHolder_ViewBinding(AccountAdapter.ViewItemHolder target, View source) {
        this.target = target;

        // Throws if either id is missing from the row or is not a TextView.
        target.tvAccountTime = Utils.findRequiredViewAsType(source, R.id.tvAccountTime, "field 'tvAccountTime'", TextView.class);
        target.tvAccountRemark = Utils.findRequiredViewAsType(source, R.id.tvAccountRemark, "field 'tvAccountRemark'", TextView.class);
    }

    @Override
    public void unbind() {
        AccountAdapter.ViewItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAccountTime = null;
        target.tvAccountRemark = null;
    }
}
