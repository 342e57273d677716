/*
 * Links the three annotated view fields of ExamSingleFragment to views in its inflated layout by
 * id, and clears them again on unbind so the fragment no longer holds those views.
 */
package com.lemon.sxkt.fragment.exam;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.test.ViewTestResult;

public class ExamSingleFragment_ViewBinding implements Unbinder {
  private ExamSingleFragment target;

  public ExamSingleFragment_ViewBinding(ExamSingleFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id or if the view has
    // another type.
    target.tvExamStem = Utils.findRequiredViewAsType(source, R.id.tvExamStem, "field 'tvExamStem'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewExamResult = Utils.findRequiredViewAsType(source, R.id.viewExamResult, "field 'viewExamResult'", ViewTestResult.class);
  }

  @Override
  public void unbind() {
    ExamSingleFragment target = this.target;
    // Unbind works once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExamStem = null;
    target.recyclerView = null;
    target.viewExamResult = null;
  }
}
