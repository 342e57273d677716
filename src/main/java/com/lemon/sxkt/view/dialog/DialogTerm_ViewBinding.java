/*
 * Fills the recyclerView field of a DialogTerm and attaches a click listener to the lineAll view
 * that calls onViewClicked. unbind removes both.
 */
package com.lemon.sxkt.view.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class DialogTerm_ViewBinding implements Unbinder {
  private DialogTerm target;

  /**
   * Holds the lineAll view so unbind can remove its click listener.
   */
  private View view7f09018d;

  public DialogTerm_ViewBinding(final DialogTerm target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lineAll, "method 'onViewClicked'");
    view7f09018d = view;
    // Debouncing ignores a second click that arrives before the first has been handled, so one
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DialogTerm target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view7f09018d.setOnClickListener(null);
    view7f09018d = null;
  }
}
