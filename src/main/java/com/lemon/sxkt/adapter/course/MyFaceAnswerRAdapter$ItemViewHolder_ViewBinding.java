/*
 * Connects the view fields of a MyFaceAnswerRAdapter row holder to the views in its row layout,
 * and clears them again. ButterKnife.bind in the holder's constructor creates this class. The
 * constructor looks up all eight ids under the given source view and fails if an id is missing or
 * has another view type. unbind may run only once, because it nulls target and a second call finds
 * target null and throws.
 */
package com.lemon.sxkt.adapter.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.course.MyFaceAnswerRAdapter.ItemViewHolder;

public class MyFaceAnswerRAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private ItemViewHolder target;

  @UiThread
  public MyFaceAnswerRAdapter$ItemViewHolder_ViewBinding(ItemViewHolder target, View source) {
    this.target = target;

    // The quoted description is used only in the error raised when the id is absent or is not a
    // TextView.
    target.tvFaceName = Utils.findRequiredViewAsType(source, R.id.tvFaceName, "field 'tvFaceName'", TextView.class);
    target.tvFaceTime = Utils.findRequiredViewAsType(source, R.id.tvFaceTime, "field 'tvFaceTime'", TextView.class);
    target.tvFaceCourse = Utils.findRequiredViewAsType(source, R.id.tvFaceCourse, "field 'tvFaceCourse'", TextView.class);
    target.tvFaceState = Utils.findRequiredViewAsType(source, R.id.tvFaceState, "field 'tvFaceState'", TextView.class);
    target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layoutAll, "field 'layoutAll'", LinearLayout.class);
    target.imvUseEnergy = Utils.findRequiredViewAsType(source, R.id.imvUseEnergy, "field 'imvUseEnergy'", ImageView.class);
    target.tvUseEnergy = Utils.findRequiredViewAsType(source, R.id.tvUseEnergy, "field 'tvUseEnergy'", TextView.class);
    target.layoutUseEnergy = Utils.findRequiredViewAsType(source, R.id.layoutUseEnergy, "field 'layoutUseEnergy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the holder is detached even if a later line failed.
    this.target = null;

    target.tvFaceName = null;
    target.tvFaceTime = null;
    target.tvFaceCourse = null;
    target.tvFaceState = null;
    target.layoutAll = null;
    target.imvUseEnergy = null;
    target.tvUseEnergy = null;
    target.layoutUseEnergy = null;
  }
}
