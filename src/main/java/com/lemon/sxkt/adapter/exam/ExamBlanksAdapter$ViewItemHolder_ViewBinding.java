/*
 * Connects ExamBlanksAdapter.ViewItemHolder to its inflated row. The constructor finds the option
 * label, the option content TextView and the whole-row LinearLayout by id in source and stores
 * them in the holder. unbind clears all three.
 */
package com.lemon.sxkt.adapter.exam;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class ExamBlanksAdapter$ViewItemHolder_ViewBinding implements Unbinder {
  private ExamBlanksAdapter.ViewItemHolder target;

  @UiThread
  public ExamBlanksAdapter$ViewItemHolder_ViewBinding(ExamBlanksAdapter.ViewItemHolder target,
      View source) {
    this.target = target;

    target.tvTestOption = Utils.findRequiredViewAsType(source, R.id.tvTestOption, "field 'tvTestOption'", TextView.class);
    target.tvTestOptionContent = Utils.findRequiredViewAsType(source, R.id.tvTestOptionContent, "field 'tvTestOptionContent'", TextView.class);
    target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layoutAll, "field 'layoutAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamBlanksAdapter.ViewItemHolder target = this.target;
    // unbind can run only once: the first call sets target to null, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTestOption = null;
    target.tvTestOptionContent = null;
    target.layoutAll = null;
  }
}
