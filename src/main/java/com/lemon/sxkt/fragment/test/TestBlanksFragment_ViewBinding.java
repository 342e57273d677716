/*
 * Binds the views of a fill-in-the-blanks test fragment: the constructor looks up six required
 * views by id inside the given root view and stores them in the fragment's fields, and unbind sets
 * those same fields back to null. The binder keeps a reference to the fragment until unbind runs,
 * so unbind is called once, on the UI thread, when the views go away.
 */
package com.lemon.sxkt.fragment.test;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.test.ViewTestResult;

public class TestBlanksFragment_ViewBinding implements Unbinder {
  private TestBlanksFragment target;

  @UiThread
  public TestBlanksFragment_ViewBinding(TestBlanksFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has a different type, so the layout must contain all six ids.
    target.tvTestStem = Utils.findRequiredViewAsType(source, R.id.tvTestStem, "field 'tvTestStem'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewTestResult = Utils.findRequiredViewAsType(source, R.id.viewTestResult, "field 'viewTestResult'", ViewTestResult.class);
    target.etTestBlanks = Utils.findRequiredViewAsType(source, R.id.etTestBlanks, "field 'etTestBlanks'", EditText.class);
    target.layoutTestBlanksInput = Utils.findRequiredViewAsType(source, R.id.layoutTestBlanksInput, "field 'layoutTestBlanksInput'", LinearLayout.class);
    target.tvTestBlanksNo = Utils.findRequiredViewAsType(source, R.id.tvTestBlanksNo, "field 'tvTestBlanksNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestBlanksFragment target = this.target;
    // The first call nulls target, so a second call lands here and throws; unbind is one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTestStem = null;
    target.recyclerView = null;
    target.viewTestResult = null;
    target.etTestBlanks = null;
    target.layoutTestBlanksInput = null;
    target.tvTestBlanksNo = null;
  }
}
