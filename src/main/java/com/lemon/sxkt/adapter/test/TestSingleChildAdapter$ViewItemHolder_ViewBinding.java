/*
 * Binds the option view of a TestSingleChildAdapter row holder: the constructor looks up
 * viewTestOption by id in the row view and sets it on the holder, and unbind clears it again.
 */
package com.lemon.sxkt.adapter.test;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.test.ViewTestOption;

public class TestSingleChildAdapter$ViewItemHolder_ViewBinding implements Unbinder {
  private TestSingleChildAdapter.ViewItemHolder target;

  public TestSingleChildAdapter$ViewItemHolder_ViewBinding(TestSingleChildAdapter.ViewItemHolder target,
      View source) {
    this.target = target;

    target.viewTestOption = Utils.findRequiredViewAsType(source, R.id.viewTestOption, "field 'viewTestOption'", ViewTestOption.class);
  }

  @Override
  public void unbind() {
    TestSingleChildAdapter.ViewItemHolder target = this.target;
    // Calling unbind twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTestOption = null;
  }
}
