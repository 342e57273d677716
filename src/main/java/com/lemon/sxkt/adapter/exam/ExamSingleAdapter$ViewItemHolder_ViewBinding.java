/*
 * Connects ExamSingleAdapter.ViewItemHolder to its inflated row. The constructor finds the
 * ViewTestOption by id in source and stores it in the holder, and unbind clears it again.
 */
package com.lemon.sxkt.adapter.exam;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.test.ViewTestOption;

public class ExamSingleAdapter$ViewItemHolder_ViewBinding implements Unbinder {
  private ExamSingleAdapter.ViewItemHolder target;

  @UiThread
  public ExamSingleAdapter$ViewItemHolder_ViewBinding(ExamSingleAdapter.ViewItemHolder target,
      View source) {
    this.target = target;

    // Throws if the row's view tree lacks viewTestOption, naming the field in the message.
    target.viewTestOption = Utils.findRequiredViewAsType(source, R.id.viewTestOption, "field 'viewTestOption'", ViewTestOption.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamSingleAdapter.ViewItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTestOption = null;
  }
}
