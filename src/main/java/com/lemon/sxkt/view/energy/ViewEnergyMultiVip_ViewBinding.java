/*
 * Connects each @BindView field of ViewEnergyMultiVip to the view with the matching id in its
 * inflated layout, and clears them all on unbind. ButterKnife.bind finds this class by the
 * target's class name plus _ViewBinding, so renaming either class breaks that lookup. The target's
 * fields must stay non-private because this class assigns them from the same package.
 */
package com.lemon.sxkt.view.energy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.text.AutofitTextView;
import com.lemon.sxkt.view.text.MarqueeView;

public class ViewEnergyMultiVip_ViewBinding implements Unbinder {
    private ViewEnergyMultiVip target;

    /**
     * The single-argument form searches the target's own view hierarchy. That works because the
     * layout is inflated into the target itself.
     */
    public ViewEnergyMultiVip_ViewBinding(ViewEnergyMultiVip target) {
        this(target, target);
    }

    public ViewEnergyMultiVip_ViewBinding(ViewEnergyMultiVip target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.layoutEnergyCard = Utils.findRequiredViewAsType(source, R.id.layoutEnergyCard, "field 'layoutEnergyCard'", LinearLayout.class);
        target.imvEnergyTitle = Utils.findRequiredViewAsType(source, R.id.imvEnergyTitle, "field 'imvEnergyTitle'", ImageView.class);
        target.imvEnergyUser1 = Utils.findRequiredViewAsType(source, R.id.imvEnergyUser1, "field 'imvEnergyUser1'", ImageView.class);
        target.tvEnergyUserName1 = Utils.findRequiredViewAsType(source, R.id.tvEnergyUserName1, "field 'tvEnergyUserName1'", AutofitTextView.class);
        target.reyTop = Utils.findRequiredViewAsType(source, R.id.reyTop, "field 'reyTop'", LinearLayout.class);
        target.tvEnergyBalance = Utils.findRequiredViewAsType(source, R.id.tvEnergyBalance, "field 'tvEnergyBalance'", TextView.class);
        target.tvPowerConsume = Utils.findRequiredViewAsType(source, R.id.tv_powerConsume, "field 'tvPowerConsume'", TextView.class);
        target.layoutEnergyUser = Utils.findRequiredViewAsType(source, R.id.layoutEnergyUser, "field 'layoutEnergyUser'", RelativeLayout.class);
        target.imvEnergyInfo = Utils.findRequiredViewAsType(source, R.id.imvEnergyInfo, "field 'imvEnergyInfo'", ImageView.class);
        target.mvEnergyAdvert = Utils.findRequiredViewAsType(source, R.id.mvEnergyAdvert, "field 'mvEnergyAdvert'", MarqueeView.class);
        target.layoutEnergyAdvert = Utils.findRequiredViewAsType(source, R.id.layoutEnergyAdvert, "field 'layoutEnergyAdvert'", RelativeLayout.class);
        target.layoutGoodNews = Utils.findRequiredViewAsType(source, R.id.layoutGoodNews, "field 'layoutGoodNews'", LinearLayout.class);
        target.layoutEnergyInfo = Utils.findRequiredViewAsType(source, R.id.layoutEnergyInfo, "field 'layoutEnergyInfo'", RelativeLayout.class);
        target.reyNoVIP = Utils.findRequiredViewAsType(source, R.id.reyNoVIP, "field 'reyNoVIP'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target reference is cleared before the fields, so a second unbind throws
        // IllegalStateException instead of clearing twice. After unbind, reSetView and the click
        // setters on the target would hit null fields.
        ViewEnergyMultiVip target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.layoutEnergyCard = null;
        target.imvEnergyTitle = null;
        target.imvEnergyUser1 = null;
        target.tvEnergyUserName1 = null;
        target.reyTop = null;
        target.tvEnergyBalance = null;
        target.tvPowerConsume = null;
        target.layoutEnergyUser = null;
        target.imvEnergyInfo = null;
        target.mvEnergyAdvert = null;
        target.layoutEnergyAdvert = null;
        target.layoutGoodNews = null;
        target.layoutEnergyInfo = null;
        target.reyNoVIP = null;
    }
}
