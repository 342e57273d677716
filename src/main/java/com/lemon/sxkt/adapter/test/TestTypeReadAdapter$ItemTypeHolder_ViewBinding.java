/*
 * Binds the content row holder of TestTypeReadAdapter: the constructor finds the title and content
 * TextViews by id in the row view and sets both on the holder, and unbind nulls both fields and
 * the stored target.
 */
package com.lemon.sxkt.adapter.test;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class TestTypeReadAdapter$ItemTypeHolder_ViewBinding implements Unbinder {
  private TestTypeReadAdapter.ItemTypeHolder target;

  public TestTypeReadAdapter$ItemTypeHolder_ViewBinding(TestTypeReadAdapter.ItemTypeHolder target,
      View source) {
    this.target = target;

    target.tvTestTitle = Utils.findRequiredViewAsType(source, R.id.tvTestTitle, "field 'tvTestTitle'", TextView.class);
    target.tvTestContent = Utils.findRequiredViewAsType(source, R.id.tvTestContent, "field 'tvTestContent'", TextView.class);
  }

  @Override
  public void unbind() {
    TestTypeReadAdapter.ItemTypeHolder target = this.target;
    // A repeated unbind sees a null target and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTestTitle = null;
    target.tvTestContent = null;
  }
}
