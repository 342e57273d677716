/*
 * ButterKnife binding for TalkImgView. The constructor looks up the two annotated views by id in
 * the source view and assigns them to the target's fields. unbind clears those fields again.
 */
package com.lemon.sxkt.view;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class TalkImgView_ViewBinding implements Unbinder {
  private TalkImgView target;

  public TalkImgView_ViewBinding(TalkImgView target) {
    this(target, target);
  }

  /**
   * findRequiredViewAsType throws if the id is absent or if the view is not of the given class.
   */
  public TalkImgView_ViewBinding(TalkImgView target, View source) {
    this.target = target;

    target.imvItemTalkimg = Utils.findRequiredViewAsType(source, R.id.imv_item_talkimg, "field 'imvItemTalkimg'", ImageView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.img_gridview, "field 'gridView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TalkImgView target = this.target;
    // The target is nulled on the first unbind, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvItemTalkimg = null;
    target.gridView = null;
  }
}
