/*
 * Binds the three view fields of TestSingleFragment by id, failing if a view is missing or has the
 * wrong type, and unbind sets them back to null.
 */
package com.lemon.sxkt.fragment.test;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.test.ViewTestResult;

public class TestSingleFragment_ViewBinding implements Unbinder {
    private TestSingleFragment target;

    public TestSingleFragment_ViewBinding(TestSingleFragment target, View source) {
        this.target = target;

        target.tvTestStem = Utils.findRequiredViewAsType(source, R.id.tvTestStem, "field 'tvTestStem'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.viewTestResult = Utils.findRequiredViewAsType(source, R.id.viewTestResult, "field 'viewTestResult'", ViewTestResult.class);
    }

    @Override
    public void unbind() {
        TestSingleFragment target = this.target;
        // unbind works only once; a second call finds target cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTestStem = null;
        target.recyclerView = null;
        target.viewTestResult = null;
    }
}
