/*
 * Fills the activity's annotated view fields from a root view and routes taps on tvSign and
 * tvSignEnergy to the activity's onClick through a debouncing listener. The one-argument
 * constructor uses the window's decor view as that root, so it needs the content view to be set
 * already. unbind clears every field and both listeners, and it may run only once for each
 * binding.
 */
package com.lemon.sxkt.activity.sign;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.text.AutofitTextView;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  /**
   * Kept here because unbind clears the activity's fields first and still has to detach the
   * listeners from these two views afterwards.
   */
  private View tvSignView;
  private View tvSignEnergyView;

  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.tvSignDaysCount = Utils.findRequiredViewAsType(source, R.id.tvSignDaysCount, "field 'tvSignDaysCount'", AutofitTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // A required lookup fails at bind time when the layout has no view with this id, rather than
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.tvSign, "field 'tvSign' and method 'onClick'");
    target.tvSign = Utils.castView(view, R.id.tvSign, "field 'tvSign'", TextView.class);
    tvSignView = view;
    // The debouncing listener ignores taps that come too close together before onClick's own
    // AntiShake check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSignTips = Utils.findRequiredViewAsType(source, R.id.tvSignTips, "field 'tvSignTips'", AutofitTextView.class);
    target.tvSignEnergyTips = Utils.findRequiredViewAsType(source, R.id.tvSignEnergyTips, "field 'tvSignEnergyTips'", AutofitTextView.class);
    view = Utils.findRequiredView(source, R.id.tvSignEnergy, "field 'tvSignEnergy' and method 'onClick'");
    target.tvSignEnergy = Utils.castView(view, R.id.tvSignEnergy, "field 'tvSignEnergy'", TextView.class);
    tvSignEnergyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutSign = Utils.findRequiredViewAsType(source, R.id.layoutSign, "field 'layoutSign'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.tvSignDaysCount = null;
    target.recyclerView = null;
    target.tvSign = null;
    target.tvSignTips = null;
    target.tvSignEnergyTips = null;
    target.tvSignEnergy = null;
    target.layoutSign = null;
    target.swipeRefreshLayout = null;

    // Removes the listeners so the views no longer point back to the activity through onClick.
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    tvSignEnergyView.setOnClickListener(null);
    tvSignEnergyView = null;
  }
}
