/*
 * Wires EnergyMainFragment's annotated fields to views in the inflated layout and routes clicks on
 * the details text to onClickEvent. The constructor resolves each id in source with ButterKnife's
 * required-view lookups and assigns the result to the target; unbind reverses it, nulling every
 * field and detaching the click listener. Calling unbind twice throws IllegalStateException.
 */
package com.lemon.sxkt.fragment.energy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;

public class EnergyMainFragment_ViewBinding implements Unbinder {
    private EnergyMainFragment target;

    /**
     * Kept only so unbind can remove the click listener from it.
     */
    private View viewDetailsInfo;

    public EnergyMainFragment_ViewBinding(final EnergyMainFragment target, View source) {
        this.target = target;

        View view;
        target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
        target.imgUserIcon = Utils.findRequiredViewAsType(source, R.id.img_userIcon, "field 'imgUserIcon'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
        target.imgVipType = Utils.findRequiredViewAsType(source, R.id.img_vipType, "field 'imgVipType'", ImageView.class);
        target.tvPowerConsume = Utils.findRequiredViewAsType(source, R.id.tv_powerConsume, "field 'tvPowerConsume'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // Fetched as a plain View first because it serves both as a field and as a click source;
        // castView then types it for the field.
        view = Utils.findRequiredView(source, R.id.tv_detailsInfo, "field 'tvDetailsInfo' and method 'onClickEvent'");
        target.tvDetailsInfo = Utils.castView(view, R.id.tv_detailsInfo, "field 'tvDetailsInfo'", TextView.class);
        viewDetailsInfo = view;
        // ButterKnife's debouncing listener forwards each accepted click to the fragment's
        // onClickEvent.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickEvent(clicked);
            }
        });
        target.tvPowerNum = Utils.findRequiredViewAsType(source, R.id.tv_power_num, "field 'tvPowerNum'", TextView.class);
    }

    @Override
    public void unbind() {
        EnergyMainFragment target = this.target;
        // A second unbind finds target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind call fails the check above.
        this.target = null;

        target.viewTop = null;
        target.imgUserIcon = null;
        target.tvUserName = null;
        target.imgVipType = null;
        target.tvPowerConsume = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.tvDetailsInfo = null;
        target.tvPowerNum = null;

        // Detaching the listener stops clicks from reaching a fragment whose views are already
        // nulled.
        viewDetailsInfo.setOnClickListener(null);
        viewDetailsInfo = null;
    }
}
