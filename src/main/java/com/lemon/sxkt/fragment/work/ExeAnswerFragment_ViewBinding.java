/*
 * Binds ExeAnswerFragment's recyclerView, tvTestCardTip and tvExamSubmit from the inflated view
 * and sends clicks on tvExamSubmit to examSubmit. The submit view is kept in tvExamSubmitView so
 * that unbind can remove its click listener after nulling the fragment fields. unbind clears
 * target first, so calling it a second time throws IllegalStateException.
 */
package com.lemon.sxkt.fragment.work;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class ExeAnswerFragment_ViewBinding implements Unbinder {
  private ExeAnswerFragment target;

  private View tvExamSubmitView;

  public ExeAnswerFragment_ViewBinding(final ExeAnswerFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTestCardTip = Utils.findRequiredViewAsType(source, R.id.tvTestCardTip, "field 'tvTestCardTip'", TextView.class);
    // Looked up as a plain View first because it serves both the field and the click method; the
    // message names both for the error raised when the id is missing.
    View view = Utils.findRequiredView(source, R.id.tvExamSubmit, "field 'tvExamSubmit' and method 'examSubmit'");
    target.tvExamSubmit = Utils.castView(view, R.id.tvExamSubmit, "field 'tvExamSubmit'", TextView.class);
    tvExamSubmitView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that come right after one it has just
    // passed on; examSubmit adds its own AntiShake check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.examSubmit(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ExeAnswerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTestCardTip = null;
    target.tvExamSubmit = null;

    // Removing the listener keeps the view from holding on to the fragment after unbind.
    tvExamSubmitView.setOnClickListener(null);
    tvExamSubmitView = null;
  }
}
