/*
 * Binds the option view of a TestSingleAdapter row holder: the constructor finds viewTestOption by
 * id in the row view and stores it on the holder, and unbind later drops it.
 */
package com.lemon.sxkt.adapter.test;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.test.ViewTestOption;

public class TestSingleAdapter$ViewItemHolder_ViewBinding implements Unbinder {
  private TestSingleAdapter.ViewItemHolder target;

  public TestSingleAdapter$ViewItemHolder_ViewBinding(TestSingleAdapter.ViewItemHolder target,
      View source) {
    this.target = target;

    target.viewTestOption = Utils.findRequiredViewAsType(source, R.id.viewTestOption, "field 'viewTestOption'", ViewTestOption.class);
  }

  @Override
  public void unbind() {
    TestSingleAdapter.ViewItemHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTestOption = null;
  }
}
