/*
 * Finds an option row's label, content text and surrounding layout inside the blanks item view and
 * stores them on its ViewItemHolder. The layout is the view that takes the row's clicks. unbind
 * clears all three fields.
 */
package com.lemon.sxkt.adapter.exe;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class ExeBlanksAdapter$ViewItemHolder_ViewBinding implements Unbinder {
  private ExeBlanksAdapter.ViewItemHolder target;

  @UiThread
  public ExeBlanksAdapter$ViewItemHolder_ViewBinding(ExeBlanksAdapter.ViewItemHolder target,
      View source) {
    this.target = target;

    target.tvTestOption = Utils.findRequiredViewAsType(source, R.id.tvTestOption, "field 'tvTestOption'", TextView.class);
    target.tvTestOptionContent = Utils.findRequiredViewAsType(source, R.id.tvTestOptionContent, "field 'tvTestOptionContent'", TextView.class);
    target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layoutAll, "field 'layoutAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExeBlanksAdapter.ViewItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a repeated unbind throws rather than silently clearing
    // nothing.
    this.target = null;

    target.tvTestOption = null;
    target.tvTestOptionContent = null;
    target.layoutAll = null;
  }
}
