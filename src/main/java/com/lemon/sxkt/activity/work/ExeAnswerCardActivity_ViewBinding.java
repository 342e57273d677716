/*
 * Binds ExeAnswerCardActivity's four view fields by id and routes clicks on tvExamSubmit to the
 * activity's examSubmit. unbind clears the fields and detaches the click listener. The
 * one-argument constructor searches the window's decor view, and each lookup throws if its view is
 * missing or of the wrong type.
 */
package com.lemon.sxkt.activity.work;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;

public class ExeAnswerCardActivity_ViewBinding implements Unbinder {
  private ExeAnswerCardActivity target;

  /**
   * Holds the submit view so unbind can remove its listener after the activity's field has been
   * nulled.
   */
  private View view2131296936;

  public ExeAnswerCardActivity_ViewBinding(ExeAnswerCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExeAnswerCardActivity_ViewBinding(final ExeAnswerCardActivity target, View source) {
    this.target = target;

    View view;
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTestCardTip = Utils.findRequiredViewAsType(source, R.id.tvTestCardTip, "field 'tvTestCardTip'", TextView.class);
    // One lookup serves both the field and the click binding, so the failure message names both.
    view = Utils.findRequiredView(source, R.id.tvExamSubmit, "field 'tvExamSubmit' and method 'examSubmit'");
    target.tvExamSubmit = Utils.castView(view, R.id.tvExamSubmit, "field 'tvExamSubmit'", TextView.class);
    view2131296936 = view;
    // The click passes through ButterKnife's debouncing listener before it reaches examSubmit, and
    // examSubmit then applies its own AntiShake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.examSubmit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExeAnswerCardActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.recyclerView = null;
    target.tvTestCardTip = null;
    target.tvExamSubmit = null;

    // The listener is removed so the view no longer holds a reference to the activity after
    // unbinding.
    view2131296936.setOnClickListener(null);
    view2131296936 = null;
  }
}
