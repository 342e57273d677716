/*
 * Binds the five ItemViewHolder fields of LearnCourseOffOnLineRAdapter to the views of an inflated
 * course row through ButterKnife, and nulls them again in unbind. The same one-shot rule applies:
 * after unbind the target is null and a second call throws IllegalStateException.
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
import com.lemon.sxkt.view.text.AutofitTextView;

public class LearnCourseOffOnLineRAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private LearnCourseOffOnLineRAdapter.ItemViewHolder target;

  @UiThread
  public LearnCourseOffOnLineRAdapter$ItemViewHolder_ViewBinding(
      LearnCourseOffOnLineRAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.imvItemIcon = Utils.findRequiredViewAsType(source, R.id.imvItemIcon, "field 'imvItemIcon'", ImageView.class);
    // The course title is looked up as AutofitTextView, so the layout must declare that class
    // under tvLearnCourse or the lookup fails.
    target.tvLearnCourse = Utils.findRequiredViewAsType(source, R.id.tvLearnCourse, "field 'tvLearnCourse'", AutofitTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.layoutIcon = Utils.findRequiredViewAsType(source, R.id.layoutIcon, "field 'layoutIcon'", LinearLayout.class);
    target.lineAll = Utils.findRequiredViewAsType(source, R.id.lineAll, "field 'lineAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnCourseOffOnLineRAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as used up.
    this.target = null;

    target.imvItemIcon = null;
    target.tvLearnCourse = null;
    target.tvTime = null;
    target.layoutIcon = null;
    target.lineAll = null;
  }
}
