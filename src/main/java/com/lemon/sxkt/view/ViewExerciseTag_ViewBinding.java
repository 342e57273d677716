/*
 * ButterKnife binding for ViewExerciseTag. The two-argument constructor resolves each of the nine
 * annotated ids in the source view and stores the typed view in the matching field of the target;
 * unbind sets every one of those fields back to null. The one-argument form uses the target as its
 * own source, which works because ViewExerciseTag inflates its layout into itself.
 */
package com.lemon.sxkt.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class ViewExerciseTag_ViewBinding implements Unbinder {
  private ViewExerciseTag target;

  public ViewExerciseTag_ViewBinding(ViewExerciseTag target) {
    this(target, target);
  }

  /**
   * Each lookup throws if its id is missing or the view has the wrong class, and the message names
   * the quoted field; a failure stops binding partway, leaving later fields unset.
   */
  public ViewExerciseTag_ViewBinding(ViewExerciseTag target, View source) {
    this.target = target;

    target.txtNum = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txtNum'", TextView.class);
    target.txtSum = Utils.findRequiredViewAsType(source, R.id.txt_sum, "field 'txtSum'", TextView.class);
    target.lineNum = Utils.findRequiredViewAsType(source, R.id.line_num, "field 'lineNum'", LinearLayout.class);
    target.imgSrc = Utils.findRequiredViewAsType(source, R.id.img_src, "field 'imgSrc'", ImageView.class);
    target.lingImgSrc = Utils.findRequiredViewAsType(source, R.id.ling_img_src, "field 'lingImgSrc'", LinearLayout.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.lineTime = Utils.findRequiredViewAsType(source, R.id.line_time, "field 'lineTime'", LinearLayout.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    // Field names need not match ids: tvReDo is bound to tv_refresh_item.
    target.tvReDo = Utils.findRequiredViewAsType(source, R.id.tv_refresh_item, "field 'tvReDo'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewExerciseTag target = this.target;
    // The target is nulled before the fields are cleared, so a repeat call fails here instead of
    // touching the view again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNum = null;
    target.txtSum = null;
    target.lineNum = null;
    target.imgSrc = null;
    target.lingImgSrc = null;
    target.txtTime = null;
    target.lineTime = null;
    target.txtType = null;
    target.tvReDo = null;
  }
}
