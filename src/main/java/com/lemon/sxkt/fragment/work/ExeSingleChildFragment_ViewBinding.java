/*
 * Looks up the three views of fragment_exe_do_single by id and assigns them to
 * ExeSingleChildFragment's fields; a missing or mistyped view fails at bind time.
 */
package com.lemon.sxkt.fragment.work;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.test.ViewTestResult;

public class ExeSingleChildFragment_ViewBinding implements Unbinder {
  private ExeSingleChildFragment target;

  public ExeSingleChildFragment_ViewBinding(ExeSingleChildFragment target, View source) {
    this.target = target;

    target.tvExeStem = Utils.findRequiredViewAsType(source, R.id.tvExeStem, "field 'tvExeStem'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewExeResult = Utils.findRequiredViewAsType(source, R.id.viewExeResult, "field 'viewExeResult'", ViewTestResult.class);
  }

  @Override
  public void unbind() {
    ExeSingleChildFragment target = this.target;
    // Unbinding works once. It nulls the target, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops view references after the layout is gone.
    target.tvExeStem = null;
    target.recyclerView = null;
    target.viewExeResult = null;
  }
}
