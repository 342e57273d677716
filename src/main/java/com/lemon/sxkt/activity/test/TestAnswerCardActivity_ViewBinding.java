/*
 * Binds the title bar, the question list and the tip text of TestAnswerCardActivity into its
 * fields, and nulls them on unbind. Each lookup throws if the id is missing or the view has
 * another type, so the layout must contain all three views.
 */
package com.lemon.sxkt.activity.test;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;

public class TestAnswerCardActivity_ViewBinding implements Unbinder {
  private TestAnswerCardActivity target;

  public TestAnswerCardActivity_ViewBinding(TestAnswerCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestAnswerCardActivity_ViewBinding(TestAnswerCardActivity target, View source) {
    this.target = target;

    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTestCardTip = Utils.findRequiredViewAsType(source, R.id.tvTestCardTip, "field 'tvTestCardTip'", TextView.class);
  }

  @Override
  public void unbind() {
    TestAnswerCardActivity target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.recyclerView = null;
    target.tvTestCardTip = null;
  }
}
