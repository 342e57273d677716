/*
 * Binds a TestAnsCardResultAdapter.ViewItemHolder to its row view: the constructor finds the
 * required tvItemTestCardResult TextView in source and stores it on the holder, and unbind clears
 * that field again.
 */
package com.lemon.sxkt.adapter.test;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class TestAnsCardResultAdapter$ViewItemHolder_ViewBinding implements Unbinder {
  private TestAnsCardResultAdapter.ViewItemHolder target;

  public TestAnsCardResultAdapter$ViewItemHolder_ViewBinding(TestAnsCardResultAdapter.ViewItemHolder target,
      View source) {
    this.target = target;

    target.tvItemTestCardResult = Utils.findRequiredViewAsType(source, R.id.tvItemTestCardResult, "field 'tvItemTestCardResult'", TextView.class);
  }

  @Override
  public void unbind() {
    TestAnsCardResultAdapter.ViewItemHolder target = this.target;
    // A second unbind call fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemTestCardResult = null;
  }
}
