/*
 * Looks up the nine views of a points-task row holder (name, points, progress bar and its
 * containers, counts, hint, action button) in the row view and nulls them on unbind. The progress
 * bar must be a RoundCornerProgressBar and the containers a RelativeLayout and a LinearLayout, or
 * the lookup fails. The target reference is cleared first, so calling unbind a second time throws.
 */
package com.lemon.sxkt.adapter.integral;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.lemon.sxkt.R;

public class IntegralTaskAdapter$ViewItemHolder_ViewBinding implements Unbinder {
  private IntegralTaskAdapter.ViewItemHolder target;

  public IntegralTaskAdapter$ViewItemHolder_ViewBinding(IntegralTaskAdapter.ViewItemHolder target,
      View source) {
    this.target = target;

    // Every lookup is required; a missing id or wrong view type fails when the holder is created,
    // not later when a field is used.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", RoundCornerProgressBar.class);
    target.reyProgressBar = Utils.findRequiredViewAsType(source, R.id.reyProgressBar, "field 'reyProgressBar'", RelativeLayout.class);
    target.tvProgressNum = Utils.findRequiredViewAsType(source, R.id.tv_progress_num, "field 'tvProgressNum'", TextView.class);
    target.tvProgressAllNum = Utils.findRequiredViewAsType(source, R.id.tv_progressAll_num, "field 'tvProgressAllNum'", TextView.class);
    target.lineProgress = Utils.findRequiredViewAsType(source, R.id.lineProgress, "field 'lineProgress'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", Button.class);
  }

  @Override
  public void unbind() {
    IntegralTaskAdapter.ViewItemHolder target = this.target;
    // Throwing here marks a double unbind; the fields below are only nulled once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvIntegral = null;
    target.progressBar = null;
    target.reyProgressBar = null;
    target.tvProgressNum = null;
    target.tvProgressAllNum = null;
    target.lineProgress = null;
    target.tvHint = null;
    target.btnComplete = null;
  }
}
