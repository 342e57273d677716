/*
 * Finds the five annotated views of TestReadFragment by id when constructed and stores them in its
 * fields, then nulls those fields on unbind. findRequiredViewAsType throws if a view is missing or
 * has another type, with the field name in the message.
 */
package com.lemon.sxkt.fragment.test;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.test.ChildViewPager;
import com.lemon.sxkt.view.test.ViewTestTag;

public class TestReadFragment_ViewBinding implements Unbinder {
  private TestReadFragment target;

  public TestReadFragment_ViewBinding(TestReadFragment target, View source) {
    this.target = target;

    target.textMove = Utils.findRequiredViewAsType(source, R.id.text_move, "field 'textMove'", TextView.class);
    target.lineBtm = Utils.findRequiredViewAsType(source, R.id.lineBtm, "field 'lineBtm'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ChildViewPager.class);
    target.viewTestTag = Utils.findRequiredViewAsType(source, R.id.viewTestTag, "field 'viewTestTag'", ViewTestTag.class);
    target.tvTestStem = Utils.findRequiredViewAsType(source, R.id.tvTestStem, "field 'tvTestStem'", TextView.class);
  }

  @Override
  public void unbind() {
    TestReadFragment target = this.target;
    // target is cleared before the fields, so a second unbind is detected and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textMove = null;
    target.lineBtm = null;
    target.viewPager = null;
    target.viewTestTag = null;
    target.tvTestStem = null;
  }
}
