/*
 * ButterKnife binding for ViewPercentProgress. The constructor finds the label and the progress
 * bar by id in the source view and assigns them to the target's fields. unbind clears them and may
 * run only once.
 */
package com.lemon.sxkt.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.lemon.sxkt.R;

public class ViewPercentProgress_ViewBinding implements Unbinder {
  private ViewPercentProgress target;

  /**
   * The target doubles as the source because the layout is inflated into the view itself.
   */
  public ViewPercentProgress_ViewBinding(ViewPercentProgress target) {
    this(target, target);
  }

  public ViewPercentProgress_ViewBinding(ViewPercentProgress target, View source) {
    this.target = target;

    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    // Throws if progress_bar is missing or is not a RoundCornerProgressBar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", RoundCornerProgressBar.class);
  }

  @Override
  public void unbind() {
    ViewPercentProgress target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProgress = null;
    target.progressBar = null;
  }
}
