/*
 * Fills the view fields of BatchAdapter.ViewHolder from an inflated row and clears them again.
 * ButterKnife.bind in the holder's constructor finds this class by the holder's binary name plus
 * _ViewBinding and runs its constructor. The constructor looks up ten views by id and casts each
 * one to its field type, and unbind nulls the same ten fields. The target field is the state
 * shared by the two calls: it is set on construction and cleared by the first unbind, so a second
 * unbind throws.
 */
package com.lemon.sxkt.adapter.mine.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.text.AutofitTextView;

public class BatchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BatchAdapter.ViewHolder target;

  public BatchAdapter$ViewHolder_ViewBinding(BatchAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row or the
    // view has another type, so a layout change must keep these ids and types.
    target.imvPayIcon = Utils.findRequiredViewAsType(source, R.id.imvPayIcon, "field 'imvPayIcon'", ImageView.class);
    target.tvPayTitle = Utils.findRequiredViewAsType(source, R.id.tvPayTitle, "field 'tvPayTitle'", AutofitTextView.class);
    target.tvPayNameNo = Utils.findRequiredViewAsType(source, R.id.tvPayNameNo, "field 'tvPayNameNo'", AutofitTextView.class);
    target.tvPayPro = Utils.findRequiredViewAsType(source, R.id.tvPayPro, "field 'tvPayPro'", AutofitTextView.class);
    target.tvPayTotal = Utils.findRequiredViewAsType(source, R.id.tvPayTotal, "field 'tvPayTotal'", AutofitTextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'layoutTop'", LinearLayout.class);
    target.tvPayTo = Utils.findRequiredViewAsType(source, R.id.tvPayTo, "field 'tvPayTo'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", RelativeLayout.class);
    target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layoutAll, "field 'layoutAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is reset, so the fields below can still
    // be nulled.
    BatchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvPayIcon = null;
    target.tvPayTitle = null;
    target.tvPayNameNo = null;
    target.tvPayPro = null;
    target.tvPayTotal = null;
    target.tvHint = null;
    target.layoutTop = null;
    target.tvPayTo = null;
    target.layoutBottom = null;
    target.layoutAll = null;
  }
}
