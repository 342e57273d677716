/*
 * Finds the type heading and the parent-item list inside a special answer-card group row and
 * stores them on its ViewSpeHolder. The IDs match those of the ordinary holder, but the layout
 * inflated is a different one. unbind drops both fields.
 */
package com.lemon.sxkt.adapter.exe;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class ExeAnswerCardAdapter$ViewSpeHolder_ViewBinding implements Unbinder {
  private ExeAnswerCardAdapter.ViewSpeHolder target;

  @UiThread
  public ExeAnswerCardAdapter$ViewSpeHolder_ViewBinding(ExeAnswerCardAdapter.ViewSpeHolder target,
      View source) {
    this.target = target;

    target.tvTestCardItemType = Utils.findRequiredViewAsType(source, R.id.tvTestCardItemType, "field 'tvTestCardItemType'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExeAnswerCardAdapter.ViewSpeHolder target = this.target;
    // Clearing the target first makes any repeated unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTestCardItemType = null;
    target.recyclerView = null;
  }
}
