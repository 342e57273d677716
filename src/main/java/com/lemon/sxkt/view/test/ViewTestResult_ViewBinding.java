/*
 * Connects ViewTestResult's annotated fields to views found by id in a source view, and clears
 * them again on unbind. ButterKnife.bind(this, view) in ViewTestResult reaches the two-argument
 * constructor, which looks up each of the eleven ids. unbind nulls the same eleven fields and may
 * run only once.
 */
package com.lemon.sxkt.view.test;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.flow.TagFlowLayout;

public class ViewTestResult_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private ViewTestResult target;

  public ViewTestResult_ViewBinding(ViewTestResult target) {
    // Uses the target itself as the view to search, which works because ViewTestResult inflates
    // its layout into itself.
    this(target, target);
  }

  public ViewTestResult_ViewBinding(ViewTestResult target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name goes into that error message.
    target.tagRecyclerView = Utils.findRequiredViewAsType(source, R.id.tagRecyclerView, "field 'tagRecyclerView'", RecyclerView.class);
    target.btnRemark = Utils.findRequiredViewAsType(source, R.id.btn_remark, "field 'btnRemark'", Button.class);
    target.tvTestResultContent = Utils.findRequiredViewAsType(source, R.id.tvTestResultContent, "field 'tvTestResultContent'", TextView.class);
    target.imvtestresultbtn = Utils.findRequiredViewAsType(source, R.id.imvTestResultBtn, "field 'imvtestresultbtn'", TextView.class);
    target.tagFlowlayout = Utils.findRequiredViewAsType(source, R.id.tagFlowlayout, "field 'tagFlowlayout'", TagFlowLayout.class);
    target.layoutBlanks = Utils.findRequiredViewAsType(source, R.id.layoutBlanks, "field 'layoutBlanks'", LinearLayout.class);
    target.tvTestResultBlanks = Utils.findRequiredViewAsType(source, R.id.tvTestResultBlanks, "field 'tvTestResultBlanks'", TextView.class);
    target.layoutShort = Utils.findRequiredViewAsType(source, R.id.layoutShort, "field 'layoutShort'", LinearLayout.class);
    target.tvTestResultShort = Utils.findRequiredViewAsType(source, R.id.tvTestResultShort, "field 'tvTestResultShort'", TextView.class);
    target.tvTestResultTrue = Utils.findRequiredViewAsType(source, R.id.tvTestResultTrue, "field 'tvTestResultTrue'", TextView.class);
    target.layoutReportError = Utils.findRequiredViewAsType(source, R.id.layoutReportError, "field 'layoutReportError'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ViewTestResult target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagRecyclerView = null;
    target.btnRemark = null;
    target.tvTestResultContent = null;
    target.imvtestresultbtn = null;
    target.tagFlowlayout = null;
    target.layoutBlanks = null;
    target.tvTestResultBlanks = null;
    target.layoutShort = null;
    target.tvTestResultShort = null;
    target.tvTestResultTrue = null;
    target.layoutReportError = null;
  }
}
