/*
 * Wires the views of a DialogLoginSchool target: it finds the org text field, the list and the
 * lineAll container by id in the given source view and stores them in the target's fields, then
 * sends clicks on lineAll through a debouncing listener to target.onViewClicked. unbind reverses
 * this by nulling those fields and removing the listener, and it may run only once.
 */
package com.lemon.sxkt.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class DialogLoginSchool_ViewBinding implements Unbinder {
  private DialogLoginSchool target;

  private View lineAllClickView;

  public DialogLoginSchool_ViewBinding(DialogLoginSchool target, View source) {
    this.target = target;

    target.etOrgContent = Utils.findRequiredViewAsType(source, R.id.etOrgContent, "field 'etOrgContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lineAll, "field 'lineAll' and method 'onViewClicked'");
    target.lineAll = Utils.castView(view, R.id.lineAll, "field 'lineAll'", LinearLayout.class);
    // Kept so unbind can still reach the view and remove its click listener after the target field
    // has been cleared.
    lineAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DialogLoginSchool target = this.target;
    // A second unbind lands here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOrgContent = null;
    target.recyclerView = null;
    target.lineAll = null;

    lineAllClickView.setOnClickListener(null);
    lineAllClickView = null;
  }
}
