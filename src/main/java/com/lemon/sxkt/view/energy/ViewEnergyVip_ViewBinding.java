/*
 * Wires the four bound fields of ViewEnergyVip to its inflated views and clears them on unbind.
 * ButterKnife.bind in ViewEnergyVip finds this class by the target's class name plus _ViewBinding.
 */
package com.lemon.sxkt.view.energy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.text.AutofitTextView;

public class ViewEnergyVip_ViewBinding implements Unbinder {
    private ViewEnergyVip target;

    public ViewEnergyVip_ViewBinding(ViewEnergyVip target) {
        this(target, target);
    }

    public ViewEnergyVip_ViewBinding(ViewEnergyVip target, View source) {
        this.target = target;

        // Each id must be present with the stated class. For example, the layout must declare an
        // AutofitTextView under tvEnergyUserName, or the lookup throws naming that field.
        target.imvEnergyUser = Utils.findRequiredViewAsType(source, R.id.imvEnergyUser, "field 'imvEnergyUser'", ImageView.class);
        target.tvEnergyUserName = Utils.findRequiredViewAsType(source, R.id.tvEnergyUserName, "field 'tvEnergyUserName'", AutofitTextView.class);
        target.imvEnergyTitle = Utils.findRequiredViewAsType(source, R.id.imvEnergyTitle, "field 'imvEnergyTitle'", ImageView.class);
        target.layoutEnergyCard = Utils.findRequiredViewAsType(source, R.id.layoutEnergyCard, "field 'layoutEnergyCard'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target reference is cleared first, so a second unbind throws IllegalStateException.
        // After unbind, setUserInfos would hit null fields.
        ViewEnergyVip target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvEnergyUser = null;
        target.tvEnergyUserName = null;
        target.imvEnergyTitle = null;
        target.layoutEnergyCard = null;
    }
}
