/*
 * Binds PopIntegral's number and title text views by id and attaches no listeners. unbind nulls
 * both fields and throws if called again.
 */
package com.lemon.sxkt.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class PopIntegral_ViewBinding implements Unbinder {
  private PopIntegral target;

  public PopIntegral_ViewBinding(PopIntegral target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not a TextView.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PopIntegral target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvTitle = null;
  }
}
