/*
 * Looks up PayInquiryActivity's viewTop and swipeRecyclerView in the source view, failing fast
 * when either id is missing, and unbind nulls both again.
 */
package com.lemon.sxkt.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;

public class PayInquiryActivity_ViewBinding implements Unbinder {

    private PayInquiryActivity target;

    public PayInquiryActivity_ViewBinding(PayInquiryActivity target) {
        // Without an explicit source, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public PayInquiryActivity_ViewBinding(PayInquiryActivity target, View source) {
        this.target = target;

        // 绑定 ViewTop
        target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
        // 绑定 SwipeRecyclerView
        target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", SwipeRecyclerView.class);

    }

    @Override
    public void unbind() {
        PayInquiryActivity target = this.target;
        // Once target has been cleared, a second unbind throws instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.viewTop = null;
        target.swipeRecyclerView = null;

    }
}
