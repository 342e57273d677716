/*
 * Connects the fragment's three view fields to the views with matching ids in the inflated layout,
 * and sets them back to null on unbind.
 */
package com.lemon.sxkt.fragment.exam;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.test.ViewTestResult;

public class ExamMultiFragment_ViewBinding implements Unbinder {
  private ExamMultiFragment target;

  public ExamMultiFragment_ViewBinding(ExamMultiFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has the wrong type, naming the
    // field in the message.
    target.tvExamStem = Utils.findRequiredViewAsType(source, R.id.tvExamStem, "field 'tvExamStem'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewExamResult = Utils.findRequiredViewAsType(source, R.id.viewExamResult, "field 'viewExamResult'", ViewTestResult.class);
  }

  @Override
  public void unbind() {
    ExamMultiFragment target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first drops the binding's hold on the fragment.
    this.target = null;

    target.tvExamStem = null;
    target.recyclerView = null;
    target.viewExamResult = null;
  }
}
