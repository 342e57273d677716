/*
 * Binds ScoreFragment's five annotated views. The constructor finds each view by id in the
 * inflated layout and assigns it to the fragment field. unbind clears them and allows only one
 * call.
 */
package com.lemon.sxkt.fragment.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.text.AutofitTextView;

/******************************
 * 类描述：成绩
 *
 ******************************/
public class ScoreFragment_ViewBinding implements Unbinder {
    private ScoreFragment target;

    public ScoreFragment_ViewBinding(ScoreFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // field description is used in that error message.
        target.tvScoreTitle = Utils.findRequiredViewAsType(source, R.id.tvScoreTitle, "field 'tvScoreTitle'", AutofitTextView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layoutTitle, "field 'layoutTitle'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layoutAll, "field 'layoutAll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ScoreFragment target = this.target;
        // A second unbind throws, because the first call nulls target on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvScoreTitle = null;
        target.layoutTitle = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.layoutAll = null;
    }
}
