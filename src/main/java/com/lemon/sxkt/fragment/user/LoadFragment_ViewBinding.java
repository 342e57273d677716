/*
 * Wires LoadFragment's layoutAll and imageView fields from the inflated view and clears them
 * again. The constructor looks up each view by id and type. unbind nulls both fields and the
 * stored target, so calling it a second time throws IllegalStateException.
 */
package com.lemon.sxkt.fragment.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class LoadFragment_ViewBinding implements Unbinder {
  private LoadFragment target;

  public LoadFragment_ViewBinding(LoadFragment target, View source) {
    this.target = target;

    target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layoutAll, "field 'layoutAll'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutAll = null;
    target.imageView = null;
  }
}
