/*
 * Connects ExamClozeFragment's five annotated view fields to views found by id in the inflated
 * layout, and clears them again on unbind.
 */
package com.lemon.sxkt.fragment.exam;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.test.ViewTestTag;

public class ExamClozeFragment_ViewBinding implements Unbinder {
  private ExamClozeFragment target;

  public ExamClozeFragment_ViewBinding(ExamClozeFragment target, View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, so a layout without one of these views fails right here.
    target.textMove = Utils.findRequiredViewAsType(source, R.id.text_move, "field 'textMove'", TextView.class);
    target.lineBtm = Utils.findRequiredViewAsType(source, R.id.lineBtm, "field 'lineBtm'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.viewExamTag = Utils.findRequiredViewAsType(source, R.id.viewExamTag, "field 'viewExamTag'", ViewTestTag.class);
    target.tvExamStem = Utils.findRequiredViewAsType(source, R.id.tvExamStem, "field 'tvExamStem'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamClozeFragment target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textMove = null;
    target.lineBtm = null;
    target.viewPager = null;
    target.viewExamTag = null;
    target.tvExamStem = null;
  }
}
