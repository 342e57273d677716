/*
 * Finds the QR dialog's two text views, its image view and its root layout in the inflated
 * content, and assigns them to the DialogQRCode fields. unbind nulls them again.
 */
package com.lemon.sxkt.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class DialogQRCode_ViewBinding implements Unbinder {
    private DialogQRCode target;

    public DialogQRCode_ViewBinding(DialogQRCode target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or has a different view type, and the
        // quoted name is used in that message.
        target.tvQrCodeMajor = Utils.findRequiredViewAsType(source, R.id.tvQrCodeMajor, "field 'tvQrCodeMajor'", TextView.class);
        target.tvQrCode = Utils.findRequiredViewAsType(source, R.id.tvQrCode, "field 'tvQrCode'", TextView.class);
        target.imvQrCode = Utils.findRequiredViewAsType(source, R.id.imvQrCode, "field 'imvQrCode'", ImageView.class);
        target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layoutAll, "field 'layoutAll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DialogQRCode target = this.target;
        // Bindings can be cleared only once, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvQrCodeMajor = null;
        target.tvQrCode = null;
        target.imvQrCode = null;
        target.layoutAll = null;
    }

}
