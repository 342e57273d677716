/*
 * Fills the holder's viewTestOption field with the ViewTestOption found under R.id.viewTestOption
 * in the source view, and clears it again in unbind; findRequiredViewAsType throws if that view is
 * missing or has another type.
 */
package com.lemon.sxkt.adapter.exe;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.test.ViewTestOption;

public class ExeMultiAdapter$ViewItemHolder_ViewBinding implements Unbinder {
  private ExeMultiAdapter.ViewItemHolder target;

  @UiThread
  public ExeMultiAdapter$ViewItemHolder_ViewBinding(ExeMultiAdapter.ViewItemHolder target,
      View source) {
    this.target = target;

    target.viewTestOption = Utils.findRequiredViewAsType(source, R.id.viewTestOption, "field 'viewTestOption'", ViewTestOption.class);
  }

  @Override
  public void unbind() {
    ExeMultiAdapter.ViewItemHolder target = this.target;
    // Nulling target below means a second unbind call finds nothing to clear and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTestOption = null;
  }
}
