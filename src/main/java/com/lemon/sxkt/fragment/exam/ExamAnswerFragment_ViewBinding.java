/*
 * Connects ExamAnswerFragment to its layout. The constructor looks up the list, the tip text and
 * the submit button by id, failing if any is missing or has the wrong type, and routes submit
 * clicks to examSubmit through a DebouncingOnClickListener.
 */
package com.lemon.sxkt.fragment.exam;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class ExamAnswerFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ExamAnswerFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View tvExamSubmitView;

  public ExamAnswerFragment_ViewBinding(final ExamAnswerFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTestCardTip = Utils.findRequiredViewAsType(source, R.id.tvTestCardTip, "field 'tvTestCardTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvExamSubmit, "field 'tvExamSubmit' and method 'examSubmit'");
    target.tvExamSubmit = Utils.castView(view, R.id.tvExamSubmit, "field 'tvExamSubmit'", TextView.class);
    tvExamSubmitView = view;
    // DebouncingOnClickListener drops clicks that follow too closely, before examSubmit's own
    // AntiShake check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.examSubmit(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ExamAnswerFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTestCardTip = null;
    target.tvExamSubmit = null;

    // Clearing the listener releases the anonymous listener that holds the fragment.
    tvExamSubmitView.setOnClickListener(null);
    tvExamSubmitView = null;
  }
}
