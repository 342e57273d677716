/*
 * ButterKnife binding for the school screen: finds viewTop, viewHomeAll and tvSchool by id and
 * assigns them to the activity. unbind nulls them and refuses to run twice.
 */
package com.lemon.sxkt.activity.main.newmain;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.modify.ViewHomeAll;

public class SchollInfosActivity_ViewBinding implements Unbinder {
    private SchollInfosActivity target;

    public SchollInfosActivity_ViewBinding(SchollInfosActivity target) {
        // Lookups default to the decor view, so the activity's layout must be inflated before this
        // binding is made.
        this(target, target.getWindow().getDecorView());
    }

    public SchollInfosActivity_ViewBinding(SchollInfosActivity target, View source) {
        this.target = target;

        target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
        target.viewHomeAll = Utils.findRequiredViewAsType(source, R.id.viewHomeAll, "field 'viewHomeAll'", ViewHomeAll.class);
        // tvSchool is bound as an EditText, matching the type of the activity field.
        target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tvSchool, "field 'tvSchool'", EditText.class);
    }

    @Override
    public void unbind() {
        SchollInfosActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewTop = null;
        target.viewHomeAll = null;
        target.tvSchool = null;
    }
}
