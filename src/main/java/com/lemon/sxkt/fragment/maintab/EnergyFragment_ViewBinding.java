/*
 * Connects an EnergyFragment to the views of its inflated layout and later disconnects it. The
 * constructor looks up each view by resource id inside the source view, casts it to the declared
 * field type and stores it on the fragment. Only the energy balance text also gets a click
 * handler, which routes clicks to the fragment's onClickEvent. unbind reverses this by nulling
 * every stored view, detaching that one listener and dropping the fragment reference, so it must
 * be called only after construction and only once.
 */
package com.lemon.sxkt.fragment.maintab;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.energy.ViewEnergyVip;
import com.lemon.sxkt.view.text.MarqueeView;

public class EnergyFragment_ViewBinding implements Unbinder {
  /**
   * Reference to the bound fragment; unbind sets it to null and uses that null as the marker that
   * bindings were already cleared.
   */
  private EnergyFragment target;

  /**
   * Kept separately from the fragment's field so unbind can still reach this view to remove its
   * click listener after the fragment's fields are nulled.
   */
  private View tvEnergyBalanceView;

  public EnergyFragment_ViewBinding(final EnergyFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an error containing the given description if the id is not present in source, so
    // a layout without this view cannot bind silently.
    view = Utils.findRequiredView(source, R.id.tvEnergyBalance, "field 'tvEnergyBalance' and method 'onClickEvent'");
    target.tvEnergyBalance = Utils.castView(view, R.id.tvEnergyBalance, "field 'tvEnergyBalance'", TextView.class);
    tvEnergyBalanceView = view;
    // The debouncing listener drops clicks that arrive in quick succession, and passes the clicked
    // view itself to onClickEvent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    // Each remaining view is looked up and cast in one step, and the call fails if the id is
    // missing or the view is not of the stated class.
    target.mvEnergyAdvert = Utils.findRequiredViewAsType(source, R.id.mvEnergyAdvert, "field 'mvEnergyAdvert'", MarqueeView.class);
    target.imvEnergyTitle = Utils.findRequiredViewAsType(source, R.id.imvEnergyTitle, "field 'imvEnergyTitle'", ImageView.class);
    target.layoutEnergyCard = Utils.findRequiredViewAsType(source, R.id.layoutEnergyCard, "field 'layoutEnergyCard'", LinearLayout.class);
    target.tvPowerConsume = Utils.findRequiredViewAsType(source, R.id.tv_powerConsume, "field 'tvPowerConsume'", TextView.class);
    target.imvEnergyInfo = Utils.findRequiredViewAsType(source, R.id.imvEnergyInfo, "field 'imvEnergyInfo'", ImageView.class);
    target.layoutEnergyInfo = Utils.findRequiredViewAsType(source, R.id.layoutEnergyInfo, "field 'layoutEnergyInfo'", RelativeLayout.class);
    // Binding goes by resource id, so the layout id tvEnergyUserName1 fills the field
    // tvEnergyUserName even though the names differ.
    target.tvEnergyUserName = Utils.findRequiredViewAsType(source, R.id.tvEnergyUserName1, "field 'tvEnergyUserName'", TextView.class);
    target.imvEnergyUser = Utils.findRequiredViewAsType(source, R.id.imvEnergyUser1, "field 'imvEnergyUser'", ImageView.class);
    target.layoutEnergyAdvert = Utils.findRequiredViewAsType(source, R.id.layoutEnergyAdvert, "field 'layoutEnergyAdvert'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewEnergyVip = Utils.findRequiredViewAsType(source, R.id.viewEnergyVip, "field 'viewEnergyVip'", ViewEnergyVip.class);
    target.NSlayoutAll = Utils.findRequiredViewAsType(source, R.id.NSlayoutAll, "field 'NSlayoutAll'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.reyNoVIP = Utils.findRequiredViewAsType(source, R.id.reyNoVIP, "field 'reyNoVIP'", RelativeLayout.class);
    target.layoutGoodNews = Utils.findRequiredViewAsType(source, R.id.layoutGoodNews, "field 'layoutGoodNews'", LinearLayout.class);
    target.tvVipY = Utils.findRequiredViewAsType(source, R.id.tv_vip_y, "field 'tvVipY'", TextView.class);
    target.reyTop = Utils.findRequiredViewAsType(source, R.id.reyTop, "field 'reyTop'", LinearLayout.class);
    target.imgVipType = Utils.findRequiredViewAsType(source, R.id.img_vipType, "field 'imgVipType'", ImageView.class);
    target.lineNum = Utils.findRequiredViewAsType(source, R.id.lineNum, "field 'lineNum'", LinearLayout.class);
    target.reyNum = Utils.findRequiredViewAsType(source, R.id.reyNum, "field 'reyNum'", RelativeLayout.class);
    target.layoutEnergyUser = Utils.findRequiredViewAsType(source, R.id.layoutEnergyUser, "field 'layoutEnergyUser'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EnergyFragment target = this.target;
    // A second call to unbind throws rather than passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are nulled, so the fragment is no longer referenced from here even
    // while the method runs.
    this.target = null;

    target.tvEnergyBalance = null;
    target.mvEnergyAdvert = null;
    target.imvEnergyTitle = null;
    target.layoutEnergyCard = null;
    target.tvPowerConsume = null;
    target.imvEnergyInfo = null;
    target.layoutEnergyInfo = null;
    target.tvEnergyUserName = null;
    target.imvEnergyUser = null;
    target.layoutEnergyAdvert = null;
    target.recyclerView = null;
    target.viewEnergyVip = null;
    target.NSlayoutAll = null;
    target.swipeRefreshLayout = null;
    target.viewTop = null;
    target.reyNoVIP = null;
    target.layoutGoodNews = null;
    target.tvVipY = null;
    target.reyTop = null;
    target.imgVipType = null;
    target.lineNum = null;
    target.reyNum = null;
    target.layoutEnergyUser = null;

    // The listener is removed because the anonymous class captures the fragment, and otherwise the
    // view would keep the fragment reachable.
    tvEnergyBalanceView.setOnClickListener(null);
    tvEnergyBalanceView = null;
  }
}
