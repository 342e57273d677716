/*
 * Binds the five views of ExeClozeFragment: the constructor looks up each view by id in the source
 * view and stores it in the matching fragment field, and unbind clears those fields.
 * Utils.findRequiredViewAsType fails when a view is missing or has a different type.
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

public class ExeClozeFragment_ViewBinding implements Unbinder {
    private ExeClozeFragment target;

    public ExeClozeFragment_ViewBinding(ExeClozeFragment target, View source) {
        this.target = target;

        target.textMove = Utils.findRequiredViewAsType(source, R.id.text_move, "field 'textMove'", TextView.class);
        target.lineBtm = Utils.findRequiredViewAsType(source, R.id.lineBtm, "field 'lineBtm'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.viewExeTag = Utils.findRequiredViewAsType(source, R.id.viewExeTag, "field 'viewExeTag'", ViewTestTag.class);
        target.tvExeStem = Utils.findRequiredViewAsType(source, R.id.tvExeStem, "field 'tvExeStem'", TextView.class);
    }

    @Override
    public void unbind() {
        ExeClozeFragment target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textMove = null;
        target.lineBtm = null;
        target.viewPager = null;
        target.viewExeTag = null;
        target.tvExeStem = null;
    }
}
