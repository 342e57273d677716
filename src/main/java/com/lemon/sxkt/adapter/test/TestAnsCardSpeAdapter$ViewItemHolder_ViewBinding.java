/*
 * Binds a TestAnsCardSpeAdapter.ViewItemHolder to its row: the constructor finds the required
 * number TextView and the nested RecyclerView in source and stores both on the holder. unbind
 * nulls both fields.
 */
package com.lemon.sxkt.adapter.test;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class TestAnsCardSpeAdapter$ViewItemHolder_ViewBinding implements Unbinder {
  private TestAnsCardSpeAdapter.ViewItemHolder target;

  public TestAnsCardSpeAdapter$ViewItemHolder_ViewBinding(TestAnsCardSpeAdapter.ViewItemHolder target,
      View source) {
    this.target = target;

    target.tvItemTestCardNum = Utils.findRequiredViewAsType(source, R.id.tvItemTestCardNum, "field 'tvItemTestCardNum'", TextView.class);
    // Both views are required, so a row layout without either id makes the lookup fail here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TestAnsCardSpeAdapter.ViewItemHolder target = this.target;
    // After the first unbind, target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemTestCardNum = null;
    target.recyclerView = null;
  }
}
