/*
 * Binds the ViewTestOption of a TestMultiAdapter holder by resource id, throwing if it is missing
 * or of another type. unbind clears it and may run only once.
 */
package com.lemon.sxkt.adapter.test;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.test.ViewTestOption;

public class TestMultiAdapter$ViewItemHolder_ViewBinding implements Unbinder {
  private TestMultiAdapter.ViewItemHolder target;

  public TestMultiAdapter$ViewItemHolder_ViewBinding(TestMultiAdapter.ViewItemHolder target,
      View source) {
    this.target = target;

    target.viewTestOption = Utils.findRequiredViewAsType(source, R.id.viewTestOption, "field 'viewTestOption'", ViewTestOption.class);
  }

  @Override
  public void unbind() {
    TestMultiAdapter.ViewItemHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTestOption = null;
  }
}
