/*
 * ButterKnife view binding: the constructor looks up the three views by id in source and assigns
 * them to the fragment's fields, failing if any is missing or of the wrong type. unbind nulls
 * those fields and the target reference.
 */
package com.lemon.sxkt.fragment.test;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.test.ViewTestResult;

public class TestMultiFragment_ViewBinding implements Unbinder {
  private TestMultiFragment target;

  public TestMultiFragment_ViewBinding(TestMultiFragment target, View source) {
    this.target = target;

    target.tvTestStem = Utils.findRequiredViewAsType(source, R.id.tvTestStem, "field 'tvTestStem'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewTestResult = Utils.findRequiredViewAsType(source, R.id.viewTestResult, "field 'viewTestResult'", ViewTestResult.class);
  }

  @Override
  public void unbind() {
    TestMultiFragment target = this.target;
    // A second unbind call throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTestStem = null;
    target.recyclerView = null;
    target.viewTestResult = null;
  }
}
