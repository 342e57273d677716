/*
 * Binds the option label, option content and enclosing row of a TestBlanksAdapter holder by
 * resource id. The constructor throws if any id is missing or has another view type. unbind clears
 * all three fields and may run only once.
 */
package com.lemon.sxkt.adapter.test;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class TestBlanksAdapter$ViewItemHolder_ViewBinding implements Unbinder {
  private TestBlanksAdapter.ViewItemHolder target;

  public TestBlanksAdapter$ViewItemHolder_ViewBinding(TestBlanksAdapter.ViewItemHolder target,
      View source) {
    this.target = target;

    target.tvTestOption = Utils.findRequiredViewAsType(source, R.id.tvTestOption, "field 'tvTestOption'", TextView.class);
    target.tvTestOptionContent = Utils.findRequiredViewAsType(source, R.id.tvTestOptionContent, "field 'tvTestOptionContent'", TextView.class);
    target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layoutAll, "field 'layoutAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TestBlanksAdapter.ViewItemHolder target = this.target;
    // A repeated unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTestOption = null;
    target.tvTestOptionContent = null;
    target.layoutAll = null;
  }
}
