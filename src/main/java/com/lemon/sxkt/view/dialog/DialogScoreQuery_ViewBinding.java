/*
 * Binds the score-query dialog's WebView into DialogScoreQuery, and unbind clears it.
 */
package com.lemon.sxkt.view.dialog;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class DialogScoreQuery_ViewBinding implements Unbinder {
    private DialogScoreQuery target;

    public DialogScoreQuery_ViewBinding(DialogScoreQuery target, View source) {
        this.target = target;
        // Construction fails if the id is missing or is not a WebView.
        target.tvdialogContent = Utils.findRequiredViewAsType(source, R.id.tvdialogContent, "field 'tvdialogContent'", WebView.class);
    }

    @Override
    public void unbind() {
        DialogScoreQuery target = this.target;
        // Only the first unbind succeeds, and later calls throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvdialogContent = null;
    }
}
