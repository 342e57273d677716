/*
 * Assigns ExamAnswerCardActivity's annotated fields from views found under the given root and
 * sends clicks on the submit view to examSubmit through a debouncing listener. unbind reverses
 * this and can succeed only once.
 */
package com.lemon.sxkt.activity.exam;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;

public class ExamAnswerCardActivity_ViewBinding implements Unbinder {
  private ExamAnswerCardActivity target;

  /**
   * Holds the submit view so that unbind can detach its click listener.
   */
  private View view7f0902a8;

  public ExamAnswerCardActivity_ViewBinding(ExamAnswerCardActivity target) {
    // Uses the activity window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public ExamAnswerCardActivity_ViewBinding(final ExamAnswerCardActivity target, View source) {
    this.target = target;

    View view;
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTestCardTip = Utils.findRequiredViewAsType(source, R.id.tvTestCardTip, "field 'tvTestCardTip'", TextView.class);
    // The view is found untyped first so that the same instance can be cast into the field and
    // also given the listener.
    view = Utils.findRequiredView(source, R.id.tvExamSubmit, "field 'tvExamSubmit' and method 'examSubmit'");
    target.tvExamSubmit = Utils.castView(view, R.id.tvExamSubmit, "field 'tvExamSubmit'", TextView.class);
    view7f0902a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.examSubmit(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ExamAnswerCardActivity target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.recyclerView = null;
    target.tvTestCardTip = null;
    target.tvExamSubmit = null;

    view7f0902a8.setOnClickListener(null);
    view7f0902a8 = null;
  }
}
