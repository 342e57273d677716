/*
 * Connects the ViewHolderList fields of ExerciseModuleMuxRAdapter to the views inside an inflated
 * row, and later clears them, following ButterKnife's Unbinder contract. The constructor stores
 * the holder and looks up every field by resource id in the source view. unbind drops the stored
 * holder and each field reference. A binding can be unbound only once: a second call finds target
 * null and throws.
 */
package com.lemon.sxkt.adapter.learn;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class ExerciseModuleMuxRAdapter$ViewHolderList_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private ExerciseModuleMuxRAdapter.ViewHolderList target;

  @UiThread
  public ExerciseModuleMuxRAdapter$ViewHolderList_ViewBinding(
      ExerciseModuleMuxRAdapter.ViewHolderList target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class.
    // The quoted text names the field in that error message. Note that the id tv_energy feeds the
    // field tvEnergy.
    target.tvExamName = Utils.findRequiredViewAsType(source, R.id.tvExamName, "field 'tvExamName'", TextView.class);
    target.tvExamScoreTotal = Utils.findRequiredViewAsType(source, R.id.tvExamScoreTotal, "field 'tvExamScoreTotal'", TextView.class);
    target.tvExeFinalScore = Utils.findRequiredViewAsType(source, R.id.tvExeFinalScore, "field 'tvExeFinalScore'", TextView.class);
    target.tvExeState = Utils.findRequiredViewAsType(source, R.id.tvExeState, "field 'tvExeState'", TextView.class);
    target.tvExeNowScore = Utils.findRequiredViewAsType(source, R.id.tvExeNowScore, "field 'tvExeNowScore'", TextView.class);
    target.tvExeLastResult = Utils.findRequiredViewAsType(source, R.id.tvExeLastResult, "field 'tvExeLastResult'", TextView.class);
    target.imvUseEnergy = Utils.findRequiredViewAsType(source, R.id.imvUseEnergy, "field 'imvUseEnergy'", ImageView.class);
    target.tvEnergy = Utils.findRequiredViewAsType(source, R.id.tv_energy, "field 'tvEnergy'", TextView.class);
    target.layoutUseEnergy = Utils.findRequiredViewAsType(source, R.id.layoutUseEnergy, "field 'layoutUseEnergy'", LinearLayout.class);
    target.tvExeStart = Utils.findRequiredViewAsType(source, R.id.tvExeStart, "field 'tvExeStart'", TextView.class);
    target.lineAll = Utils.findRequiredViewAsType(source, R.id.lineAll, "field 'lineAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseModuleMuxRAdapter.ViewHolderList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    target.tvExamName = null;
    target.tvExamScoreTotal = null;
    target.tvExeFinalScore = null;
    target.tvExeState = null;
    target.tvExeNowScore = null;
    target.tvExeLastResult = null;
    target.imvUseEnergy = null;
    target.tvEnergy = null;
    target.layoutUseEnergy = null;
    target.tvExeStart = null;
    target.lineAll = null;
  }
}
