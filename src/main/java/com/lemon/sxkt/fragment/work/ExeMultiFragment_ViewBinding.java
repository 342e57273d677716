/*
 * Connects the fragment's three view fields to the views with matching ids under the given root,
 * and sets them back to null on unbind.
 */
package com.lemon.sxkt.fragment.work;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.test.ViewTestResult;

public class ExeMultiFragment_ViewBinding implements Unbinder {
    private ExeMultiFragment target;

    public ExeMultiFragment_ViewBinding(ExeMultiFragment target, View source) {
        this.target = target;

        // A required lookup fails at bind time if the id is missing from the layout or the view
        // has a different type.
        target.tvExeStem = Utils.findRequiredViewAsType(source, R.id.tvExeStem, "field 'tvExeStem'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.viewExeResult = Utils.findRequiredViewAsType(source, R.id.viewExeResult, "field 'viewExeResult'", ViewTestResult.class);
    }

    @Override
    public void unbind() {
        ExeMultiFragment target = this.target;
        // target is set to null on the first call, so a second unbind throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvExeStem = null;
        target.recyclerView = null;
        target.viewExeResult = null;
    }
}
