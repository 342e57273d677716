/*
 * Looks up the three views of TestAnswerFragment by id in the given root and assigns them to its
 * fields, failing if any is missing or of the wrong type. unbind nulls those fields, and a second
 * call throws IllegalStateException because the target is already cleared.
 */
package com.lemon.sxkt.fragment.test;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class TestAnswerFragment_ViewBinding implements Unbinder {
  private TestAnswerFragment target;

  public TestAnswerFragment_ViewBinding(TestAnswerFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTestCardTip = Utils.findRequiredViewAsType(source, R.id.tvTestCardTip, "field 'tvTestCardTip'", TextView.class);
    target.tvExamSubmit = Utils.findRequiredViewAsType(source, R.id.tvExamSubmit, "field 'tvExamSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    TestAnswerFragment target = this.target;
    // The target is cleared before the fields, so any later unbind fails here instead of touching
    // the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTestCardTip = null;
    target.tvExamSubmit = null;
  }
}
