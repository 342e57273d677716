/*
 * Binds the fragment's stem text, option list and result view from the inflated layout, and clears
 * them on unbind.
 */
package com.lemon.sxkt.fragment.test;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.test.ViewTestResult;

public class TestSingleChildFragment_ViewBinding implements Unbinder {
  private TestSingleChildFragment target;

  public TestSingleChildFragment_ViewBinding(TestSingleChildFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the stated type, and the quoted field name is
    // used in the error if it does not.
    target.tvTestStem = Utils.findRequiredViewAsType(source, R.id.tvTestStem, "field 'tvTestStem'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewTestResult = Utils.findRequiredViewAsType(source, R.id.viewTestResult, "field 'viewTestResult'", ViewTestResult.class);
  }

  @Override
  public void unbind() {
    TestSingleChildFragment target = this.target;
    // A second unbind throws, because target is cleared to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTestStem = null;
    target.recyclerView = null;
    target.viewTestResult = null;
  }
}
