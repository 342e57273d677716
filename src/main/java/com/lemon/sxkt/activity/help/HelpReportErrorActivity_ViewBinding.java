/*
 * Connects HelpReportErrorActivity's annotated fields to views looked up by id under a root view.
 * Clicks on the submit view go to the activity's onClick through a debouncing listener. unbind
 * reverses this: it clears the fields and the listener and refuses to run twice.
 */
package com.lemon.sxkt.activity.help;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;

public class HelpReportErrorActivity_ViewBinding implements Unbinder {
  private HelpReportErrorActivity target;

  private View tvReportErrorView;

  public HelpReportErrorActivity_ViewBinding(HelpReportErrorActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HelpReportErrorActivity_ViewBinding(final HelpReportErrorActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type. The quoted
    // text names the field in that error.
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.tvReportErrorStem = Utils.findRequiredViewAsType(source, R.id.tvReportErrorStem, "field 'tvReportErrorStem'", TextView.class);
    target.etReportErrorAns = Utils.findRequiredViewAsType(source, R.id.etReportErrorAns, "field 'etReportErrorAns'", EditText.class);
    target.etReportErrorAna = Utils.findRequiredViewAsType(source, R.id.etReportErrorAna, "field 'etReportErrorAna'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvReportError, "method 'onClick'");
    // The submit view has no field in the activity, so it is kept here so that unbind can detach
    // its listener.
    tvReportErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpReportErrorActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call fails at this check
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.tvReportErrorStem = null;
    target.etReportErrorAns = null;
    target.etReportErrorAna = null;

    tvReportErrorView.setOnClickListener(null);
    tvReportErrorView = null;
  }
}
