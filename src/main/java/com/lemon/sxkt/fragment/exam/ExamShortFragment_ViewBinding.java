/*
 * Butter Knife binding for ExamShortFragment. The constructor looks up each annotated view in
 * source and stores it in the fragment's fields. It also wires btn_submit to onViewClicked and
 * reyAdd to startVoice through debouncing click listeners. unbind nulls every field, detaches both
 * listeners, and may run only once.
 */
package com.lemon.sxkt.fragment.exam;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.edit.ScrollEditText;
import com.lemon.sxkt.view.test.ViewTestResult;

public class ExamShortFragment_ViewBinding implements Unbinder {
  private ExamShortFragment target;

  private View submitClickView;
  private View reyAddClickView;

  public ExamShortFragment_ViewBinding(final ExamShortFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or has the wrong type;
    // the string names the field for the error message.
    target.tvExamStem = Utils.findRequiredViewAsType(source, R.id.tvExamStem, "field 'tvExamStem'", TextView.class);
    target.viewExamResult = Utils.findRequiredViewAsType(source, R.id.viewExamResult, "field 'viewExamResult'", ViewTestResult.class);
    target.etExamDoShort = Utils.findRequiredViewAsType(source, R.id.etExamDoShort, "field 'etExamDoShort'", ScrollEditText.class);
    target.recyclerViewPhoto = Utils.findRequiredViewAsType(source, R.id.recyclerViewPhoto, "field 'recyclerViewPhoto'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    // Kept so unbind can detach the listener after the fragment field is cleared.
    submitClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it;
    // startVoice and onViewClicked add their own AntiShake check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lineAll = Utils.findRequiredViewAsType(source, R.id.lineAll, "field 'lineAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.reyAdd, "field 'reyAdd' and method 'startVoice'");
    target.reyAdd = Utils.castView(view, R.id.reyAdd, "field 'reyAdd'", RelativeLayout.class);
    reyAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.startVoice(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ExamShortFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExamStem = null;
    target.viewExamResult = null;
    target.etExamDoShort = null;
    target.recyclerViewPhoto = null;
    target.btnSubmit = null;
    target.lineAll = null;
    target.reyAdd = null;

    // Detaching the listeners drops their references to the old target.
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    reyAddClickView.setOnClickListener(null);
    reyAddClickView = null;
  }
}
