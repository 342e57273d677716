/*
 * Wires the eight view fields of a score row holder to views found by id in the row layout, and
 * sets them back to null on unbind. The constructor has to run before any of the holder's fields
 * are used. unbind may run only once, because the first call drops the target reference and a
 * second call throws IllegalStateException.
 */
package com.lemon.sxkt.adapter.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class ScoreQueryAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Holder being filled. unbind sets this to null, and a later unbind uses that to detect a
     * repeated call.
     */
    private ScoreQueryAdapter.ViewHolder target;

    @UiThread
    public ScoreQueryAdapter$ViewHolder_ViewBinding(ScoreQueryAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent or the view is not
        // of the given class. A row layout missing any of these eight views therefore cannot be
        // bound.
        target.tvScoreName = Utils.findRequiredViewAsType(source, R.id.tvScoreName, "field 'tvScoreName'", TextView.class);
        target.tvScoreState = Utils.findRequiredViewAsType(source, R.id.tvScoreState, "field 'tvScoreState'", TextView.class);
        target.tvScoreExam = Utils.findRequiredViewAsType(source, R.id.tvScoreExam, "field 'tvScoreExam'", TextView.class);
        target.tvScoreFinal = Utils.findRequiredViewAsType(source, R.id.tvScoreFinal, "field 'tvScoreFinal'", TextView.class);
        target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layoutAll, "field 'layoutAll'", LinearLayout.class);
        target.layoutPeaceTime = Utils.findRequiredViewAsType(source, R.id.layoutPeaceTime, "field 'layoutPeaceTime'", LinearLayout.class);
        target.tvScorePeaceTime = Utils.findRequiredViewAsType(source, R.id.tvScorePeaceTime, "field 'tvScorePeaceTime'", TextView.class);
        target.layoutScoreRules = Utils.findRequiredViewAsType(source, R.id.layoutScoreRules, "field 'layoutScoreRules'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ScoreQueryAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the holder no longer references any of the row's views.
        target.tvScoreName = null;
        target.tvScoreState = null;
        target.tvScoreExam = null;
        target.tvScoreFinal = null;
        target.layoutAll = null;
        target.layoutPeaceTime = null;
        target.tvScorePeaceTime = null;
        target.layoutScoreRules = null;
    }
}
