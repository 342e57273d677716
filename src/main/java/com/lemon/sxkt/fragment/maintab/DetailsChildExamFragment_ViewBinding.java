/*
 * ButterKnife binder that finds the recycler view and the empty-title text view in the inflated
 * layout and assigns them to the exam fragment's fields. Both lookups are required, so a missing
 * id fails while binding. unbind nulls both fields and works once; a second call throws
 * IllegalStateException.
 */
package com.lemon.sxkt.fragment.maintab;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class DetailsChildExamFragment_ViewBinding implements Unbinder {
  private DetailsChildExamFragment target;

  public DetailsChildExamFragment_ViewBinding(DetailsChildExamFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tvEmptyTitle, "field 'tvEmptyTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailsChildExamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvEmptyTitle = null;
  }
}
