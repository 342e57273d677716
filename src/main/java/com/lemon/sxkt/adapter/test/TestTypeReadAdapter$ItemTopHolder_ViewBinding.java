/*
 * Binds the header row holder of TestTypeReadAdapter: the constructor finds tvTestTitle by id in
 * the row view and sets it on the holder, and unbind sets it back to null.
 */
package com.lemon.sxkt.adapter.test;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class TestTypeReadAdapter$ItemTopHolder_ViewBinding implements Unbinder {
  private TestTypeReadAdapter.ItemTopHolder target;

  public TestTypeReadAdapter$ItemTopHolder_ViewBinding(TestTypeReadAdapter.ItemTopHolder target,
      View source) {
    this.target = target;

    target.tvTestTitle = Utils.findRequiredViewAsType(source, R.id.tvTestTitle, "field 'tvTestTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TestTypeReadAdapter.ItemTopHolder target = this.target;
    // Unbinding a second time throws, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTestTitle = null;
  }
}
