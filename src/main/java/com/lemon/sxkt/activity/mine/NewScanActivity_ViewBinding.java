/*
 * Wires NewScanActivity's views: the constructor looks up viewTop, imageBtnLight and tvScanLight
 * in the source view, failing when an id is missing, and routes clicks on the light button to
 * switchFlashlight through a debouncing listener. unbind undoes all of this and may run only once.
 */
package com.lemon.sxkt.activity.mine;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;

public class NewScanActivity_ViewBinding implements Unbinder {

    private NewScanActivity target;

    private View view7f0900e5;

    public NewScanActivity_ViewBinding(NewScanActivity target) {
        // With no explicit source, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public NewScanActivity_ViewBinding(final NewScanActivity target, View source) {
        this.target = target;

        // 绑定 ViewTop
        target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);

        // 绑定闪光灯
        View view = Utils.findRequiredView(source, R.id.imageBtnLight, "field 'imageBtnLight' and method 'switchFlashlight'");

        target.imageBtnLight = Utils.castView(view, R.id.imageBtnLight, "field 'imageBtnLight'", ImageButton.class);
        // The button is kept in view7f0900e5 so unbind can later remove its click listener.
        view7f0900e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.switchFlashlight(p0);
            }
        });

        target.tvScanLight = Utils.findRequiredViewAsType(source, R.id.tvScanLight, "field 'tvScanLight'", TextView.class);
    }

    @Override
    public void unbind() {
        NewScanActivity target = this.target;
        // target doubles as the bound flag: once nulled, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.viewTop = null;
        target.imageBtnLight = null;
        target.tvScanLight = null;
        view7f0900e5.setOnClickListener(null);
        view7f0900e5 = null;
    }
}
