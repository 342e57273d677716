/*
 * Binds the title bar, the question stem and the two input fields of TestReportErrorActivity, and
 * wires the report button to the activity's onClick. Views are looked up under the given root, or
 * under the window's decor view, and a missing id or wrong view type throws. unbind nulls the
 * fields and removes the click listener.
 */
package com.lemon.sxkt.activity.test;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;

public class TestReportErrorActivity_ViewBinding implements Unbinder {
  private TestReportErrorActivity target;

  /**
   * Kept so that unbind can detach the listener, since the button is not a field of the activity.
   */
  private View tvReportErrorView;

  public TestReportErrorActivity_ViewBinding(TestReportErrorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestReportErrorActivity_ViewBinding(final TestReportErrorActivity target, View source) {
    this.target = target;

    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.tvReportErrorStem = Utils.findRequiredViewAsType(source, R.id.tvReportErrorStem, "field 'tvReportErrorStem'", TextView.class);
    target.etReportErrorAns = Utils.findRequiredViewAsType(source, R.id.etReportErrorAns, "field 'etReportErrorAns'", EditText.class);
    target.etReportErrorAna = Utils.findRequiredViewAsType(source, R.id.etReportErrorAna, "field 'etReportErrorAna'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.tvReportError, "method 'onClick'");
    tvReportErrorView = view;
    // DebouncingOnClickListener calls doClick, which passes the clicked view on to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TestReportErrorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call throw.
    this.target = null;

    target.viewTop = null;
    target.tvReportErrorStem = null;
    target.etReportErrorAns = null;
    target.etReportErrorAna = null;

    // The listener holds the activity, so it is removed here along with the stored button
    // reference.
    tvReportErrorView.setOnClickListener(null);
    tvReportErrorView = null;
  }
}
