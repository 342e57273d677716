/*
 * Binds the activity's ViewPager field from its layout, searching the window's decor view when
 * only the activity is given. unbind nulls that field; a second unbind throws because the stored
 * activity is already cleared.
 */
package com.lemon.sxkt.activity.energy;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class EnergyNewMainActivity_ViewBinding implements Unbinder {
  private EnergyNewMainActivity target;

  public EnergyNewMainActivity_ViewBinding(EnergyNewMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnergyNewMainActivity_ViewBinding(EnergyNewMainActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    EnergyNewMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
