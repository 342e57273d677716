/*
 * Looks up the seven view fields of ExeShortFragment by id in the inflated layout and wires the
 * two click handlers, and unbind undoes both. The constructor needs every id present with the
 * right view type, and unbind can run only once.
 */
package com.lemon.sxkt.fragment.work;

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

public class ExeShortFragment_ViewBinding implements Unbinder {
  private ExeShortFragment target;

  /**
   * Kept so unbind can detach the listener.
   */
  private View reyAddClickView;

  private View btnSubmitClickView;

  /**
   * Each findRequired call throws if the id is missing or the view has another type, so a layout
   * without one of these views fails here.
   */
  public ExeShortFragment_ViewBinding(final ExeShortFragment target, View source) {
    this.target = target;

    View view;
    target.tvExeStem = Utils.findRequiredViewAsType(source, R.id.tvExeStem, "field 'tvExeStem'", TextView.class);
    target.viewExeResult = Utils.findRequiredViewAsType(source, R.id.viewExeResult, "field 'viewExeResult'", ViewTestResult.class);
    target.etExeDoShort = Utils.findRequiredViewAsType(source, R.id.etExeDoShort, "field 'etExeDoShort'", ScrollEditText.class);
    target.recyclerViewPhoto = Utils.findRequiredViewAsType(source, R.id.recyclerViewPhoto, "field 'recyclerViewPhoto'", RecyclerView.class);
    target.lineAll = Utils.findRequiredViewAsType(source, R.id.lineAll, "field 'lineAll'", LinearLayout.class);
    // The add area and submit button are first fetched as plain views, so the same instance is
    // stored in the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.reyAdd, "field 'reyAdd' and method 'startVoice'");
    target.reyAdd = Utils.castView(view, R.id.reyAdd, "field 'reyAdd'", RelativeLayout.class);
    reyAddClickView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, in addition to
    // the AntiShake check inside the fragment's handlers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.startVoice(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Throws on a second call because target is cleared first; it then nulls the fields and removes
   * both listeners, so the views no longer reach the fragment.
   */
  @Override
  public void unbind() {
    ExeShortFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExeStem = null;
    target.viewExeResult = null;
    target.etExeDoShort = null;
    target.recyclerViewPhoto = null;
    target.lineAll = null;
    target.reyAdd = null;
    target.btnSubmit = null;

    reyAddClickView.setOnClickListener(null);
    reyAddClickView = null;
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
  }
}
