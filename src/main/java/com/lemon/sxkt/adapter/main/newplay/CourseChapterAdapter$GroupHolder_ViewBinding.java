/*
 * Fills and clears the three view fields of CourseChapterAdapter.GroupHolder from a group row
 * view, in the same way as the child holder's binding.
 */
package com.lemon.sxkt.adapter.main.newplay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class CourseChapterAdapter$GroupHolder_ViewBinding implements Unbinder {
  private CourseChapterAdapter.GroupHolder target;

  public CourseChapterAdapter$GroupHolder_ViewBinding(CourseChapterAdapter.GroupHolder target,
      View source) {
    this.target = target;

    target.imvItemBehind = Utils.findRequiredViewAsType(source, R.id.imvItemBehind, "field 'imvItemBehind'", ImageView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'tvItemTitle'", TextView.class);
    // The id imvItemIsFinish is bound as a TextView, which matches the holder field and the
    // TextView cast in configureHeader.
    target.imvItemIsFinish = Utils.findRequiredViewAsType(source, R.id.imvItemIsFinish, "field 'imvItemIsFinish'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseChapterAdapter.GroupHolder target = this.target;
    // Calling unbind a second time throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvItemBehind = null;
    target.tvItemTitle = null;
    target.imvItemIsFinish = null;
  }
}
