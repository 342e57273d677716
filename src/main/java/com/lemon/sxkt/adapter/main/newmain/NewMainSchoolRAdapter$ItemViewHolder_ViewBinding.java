/*
 * Binds the icon, school name and cell layout fields of a NewMainSchoolRAdapter.ItemViewHolder to
 * the row view's children by id. Lookup uses Utils.findRequiredViewAsType, so a missing id or a
 * view of another type fails as soon as the holder is created. unbind releases the target once and
 * nulls each field; calling it again throws.
 */
package com.lemon.sxkt.adapter.main.newmain;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.util.ImageViewPlus;

public class NewMainSchoolRAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private NewMainSchoolRAdapter.ItemViewHolder target;

  public NewMainSchoolRAdapter$ItemViewHolder_ViewBinding(NewMainSchoolRAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // The icon field is an ImageViewPlus, so the view with this id in the layout must be that type
    // for the lookup to succeed.
    target.imvNewmainSchoolicon = Utils.findRequiredViewAsType(source, R.id.imv_newmain_schoolicon, "field 'imvNewmainSchoolicon'", ImageViewPlus.class);
    target.tvNewmainSchoolname = Utils.findRequiredViewAsType(source, R.id.tv_newmain_schoolname, "field 'tvNewmainSchoolname'", TextView.class);
    target.layoutNewmainSchoolItem = Utils.findRequiredViewAsType(source, R.id.layout_newmain_school_item, "field 'layoutNewmainSchoolItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewMainSchoolRAdapter.ItemViewHolder target = this.target;
    // Detects a repeated unbind, because the target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvNewmainSchoolicon = null;
    target.tvNewmainSchoolname = null;
    target.layoutNewmainSchoolItem = null;
  }
}
