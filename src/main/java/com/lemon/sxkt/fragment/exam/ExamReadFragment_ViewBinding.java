/*
 * Looks up the five view fields of ExamReadFragment by id in the given root view and sets them to
 * null again when unbound.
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

public class ExamReadFragment_ViewBinding implements Unbinder {
    private ExamReadFragment target;

    public ExamReadFragment_ViewBinding(ExamReadFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is absent from the layout
        // or the view has the wrong type.
        target.textMove = Utils.findRequiredViewAsType(source, R.id.text_move, "field 'textMove'", TextView.class);
        target.lineBtm = Utils.findRequiredViewAsType(source, R.id.lineBtm, "field 'lineBtm'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.viewExamTag = Utils.findRequiredViewAsType(source, R.id.viewExamTag, "field 'viewExamTag'", ViewTestTag.class);
        target.tvExamStem = Utils.findRequiredViewAsType(source, R.id.tvExamStem, "field 'tvExamStem'", TextView.class);
    }

    @Override
    public void unbind() {
        ExamReadFragment target = this.target;
        // Unbinding works once; target is cleared next, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the view references so the fragment does not keep them after unbinding.
        target.textMove = null;
        target.lineBtm = null;
        target.viewPager = null;
        target.viewExamTag = null;
        target.tvExamStem = null;
    }
}
