/*
 * Binds a TestAnsCardResultSpeAdapter.ViewItemHolder to its row view: the constructor finds the
 * required tvItemTestCardResult TextView in source and sets it on the holder, and unbind nulls it
 * again.
 */
package com.lemon.sxkt.adapter.test;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class TestAnsCardResultSpeAdapter$ViewItemHolder_ViewBinding implements Unbinder {
  private TestAnsCardResultSpeAdapter.ViewItemHolder target;

  public TestAnsCardResultSpeAdapter$ViewItemHolder_ViewBinding(
      TestAnsCardResultSpeAdapter.ViewItemHolder target, View source) {
    this.target = target;

    target.tvItemTestCardResult = Utils.findRequiredViewAsType(source, R.id.tvItemTestCardResult, "field 'tvItemTestCardResult'", TextView.class);
  }

  @Override
  public void unbind() {
    TestAnsCardResultSpeAdapter.ViewItemHolder target = this.target;
    // Calling unbind twice fails here, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemTestCardResult = null;
  }
}
