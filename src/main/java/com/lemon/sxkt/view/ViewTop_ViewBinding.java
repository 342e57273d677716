/*
 * Binds the thirteen child views of ViewTop by id from a source view into its fields, and sets
 * them back to null on unbind. Binding must complete before any ViewTop setter runs, and unbind
 * ends the binding for good.
 */
package com.lemon.sxkt.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class ViewTop_ViewBinding implements Unbinder {
  private ViewTop target;

  @UiThread
  public ViewTop_ViewBinding(ViewTop target) {
    // The one-argument form uses the target as its own source, so the ids are looked up inside
    // ViewTop's own view tree.
    this(target, target);
  }

  @UiThread
  public ViewTop_ViewBinding(ViewTop target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws while binding, so
    // after a successful bind none of these fields is null.
    target.imbPlayBack = Utils.findRequiredViewAsType(source, R.id.imb_play_back, "field 'imbPlayBack'", ImageButton.class);
    target.lineLeft = Utils.findRequiredViewAsType(source, R.id.lineLeft, "field 'lineLeft'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lineCenter = Utils.findRequiredViewAsType(source, R.id.lineCenter, "field 'lineCenter'", RelativeLayout.class);
    target.subImg = Utils.findRequiredViewAsType(source, R.id.subImg, "field 'subImg'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
    target.lineRight = Utils.findRequiredViewAsType(source, R.id.lineRight, "field 'lineRight'", LinearLayout.class);
    target.reyAll = Utils.findRequiredViewAsType(source, R.id.reyAll, "field 'reyAll'", RelativeLayout.class);
    target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layoutAll, "field 'layoutAll'", LinearLayout.class);
    target.imvTitleIcon = Utils.findRequiredViewAsType(source, R.id.imvTitleIcon, "field 'imvTitleIcon'", ImageView.class);
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
    target.linePower = Utils.findRequiredViewAsType(source, R.id.line_power, "field 'linePower'", LinearLayout.class);
    target.imageVip = Utils.findRequiredViewAsType(source, R.id.image_vip, "field 'imageVip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewTop target = this.target;
    // A repeat call throws because target was already cleared, and once the fields are nulled, any
    // ViewTop setter called afterwards throws NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imbPlayBack = null;
    target.lineLeft = null;
    target.title = null;
    target.lineCenter = null;
    target.subImg = null;
    target.subTitle = null;
    target.lineRight = null;
    target.reyAll = null;
    target.layoutAll = null;
    target.imvTitleIcon = null;
    target.tvPower = null;
    target.linePower = null;
    target.imageVip = null;
  }
}
