/*
 * Looks up six views of ExamBlanksFragment by id, failing if any is missing or has the wrong type.
 * No click listeners are bound, so unbind only clears the fields.
 */
package com.lemon.sxkt.fragment.exam;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.test.ViewTestResult;

public class ExamBlanksFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here makes a second unbind throw.
   */
  private ExamBlanksFragment target;

  public ExamBlanksFragment_ViewBinding(ExamBlanksFragment target, View source) {
    this.target = target;

    target.tvExamStem = Utils.findRequiredViewAsType(source, R.id.tvExamStem, "field 'tvExamStem'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewExamResult = Utils.findRequiredViewAsType(source, R.id.viewExamResult, "field 'viewExamResult'", ViewTestResult.class);
    target.etExamBlanks = Utils.findRequiredViewAsType(source, R.id.etExamBlanks, "field 'etExamBlanks'", EditText.class);
    target.layoutExamBlanksInput = Utils.findRequiredViewAsType(source, R.id.layoutExamBlanksInput, "field 'layoutExamBlanksInput'", LinearLayout.class);
    target.tvExamBlanksNo = Utils.findRequiredViewAsType(source, R.id.tvExamBlanksNo, "field 'tvExamBlanksNo'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamBlanksFragment target = this.target;
    // Throws IllegalStateException on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the fragment's references to the view tree.
    target.tvExamStem = null;
    target.recyclerView = null;
    target.viewExamResult = null;
    target.etExamBlanks = null;
    target.layoutExamBlanksInput = null;
    target.tvExamBlanksNo = null;
  }
}
