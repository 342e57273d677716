/*
 * Binds EnergyUseRecordFragment's single annotated view. The constructor looks up the
 * SwipeRecyclerView by id and assigns it to the fragment. unbind clears it and throws if called a
 * second time.
 */
package com.lemon.sxkt.fragment.mine.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;

/******************************
 * 类描述：能量币使用记录
 *
 ******************************/
public class EnergyUseRecordFragment_ViewBinding implements Unbinder {
    private EnergyUseRecordFragment target;

    public EnergyUseRecordFragment_ViewBinding(EnergyUseRecordFragment target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or the view is not a SwipeRecyclerView.
        target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
    }

    @Override
    public void unbind() {
        EnergyUseRecordFragment target = this.target;
        // Fails on repeated unbind, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRecyclerView = null;
    }
}
