/*
 * Binds the six view fields of ExeBlanksFragment from an inflated view and clears them again. The
 * constructor looks up each id in the source view and casts the view to the field's type; unbind
 * drops the target first and then nulls every field, so a second unbind throws
 * IllegalStateException.
 */
package com.lemon.sxkt.fragment.work;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.test.ViewTestResult;

public class ExeBlanksFragment_ViewBinding implements Unbinder {
    private ExeBlanksFragment target;

    public ExeBlanksFragment_ViewBinding(ExeBlanksFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // another type, so the layout must contain all six ids.
        target.tvExeStem = Utils.findRequiredViewAsType(source, R.id.tvExeStem, "field 'tvExeStem'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.viewExeResult = Utils.findRequiredViewAsType(source, R.id.viewExeResult, "field 'viewExeResult'", ViewTestResult.class);
        target.etExeBlanks = Utils.findRequiredViewAsType(source, R.id.etExeBlanks, "field 'etExeBlanks'", EditText.class);
        target.layoutExeBlanksInput = Utils.findRequiredViewAsType(source, R.id.layoutExeBlanksInput, "field 'layoutExeBlanksInput'", LinearLayout.class);
        target.tvExeBlanksNo = Utils.findRequiredViewAsType(source, R.id.tvExeBlanksNo, "field 'tvExeBlanksNo'", TextView.class);
    }

    @Override
    public void unbind() {
        ExeBlanksFragment target = this.target;
        // Because the target reference is cleared right after this check, each binding can be
        // unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvExeStem = null;
        target.recyclerView = null;
        target.viewExeResult = null;
        target.etExeBlanks = null;
        target.layoutExeBlanksInput = null;
        target.tvExeBlanksNo = null;
    }
}
