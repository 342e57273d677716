/*
 * Connects LearnDetailsFragment's annotated view fields to the views in its inflated layout and
 * later releases them. The constructor looks each view up by id in source, checks its type and
 * writes it into the target's field; unbind clears the same seven fields. A binding can be unbound
 * only once, because unbind drops its target reference and throws on a second call.
 */
package com.lemon.sxkt.fragment.maintab;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.SegmentTab.CommonTabLayout;

public class LearnDetailsFragment_ViewBinding implements Unbinder {
    private LearnDetailsFragment target;

    public LearnDetailsFragment_ViewBinding(LearnDetailsFragment target, View source) {
        this.target = target;

        // A required lookup throws, naming the field, if the id is absent or the view has another
        // type, so the layout must contain all seven ids.
        target.layoutIcon = Utils.findRequiredViewAsType(source, R.id.layoutIcon, "field 'layoutIcon'", LinearLayout.class);
        target.tvDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tvDetailsTitle, "field 'tvDetailsTitle'", TextView.class);
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.taglayoutDetails, "field 'slidingTabLayout'", CommonTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tvExamNum = Utils.findRequiredViewAsType(source, R.id.tv_exam_num, "field 'tvExamNum'", TextView.class);
        target.tvDy = Utils.findRequiredViewAsType(source, R.id.tv_dy, "field 'tvDy'", TextView.class);
    }

    @Override
    public void unbind() {
        LearnDetailsFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the IllegalStateException above.
        this.target = null;

        target.layoutIcon = null;
        target.tvDetailsTitle = null;
        target.slidingTabLayout = null;
        target.viewPager = null;
        target.swipeRefreshLayout = null;
        target.tvExamNum = null;
        target.tvDy = null;
    }
}
