/*
 * Fills ViewHomeSms's three bound fields from views found by id in a source view, and unbind nulls
 * them. Each lookup is required, so a missing id or a view of the wrong type throws in the
 * constructor. There are no listeners, so unbind only clears references.
 */
package com.lemon.sxkt.view.modify;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class ViewHomeSms_ViewBinding implements Unbinder {
  private ViewHomeSms target;

  public ViewHomeSms_ViewBinding(ViewHomeSms target) {
    // With one argument, the target itself is the root searched for the child ids.
    this(target, target);
  }

  public ViewHomeSms_ViewBinding(ViewHomeSms target, View source) {
    this.target = target;

    target.imgTitle = Utils.findRequiredViewAsType(source, R.id.imgTitle, "field 'imgTitle'", ImageView.class);
    target.autoVerticalScrollTextView = Utils.findRequiredViewAsType(source, R.id.autoVerticalScrollTextView, "field 'autoVerticalScrollTextView'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ViewHomeSms target = this.target;
    // this.target is nulled on the first call, so a second call fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTitle = null;
    target.autoVerticalScrollTextView = null;
    target.layoutContent = null;
  }
}
