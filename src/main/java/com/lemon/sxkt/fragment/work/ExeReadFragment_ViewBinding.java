/*
 * Looks up ExeReadFragment's five views in the inflated layout by id, stores them in its fields,
 * and clears them again on unbind.
 */
package com.lemon.sxkt.fragment.work;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.test.ViewTestTag;

public class ExeReadFragment_ViewBinding implements Unbinder {
    private ExeReadFragment target;

    public ExeReadFragment_ViewBinding(ExeReadFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type.
        target.textMove = Utils.findRequiredViewAsType(source, R.id.text_move, "field 'textMove'", TextView.class);
        target.lineBtm = Utils.findRequiredViewAsType(source, R.id.lineBtm, "field 'lineBtm'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.viewExeTag = Utils.findRequiredViewAsType(source, R.id.viewExeTag, "field 'viewExeTag'", ViewTestTag.class);
        target.tvExeStem = Utils.findRequiredViewAsType(source, R.id.tvExeStem, "field 'tvExeStem'", TextView.class);
    }

    @Override
    public void unbind() {
        ExeReadFragment target = this.target;
        // target is nulled below, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textMove = null;
        target.lineBtm = null;
        target.viewPager = null;
        target.viewExeTag = null;
        target.tvExeStem = null;
    }
}
