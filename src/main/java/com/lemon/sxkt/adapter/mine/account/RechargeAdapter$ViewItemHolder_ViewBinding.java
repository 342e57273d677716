/*
 * Resolves the eight views of a recharge option row by id into the holder's fields and sets them
 * to null on unbind. The row container, bonus block, amount, bonus and price texts and both icons
 * are checked against their classes. The first unbind drops the target, and a repeated unbind
 * throws.
 */
package com.lemon.sxkt.adapter.mine.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class RechargeAdapter$ViewItemHolder_ViewBinding implements Unbinder {

    private RechargeAdapter.ViewItemHolder target;

    @UiThread
    public RechargeAdapter$ViewItemHolder_ViewBinding(RechargeAdapter.ViewItemHolder target, View source) {
        this.target = target;

        target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layoutAll, "field 'layoutAll'", LinearLayout.class);
        target.layoutRechargeGive = Utils.findRequiredViewAsType(source, R.id.layoutRechargeGive, "field 'layoutRechargeGive'", LinearLayout.class);
        target.tvRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tvRechargeAmount, "field 'tvRechargeAmount'", TextView.class);
        target.tvRechargeGive = Utils.findRequiredViewAsType(source, R.id.tvRechargeGive, "field 'tvRechargeGive'", TextView.class);
        target.tvRechargePrice = Utils.findRequiredViewAsType(source, R.id.tvRechargePrice, "field 'tvRechargePrice'", TextView.class);
        target.imvItemIcon = Utils.findRequiredViewAsType(source, R.id.imvItemIcon, "field 'imvItemIcon'", ImageView.class);
        target.imvRechargeGive = Utils.findRequiredViewAsType(source, R.id.imvRechargeGive, "field 'imvRechargeGive'", ImageView.class);
        // findRequiredView does no class check, which matches the field's plain View type, so any
        // view with this id is accepted.
        target.viewline = Utils.findRequiredView(source, R.id.viewline, "field 'viewline'");
    }

    @Override
    public void unbind() {
        RechargeAdapter.ViewItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before clearing the fields is what makes a later unbind throw.
        this.target = null;

        target.layoutAll = null;
        target.layoutRechargeGive = null;
        target.tvRechargeAmount = null;
        target.tvRechargeGive = null;
        target.tvRechargePrice = null;
        target.imvItemIcon = null;
        target.imvRechargeGive = null;
        target.viewline = null;
    }
}
