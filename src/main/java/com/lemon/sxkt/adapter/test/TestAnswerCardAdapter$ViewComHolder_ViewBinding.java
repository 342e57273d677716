/*
 * Binds the header text and nested list of the common answer-card section holder by resource id,
 * and clears them on unbind. The constructor throws if either id is missing from the layout or has
 * the wrong view type.
 */
package com.lemon.sxkt.adapter.test;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class TestAnswerCardAdapter$ViewComHolder_ViewBinding implements Unbinder {
  private TestAnswerCardAdapter.ViewComHolder target;

  public TestAnswerCardAdapter$ViewComHolder_ViewBinding(TestAnswerCardAdapter.ViewComHolder target,
      View source) {
    this.target = target;

    target.tvTestCardItemType = Utils.findRequiredViewAsType(source, R.id.tvTestCardItemType, "field 'tvTestCardItemType'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TestAnswerCardAdapter.ViewComHolder target = this.target;
    // A second unbind is rejected with an exception rather than ignored, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTestCardItemType = null;
    target.recyclerView = null;
  }
}
