/*
 * Connects an exam list row holder to the views inside its row layout, sixteen views in all. The
 * constructor looks up each view by its resource id inside `source`, casts it to the field's
 * declared type and stores it on the holder. `unbind` later drops every one of those references.
 * The constructor must run once before `unbind`, and `unbind` can succeed only once per instance.
 */
package com.lemon.sxkt.adapter.learn;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class ExamModuleRAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in. It stays set until `unbind`, where null then marks the
   * bindings as already cleared.
   */
  private ExamModuleRAdapter.ItemViewHolder target;

  public ExamModuleRAdapter$ItemViewHolder_ViewBinding(ExamModuleRAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup searches `source` for the id and casts the result. If the view is
    // missing or has another type, it throws, and the quoted "field '…'" text names the failing
    // field in the error message.
    target.tvExamName = Utils.findRequiredViewAsType(source, R.id.tvExamName, "field 'tvExamName'", TextView.class);
    target.tvExamScoreTotal = Utils.findRequiredViewAsType(source, R.id.tvExamScoreTotal, "field 'tvExamScoreTotal'", TextView.class);
    target.tvExamTime1 = Utils.findRequiredViewAsType(source, R.id.tvExamTime1, "field 'tvExamTime1'", TextView.class);
    target.tvExamTime2 = Utils.findRequiredViewAsType(source, R.id.tvExamTime2, "field 'tvExamTime2'", TextView.class);
    target.tvExamTimes = Utils.findRequiredViewAsType(source, R.id.tvExamTimes, "field 'tvExamTimes'", TextView.class);
    target.tvExamTimeLen = Utils.findRequiredViewAsType(source, R.id.tvExamTimeLen, "field 'tvExamTimeLen'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvExamFinalScore = Utils.findRequiredViewAsType(source, R.id.tvExamFinalScore, "field 'tvExamFinalScore'", TextView.class);
    target.lineScore = Utils.findRequiredViewAsType(source, R.id.lineScore, "field 'lineScore'", LinearLayout.class);
    target.imvUseEnergy = Utils.findRequiredViewAsType(source, R.id.imvUseEnergy, "field 'imvUseEnergy'", ImageView.class);
    target.tvEnergy = Utils.findRequiredViewAsType(source, R.id.tv_energy, "field 'tvEnergy'", TextView.class);
    target.layoutUseEnergy = Utils.findRequiredViewAsType(source, R.id.layoutUseEnergy, "field 'layoutUseEnergy'", LinearLayout.class);
    target.tvExamStart = Utils.findRequiredViewAsType(source, R.id.tvExamStart, "field 'tvExamStart'", TextView.class);
    target.lineAll = Utils.findRequiredViewAsType(source, R.id.lineAll, "field 'lineAll'", LinearLayout.class);
    target.tvResubmit = Utils.findRequiredViewAsType(source, R.id.tv_resubmit, "field 'tvResubmit'", TextView.class);
    target.reySubmit = Utils.findRequiredViewAsType(source, R.id.rey_submit, "field 'reySubmit'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the holder into a local and nulls the field before clearing anything. A second call
    // then sees null and throws `IllegalStateException` instead of clearing twice.
    ExamModuleRAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view reference so the holder no longer keeps the row's views reachable.
    target.tvExamName = null;
    target.tvExamScoreTotal = null;
    target.tvExamTime1 = null;
    target.tvExamTime2 = null;
    target.tvExamTimes = null;
    target.tvExamTimeLen = null;
    target.tvState = null;
    target.tvExamFinalScore = null;
    target.lineScore = null;
    target.imvUseEnergy = null;
    target.tvEnergy = null;
    target.layoutUseEnergy = null;
    target.tvExamStart = null;
    target.lineAll = null;
    target.tvResubmit = null;
    target.reySubmit = null;
  }
}
