/*
 * Binds the views of EnergyMainActivity's layout into that activity's fields and routes clicks on
 * the balance text to its onClickEvent method. Construction does all the lookups in one pass
 * against a root view, and each lookup throws if the id is missing or the view is of another
 * class. The binding keeps the activity and the clickable view so that unbind can later null every
 * field and detach the listener. unbind works once; a second call throws because the stored
 * activity is already gone.
 */
package com.lemon.sxkt.activity.energy;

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
import com.lemon.sxkt.view.text.AutofitTextView;
import com.lemon.sxkt.view.text.MarqueeView;

public class EnergyMainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private EnergyMainActivity target;

  /**
   * Held apart from the activity's own field so unbind can still reach the view and detach its
   * listener after the activity's fields are nulled.
   */
  private View tvEnergyBalanceView;

  public EnergyMainActivity_ViewBinding(EnergyMainActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set;
    // otherwise the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public EnergyMainActivity_ViewBinding(final EnergyMainActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent from source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.viewEnergyVip = Utils.findRequiredViewAsType(source, R.id.viewEnergyVip, "field 'viewEnergyVip'", ViewEnergyVip.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutEnergyCard = Utils.findRequiredViewAsType(source, R.id.layoutEnergyCard, "field 'layoutEnergyCard'", LinearLayout.class);
    target.imvEnergyTitle = Utils.findRequiredViewAsType(source, R.id.imvEnergyTitle, "field 'imvEnergyTitle'", ImageView.class);
    // The layout ids carry a trailing 1 while the fields do not, so renaming either side breaks
    // the lookup.
    target.imvEnergyUser = Utils.findRequiredViewAsType(source, R.id.imvEnergyUser1, "field 'imvEnergyUser'", ImageView.class);
    target.tvEnergyUserName = Utils.findRequiredViewAsType(source, R.id.tvEnergyUserName1, "field 'tvEnergyUserName'", AutofitTextView.class);
    // Fetched once as a plain View because it serves both the field cast and the click binding.
    view = Utils.findRequiredView(source, R.id.tvEnergyBalance, "field 'tvEnergyBalance' and method 'onClickEvent'");
    target.tvEnergyBalance = Utils.castView(view, R.id.tvEnergyBalance, "field 'tvEnergyBalance'", TextView.class);
    tvEnergyBalanceView = view;
    // The debouncing listener drops rapid repeated clicks before forwarding the click to
    // onClickEvent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    target.tvPowerConsume = Utils.findRequiredViewAsType(source, R.id.tv_powerConsume, "field 'tvPowerConsume'", TextView.class);
    target.imvEnergyInfo = Utils.findRequiredViewAsType(source, R.id.imvEnergyInfo, "field 'imvEnergyInfo'", ImageView.class);
    target.mvEnergyAdvert = Utils.findRequiredViewAsType(source, R.id.mvEnergyAdvert, "field 'mvEnergyAdvert'", MarqueeView.class);
    target.layoutEnergyAdvert = Utils.findRequiredViewAsType(source, R.id.layoutEnergyAdvert, "field 'layoutEnergyAdvert'", RelativeLayout.class);
    target.layoutEnergyInfo = Utils.findRequiredViewAsType(source, R.id.layoutEnergyInfo, "field 'layoutEnergyInfo'", RelativeLayout.class);
    target.NSlayoutAll = Utils.findRequiredViewAsType(source, R.id.NSlayoutAll, "field 'NSlayoutAll'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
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
    // Copying to a local and nulling the field first makes any later call see the cleared state
    // and throw.
    EnergyMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.viewEnergyVip = null;
    target.recyclerView = null;
    target.layoutEnergyCard = null;
    target.imvEnergyTitle = null;
    target.imvEnergyUser = null;
    target.tvEnergyUserName = null;
    target.tvEnergyBalance = null;
    target.tvPowerConsume = null;
    target.imvEnergyInfo = null;
    target.mvEnergyAdvert = null;
    target.layoutEnergyAdvert = null;
    target.layoutEnergyInfo = null;
    target.NSlayoutAll = null;
    target.swipeRefreshLayout = null;
    target.reyNoVIP = null;
    target.layoutGoodNews = null;
    target.tvVipY = null;
    target.reyTop = null;
    target.imgVipType = null;
    target.lineNum = null;
    target.reyNum = null;
    target.layoutEnergyUser = null;

    // Detaching the listener releases the anonymous class that still holds the activity as its
    // final target.
    tvEnergyBalanceView.setOnClickListener(null);
    tvEnergyBalanceView = null;
  }
}
