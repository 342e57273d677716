/*
 * Assigns the three bound fields of ViewEnergyNews from its inflated layout and clears them on
 * unbind. ButterKnife.bind in ViewEnergyNews finds this class by the target's class name.
 */
package com.lemon.sxkt.view.energy;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.text.MarqueeView;

public class ViewEnergyNews_ViewBinding implements Unbinder {
    private ViewEnergyNews target;

    public ViewEnergyNews_ViewBinding(ViewEnergyNews target) {
        this(target, target);
    }

    public ViewEnergyNews_ViewBinding(ViewEnergyNews target, View source) {
        this.target = target;

        // Each id must be present with the stated view class, or the required lookup throws with
        // the quoted field name.
        target.imgNews = Utils.findRequiredViewAsType(source, R.id.imgNews, "field 'imgNews'", ImageView.class);
        target.mvEnergyAdvert = Utils.findRequiredViewAsType(source, R.id.mvEnergyAdvert, "field 'mvEnergyAdvert'", MarqueeView.class);
        target.layoutEnergyAdvert = Utils.findRequiredViewAsType(source, R.id.layoutEnergyAdvert, "field 'layoutEnergyAdvert'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target reference is cleared first, so a second unbind throws IllegalStateException.
        // After unbind, showAd and startAd would hit null fields.
        ViewEnergyNews target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgNews = null;
        target.mvEnergyAdvert = null;
        target.layoutEnergyAdvert = null;
    }
}
