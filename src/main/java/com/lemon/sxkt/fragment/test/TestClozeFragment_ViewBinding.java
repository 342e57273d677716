/*
 * Binds five required views of the cloze fragment by id in the constructor and sets the same
 * fields to null in unbind. The ids and types here must match the fragment's @BindView fields and
 * its layout, or binding throws.
 */
package com.lemon.sxkt.fragment.test;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.test.ChildViewPager;
import com.lemon.sxkt.view.test.ViewTestTag;

public class TestClozeFragment_ViewBinding implements Unbinder {
  private TestClozeFragment target;

  @UiThread
  public TestClozeFragment_ViewBinding(TestClozeFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type.
    target.textMove = Utils.findRequiredViewAsType(source, R.id.text_move, "field 'textMove'", TextView.class);
    target.lineBtm = Utils.findRequiredViewAsType(source, R.id.lineBtm, "field 'lineBtm'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ChildViewPager.class);
    target.viewTestTag = Utils.findRequiredViewAsType(source, R.id.viewTestTag, "field 'viewTestTag'", ViewTestTag.class);
    target.tvTestStem = Utils.findRequiredViewAsType(source, R.id.tvTestStem, "field 'tvTestStem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestClozeFragment target = this.target;
    // The first unbind nulls target, so a second call throws; afterwards the fragment holds no
    // view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textMove = null;
    target.lineBtm = null;
    target.viewPager = null;
    target.viewTestTag = null;
    target.tvTestStem = null;
  }
}
