/*
 * Assigns the five view fields of a DialogHelpQRCode from a root view by id and clears them again
 * on unbind. Each lookup fails instead of returning null when the id is missing or the view has a
 * different type, so all five fields are set once construction finishes. unbind throws if it is
 * called twice, because it nulls target before clearing the fields.
 */
package com.lemon.sxkt.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class DialogHelpQRCode_ViewBinding implements Unbinder {
  private DialogHelpQRCode target;

  @UiThread
  public DialogHelpQRCode_ViewBinding(DialogHelpQRCode target, View source) {
    this.target = target;

    target.tvQrCodeMajor = Utils.findRequiredViewAsType(source, R.id.tvQrCodeMajor, "field 'tvQrCodeMajor'", TextView.class);
    // imvQrCode must be an ImageView, because setQrCode sets a drawable on it and getView returns
    // it.
    target.imvQrCode = Utils.findRequiredViewAsType(source, R.id.imvQrCode, "field 'imvQrCode'", ImageView.class);
    target.tvQrCode = Utils.findRequiredViewAsType(source, R.id.tvQrCode, "field 'tvQrCode'", TextView.class);
    target.tvQrCodeHint = Utils.findRequiredViewAsType(source, R.id.tvQrCodeHint, "field 'tvQrCodeHint'", TextView.class);
    target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layoutAll, "field 'layoutAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DialogHelpQRCode target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQrCodeMajor = null;
    target.imvQrCode = null;
    target.tvQrCode = null;
    target.tvQrCodeHint = null;
    target.layoutAll = null;
  }
}
