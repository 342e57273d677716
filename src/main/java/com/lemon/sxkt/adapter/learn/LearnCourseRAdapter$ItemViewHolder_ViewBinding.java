/*
 * Binds the row views of a LearnCourseRAdapter.ItemViewHolder and clears them again. The
 * constructor looks up each of the five ids in the inflated row and casts the result to the
 * field's type. A missing id or a wrong view type fails right there, at holder creation. unbind
 * nulls the same five fields and drops the target.
 */
package com.lemon.sxkt.adapter.learn;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.text.AutofitTextView;

public class LearnCourseRAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private LearnCourseRAdapter.ItemViewHolder target;

  public LearnCourseRAdapter$ItemViewHolder_ViewBinding(LearnCourseRAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.imvItemIcon = Utils.findRequiredViewAsType(source, R.id.imvItemIcon, "field 'imvItemIcon'", ImageView.class);
    target.tvLearnCourse = Utils.findRequiredViewAsType(source, R.id.tvLearnCourse, "field 'tvLearnCourse'", AutofitTextView.class);
    target.tvTodo = Utils.findRequiredViewAsType(source, R.id.tv_todo, "field 'tvTodo'", TextView.class);
    target.tvLearnState = Utils.findRequiredViewAsType(source, R.id.tvLearnState, "field 'tvLearnState'", TextView.class);
    target.lineAll = Utils.findRequiredViewAsType(source, R.id.lineAll, "field 'lineAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LearnCourseRAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvItemIcon = null;
    target.tvLearnCourse = null;
    target.tvTodo = null;
    target.tvLearnState = null;
    target.lineAll = null;
  }
}
