/*
 * Binds the header holder's layoutPeaceTime container by id and clears it on unbind. Unbinding a
 * second time throws, because the first call already set the target reference to null.
 */
package com.lemon.sxkt.adapter.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class ScoreQueryAdapter$ViewTopHolder_ViewBinding implements Unbinder {

    private ScoreQueryAdapter.ViewTopHolder target;

    @UiThread
    public ScoreQueryAdapter$ViewTopHolder_ViewBinding(ScoreQueryAdapter.ViewTopHolder target, View source) {
        this.target = target;

        // Throws if the header layout has no LinearLayout with this id.
        target.layoutPeaceTime = Utils.findRequiredViewAsType(source, R.id.layoutPeaceTime, "field 'layoutPeaceTime'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ScoreQueryAdapter.ViewTopHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutPeaceTime = null;
    }
}
