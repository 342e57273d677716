/*
 * Looks up the name, status, hint and two container views of an e-book row holder in the row view
 * and nulls them on unbind. The name must be an AutofitTextView and both containers LinearLayouts,
 * or the lookup fails. The target is cleared before the fields, so a second unbind throws instead
 * of clearing twice.
 */
package com.lemon.sxkt.adapter.learn;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.text.AutofitTextView;

public class EBookeModuleRAdapter$ViewSourseHolder_ViewBinding implements Unbinder {
  private EBookeModuleRAdapter.ViewSourseHolder target;

  public EBookeModuleRAdapter$ViewSourseHolder_ViewBinding(EBookeModuleRAdapter.ViewSourseHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails at construction if the id is absent from item_ebook_module or the
    // view type differs.
    target.tvEBookName = Utils.findRequiredViewAsType(source, R.id.tvEBookName, "field 'tvEBookName'", AutofitTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvEBookHint = Utils.findRequiredViewAsType(source, R.id.tvEBookHint, "field 'tvEBookHint'", TextView.class);
    target.lineState = Utils.findRequiredViewAsType(source, R.id.line_state, "field 'lineState'", LinearLayout.class);
    target.lineAll = Utils.findRequiredViewAsType(source, R.id.lineAll, "field 'lineAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EBookeModuleRAdapter.ViewSourseHolder target = this.target;
    // Guards against a second unbind; the holder's fields are only nulled once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEBookName = null;
    target.tvStatus = null;
    target.tvEBookHint = null;
    target.lineState = null;
    target.lineAll = null;
  }
}
