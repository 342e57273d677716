/*
 * Wires the nine bound fields of ViewSpeacialTop to views in its inflated layout and clears them
 * on unbind. ButterKnife.bind in ViewSpeacialTop finds this class by the target's class name.
 */
package com.lemon.sxkt.view.energy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class ViewSpeacialTop_ViewBinding implements Unbinder {
    private ViewSpeacialTop target;

    public ViewSpeacialTop_ViewBinding(ViewSpeacialTop target) {
        this(target, target);
    }

    public ViewSpeacialTop_ViewBinding(ViewSpeacialTop target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // The layout must declare a TextView, or a subclass, under img_id and under imb_play_back.
        // Otherwise the required lookup throws naming the field.
        target.imgId = Utils.findRequiredViewAsType(source, R.id.img_id, "field 'imgId'", TextView.class);
        target.tvEnergy = Utils.findRequiredViewAsType(source, R.id.tv_energy, "field 'tvEnergy'", TextView.class);
        target.lineID = Utils.findRequiredViewAsType(source, R.id.lineID, "field 'lineID'", LinearLayout.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.lineIntegral = Utils.findRequiredViewAsType(source, R.id.lineIntegral, "field 'lineIntegral'", LinearLayout.class);
        target.reyAll = Utils.findRequiredViewAsType(source, R.id.reyAll, "field 'reyAll'", RelativeLayout.class);
        // Because this lookup is required, imbPlayBack is never null after binding until unbind
        // runs.
        target.imbPlayBack = Utils.findRequiredViewAsType(source, R.id.imb_play_back, "field 'imbPlayBack'", TextView.class);
        target.lineLeft = Utils.findRequiredViewAsType(source, R.id.lineLeft, "field 'lineLeft'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target reference is cleared first, so a second unbind throws IllegalStateException.
        // After unbind, every method of ViewSpeacialTop that touches these views would hit null
        // fields.
        ViewSpeacialTop target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.imgId = null;
        target.tvEnergy = null;
        target.lineID = null;
        target.tvIntegral = null;
        target.lineIntegral = null;
        target.reyAll = null;
        target.imbPlayBack = null;
        target.lineLeft = null;
    }
}
