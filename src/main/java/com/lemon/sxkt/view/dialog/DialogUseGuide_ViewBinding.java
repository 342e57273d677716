/*
 * Fills the four view fields of a DialogUseGuide from the dialog's views and clears them again on
 * unbind. The constructor looks each id up as a required view of the stated type, and unbind drops
 * the target first, so a second call throws IllegalStateException.
 */
package com.lemon.sxkt.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class DialogUseGuide_ViewBinding implements Unbinder {
    private DialogUseGuide target;

    public DialogUseGuide_ViewBinding(DialogUseGuide target, View source) {
        this.target = target;
        // The lookup fails if the id is missing from the layout or has another type, and the
        // quoted field name goes into the error message.
        target.tvGuideRemarks = Utils.findRequiredViewAsType(source, R.id.tvGuideRemarks, "field 'tvGuideRemarks'", TextView.class);
        target.imvGuideLast = Utils.findRequiredViewAsType(source, R.id.imvGuideLast, "field 'imvGuideLast'", ImageView.class);
        target.imvGuideNext = Utils.findRequiredViewAsType(source, R.id.imvGuideNext, "field 'imvGuideNext'", ImageView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        DialogUseGuide target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGuideRemarks = null;
        target.imvGuideLast = null;
        target.imvGuideNext = null;
        target.viewPager = null;
    }
}
