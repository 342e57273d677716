/*
 * Connects the talk image holder to its ImageView in the item layout, and lets unbind detach it so
 * the holder drops that reference.
 */
package com.lemon.sxkt.adapter.talk;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class ImgTalkAdapter$Viewholder_ViewBinding implements Unbinder {
  private ImgTalkAdapter.Viewholder target;

  @UiThread
  public ImgTalkAdapter$Viewholder_ViewBinding(ImgTalkAdapter.Viewholder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imv_item_talkimg, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgTalkAdapter.Viewholder target = this.target;
    // Calling unbind twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
